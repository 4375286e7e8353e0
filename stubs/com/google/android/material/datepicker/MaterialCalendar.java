/* Remnant of Material Components' MaterialCalendar (the day/year selector toggle) that
 * ActionClickListener mode 4 names. Nothing in the app creates one or reaches that branch: only
 * the members it calls. */
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;

public abstract class MaterialCalendar {
    /** The shown selector (1 day, 2 year) and the two views announced on a switch. */
    public int calendarSelector;
    public View yearFrame;
    public View dayFrame;

    /** Switches the shown selector. */
    public abstract void setSelector(int selector);

    /** The fragment's context. */
    public abstract Context requireContext();
}
