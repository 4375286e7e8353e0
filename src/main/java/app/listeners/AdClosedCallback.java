/*
 * Cleans numeric input in the Phlegm...
 */
package app.listeners;

import android.os.RemoteException;
import android.widget.Toast;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;

import adbridge.AdapterListenerImpl;
import adclient.AdClientCallback;
import adlogging.AdLogger;
import admediation.AdapterListener;
import adthread.AdPreconditions;

import com.telnonix.moonshinecalculator.R;

// Kind 0 shows a toast after the ad is closed; any other kind forwards the close event to the adapter listener.
public final class AdClosedCallback extends FullScreenContentCallback {

    /**
     * Set only by the constructors: 0 for the menu listener form, 1 for the adapter form.
     * onAdClosed branches on it.
     */
    public final int kind;
    /**
     * Holds the MainMenuClickListener2 when kind is 0 and the delegate when kind is 1. onAdClosed
     * casts it back according to kind, so the two fields must stay in step.
     */
    public final Object target;

    public AdClosedCallback(MainMenuClickListener2 target) {
        super(0);
        this.kind = 0;
        this.target = target;
    }

    /**
     * The adapter argument is not stored. onAdClosed later casts the delegate to
     * AdapterListenerImpl, so the delegate passed here must be of that type.
     */
    public AdClosedCallback(AbstractAdViewAdapter target, AdapterListener delegate) {
        super(0);
        this.kind = 1;
        this.target = delegate;
    }

    public final void onAdClosed() {
        switch (kind) {
            case 0:
                // The toast shows only when the activity's counter is exactly 1. Any other value
                // closes without a message.
                if (((MainMenuClickListener2) target).activity.counter == 1) {
                    Toast toast = Toast.makeText(((MainMenuClickListener2) target).activity.getApplicationContext(),
                        R.string.reward_thanks,
                        Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            default:
                AdapterListenerImpl listener = (AdapterListenerImpl) target;
                AdPreconditions.check();
                AdLogger.logDebug("Adapter called onAdClosed.");
                // A RemoteException from the client is logged and swallowed, so onAdClosed itself
                // never throws it.
                try {
                    ((AdClientCallback) listener.client).onAdClosed();
                } catch (RemoteException e) {
                    AdLogger.logException(e);
                }
                break;
        }
    }
}
