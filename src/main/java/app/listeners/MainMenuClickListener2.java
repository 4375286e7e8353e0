/*
 * Click handler for three main-screen buttons, chosen by a mode fixed at construction. Mode 0
 * shows the rewarded ad stored in the activity's adLoader. It attaches a close callback and a
 * reward listener to the ad's callback holder, hands that holder to the ad's service, and then
 * asks the service to show the ad over the activity. Mode 1 opens sem_Tempcorrect and every other
 * mode opens sem_razbavka, both through InputHelper.
 */
package app.listeners;

import android.os.RemoteException;
import android.view.View;

import ads.mediation.client.FullScreenAd;
import ads.mediation.client.FullScreenAdCallbacks;
import ads.mediation.client.FullScreenAdService;
import callbacks.RewardEarnedListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.telnonix.moonshinecalculator.MainActivity;
import com.telnonix.moonshinecalculator.sem_Tempcorrect;
import com.telnonix.moonshinecalculator.sem_razbavka;
import logging.ErrorReporter;
import util.InputHelper;

public final class MainMenuClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MainMenuClickListener2(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                FullScreenAd ad = mainActivity.adLoader;
                AdClosedCallback adClosedCallback = new AdClosedCallback(this);
                // Both listeners are written into the callbacks object before setCallbacks, so the
                // service gets a holder that already carries them when the ad shows.
                FullScreenAdCallbacks callbacks = ad.callbacks;
                callbacks.contentCallback = adClosedCallback;
                callbacks.eventListener = new RewardEarnedListener(this);
                try {
                    FullScreenAdService service = ad.service;
                    // Without a service there is nothing to show, so the click ends silently.
                    if (service != null) {
                        service.setCallbacks(callbacks);
                        // The activity is wrapped in an ObjectWrapper so it can be passed across
                        // the service boundary as the host for the ad.
                        service.show(new ObjectWrapper(mainActivity));
                        return;
                    }
                    return;
                } catch (RemoteException e) {
                    ErrorReporter.report(e);
                    return;
                }
            case 1:
                MainActivity mainActivity2 = this.activity;
                InputHelper.openActivity(mainActivity2, mainActivity2, sem_Tempcorrect.class);
                return;
            // Reached for every mode other than 0 and 1.
            default:
                MainActivity mainActivity3 = this.activity;
                InputHelper.openActivity(mainActivity3, mainActivity3, sem_razbavka.class);
                return;
        }
    }
}
