/* Remnant of AndroidX Fragment's FragmentManager that BackPressedCallback's second constructor
 * names (kind 1). Nothing in the app creates one: only the members that branch calls. */
package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

public abstract class E_2 {
    /** The manager's own back callback and the activity's back dispatcher. */
    public OnBackPressedCallback h;
    public BackDispatcher g;

    /** Runs pending fragment transactions. */
    public abstract void y(boolean allowStateLoss);

    /** Pops the fragment back stack. */
    public abstract void M();

    public interface BackDispatcher {
        void d();
    }
}
