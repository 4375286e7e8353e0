/*
 * Writes the date picked in a DatePickerDialog into sem_notes' dateView as day.month.year.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerClickListener parent;

    public DateSetListener(DatePickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedyear, int selectedmonth, int selectedday) {
        // DatePicker months are zero-based, hence the +1; nothing is padded, so day 5 with month
        // index 2 gives "5.3." then the year.
        String dateString = selectedday + "." + (selectedmonth + 1) + "." + selectedyear;
        parent.owner.dateView.setText(dateString);
    }
}
