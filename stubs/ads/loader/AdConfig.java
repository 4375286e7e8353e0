/* Stand-in for the Google Mobile Ads client config singleton (renamed): holds the flag store. */
package ads.loader;

import ads.mediation.client.FlagRegistry;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public final FlagRegistry flags = new FlagRegistry();
}
