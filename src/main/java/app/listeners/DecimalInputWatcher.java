/*
 * Text watcher that normalises decimal input in one of two sem_zernobraga fields: kind 0 watches
 * massInput and any other kind watches volumeInput. After each edit it turns every comma into a
 * dot. When more than one dot is then found, it replaces the field with what
 * InputHelper.dropTypedDot returns. Each rewrite is followed by InputHelper.updateCursor, and only
 * afterTextChanged does any work.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import util.InputHelper;

import com.telnonix.moonshinecalculator.sem_zernobraga;

public final class DecimalInputWatcher implements TextWatcher {
    public final int kind;
    public final sem_zernobraga owner;

    public DecimalInputWatcher(sem_zernobraga activity, int i) {
        this.kind = i;
        this.owner = activity;
    }

    private void ignoredChangeA (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeB (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeC (int i, int i1, int i2, CharSequence charSequence) {}
    private void ignoredChangeD (int i, int i1, int i2, CharSequence charSequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: { // massInput
                String text = editable.toString();
                boolean hasComma = text.contains(",");
                sem_zernobraga activity = this.owner;
                if (hasComma) {
                    // String.replace changes every comma, so "2,5" becomes "2.5" and "1,2,3"
                    // becomes "1.2.3".
                    activity.massInput.setText(text.replace(",", "."));
                    InputHelper.updateCursor(activity.massInput);
                }
                // When countOccurrences reports more than one dot, dropTypedDot(field, text)
                // replaces the field. It is given the text captured before the comma replacement.
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String trimmed = InputHelper.dropTypedDot(activity.massInput, text);
                    activity.massInput.setText(trimmed);
                    InputHelper.updateCursor(activity.massInput);
                }
            } break;
            // Every kind other than 0 lands here, so 1, or any other value including a negative
            // one, targets volumeInput.
            default: { // volumeInput
                String text = editable.toString();
                boolean hasComma = text.contains(",");
                sem_zernobraga activity = this.owner;
                if (hasComma) {
                    activity.volumeInput.setText(text.replace(",", "."));
                    InputHelper.updateCursor(activity.volumeInput);
                }
                // countOccurrences reads the editable passed to this callback, while dropTypedDot
                // gets the field and the text captured before the comma step.
                if (InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
                    String trimmed = InputHelper.dropTypedDot(activity.volumeInput, text);
                    activity.volumeInput.setText(trimmed);
                    InputHelper.updateCursor(activity.volumeInput);
                }
            } break;
        }
    }

    /**
     * TextWatcher requires beforeTextChanged and onTextChanged, but both are empty here, so all
     * normalising waits for afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
