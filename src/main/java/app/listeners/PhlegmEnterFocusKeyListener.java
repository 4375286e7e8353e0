/*
 * Moves focus along the Phlegm number screen's inputs when Enter is released. The index picks the
 * target field, and the event is never consumed.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.telnonix.moonshinecalculator.sem_Phlegmnumber;

// Moves focus to the next input on Enter.
public final class PhlegmEnterFocusKeyListener implements View.OnKeyListener {
    /**
     * 0 moves focus to strengthInput and any other value to speedInput. No input here starts a
     * calculation.
     */
    public final int index;
    public final sem_Phlegmnumber sem_phlegmnumber;

    public PhlegmEnterFocusKeyListener(sem_Phlegmnumber s, int i) {
        sem_phlegmnumber = s;
        this.index = i;
    }

    /**
     * Reacting only to ACTION_UP gives one focus move per press; the matching key-down is ignored.
     */
    private boolean aOnKey(View vie, int keyCode, KeyEvent keyEvent) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
            sem_phlegmnumber.strengthInput.requestFocus();
        }
        // Returning false lets the Enter event continue to the view's default handling after focus
        // has moved.
        return false;
    }
    
    private boolean bOnKey(View vie, int keyCode, KeyEvent keyEvent) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
            sem_phlegmnumber.speedInput.requestFocus();
        }
        return false;
    }

    /**
     * Index 0 reaches aOnKey, and every other value, negatives included, reaches bOnKey.
     */
    @Override
    public final boolean onKey(View vie, int keyCode, KeyEvent keyEvent) {
        switch (index) {
            case 0: return aOnKey(vie, keyCode, keyEvent);
            
            default: return bOnKey(vie, keyCode, keyEvent);
        }
    }
}
