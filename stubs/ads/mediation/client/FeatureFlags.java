/* Stand-in for a Google Mobile Ads feature flag (renamed). No flag service is reached, so every
   flag keeps its default: false. */
package ads.mediation.client;

public final class FeatureFlags {
    public static final FeatureFlags BACKGROUND_INIT = new FeatureFlags();
    public static final FeatureFlags EXECUTOR_INIT = new FeatureFlags();
    public static final FeatureFlags BACKGROUND_LOAD = new FeatureFlags();

    private final Boolean defaultValue = Boolean.FALSE;

    public Object get() {
        return defaultValue;
    }
}
