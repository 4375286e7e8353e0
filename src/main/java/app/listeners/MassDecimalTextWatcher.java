/*
 * Normalises decimal input in three sem_Massconvert fields, with kind choosing tareInput,
 * speedInput or volumeInput. Only afterTextChanged acts: it replaces commas with dots and, when
 * more than one dot is present, swaps the text for what InputHelper.dropTypedDot returns, moving
 * the cursor to the end after each rewrite. Because setText on a watched field fires this watcher
 * again, each rewrite is followed by a nested pass over the new text.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnonix.moonshinecalculator.sem_Massconvert;

import util.InputHelper;

/**
 * sem_Massconvert:
 *  kind == 0 — watcher для tareInput
 *  kind == 1 — watcher для speedInput
 *  иначе     — watcher для volumeInput
 */
public final class MassDecimalTextWatcher implements TextWatcher {

    public final int kind; // 0 — tareInput, 1 — speedInput, иначе — volumeInput
    public final sem_Massconvert owner;

    public MassDecimalTextWatcher(sem_Massconvert owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No work is done here or in onTextChanged for any kind; all normalisation waits until the
        // change is complete.
        switch (kind) {
            case 0: // tareInputWatcher
                break;
            case 1: // speedInputWatcher
                break;
            case 2: // volumeInputWatcher
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0: // tareInputWatcher
                break;
            case 1: // speedInputWatcher
                break;
            case 2: // volumeInputWatcher
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: { // ===== tareInputWatcher в sem_Massconvert =====
                String originalString = s.toString();

                // замена запятой на точку
                if (originalString.contains(",")) {
                    // For example "1,5" becomes "1.5"; the nested call that setText triggers sees
                    // no comma and stops, and moveCursorToEnd puts the cursor back at the end
                    // after setText moves it.
                    owner.tareInput.setText(originalString.replace(",", "."));
                    InputHelper.moveCursorToEnd(owner.tareInput);
                }

                // проверка на наличие больше одной точки
                int count = InputHelper.countOccurrences(s, ".", "", s.length());
                // A count above one, as in "1.5.", triggers the rewrite; a single dot or none
                // leaves the text as typed.
                if (count > 1) {
                    String str = InputHelper.dropTypedDot(owner.tareInput, originalString);
                    owner.tareInput.setText(str);
                    InputHelper.moveCursorToEnd(owner.tareInput);
                }
                break;
            }

            // Same steps as kind 0, applied to speedInput.
            case 1: { // ===== speedInputWatcher в sem_Massconvert =====
                String originalString = s.toString();
                if (originalString.contains(",")) {
                    owner.speedInput.setText(originalString.replace(",", "."));
                    InputHelper.moveCursorToEnd(owner.speedInput);
                }

                int count = InputHelper.countOccurrences(s, ".", "", s.length());
                if (count > 1) {
                    String str = InputHelper.dropTypedDot(owner.speedInput, originalString);
                    owner.speedInput.setText(str);
                    InputHelper.moveCursorToEnd(owner.speedInput);
                }
                break;
            }

            // Kind 2 and any other value land here and edit volumeInput with the same comma and
            // dot rules.
            default: { // ===== volumeInputWatcher в sem_Massconvert =====
                String originalString = s.toString();
                if (originalString.contains(",")) {
                    owner.volumeInput.setText(originalString.replace(",", "."));
                    InputHelper.moveCursorToEnd(owner.volumeInput);
                }

                int count = InputHelper.countOccurrences(s, ".", "", s.length());
                if (count > 1) {
                    String str = InputHelper.dropTypedDot(owner.volumeInput, originalString);
                    owner.volumeInput.setText(str);
                    InputHelper.moveCursorToEnd(owner.volumeInput);
                }
                break;
            }
        }
    }
}
