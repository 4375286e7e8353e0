/* Stand-in for the Google Mobile Ads ad request (renamed): built from its builder, it holds the
   request parameters (params). */
package adrequest;

import ads.loader.AdRequest2;
import requests.ActivityHolder;

public final class LoadRequest {
    public final AdRequest2 params;

    public LoadRequest(ActivityHolder builder) {
        this.params = new AdRequest2(builder.settings);
    }
}
