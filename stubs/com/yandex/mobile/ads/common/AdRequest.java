/* Stand-in for the Yandex Mobile Ads SDK banner ad request (built by its Builder; holds no
   targeting, as the app sets none). */
package com.yandex.mobile.ads.common;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
