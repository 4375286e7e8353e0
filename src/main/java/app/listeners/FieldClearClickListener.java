/*
 * Click handler for sem_zernobraga that either runs calculate() for kind 3 or clears one input,
 * focuses it and asks for the keyboard. Kinds 0, 1 and 2 clear secondMassInput, thirdMassInput and
 * volumeInput. Any other value, including a negative one, falls to the default branch and clears
 * massInput.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnonix.moonshinecalculator.sem_zernobraga;

public final class FieldClearClickListener implements View.OnClickListener {
    public final int kind;
    public final sem_zernobraga owner;

    public FieldClearClickListener(sem_zernobraga activity, int i) {
        this.kind = i;
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        sem_zernobraga activity = this.owner;
        switch (i) {
            case 0: {
                activity.secondMassInput.setText(null);
                activity.secondMassInput.requestFocus();
                // Each clear branch follows the same order: empty the text, take focus, then
                // request the keyboard implicitly for that now-focused field.
                InputMethodManager imm3 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm3.showSoftInput(activity.secondMassInput, InputMethodManager.SHOW_IMPLICIT);
            } break;
            case 1: {
                activity.thirdMassInput.setText(null);
                activity.thirdMassInput.requestFocus();
                InputMethodManager imm4 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm4.showSoftInput(activity.thirdMassInput, InputMethodManager.SHOW_IMPLICIT);
            } break;
            case 2: {
                activity.volumeInput.setText(null);
                activity.volumeInput.requestFocus();
                InputMethodManager imm5 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm5.showSoftInput(activity.volumeInput, InputMethodManager.SHOW_IMPLICIT);
            } break;
            case 3: {
                activity.calculate();
            } break;
            // massInput is reached only through default, so any int outside 0 to 3, for example 4,
            // selects it.
            default: {
                activity.massInput.setText(null);
                activity.massInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.massInput, InputMethodManager.SHOW_IMPLICIT);
            } break;
        }
    }
}
