/*
 * Lets the Enter key walk the sem_Napitok inputs in order, from first to second to third. Enter on
 * the third input presses the calculate button. The mode names which input the listener is
 * attached to.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.telnonix.moonshinecalculator.sem_Napitok;

public final class NapitokKeyListener implements View.OnKeyListener {
    public final int mode;
    public final sem_Napitok napitok;

    public NapitokKeyListener(sem_Napitok sem_Napitok2, int i) {
        this.mode = i;
        napitok = sem_Napitok2;
    }

    // 66 is the Enter key, action 1 is key up: move on to the next field or calculate
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.mode) {
            case 0:
                if (keyCode == 66 && event.getAction() == 1) {
                    napitok.secondInput.requestFocus();
                }
                // Returning false leaves the key unconsumed, so the field still runs its normal
                // key handling after the focus moves.
                return false;
            case 1:
                if (keyCode == 66 && event.getAction() == 1) {
                    napitok.thirdInput.requestFocus();
                }
                return false;
            default:
                if (keyCode == 66 && event.getAction() == 1) {
                    napitok.calcButton.performClick();
                }
                return false;
        }
    }
}
