/*
 * Normalises decimal input in the four fields of a sem_smeshivanie screen. Index 0 to 2 pick
 * firstInput to thirdInput, and any other value picks fourthInput. The index routes all three
 * TextWatcher callbacks to the same branch. Only afterTextChanged does any work. It turns commas
 * into dots and rewrites the text through InputHelper.dropTypedDot when more than one dot remains,
 * then moves the caret to the end.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnonix.moonshinecalculator.sem_smeshivanie;

import util.InputHelper;

// Replaces commas with dots and rewrites the text when it holds more than one dot.
public final class SmeshivanieDecimalWatcher implements TextWatcher {
    /**
     * Must match the field this watcher is attached to. A mismatch would copy one field's text
     * into another field.
     */
    public final int index;
    /**
     * The screen whose input fields the branches rewrite directly.
     */
    public final sem_smeshivanie sem_smeshivanie;

    public SmeshivanieDecimalWatcher(sem_smeshivanie s, int i) {
        sem_smeshivanie = s;
        this.index = i;
    }

    /**
     * All before and on-change handlers for indexes a to d are empty, so only afterTextChanged
     * alters text.
     */
    private void aBeforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (index) {
            case 0: aBeforeTextChanged(charSequence, start, count, after); break;
            
            case 1: bBeforeTextChanged(charSequence, start, count, after); break;
            
            case 2: cBeforeTextChanged(charSequence, start, count, after); break;
            
            // Any index other than 0, 1 or 2 lands in the d branch, so fourthInput is the fallback
            // field.
            default: dBeforeTextChanged(charSequence, start, count, after);
        }
    }
    
    private void aOnTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
    
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (index) {
            case 0: aOnTextChanged(charSequence, start, before, count); break;
            
            case 1: bOnTextChanged(charSequence, start, before, count); break;
            
            case 2: cOnTextChanged(charSequence, start, before, count); break;
            
            default: dOnTextChanged(charSequence,  start, before,  count);
        }
    }
    
    private void aAfterTextChanged(Editable editable) {
        // The snapshot taken here feeds both the comma replacement and dropTypedDot.
        String str = editable.toString();
        if(str.contains(",")) {
            // Example: "0,75" becomes "0.75" with the caret at the end.
            sem_smeshivanie.firstInput.setText(str.replace(",", "."));
            InputHelper.moveCursorToEnd(sem_smeshivanie.firstInput);
        }
        // A second dot cannot form a valid decimal, so the text is rewritten through dropTypedDot.
        if(InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
            String editable_two = InputHelper.dropTypedDot(sem_smeshivanie.firstInput, str);
            sem_smeshivanie.firstInput.setText(editable_two);
            InputHelper.moveCursorToEnd(sem_smeshivanie.firstInput);
        }
    }
    private void bBeforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    
    private void bOnTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    
    private void bAfterTextChanged(Editable editable) {
        // Same rules for secondInput.
        String str = editable.toString();
        if(str.contains(",")) {
            // setText on the watched field runs this watcher again on the new text. That pass sees
            // no comma and only checks the dot count.
            sem_smeshivanie.secondInput.setText(str.replace(",", "."));
            InputHelper.moveCursorToEnd(sem_smeshivanie.secondInput);
        }
        if(InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
            String editable_two = InputHelper.dropTypedDot(sem_smeshivanie.secondInput, str);
            sem_smeshivanie.secondInput.setText(editable_two);
            InputHelper.moveCursorToEnd(sem_smeshivanie.secondInput);
        }
    }
    private void cBeforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    
    private void cOnTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
    
    private void cAfterTextChanged(Editable editable) {
        // Same rules for thirdInput.
        String str = editable.toString();
        if(str.contains(",")) {
            sem_smeshivanie.thirdInput.setText(str.replace(",", "."));
            InputHelper.moveCursorToEnd(sem_smeshivanie.thirdInput);
        }
        // The count uses the Editable passed in, not the snapshot string.
        if(InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
            String editable_two = InputHelper.dropTypedDot(sem_smeshivanie.thirdInput, str);
            sem_smeshivanie.thirdInput.setText(editable_two);
            InputHelper.moveCursorToEnd(sem_smeshivanie.thirdInput);
        }
    }
    private void dBeforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    
    private void dOnTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
    
    private void dAfterTextChanged(Editable editable) {
        // Same rules for fourthInput, which also serves every index above 2 and any negative
        // index.
        String str = editable.toString();
        if(str.contains(",")) {
            sem_smeshivanie.fourthInput.setText(str.replace(",", "."));
            InputHelper.moveCursorToEnd(sem_smeshivanie.fourthInput);
        }
        if(InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
            // The caret is moved after every rewrite; without that step, setText would leave it at
            // the start of the field.
            String editable_two = InputHelper.dropTypedDot(sem_smeshivanie.fourthInput, str);
            sem_smeshivanie.fourthInput.setText(editable_two);
            InputHelper.moveCursorToEnd(sem_smeshivanie.fourthInput);
        }
    }
    
    /**
     * The only callback that changes text. Its dispatch mirrors beforeTextChanged and
     * onTextChanged exactly.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (index) {
            case 0: aAfterTextChanged(editable); break;
            
            case 1: bAfterTextChanged(editable); break;
            
            case 2: cAfterTextChanged(editable); break;
            
            default: dAfterTextChanged(editable);
        }
    }
}
