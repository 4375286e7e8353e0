/*
 * Routes clicks on the sugar braga screen by mode: 0 runs calculate, 1 clears and refocuses the
 * first input, and any other value does the same for the second input.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnonix.moonshinecalculator.sem_SugarBraga;

public final class SugarBragaClickListener implements View.OnClickListener {
    public final sem_SugarBraga sugarBraga;

    public SugarBragaClickListener(sem_SugarBraga sugarBraga, int mode) {
        this.mode = mode;
        this.sugarBraga = sugarBraga;
    }

    @Override
    public final void onClick(View v) {
        final int mode = this.mode;
        final sem_SugarBraga sugarBraga = this.sugarBraga;

        switch (mode) {
            case 0:
                sugarBraga.calculate();
                break;

            case 1:
                // setText(null) leaves the field empty. showSoftInput follows requestFocus because
                // it targets the focused view, and SHOW_IMPLICIT lets the system decline the
                // request.
                sugarBraga.firstInputField.setText(null);
                sugarBraga.firstInputField.requestFocus();
                InputMethodManager imm1 = (InputMethodManager) sugarBraga.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(sugarBraga.firstInputField, InputMethodManager.SHOW_IMPLICIT);
                break;

            default:
                sugarBraga.secondInputField.setText(null);
                sugarBraga.secondInputField.requestFocus();
                InputMethodManager imm2 = (InputMethodManager) sugarBraga.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.showSoftInput(sugarBraga.secondInputField, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }

    public final int mode;
}
