/* Stand-in for the Google Mobile Ads full-screen content callback: told when the ad closes. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public FullScreenContentCallback(int kind) {
    }

    public abstract void onAdClosed();
}
