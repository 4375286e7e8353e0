/*
 * Counts short taps that follow each other closely on one view and acts on the fifth. ACTION_DOWN
 * stores the press time. ACTION_UP checks that the press was short and came soon enough after the
 * previous tap to extend the count. On the fifth tap it flips the "app_logo" preference between
 * "default" and "secret" and swaps which splash component is enabled.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.telnonix.moonshinecalculator.MainActivity_v2;

// Five quick taps switch the launcher icon between the two splash activity aliases
public final class SecretIconTapListener implements View.OnTouchListener {
    public final MainActivity_v2 activity;
    public final Handler handler = new Handler();
    public int tapCount = 0;
    public long lastTapTime = 0;
    /**
     * lastDownTime comes from the latest ACTION_DOWN, and lastTapTime from the latest release that
     * counted as a tap.
     */
    public long lastDownTime = 0;

    public SecretIconTapListener(MainActivity_v2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_UP:
                handler.removeCallbacksAndMessages(null);
                // A press held longer than getTapTimeout() is not a tap, so it breaks the run and
                // clears both the count and the tap time.
                if ((System.currentTimeMillis() - lastDownTime) > ViewConfiguration.getTapTimeout()) {
                    tapCount = 0;
                    lastTapTime = 0;
                } else {
                    // Example: five releases, each within getDoubleTapTimeout() of the one before,
                    // give counts 1, 2, 3, 4, 5. A longer gap restarts at 1. tapCount is not reset
                    // at 5, so a sixth quick tap makes 6 and does not toggle again; the run must
                    // break first.
                    if (tapCount > 0 && (System.currentTimeMillis() - lastTapTime) < ViewConfiguration.getDoubleTapTimeout()) {
                        tapCount += 1;
                    } else {
                        tapCount = 1;
                    }

                    lastTapTime = System.currentTimeMillis();

                    if (tapCount == 5) {
                        // A missing key reads as "default", and any stored value other than
                        // "secret" takes the else branch.
                        String currentIcon = activity.settings.getString("app_logo", "default");
                        if (currentIcon.equals("secret")) {
                            activity.settings.edit().putString("app_logo", "default").apply();
                            PackageManager pm = activity.getPackageManager();

                            // In both branches the component being switched on is enabled before
                            // the other is disabled, so both are never off at once. DONT_KILL_APP
                            // keeps the process running through the change.
                            pm.setComponentEnabledSetting(new ComponentName(activity, "com.telnonix.moonshinecalculator.SplashActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                            pm.setComponentEnabledSetting(new ComponentName(activity, "com.telnonix.moonshinecalculator.SplashActivity_alt"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                            Toast.makeText(activity, "Enable Old Icon", Toast.LENGTH_LONG).show();
                        } else {
                            activity.settings.edit().putString("app_logo", "secret").apply();
                            PackageManager pm = activity.getPackageManager();

                            pm.setComponentEnabledSetting(new ComponentName(activity, "com.telnonix.moonshinecalculator.SplashActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                            pm.setComponentEnabledSetting(new ComponentName(activity, "com.telnonix.moonshinecalculator.SplashActivity_alt"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                            Toast.makeText(activity, "Enable New Icon", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;

            default:
                break;
        }

        // Returning true consumes every event, so the view's own touch handling, clicks included,
        // does not run.
        return true;
    }
}
