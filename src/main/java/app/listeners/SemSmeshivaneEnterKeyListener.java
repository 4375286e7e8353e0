/*
 * Chains Enter presses through the four inputs of a sem_smeshivane2 screen. Indexes 0 to 2 move
 * focus one field forward, and any other index runs the screen's calculate().
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.telnonix.moonshinecalculator.sem_smeshivane2;

// Moves focus to the next input on Enter; the last input starts the calculation.
public final class SemSmeshivaneEnterKeyListener implements View.OnKeyListener {
    /**
     * Fixed at construction and tied to the field the listener is attached to. 0 moves focus to
     * secondInput, 1 to thirdInput, 2 to fourthInput, and any other value runs calculate().
     */
    public final int index;
    public final sem_smeshivane2 sem_smeshivane2;

    public SemSmeshivaneEnterKeyListener(sem_smeshivane2 s, int i) {
        sem_smeshivane2 = s;
        this.index = i;
    }

    private boolean aOnKey(View vie, int keyCode, KeyEvent keyEvent) {
        // Acting on release only keeps focus from jumping twice in one press.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
            sem_smeshivane2.secondInput.requestFocus();
        }
        // Returns false in every branch, so the Enter event still reaches the view's default
        // handling.
        return false;
    }
    
    private boolean bOnKey(View vie, int keyCode, KeyEvent keyEvent) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
            sem_smeshivane2.thirdInput.requestFocus();
        }
        return false;
    }
    
    private boolean cOnKey(View vie, int keyCode, KeyEvent keyEvent) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
            sem_smeshivane2.fourthInput.requestFocus();
        }
        return false;
    }
    
    private boolean dOnKey(View vie, int keyCode, KeyEvent keyEvent) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
            // Calculation starts only from the listener whose index is not 0, 1 or 2. Pressing
            // Enter in the earlier fields never calculates.
            sem_smeshivane2.calculate();
        }
        return false;
    }
    @Override
    public final boolean onKey(View vie, int keyCode, KeyEvent keyEvent) {
        switch (index) {
            case 0: return aOnKey(vie, keyCode, keyEvent);
            
            case 1: return bOnKey(vie, keyCode, keyEvent);
            
            case 2: return cOnKey(vie, keyCode, keyEvent);
            
            default: return dOnKey(vie, keyCode, keyEvent);
        }
    }
}
