/*
 * Wraps a call to AdInitializer.initialize for one MainActivity so that the call can be run as a
 * Runnable.
 */
package ads.loader;

import com.telnonix.moonshinecalculator.MainActivity;

/**
 * Calls AdInitializer.initialize while holding its serviceLock, so overlapping runs are serialized
 * with anything else using that lock.
 */
public final class InitializeRunnable implements Runnable {

    public final int kind;

    public final AdInitializer initializer;

    public final MainActivity activity;

    public InitializeRunnable(AdInitializer adInitializer, MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.initializer = adInitializer;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // Both branches make the same locked call, one for kind 0 and one for any other value. The
        // value of kind therefore does not change what run does.
        switch (this.kind) {
            case 0:
                AdInitializer adInitializer = this.initializer;
                MainActivity mainActivity = this.activity;
                synchronized (adInitializer.serviceLock) {
                    adInitializer.initialize(mainActivity);
                }
                return;
            default:
                AdInitializer adInitializer2 = this.initializer;
                MainActivity mainActivity2 = this.activity;
                synchronized (adInitializer2.serviceLock) {
                    adInitializer2.initialize(mainActivity2);
                }
                return;
        }
    }
}
