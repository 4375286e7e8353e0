/*
 * Attached to an input of sem_Tempcorrect, it reacts to Enter alone, so the user can step from the
 * first field to the second and then start the calculation from the keyboard.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.telnonix.moonshinecalculator.sem_Tempcorrect;

/**
 * Enter-key handler for sem_Tempcorrect. Kind 0 moves focus to secondInput, and any other kind
 * runs calculate().
 */
public final class TempcorrectKeyListener implements View.OnKeyListener {
    /**
     * Fixed at construction; only 0 is singled out, and every other value takes the default
     * branch.
     */
    public final int kind;
    public final sem_Tempcorrect owner;

    public TempcorrectKeyListener(sem_Tempcorrect tempcorrect, int i) {
        this.kind = i;
        this.owner = tempcorrect;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0: {
                // 66 is KEYCODE_ENTER and 1 is ACTION_UP, so this fires once, on key release.
                // Returning false leaves the event unconsumed.
                if (i == 66 && keyEvent.getAction() == 1) {
                    this.owner.secondField.requestFocus();
                    return false;
                }
                return false;
            }
            default: {
                if (i == 66 && keyEvent.getAction() == 1) {
                    // Reached only on Enter release; other keys return false without acting.
                    this.owner.calculate();
                    return false;
                }
                return false;
            }
        }
    }
}
