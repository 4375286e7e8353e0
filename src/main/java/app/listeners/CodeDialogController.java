package app.listeners;

import com.telnonix.moonshinecalculator.MainActivity_v2;

/**
 * Holds the main screen for the code dialog (MainClickListener 7), whose confirm button
 * (CalendarClickListener mode 0) adds the calendar event through this activity.
 */
public final class CodeDialogController {
    public final MainActivity_v2 activity;

    public CodeDialogController(MainActivity_v2 activity) {
        this.activity = activity;
    }
}
