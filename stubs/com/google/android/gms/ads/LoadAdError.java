/* Stand-in for the Google Mobile Ads load error: its message. */
package com.google.android.gms.ads;

public final class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
