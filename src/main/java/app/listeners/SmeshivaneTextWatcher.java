/*
 * Keeps the four sem_smeshivane2 inputs in dot-decimal form while the user types, with one watcher
 * instance per input chosen by mode. Only afterTextChanged does any work. It rewrites commas to
 * dots, and when InputHelper counts more than one dot it replaces the text with the result of
 * InputHelper.dropTypedDot. After each rewrite it moves the cursor to the end.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnonix.moonshinecalculator.sem_smeshivane2;
import util.InputHelper;

public final class SmeshivaneTextWatcher implements TextWatcher {
    public final int mode;
    public final sem_smeshivane2 smeshivane2;

    public SmeshivaneTextWatcher(sem_smeshivane2 sem_smeshivane2, int i) {
        this.mode = i;
        smeshivane2 = sem_smeshivane2;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Both pre-change callbacks switch on mode with no cases, so they do nothing for any mode.
        switch (this.mode) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
        }
    }

    // turns a decimal comma into a dot and drops a second decimal separator
    @Override
    public final void afterTextChanged(android.text.Editable editable) {
        switch (this.mode) {
            case 0:
                // Example: typing "1,5" turns the text into "1.5".
                String str = editable.toString();
                if (str.contains(",")) {
                    // setText runs the field's watchers again, including this one if it is
                    // attached to this field. That rerun finds no comma, so the rewrite happens
                    // only once.
                    smeshivane2.firstInput.setText(str.replace(",", "."));
                    // setText leaves the cursor at the start, so it is moved to the end to let
                    // typing continue in place.
                    InputHelper.moveCursorToEnd(smeshivane2.firstInput);
                }
                // The dot count reads the editable passed to this call; for example, "1.5." counts
                // 2 and is rewritten.
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String res = InputHelper.dropTypedDot(smeshivane2.firstInput, str);
                    smeshivane2.firstInput.setText(res);
                    InputHelper.moveCursorToEnd(smeshivane2.firstInput);
                    return;
                }
                return;
            case 1:
                String str2 = editable.toString();
                if (str2.contains(",")) {
                    smeshivane2.secondInput.setText(str2.replace(",", "."));
                    InputHelper.moveCursorToEnd(smeshivane2.secondInput);
                }
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String res2 = InputHelper.dropTypedDot(smeshivane2.secondInput, str2);
                    smeshivane2.secondInput.setText(res2);
                    InputHelper.moveCursorToEnd(smeshivane2.secondInput);
                    return;
                }
                return;
            case 2:
                String str3 = editable.toString();
                if (str3.contains(",")) {
                    smeshivane2.thirdInput.setText(str3.replace(",", "."));
                    InputHelper.moveCursorToEnd(smeshivane2.thirdInput);
                }
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String res3 = InputHelper.dropTypedDot(smeshivane2.thirdInput, str3);
                    smeshivane2.thirdInput.setText(res3);
                    InputHelper.moveCursorToEnd(smeshivane2.thirdInput);
                    return;
                }
                return;
            // Any mode above 2 edits the fourth input.
            default:
                String str4 = editable.toString();
                if (str4.contains(",")) {
                    smeshivane2.fourthInput.setText(str4.replace(",", "."));
                    InputHelper.moveCursorToEnd(smeshivane2.fourthInput);
                }
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String res4 = InputHelper.dropTypedDot(smeshivane2.fourthInput, str4);
                    smeshivane2.fourthInput.setText(res4);
                    InputHelper.moveCursorToEnd(smeshivane2.fourthInput);
                    return;
                }
                return;
        }
    }
}
