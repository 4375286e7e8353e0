/*
 * Clears one of the four sem_smeshivane2 inputs per tap, with the mode choosing which. It then
 * focuses that input and requests the soft keyboard so a new value can be typed at once.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnonix.moonshinecalculator.sem_smeshivane2;

public final class Smeshivane2ClickListener implements View.OnClickListener {
    public final int mode;
    public final sem_smeshivane2 smeshivane2;

    public Smeshivane2ClickListener(sem_smeshivane2 sem_smeshivane2, int i) {
        this.mode = i;
        smeshivane2 = sem_smeshivane2;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0, 1 and 2 map to the first three inputs, and every other value maps to the
        // fourth; a mode of 7, for example, clears the fourth input.
        switch (this.mode) {
            case 0:
                smeshivane2.firstInput.setText(null);
                smeshivane2.firstInput.requestFocus();
                ((InputMethodManager) smeshivane2.getSystemService("input_method")).showSoftInput(smeshivane2.firstInput, 1);
                return;
            case 1:
                smeshivane2.secondInput.setText(null);
                smeshivane2.secondInput.requestFocus();
                ((InputMethodManager) smeshivane2.getSystemService("input_method")).showSoftInput(smeshivane2.secondInput, 1);
                return;
            case 2:
                smeshivane2.thirdInput.setText(null);
                smeshivane2.thirdInput.requestFocus();
                ((InputMethodManager) smeshivane2.getSystemService("input_method")).showSoftInput(smeshivane2.thirdInput, 1);
                return;
            default:
                smeshivane2.fourthInput.setText(null);
                smeshivane2.fourthInput.requestFocus();
                ((InputMethodManager) smeshivane2.getSystemService("input_method")).showSoftInput(smeshivane2.fourthInput, 1);
                return;
        }
    }
}
