/*
 * Handles the temperature screen's buttons by mode. 0 runs calculate, and 1 to 3 clear and refocus
 * the first, second and third fields. Any other value clears the fourth field. Each clear then
 * asks the input method to show the keyboard for that field.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnonix.moonshinecalculator.sem_temperature;

public final class TemperatureClickListener implements View.OnClickListener {
    public final sem_temperature temperature;

    public TemperatureClickListener(sem_temperature temperature, int mode) {
        this.mode = mode;
        this.temperature = temperature;
    }

    @Override
    public final void onClick(View v) {
        final int mode = this.mode;
        final sem_temperature temperature = this.temperature;

        switch (mode) {
            case 0:
                temperature.calculate();
                break;

            case 1:
                // setText(null) empties the field. showSoftInput comes after requestFocus because
                // it targets the focused view, and SHOW_IMPLICIT lets the system decline.
                temperature.firstField.setText(null);
                temperature.firstField.requestFocus();
                InputMethodManager imm1 = (InputMethodManager) temperature.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(temperature.firstField, InputMethodManager.SHOW_IMPLICIT);
                break;

            case 2:
                temperature.secondField.setText(null);
                temperature.secondField.requestFocus();
                InputMethodManager imm2 = (InputMethodManager) temperature.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.showSoftInput(temperature.secondField, InputMethodManager.SHOW_IMPLICIT);
                break;

            case 3:
                temperature.thirdField.setText(null);
                temperature.thirdField.requestFocus();
                InputMethodManager imm3 = (InputMethodManager) temperature.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm3.showSoftInput(temperature.thirdField, InputMethodManager.SHOW_IMPLICIT);
                break;

            default:
                // Modes above 3, and negative ones, land here and act on fourthField.
                temperature.fourthField.setText(null);
                temperature.fourthField.requestFocus();
                InputMethodManager imm4 = (InputMethodManager) temperature.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm4.showSoftInput(temperature.fourthField, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }

    /**
     * Fixed per instance, so each button needs its own listener built with its own mode.
     */
    public final int mode;
}
