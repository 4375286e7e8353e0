/*
 * Makes the Enter key step through the sugar braga form: in mode 0 it moves focus to the second
 * input, and in any other mode it runs calculate.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.telnonix.moonshinecalculator.sem_SugarBraga;

public final class SugarBragaKeyListener implements View.OnKeyListener {
    public final sem_SugarBraga sugarBraga;

    public SugarBragaKeyListener(sem_SugarBraga sugarBraga, int mode) {
        this.mode = mode;
        this.sugarBraga = sugarBraga;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        final int mode = this.mode;
        final sem_SugarBraga sugarBraga = this.sugarBraga;

        switch (mode) {
            case 0:
                // Only ACTION_UP is acted on, so one Enter press triggers the step once rather
                // than on both key down and key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    sugarBraga.secondInputField.requestFocus();
                }
                break;

            default:
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    sugarBraga.calculate();
                }
                break;
        }
        // Returning false leaves every key unconsumed, so the field still applies its default key
        // handling afterwards.
        return false;
    }

    public final int mode;
}
