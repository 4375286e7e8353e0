/*
 * Builds a default ad request and loads it into the banner view of the sem_RecipesViewer held as
 * the host thread's target.
 */
package app.listeners;

import com.telnonix.moonshinecalculator.sem_RecipesViewer;
import com.yandex.mobile.ads.common.AdRequest;

public final class BannerAdLoader implements Runnable {
    public final BackgroundTaskThread host;

    public BannerAdLoader(BackgroundTaskThread backgroundTaskThread) {
        this.host = backgroundTaskThread;
    }

    @Override
    public final void run() {
        // A target of any other type makes the cast on the next line throw ClassCastException.
        AdRequest adRequest = new AdRequest.Builder().build();
        ((sem_RecipesViewer) this.host.target).bannerAdView.loadAd(adRequest);
    }
}
