/*
 * Keeps three numeric fields of a sem_Phlegmnumber screen in decimal form as the user types. One
 * watcher class serves all three fields, and the index chosen at construction routes every
 * TextWatcher callback to the branch for one field. Only afterTextChanged does any work. It turns
 * commas into dots and then, when the text holds more than one dot, hands the earlier text to
 * InputHelper.dropTypedDot and writes back its result. Each rewrite ends by moving the caret to
 * the end of the field.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.telnonix.moonshinecalculator.sem_Phlegmnumber;

import util.InputHelper;

// Replaces commas with dots and rewrites the text when it holds more than one dot.
public final class PhlegmDecimalWatcher implements TextWatcher {
    /**
     * 0 watches powerInput, 1 strengthInput, and any other value speedInput. The same index picks
     * the branch in all three callbacks.
     */
    public final int index;
    /**
     * The screen whose inputs are rewritten. The watcher changes its fields directly and keeps no
     * text state of its own.
     */
    public final sem_Phlegmnumber sem_phlegmnumber;

    public PhlegmDecimalWatcher(sem_Phlegmnumber s, int i) {
        sem_phlegmnumber = s;
        this.index = i;
    }

    /**
     * This and the other a, b and c before and on-change handlers are empty, so only
     * afterTextChanged alters text.
     */
    private void aBeforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Dispatches on index like the other two callbacks. Any index other than 0 and 1 reaches the c
     * branch.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (index) {
            case 0: aBeforeTextChanged(charSequence, start, count, after); break;
            
            case 1: bBeforeTextChanged(charSequence, start, count, after); break;
            
            default: cBeforeTextChanged(charSequence, start, count, after);
        }
    }
    
    private void aOnTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
    
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (index) {
            case 0: aOnTextChanged(charSequence, start, before, count); break;
            
            case 1: bOnTextChanged(charSequence, start, before, count); break;
            
            default: cOnTextChanged(charSequence, start, before, count);
        }
    }
    
    private void aAfterTextChanged(Editable editable) {
        // Captures the text before any rewrite. Both the comma replacement and dropTypedDot start
        // from this snapshot.
        String str = editable.toString();
        // Example: typing "12,5" sets the field to "12.5" and puts the caret after the 5.
        if(str.contains(",")) {
            // If this watcher is attached to powerInput, setText re-enters afterTextChanged with
            // the new text. That pass finds no comma and goes straight to the dot check.
            sem_phlegmnumber.powerInput.setText(str.replace(",", "."));
            InputHelper.moveCursorToEnd(sem_phlegmnumber.powerInput);}
        // More than one dot cannot be a decimal number. The text is then rewritten through
        // dropTypedDot and the caret is put back at the end.
        if(InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
            // dropTypedDot receives the field as well as the text, so it can use the field's own
            // state when building the replacement.
            String editable_two = InputHelper.dropTypedDot(sem_phlegmnumber.powerInput, str);
            sem_phlegmnumber.powerInput.setText(editable_two);
            InputHelper.moveCursorToEnd(sem_phlegmnumber.powerInput);
        }
    }
    private void bBeforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    
    private void bOnTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    
    /**
     * Same rules as for powerInput, applied to strengthInput.
     */
    private void bAfterTextChanged(Editable editable) {
        String str = editable.toString();
        if(str.contains(",")) {
            // Replaces every comma, not only the last one typed, so pasted text such as "1,5,2"
            // becomes "1.5.2". The dot check may then rewrite it again.
            sem_phlegmnumber.strengthInput.setText(str.replace(",", "."));
            InputHelper.moveCursorToEnd(sem_phlegmnumber.strengthInput);}
        if(InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
            String editable_two = InputHelper.dropTypedDot(sem_phlegmnumber.strengthInput, str);
            sem_phlegmnumber.strengthInput.setText(editable_two);
            InputHelper.moveCursorToEnd(sem_phlegmnumber.strengthInput);
        }
    }
    private void cBeforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    
    private void cOnTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
    
    /**
     * Same rules, applied to speedInput, which also serves every index other than 0 and 1.
     */
    private void cAfterTextChanged(Editable editable) {
        String str = editable.toString();
        if(str.contains(",")) {
            // Speed values get the same comma handling as power and strength, so all three fields
            // accept either separator.
            sem_phlegmnumber.speedInput.setText(str.replace(",", "."));
            InputHelper.moveCursorToEnd(sem_phlegmnumber.speedInput);}
        // The dot count runs even after a comma was just replaced, so a comma typed next to an
        // existing dot is caught here as a second dot.
        if(InputHelper.countOccurrences(editable, ".", "", editable.length()) > 1) {
            String editable_two = InputHelper.dropTypedDot(sem_phlegmnumber.speedInput, str);
            sem_phlegmnumber.speedInput.setText(editable_two);
            InputHelper.moveCursorToEnd(sem_phlegmnumber.speedInput);
        }
    }
    
    /**
     * The only callback that changes text. Its index must name the field the watcher is attached
     * to, or the text of a different field is overwritten.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (index) {
            case 0: aAfterTextChanged(editable); break;
            
            case 1: bAfterTextChanged(editable); break;
            
            default: cAfterTextChanged(editable);
        }
    }
}
