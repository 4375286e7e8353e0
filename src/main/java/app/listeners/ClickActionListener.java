/*
 * Click handler for a sem_Tempcorrect screen, with the kind fixed at construction. Kind 0 runs
 * calculate(). Kind 1 clears firstField, and any other value clears secondField. Either clear then
 * focuses that field and asks the input method to show the keyboard for it.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnonix.moonshinecalculator.sem_Tempcorrect;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final sem_Tempcorrect owner;

    public ClickActionListener(sem_Tempcorrect tempcorrect, int i) {
        this.kind = i;
        this.owner = tempcorrect;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.owner.calculate();
            } break;
            case 1: {
                sem_Tempcorrect activity = this.owner;
                activity.firstField.setText(null);
                activity.firstField.requestFocus();
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE, and flag 1 is
                // SHOW_IMPLICIT. Focus is requested first, so the keyboard request targets the
                // field just emptied.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager.showSoftInput(activity.firstField, 1);
            } break;
            default: {
                sem_Tempcorrect activity = this.owner;
                activity.secondField.setText(null);
                activity.secondField.requestFocus();
                InputMethodManager inputMethodManager2 = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager2.showSoftInput(activity.secondField, 1);
            } break;
        }
    }
}
