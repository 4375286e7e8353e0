/*
 * Handles a system back press in one of two ways, fixed by the constructor that built the
 * callback, which also sets the kind that handleOnBackPressed switches on. The FragmentManager
 * form starts disabled through super(false), so it acts only once something enables it. The
 * vine_sugar form starts enabled and acts on the first back press.
 */
package app.listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.telnonix.moonshinecalculator.R;
import com.telnonix.moonshinecalculator.vine_sugar;

/**
 * Back-press handling. Kind 0 closes a vine_sugar screen, and kind 1 delegates to a FragmentManager.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public BackPressedCallback(FragmentManager host) {
        super(false);
        this.kind = 1;
        this.target = host;
    }

    public BackPressedCallback(vine_sugar vineSugar) {
        super(true);
        this.kind = 0;
        this.target = vineSugar;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0: {
                vine_sugar vineSugar = (vine_sugar) this.target;
                vineSugar.finish();
                // overridePendingTransition takes the enter animation, then the exit one, so the
                // screen underneath stays put while the closing one slides down.
                vineSugar.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
            } break;
            default: {
                FragmentManager host = (FragmentManager) this.target;
                host.execPendingActions(true);
                // When the host's own callback is enabled, the press pops the back stack at once.
                // Otherwise it is handed on to the host's dispatcher instead.
                if (host.onBackPressedCallback.isEnabled()) {
                    host.popBackStackImmediate();
                } else {
                    host.onBackPressedDispatcher.onBackPressed();
                }
            } break;
        }
    }
}
