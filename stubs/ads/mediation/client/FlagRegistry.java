/* Stand-in for the Google Mobile Ads flag registry and store (renamed): the config flag keys and
   their reads. Nothing is fetched, so initialize loads nothing and each flag reads its default,
   false. */
package ads.mediation.client;

import android.content.Context;

public final class FlagRegistry {
    public static final FeatureFlags INIT_ON_BACKGROUND = new FeatureFlags();
    public static final FeatureFlags LOAD_ON_BACKGROUND = new FeatureFlags();

    public static void initialize(Context context) {
    }

    public Object read(FeatureFlags flag) {
        return flag.get();
    }
}
