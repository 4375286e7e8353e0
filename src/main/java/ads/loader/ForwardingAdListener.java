/*
 * Relays ad events from an AdViewController to a replaceable AdEventListener. Every forward reads
 * the listener under lock and skips it when it is null, so the listener can be set or cleared
 * while events arrive. Load success and load failure first fetch AdInfo from the controller's ad
 * manager and store it on the controller's container before forwarding. Click, close, impression
 * and open are forwarded unchanged.
 */
package ads.loader;

import android.os.RemoteException;

import adevents.AdEventListener;
import adevents.AdLoadError;
import adui.AdContainer;
import adutil.AdUtil;
import adview.AdViewController;

public final class ForwardingAdListener extends AdEventListener {

    public final Object lock;

    /**
     * Forwards read this only while holding lock, so assign it under the same lock to make the
     * change visible to the forwarding threads.
     */
    public AdEventListener listener;

    public final AdViewController controller;

    public ForwardingAdListener(AdViewController controller) {
        this.controller = controller;
        this.lock = new Object();
    }

    @Override
    public final void onAdClicked() {
        synchronized (this.lock) {
            AdEventListener target = this.listener;
            if (target != null) {
                target.onAdClicked();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        synchronized (this.lock) {
            AdEventListener target = this.listener;
            if (target != null) {
                target.onAdClosed();
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        // The container always receives a value. It gets null when there is no ad manager yet or
        // when getAdInfo throws RemoteException, which is logged rather than thrown, so the
        // listener is still notified.
        AdViewController controller = this.controller;
        AdContainer container = (AdContainer) controller.container;
        AdManagerStub adManager = (AdManagerStub) controller.adManager;
        AdInfo adInfo = null;
        if (adManager != null) {
            try {
                adInfo = adManager.getAdInfo();
            } catch (RemoteException e2) {
                AdUtil.logException(e2);
            }
        }
        // Only reading and calling the listener are guarded by lock; setAdInfo runs outside it.
        container.setAdInfo(adInfo);
        synchronized (this.lock) {
            AdEventListener target = this.listener;
            if (target != null) {
                target.onAdFailedToLoad(error);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        synchronized (this.lock) {
            AdEventListener target = this.listener;
            if (target != null) {
                target.onAdImpression();
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        // Runs the same ad-info refresh as onAdFailedToLoad, so the container holds the loaded
        // ad's info before the listener hears about it.
        AdViewController controller = this.controller;
        AdContainer container = (AdContainer) controller.container;
        AdManagerStub adManager = (AdManagerStub) controller.adManager;
        AdInfo adInfo = null;
        if (adManager != null) {
            try {
                adInfo = adManager.getAdInfo();
            } catch (RemoteException e2) {
                AdUtil.logException(e2);
            }
        }
        container.setAdInfo(adInfo);
        synchronized (this.lock) {
            AdEventListener target = this.listener;
            if (target != null) {
                target.onAdLoaded();
            }
        }
    }

    @Override
    public final void onAdOpened() {
        synchronized (this.lock) {
            AdEventListener target = this.listener;
            if (target != null) {
                target.onAdOpened();
            }
        }
    }
}
