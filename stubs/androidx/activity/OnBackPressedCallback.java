/* Stand-in for AndroidX Activity's OnBackPressedCallback: a back-press handler that the
 * activity's OnBackPressedDispatcher runs while it is enabled. */
package androidx.activity;

public abstract class OnBackPressedCallback {
    private boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
