/*
 * Handles the clear buttons of the sem_razbavka screen, with a mode fixed at construction. Mode 0
 * asks through a yes/no dialog before a reset. Every other mode empties one of three inputs,
 * focuses it and shows the keyboard.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnonix.moonshinecalculator.sem_razbavka;
import com.telnonix.moonshinecalculator.R;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertController.AlertParams;

public final class RazbavkaClickListener implements View.OnClickListener {
    public final int mode;
    public final sem_razbavka razbavka;

    public RazbavkaClickListener(sem_razbavka sem_razbavka, int i) {
        this.mode = i;
        razbavka = sem_razbavka;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // ask for confirmation before resetting the entered values
                if (sem_razbavka.isFilled(razbavka)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(razbavka);
                    AlertParams params = builder.params;
                    builder.setTitle(R.string.temp_correction_title);
                    builder.setMessage(R.string.temp_correction_question);
                    params.iconId = R.drawable.ic_dialog_temp;
                    builder.setPositiveButton(R.string.yes, new DilutionInputDialogListener(this, 0));
                    builder.setNegativeButton(R.string.no, new DilutionInputDialogListener(this, 1));
                    // Cancelable lets the dialog close on back or an outside tap without running
                    // either answer.
                    params.cancelable = true;
                    builder.create().show();
                }
                return;
            case 1:
                razbavka.firstInput.setText(null);
                razbavka.firstInput.requestFocus();
                ((InputMethodManager) razbavka.getSystemService("input_method")).showSoftInput(razbavka.firstInput, 1);
                return;
            case 2:
                razbavka.secondInput.setText(null);
                razbavka.secondInput.requestFocus();
                ((InputMethodManager) razbavka.getSystemService("input_method")).showSoftInput(razbavka.secondInput, 1);
                return;
            // Any mode above 2 clears the third input.
            default:
                razbavka.thirdInput.setText(null);
                razbavka.thirdInput.requestFocus();
                ((InputMethodManager) razbavka.getSystemService("input_method")).showSoftInput(razbavka.thirdInput, 1);
                return;
        }
    }
}
