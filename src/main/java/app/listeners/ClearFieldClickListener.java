/*
 * Click handler for the beer_tempcorrect screen where kind picks the target: kinds 0, 1 and 2
 * empty firstInput, secondInput or thirdInput, move focus there and ask for the soft keyboard,
 * while any other kind runs owner.calculate().
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnonix.moonshinecalculator.beer_tempcorrect;

public final class ClearFieldClickListener implements View.OnClickListener {
    public final int  kind;
    public final beer_tempcorrect owner;

    public ClearFieldClickListener(beer_tempcorrect owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                beer_tempcorrect activity = owner;
                // Focus is requested before showSoftInput because the keyboard is shown for the
                // focused view; SHOW_IMPLICIT lets the system decline the request.
                activity.firstInput.setText(null);
                activity.firstInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.firstInput, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            case 1: {
                beer_tempcorrect activity = owner;
                activity.secondInput.setText(null);
                activity.secondInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.secondInput, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            case 2: {
                beer_tempcorrect activity = owner;
                activity.thirdInput.setText(null);
                activity.thirdInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.thirdInput, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            default:
                // Kind 3 or any other value, negatives included, recalculates without touching the
                // inputs.
                owner.calculate();
                break;
        }

    }
}
