package app.listeners;

import app.messages.SimpleMessage;

import com.google.android.exoplayer2.decoder.SimpleDecoder;

import com.telnonix.moonshinecalculator.MainActivity_v2;
import com.telnonix.moonshinecalculator.sem_RecipesViewer;

/**
 * One thread class for four jobs chosen by kind. The target must be a MainActivity_v2 for kind 0,
 * a sem_RecipesViewer for 1, a SimpleDecoder for 2 and a String otherwise, or run() throws
 * ClassCastException.
 */
public final class BackgroundTaskThread extends Thread {
    public final Object target;
    public final int kind;

    public BackgroundTaskThread(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 2 threads carry a fixed name, so they can be told apart in thread listings.
     */
    public BackgroundTaskThread(SimpleDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.kind = 2;
        this.target = decoder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity_v2 mainActivity = (MainActivity_v2) this.target;
                // The loop tests the activity's bannerRefreshThread flag, not this thread's. Interrupting
                // this thread while it sleeps ends it through the catch.
                while (!mainActivity.bannerRefreshThread.isInterrupted()) {
                    try {
                        // Every 15000 ms the work is posted with runOnUiThread, because views may
                        // only be touched on the main thread.
                        Thread.sleep(15000L);
                        mainActivity.runOnUiThread(new MainBannerAdLoader(this));
                    } catch (InterruptedException unused) {
                        return;
                    }
                }
            } break;
            case 1: {
                sem_RecipesViewer recipesViewer = (sem_RecipesViewer) this.target;
                while (!recipesViewer.refreshThread.isInterrupted()) {
                    try {
                        Thread.sleep(15000L);
                        recipesViewer.runOnUiThread(new BannerAdLoader(this));
                    } catch (InterruptedException unused) {
                        return;
                    }
                }
            } break;
            case 2: {
                SimpleDecoder decoder = (SimpleDecoder) this.target;
                try {
                    // Calls decode() until it returns false. An interrupt is rethrown unchecked as
                    // IllegalStateException.
                    while (decoder.decode()) {
                    }
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            } break;
            default: {
                Object obj = this.target;
                SimpleMessage messageItem = new SimpleMessage(9);
                messageItem.handle((String) obj);
            } break;
        }
    }
}
