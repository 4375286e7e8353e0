/*
 * Attached to the inputs of sem_zernobraga, it turns a press of Enter into the next step. Focus
 * moves along the mass fields to the volume field, and at the last step the calculate button is
 * pressed. Each instance does one step only, chosen by kind when it is built.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.telnonix.moonshinecalculator.sem_zernobraga;

/**
 * Enter-key chain for sem_zernobraga. Kinds 0–2 move focus to secondMassInput, thirdMassInput and
 * volumeInput; any other kind presses calculateButton.
 */
public final class ZernobragaKeyListener implements View.OnKeyListener {
    /**
     * Any value other than 0, 1 or 2, negative ones included, takes the default branch and clicks
     * the button.
     */
    public final int kind;
    public final sem_zernobraga owner;

    public ZernobragaKeyListener(sem_zernobraga activity, int i) {
        this.kind = i;
        this.owner = activity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0: {
                // 66 is KEYCODE_ENTER and 1 is ACTION_UP, so this acts only on release. Returning
                // false leaves the event unconsumed.
                if (i == 66 && keyEvent.getAction() == 1) {
                    this.owner.secondMassInput.requestFocus();
                    return false;
                }
                return false;
            }
            case 1: {
                if (i == 66 && keyEvent.getAction() == 1) {
                    this.owner.thirdMassInput.requestFocus();
                    return false;
                }
                // Other keys and the key-down of Enter all return false here, so the field still
                // receives normal typing.
                return false;
            }
            case 2: {
                if (i == 66 && keyEvent.getAction() == 1) {
                    this.owner.volumeInput.requestFocus();
                    return false;
                }
                return false;
            }
            default: {
                if (i == 66 && keyEvent.getAction() == 1) {
                    // performClick runs the button's own click listener, so Enter does what a tap
                    // does.
                    this.owner.calculateButton.performClick();
                    return false;
                }
                return false;
            }
        }
    }
}
