/*
 * Spinner listener for the sem_spn screen. It writes a preset strength into the strength input for
 * spinner positions 1 to 4 and clears the input for any other position.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.telnonix.moonshinecalculator.sem_spn;

public final class SpnItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final sem_spn activity;

    public SpnItemSelectedListener(sem_spn sem_spn) {
        this.activity = sem_spn;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        sem_spn sem_spn = this.activity;
        // Position 1 gives 35, 2 gives 48, 3 gives 59 and 4 gives 72. Position 0 and any other
        // index set null, which leaves the field empty.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        sem_spn.strengthInput.setText(null);
                        return;
                    }
                    sem_spn.strengthInput.setText("72");
                    return;
                }
                sem_spn.strengthInput.setText("59");
                return;
            }
            sem_spn.strengthInput.setText("48");
            return;
        }
        sem_spn.strengthInput.setText("35");
    }

    /**
     * Nothing happens when the selection disappears, so the field keeps its last text.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
