package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.telnonix.moonshinecalculator.sem_Massconvert;

/**
 * sem_Massconvert:
 *  kind == 0 — по Enter фокус переходит на speedInput
 *  kind == 1 — по Enter фокус переходит на volumeInput
 *  иначе     — по Enter нажимается convertButton
 */
public final class EnterKeyListener implements View.OnKeyListener {

    public final int kind; // 0 — к speedInput, 1 — к volumeInput, иначе — convertButton
    public final sem_Massconvert owner;

    public EnterKeyListener(sem_Massconvert owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent data) {
        // Only the release of Enter acts, so one press triggers once rather than on both down and
        // up. Every branch returns false and leaves the event unconsumed, so the view's own key
        // handling still runs.
        switch (kind) {
            case 0:
                // нажали Enter — перейти на speedInput
                if (keyCode == KeyEvent.KEYCODE_ENTER && data.getAction() == KeyEvent.ACTION_UP) {
                    owner.speedInput.requestFocus();
                }
                return false;

            case 1:
                // нажали Enter — перейти на volumeInput
                if (keyCode == KeyEvent.KEYCODE_ENTER && data.getAction() == KeyEvent.ACTION_UP) {
                    owner.volumeInput.requestFocus();
                }
                return false;

            default:
                // нажали Enter — вызвали convertButton.performClick()
                if (keyCode == KeyEvent.KEYCODE_ENTER && data.getAction() == KeyEvent.ACTION_UP) {
                    owner.convert.performClick();
                }
                return false;
        }
    }
}
