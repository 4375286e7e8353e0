/*
 * Handles the clear buttons of the sem_Napitok screen, with a mode fixed at construction. Mode 0
 * asks through a yes/no dialog before resetting, and MenuDialogListener handles each answer. Every
 * other mode empties one input, focuses it and raises the soft keyboard so the user can retype.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnonix.moonshinecalculator.sem_Napitok;
import com.telnonix.moonshinecalculator.R;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertController.AlertParams;

public final class NapitokClickListener implements View.OnClickListener {
    public final int mode;
    public final sem_Napitok napitok;

    public NapitokClickListener(sem_Napitok sem_Napitok2, int i) {
        this.mode = i;
        napitok = sem_Napitok2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // ask for confirmation before resetting the entered values
                if (sem_Napitok.isFilled(napitok)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(napitok);
                    AlertParams params = builder.params;
                    builder.setTitle(R.string.temp_correction_title);
                    builder.setMessage(R.string.temp_correction_question);
                    // The icon and cancelable flag are set directly on the builder's params.
                    // Cancelable lets back or an outside tap close the dialog without running
                    // either answer.
                    params.iconId = R.drawable.ic_dialog_temp;
                    builder.setPositiveButton(R.string.yes, new MenuDialogListener(0, this));
                    builder.setNegativeButton(R.string.no, new MenuDialogListener(1, this));
                    params.cancelable = true;
                    builder.create().show();
                }
                return;
            case 1:
                napitok.firstInput.setText(null);
                napitok.firstInput.requestFocus();
                ((InputMethodManager) napitok.getSystemService("input_method")).showSoftInput(napitok.firstInput, 1);
                return;
            case 2:
                napitok.secondInput.setText(null);
                napitok.secondInput.requestFocus();
                ((InputMethodManager) napitok.getSystemService("input_method")).showSoftInput(napitok.secondInput, 1);
                return;
            // Any mode above 2 lands here and clears the third input.
            default:
                napitok.thirdInput.setText(null);
                napitok.thirdInput.requestFocus();
                ((InputMethodManager) napitok.getSystemService("input_method")).showSoftInput(napitok.thirdInput, 1);
                return;
        }
    }
}
