/*
 * Each instance watches one input of sem_Waterpreparation and rewrites it until its text holds no
 * comma and at most one dot; mode fixes the input at construction.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.telnonix.moonshinecalculator.sem_Waterpreparation;

import util.InputHelper;

/**
 * Decimal input for sem_Waterpreparation: mode 0 edits volumeInput, mode 1 currentPhInput and any
 * other mode requiredPhInput. A comma becomes a dot; a second dot is dropped.
 */
public final class WaterPrepWatcher implements TextWatcher {
    public final int mode;
    public final sem_Waterpreparation screen;

    public WaterPrepWatcher(sem_Waterpreparation screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        EditText field;
        // Chosen again on each call from mode alone, not from the view that fired the event.
        switch (this.mode) {
            case 0:
                field = screen.volumeInput;
                break;
            case 1:
                field = screen.currentPhInput;
                break;
            default:
                field = screen.requiredPhInput;
                break;
        }
        // Snapshot taken before any setText and used by both checks below.
        String text = s.toString();
        // setText fires this watcher again; the rewritten text has no comma, so it stops there.
        if (text.contains(",")) {
            field.setText(text.replace(",", "."));
            InputHelper.moveCursorToEnd(field);
        }
        // Example: typing "." after "7.2" gives "7.2."; two dots are counted and the field is set
        // to dropTypedDot's result, which fires this watcher once more to check it.
        if (InputHelper.countOccurrences(s, ".", "", s.length()) > 1) {
            field.setText(InputHelper.dropTypedDot(field, text));
            InputHelper.moveCursorToEnd(field);
        }
    }
}
