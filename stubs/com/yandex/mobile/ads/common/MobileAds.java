/* Stand-in for the Yandex Mobile Ads SDK entry point: with nothing to fetch, initialization is
   done at once and the listener is called back on the main thread, as the SDK does. */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
