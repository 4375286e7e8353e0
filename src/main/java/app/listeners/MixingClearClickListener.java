/*
 * Click handler for the sem_smeshivanie screen. Mode 0 runs the activity's calculate. Modes 1, 2
 * and 3 and the default each clear one of the four inputs, give it focus and ask for the soft
 * keyboard on it.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnonix.moonshinecalculator.sem_smeshivanie;

public final class MixingClearClickListener implements View.OnClickListener {
    public final sem_smeshivanie activity;
    public final int mode;

    public MixingClearClickListener(sem_smeshivanie sem_smeshivanie, int i) {
        this.mode = i;
        this.activity = sem_smeshivanie;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // calculate works from whatever the inputs hold at click time; this listener does
                // no checking of its own.
                this.activity.calculate();
                return;
            case 1:
                sem_smeshivanie sem_smeshivanie = this.activity;
                // setText(null) leaves the field empty, the same as setting an empty string.
                sem_smeshivanie.firstInput.setText(null);
                // Focus has to come first because showSoftInput acts on the view that has input
                // focus. The flag 1 passed to it is SHOW_IMPLICIT, a request the system may
                // decline.
                sem_smeshivanie.firstInput.requestFocus();
                ((InputMethodManager) sem_smeshivanie.getSystemService("input_method")).showSoftInput(sem_smeshivanie.firstInput, 1);
                return;
            case 2:
                sem_smeshivanie sem_smeshivanie2 = this.activity;
                sem_smeshivanie2.secondInput.setText(null);
                sem_smeshivanie2.secondInput.requestFocus();
                ((InputMethodManager) sem_smeshivanie2.getSystemService("input_method")).showSoftInput(sem_smeshivanie2.secondInput, 1);
                return;
            case 3:
                sem_smeshivanie sem_smeshivanie3 = this.activity;
                sem_smeshivanie3.thirdInput.setText(null);
                sem_smeshivanie3.thirdInput.requestFocus();
                ((InputMethodManager) sem_smeshivanie3.getSystemService("input_method")).showSoftInput(sem_smeshivanie3.thirdInput, 1);
                return;
            // Any mode other than 0 to 3 clears the fourth input, so an out-of-range mode still
            // acts on a real field.
            default:
                sem_smeshivanie sem_smeshivanie4 = this.activity;
                sem_smeshivanie4.fourthInput.setText(null);
                sem_smeshivanie4.fourthInput.requestFocus();
                ((InputMethodManager) sem_smeshivanie4.getSystemService("input_method")).showSoftInput(sem_smeshivanie4.fourthInput, 1);
                return;
        }
    }
}
