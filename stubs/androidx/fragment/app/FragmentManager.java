/* Remnant of AndroidX Fragment's FragmentManager that BackPressedCallback's second constructor
 * names (kind 1). Nothing in the app creates one: only the members that branch calls. */
package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

public abstract class FragmentManager {
    /** The manager's own back callback and the activity's back dispatcher. */
    public OnBackPressedCallback onBackPressedCallback;
    public OnBackPressedDispatcher onBackPressedDispatcher;

    /** Runs pending fragment transactions. */
    public abstract boolean execPendingActions(boolean allowStateLoss);

    /** Pops the fragment back stack. */
    public abstract boolean popBackStackImmediate();
}
