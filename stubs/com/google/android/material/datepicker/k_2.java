/* Remnant of Material Components' MaterialCalendar (the day/year selector toggle) that
 * ActionClickListener mode 4 names. Nothing in the app creates one or reaches that branch: only
 * the members it calls. */
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;

public abstract class k_2 {
    /** The shown selector (1 or 2) and the two views announced on a switch. */
    public int Y_2;
    public View a0;
    public View b0;

    /** Switches the shown selector. */
    public abstract void C(int selector);

    /** The fragment's context. */
    public abstract Context x();
}
