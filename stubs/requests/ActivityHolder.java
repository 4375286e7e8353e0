/* Stand-in for the Google Mobile Ads ad request builder (renamed, v1 main screen): it collects
   the request settings; the int is the variant number the compiled code passes. */
package requests;

import ads.loader.AdRequestBuilder;

public final class ActivityHolder {
    public final AdRequestBuilder settings = new AdRequestBuilder();

    public ActivityHolder(int variant) {
    }
}
