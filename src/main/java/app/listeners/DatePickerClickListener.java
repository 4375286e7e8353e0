/*
 * Click listener for sem_notes: kind 0 saves the note, and any other kind opens a DatePickerDialog
 * whose chosen date DateSetListener writes into owner.dateView.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.telnonix.moonshinecalculator.sem_notes;

import java.util.Calendar;

/**
 * Слушатели для sem_notes:
 *  kind == 0 — saveNote()
 *  иначе     — выбор даты через DatePickerDialog
 */
public final class DatePickerClickListener implements View.OnClickListener {

    public final int kind; // 0 — сохранить заметку, иначе — выбрать дату
    public final sem_notes owner;

    public DatePickerClickListener(sem_notes owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                owner.saveNote();
                break;
            }
            default: {
                // The dialog starts on the current date from the default Calendar; Calendar.MONTH
                // is zero-based, which is the form DatePickerDialog expects.
                final Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);

                // Passing this lets the date listener reach owner.dateView once a date is picked.
                DateSetListener dateSetListener = new DateSetListener(this);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        owner, dateSetListener, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            }
        }
    }
}
