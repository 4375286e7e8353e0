/*
 * Closes the sem_Phlegmnumber screen on a back press and plays a custom exit animation. Both mode
 * values do exactly the same thing.
 */
package app.listeners;

import com.telnonix.moonshinecalculator.R;
import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.telnonix.moonshinecalculator.sem_Phlegmnumber;

public final class PhlegmBackPressedCallback extends OnBackPressedCallback {
    public final int mode;
    public final sem_Phlegmnumber phlegmnumber;

    public PhlegmBackPressedCallback(sem_Phlegmnumber sem_Phlegmnumber, int i) {
        // Passing true creates the callback enabled, so it takes the back press as soon as it is
        // added to a dispatcher.
        super(true);
        this.mode = i;
        phlegmnumber = sem_Phlegmnumber;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 0:
                {
                    Activity screen = this.phlegmnumber;
                    screen.finish();
                    // The call follows finish so that R.anim.stay and R.anim.slide_out_down
                    // replace the default exit animation.
                    screen.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                    return;
                }
            default:
                {
                    Activity screen = this.phlegmnumber;
                    screen.finish();
                    screen.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                    return;
                }
        }
    }
}
