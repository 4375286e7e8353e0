/* Stand-in for the Google Mobile Ads adapter creator (renamed) handed to the ad service at
   initialization; no adapter is bundled, so it creates none. */
package ads.mediation.client;

public final class AdapterCreator {
}
