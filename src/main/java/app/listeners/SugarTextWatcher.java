/*
 * Normalises the decimal separator in one of two numeric fields on the sugar screen after each
 * edit: commas become dots, an extra dot is removed, and the cursor goes back to the end. The
 * variant set at construction picks the field, with 0 working on firstInputField and any other
 * value on secondInputField. The before-change and on-change callbacks reach handlers that return
 * at once, so all the work happens in afterTextChanged.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnonix.moonshinecalculator.sem_SugarBraga;

import util.InputHelper;

public final class SugarTextWatcher implements TextWatcher {
    /**
     * Fixed per instance. Only 0 is special in afterTextChanged, so 1, 2 or -1 all edit
     * secondInputField there.
     */
    public final int variant;
    public final sem_SugarBraga screen;

    public SugarTextWatcher(sem_SugarBraga screen, int variant) {
        this.variant = variant;
        this.screen = screen;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Both listed variants reach the same empty handler and other variants skip it; nothing is
        // recorded before a change.
        switch (variant) {
            case 0: handleChangeA(start, count, after, s); break;
            case 1: handleChangeA(start, count, after, s); break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (variant) {
            case 0: handleChangeB(start, before, count, s); break;
            case 1: handleChangeD(start, before, count, s); break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (variant) {
            case 0: handleChangeC(0, 0, 0, s); break;
            default: handleChangeE(0, 0, 0, s); break;
        }
    }

    // utils

    private void handleChangeA(int start, int count, int after, CharSequence s){ return; }
    private void handleChangeB(int start, int before, int count, CharSequence s){ return; }
    private void handleChangeD(int start, int before, int count, CharSequence s){ return; }

    private void handleChangeC(int start, int before, int count, Editable s) {
        String text = s.toString();
        String outputText = text;

        // устранение двух знаков - если ввели запятую
        if(text.contains(",")){
            outputText = outputText.replace(",", ".");
            // If this watcher is attached to firstInputField, setText re-enters afterTextChanged.
            // The nested pass stops writing once the text has no comma and at most one dot.
            screen.firstInputField.setText(outputText);
            InputHelper.moveCursorToEnd(screen.firstInputField);
        }
        // A count above 1 means the field holds two or more dots. The text is cut with
        // dropTypedDot and written back, with the cursor again at the end.
        if(InputHelper.countOccurrences(s , ".", "", s.length()) > 1){
            // Both checks can run on one edit; the second setText then overwrites the first one's
            // result.
            outputText = InputHelper.dropTypedDot(screen.firstInputField, text);
            screen.firstInputField.setText(outputText);
            InputHelper.moveCursorToEnd(screen.firstInputField);
        }
    }
    /**
     * Mirror of handleChangeC for secondInputField, used by afterTextChanged for every variant
     * other than 0. Example: "0,75" becomes "0.75" with the cursor after the last digit.
     */
    private void handleChangeE(int start, int before, int count, Editable s) {
        String text = s.toString();
        String outputText = text;

        // устранение двух знаков - если ввели запятую
        if(text.contains(",")){
            outputText = outputText.replace(",", ".");
            screen.secondInputField.setText(outputText);
            InputHelper.moveCursorToEnd(screen.secondInputField);
        }
        if(InputHelper.countOccurrences(s , ".", "", s.length()) > 1){
            outputText = InputHelper.dropTypedDot(screen.secondInputField, text);
            screen.secondInputField.setText(outputText);
            InputHelper.moveCursorToEnd(screen.secondInputField);
        }
    }
}
