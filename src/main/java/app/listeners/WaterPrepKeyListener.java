/*
 * Lets the Enter key walk through the inputs of sem_Waterpreparation and end by running the
 * calculation, the same as tapping the button.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.telnonix.moonshinecalculator.sem_Waterpreparation;

/**
 * Enter (66) on release: mode 0 moves to currentPhInput, mode 1 to requiredPhInput, any other mode
 * presses the calculate button. The key is never consumed.
 */
public final class WaterPrepKeyListener implements View.OnKeyListener {
    public final int mode;
    public final sem_Waterpreparation screen;

    public WaterPrepKeyListener(sem_Waterpreparation screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Checking the action limits the step to one per press; the key-down event passes through
        // untouched.
        if (keyCode == 66 && event.getAction() == 1) {
            switch (this.mode) {
                case 0:
                    screen.currentPhInput.requestFocus();
                    break;
                case 1:
                    screen.requiredPhInput.requestFocus();
                    break;
                default:
                    // performClick runs whatever click listener the button has, so Enter and a tap
                    // share one calculation path.
                    screen.calcButton.performClick();
                    break;
            }
        }
        return false;
    }
}
