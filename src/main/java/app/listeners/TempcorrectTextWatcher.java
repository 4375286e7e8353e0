/*
 * Cleans number input on the temperature-correction screen after each edit. Mode 0 writes back to
 * firstField and any other mode to secondField. Commas become dots, and when
 * InputHelper.countOccurrences for "." returns more than 1, the text is rewritten with
 * InputHelper.dropTypedDot. The two earlier TextWatcher callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnonix.moonshinecalculator.sem_Tempcorrect;

import util.InputHelper;

public final class TempcorrectTextWatcher implements TextWatcher {
    public final sem_Tempcorrect tempcorrect;

    public TempcorrectTextWatcher(sem_Tempcorrect tempcorrect, int mode) {
        this.mode = mode;
        this.tempcorrect = tempcorrect;
    }

    private final void noopTextChange1(int start, int Count, int after, CharSequence s) {}
    private final void noopTextChange2(int start, int Count, int after, CharSequence s) {}
    private final void noopTextChange3(int start, int Count, int after, CharSequence s) {}
    private final void noopTextChange4(int start, int Count, int after, CharSequence s) {}

    @Override
    public final void afterTextChanged(Editable s) {
        final int mode = this.mode;
        final sem_Tempcorrect tempcorrect = this.tempcorrect;

        switch (mode) {
            case 0:
                String text = s.toString();
                // Example: "36,6" becomes "36.6". setText moves the cursor to the start, so
                // InputHelper.updateCursor is called after each rewrite.
                if (text.contains(",")){
                    String newtext = text.replace(",", ".");
                    tempcorrect.firstField.setText(newtext);
                    InputHelper.updateCursor(tempcorrect.firstField);
                }

                // Only a result above 1 leads to the second rewrite; a value with one dot, such as
                // "36.6", passes unchanged.
                int i5 = InputHelper.countOccurrences(s, ".", "", s.length());

                // With two or more dots, e.g. "3.7.1", the text is replaced with
                // InputHelper.dropTypedDot(field, ...) of the typed text.
                if (i5 > 1) {
                    String newText = InputHelper.dropTypedDot(tempcorrect.firstField, text);
                    tempcorrect.firstField.setText(newText);
                    InputHelper.updateCursor(tempcorrect.firstField);
                }

                break;

            default:
                // Any mode other than 0 lands here and applies the same two steps to secondField.
                String text1 = s.toString();
                if (text1.contains(",")){
                    String newtext1 = text1.replace(",", ".");
                    tempcorrect.secondField.setText(newtext1);
                    InputHelper.updateCursor(tempcorrect.secondField);
                }

                int i6 = InputHelper.countOccurrences(s, ".", "", s.length());

                if (i6 > 1) {
                    String newText1 = InputHelper.dropTypedDot(tempcorrect.secondField, text1);
                    tempcorrect.secondField.setText(newText1);
                    InputHelper.updateCursor(tempcorrect.secondField);
                }

                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        final int mode = this.mode;
        switch (mode) {
            case 0:
                break;

            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        final int mode = this.mode;

        switch (mode) {
            case 0:
                break;

            default:
                break;
        }
    }

    /**
     * Picks the field that gets rewritten: 0 means firstField and every other value means
     * secondField.
     */
    public final int mode;
}
