/* Stand-in for the Google Mobile Ads initialization callback interface (renamed): told when the
   ad service has finished initializing, with the adapter statuses. */
package adbinder;

import java.util.List;

public interface InitializationCallback {
    void onInitializationFinished(List list);
}
