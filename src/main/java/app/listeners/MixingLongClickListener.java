/*
 * Long-click handler for the sem_smeshivanie screen that calls sem_smeshivanie.handleLongClick on
 * its activity for every mode.
 */
package app.listeners;

import android.view.View;

import com.telnonix.moonshinecalculator.sem_smeshivanie;

public final class MixingLongClickListener implements View.OnLongClickListener {
    public final sem_smeshivanie activity;
    public final int mode;

    public MixingLongClickListener(sem_smeshivanie sem_smeshivanie, int i) {
        this.mode = i;
        this.activity = sem_smeshivanie;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Both branches do the same thing. Returning false leaves the long press unconsumed, so
        // the view's ordinary click can still fire when the press is released.
        switch (this.mode) {
            case 0:
                sem_smeshivanie.handleLongClick(this.activity);
                return false;
            default:
                sem_smeshivanie.handleLongClick(this.activity);
                return false;
        }
    }
}
