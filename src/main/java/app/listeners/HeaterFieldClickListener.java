/*
 * Click handler for sem_TubularElectricHeater. Kind 0 runs calculate(), and kinds 1 to 5 clear
 * voltageField, secondInput, thirdInput, fourthInput and fifthInput. Any other value clears
 * volumeField. Each clear empties the field, gives it focus and calls showSoftInput with flag 1,
 * SHOW_IMPLICIT, so the keyboard appears for the field just emptied.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnonix.moonshinecalculator.sem_TubularElectricHeater;

public final class HeaterFieldClickListener implements View.OnClickListener {
    public final int kind;
    public final sem_TubularElectricHeater owner;

    public HeaterFieldClickListener(sem_TubularElectricHeater heater, int i) {
        this.kind = i;
        this.owner = heater;
    }

    @Override
    public final void onClick(View view) {
        // kind is read once, and every int maps to exactly one branch because default covers all
        // values outside 0 to 5.
        int i = this.kind;
        sem_TubularElectricHeater activity = this.owner;
        switch (i) {
            case 0: {
                activity.calculate();
            } break;
            case 1: {
                activity.voltageField.setText(null);
                activity.voltageField.requestFocus();
                // "input_method" is the literal value of Context.INPUT_METHOD_SERVICE, and that
                // service is an InputMethodManager, so the cast holds.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager.showSoftInput(activity.voltageField, 1);
            } break;
            case 2: {
                activity.secondInput.setText(null);
                activity.secondInput.requestFocus();
                InputMethodManager inputMethodManager2 = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager2.showSoftInput(activity.secondInput, 1);
            } break;
            case 3: {
                activity.thirdInput.setText(null);
                activity.thirdInput.requestFocus();
                InputMethodManager inputMethodManager3 = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager3.showSoftInput(activity.thirdInput, 1);
            } break;
            case 4: {
                activity.fourthInput.setText(null);
                activity.fourthInput.requestFocus();
                InputMethodManager inputMethodManager4 = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager4.showSoftInput(activity.fourthInput, 1);
            } break;
            case 5: {
                activity.fifthInput.setText(null);
                activity.fifthInput.requestFocus();
                InputMethodManager inputMethodManager5 = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager5.showSoftInput(activity.fifthInput, 1);
            } break;
            // startTempField and endTempField have no clear action here. Kind 6, or any value
            // outside 0 to 5, clears volumeField.
            default: {
                activity.volumeField.setText(null);
                activity.volumeField.requestFocus();
                InputMethodManager inputMethodManager6 = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager6.showSoftInput(activity.volumeField, 1);
            } break;
        }
    }
}
