/* Stand-in for a loaded Google Mobile Ads full-screen (rewarded) ad (renamed): its callback
   holder and its ad service. */
package ads.mediation.client;

public class FullScreenAd {
    public final FullScreenAdCallbacks callbacks = new FullScreenAdCallbacks();
    public final FullScreenAdService service = new FullScreenAdService();
}
