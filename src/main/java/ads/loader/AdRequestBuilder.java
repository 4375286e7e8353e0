package ads.loader;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Collects request settings for AdRequestParams, which wraps these sets read-only but shares the
 * Bundles and the list, so later edits here still show there.
 */
public final class AdRequestBuilder {

    public final int timeoutMillis = 60000;

    public final HashSet keywords = new HashSet();
    public final Bundle networkExtras = new Bundle();
    public final HashMap adapterExtras = new HashMap();

    public final HashSet testDevices = new HashSet();

    public boolean designedForFamilies = false;

    public final Bundle customTargeting = new Bundle();

    public final HashSet categoryExclusions = new HashSet();

    public final ArrayList contentUrls = new ArrayList();

    public int childDirectedTag = -1;
}
