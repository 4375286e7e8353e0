/* Stand-in for the Google Mobile Ads full-screen content callback (renamed): told when the ad
   closes. */
package adcallbacks;

public abstract class AdCallbackBase {
    public AdCallbackBase(int kind) {
    }

    public abstract void onAdClosed();
}
