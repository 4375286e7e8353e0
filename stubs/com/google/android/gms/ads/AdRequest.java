/* Stand-in for the Google Mobile Ads ad request: built from its Builder, it holds the request
   parameters (params). */
package com.google.android.gms.ads;

import ads.loader.AdRequestParams;
import ads.loader.AdRequestBuilder;

public final class AdRequest {
    public final AdRequestParams params;

    public AdRequest(Builder builder) {
        this.params = new AdRequestParams(builder.settings);
    }

    /** Collects the request settings; the int is the variant number MainActivity passes. */
    public static final class Builder {
        public final AdRequestBuilder settings = new AdRequestBuilder();

        public Builder(int variant) {
        }
    }
}
