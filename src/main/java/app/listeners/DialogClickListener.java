/*
 * Handles the yes/no buttons of the dialog raised by ButtonClickHandler kind 0 on sem_massmixing.
 * Yes (kind 0) opens a second dialog holding a new EditText whose OK button passes that field to
 * DialogConfirmListener with kind 3; No (any other kind) calls activity.calculate() directly.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.telnonix.moonshinecalculator.sem_massmixing;
import com.telnonix.moonshinecalculator.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertController.AlertParams;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind; // 0 — ввод числа в диалоге, иначе — calculate()
    public final ButtonClickHandler owner;

    public DialogClickListener(ButtonClickHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                sem_massmixing activity = owner.owner;

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.temp_correction_title);
                builder.setMessage(R.string.temp_correction_message);
                builder.params.iconId = R.drawable.ic_dialog_temp;

                // A fresh EditText is made for each dialog and set as its custom view through
                // builder.params.view, so DialogConfirmListener is handed this same instance to
                // read from.
                EditText numberInput = new EditText(activity);
                numberInput.setInputType(8194);
                builder.params.view = numberInput;

                builder.setPositiveButton(android.R.string.ok, new DialogConfirmListener(activity, numberInput, 3));
                // Only a positive button is set here; show() creates the dialog and displays it in
                // one call.
                builder.show();
                break;
            }
            default: {
                sem_massmixing activity = owner.owner;
                activity.calculate();
                break;
            }
        }
    }
}
