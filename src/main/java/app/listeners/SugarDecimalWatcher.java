/*
 * Text watcher for three numeric inputs of a vine_sugar screen: kind 0 watches secondInput, kind 1
 * thirdInput, and any other value firstInput. After each edit, afterTextChanged swaps commas for
 * dots in that field and calls InputHelper.updateCursor. When more than one dot is counted in the
 * edited buffer, it also replaces the field with what InputHelper.dropTypedDot returns. The before
 * and on callbacks are empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import util.InputHelper;

import com.telnonix.moonshinecalculator.vine_sugar;

public final class SugarDecimalWatcher implements TextWatcher {
    /**
     * Fixed at construction. firstInput is the default branch, so it needs a kind other than 0 or
     * 1, such as 2.
     */
    public final int kind;
    public final vine_sugar owner;

    public SugarDecimalWatcher(vine_sugar vineSugar, int i) {
        this.kind = i;
        this.owner = vineSugar;
    }

    private void ignoredChangeA (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeB (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeC (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeD (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeE (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeF (int i, int i1, int i2, CharSequence charSequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                // The text is captured once, before any setText, and both later steps work from
                // this snapshot.
                String text = editable.toString();
                boolean hasComma = text.contains(",");
                vine_sugar activity = this.owner;
                if (hasComma) {
                    // String.replace changes every comma: "0,5" gives "0.5", and "1,2,3" gives
                    // "1.2.3".
                    activity.secondInput.setText(text.replace(",", "."));
                    InputHelper.updateCursor(activity.secondInput);
                }
                // When countOccurrences reports more than one dot, dropTypedDot(field, text)
                // replaces the field. It is given the text captured before the comma replacement,
                // not the dotted text.
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String trimmed = InputHelper.dropTypedDot(activity.secondInput, text);
                    activity.secondInput.setText(trimmed);
                    InputHelper.updateCursor(activity.secondInput);
                }
            } break;
            // Same steps as kind 0, aimed at thirdInput.
            case 1: {
                String text = editable.toString();
                boolean hasComma = text.contains(",");
                vine_sugar activity = this.owner;
                if (hasComma) {
                    activity.thirdInput.setText(text.replace(",", "."));
                    InputHelper.updateCursor(activity.thirdInput);
                }
                // The dot count again reads the editable passed in, and dropTypedDot gets the
                // pre-comma snapshot.
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String trimmed = InputHelper.dropTypedDot(activity.thirdInput, text);
                    activity.thirdInput.setText(trimmed);
                    InputHelper.updateCursor(activity.thirdInput);
                }
            } break;
            // Reached by every kind other than 0 and 1, including negative ones.
            default: {
                String text = editable.toString();
                boolean hasComma = text.contains(",");
                vine_sugar activity = this.owner;
                if (hasComma) {
                    activity.firstInput.setText(text.replace(",", "."));
                    InputHelper.updateCursor(activity.firstInput);
                }
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String trimmed = InputHelper.dropTypedDot(activity.firstInput, text);
                    activity.firstInput.setText(trimmed);
                    InputHelper.updateCursor(activity.firstInput);
                }
            } break;
        }
    }

    /**
     * Nothing is done before or during a change; all normalising waits for afterTextChanged, once
     * the edit is complete.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
