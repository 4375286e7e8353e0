/*
 * A long press on sugarBragaButton of MainActivity_v2 flips a favorite flag kept in
 * activity.settings and restyles the button to match. The stored value under that one key is the
 * only state, read and written on every press, so the button's look follows it. mode matters only
 * when the flag is cleared, where it picks the look the button gets back.
 */
package app.listeners;

import android.view.View;

import com.telnonix.moonshinecalculator.MainActivity_v2;
import com.telnonix.moonshinecalculator.R;
import util.InputHelper;

/**
 * Toggles the favorite flag stored under MainFavorite_semSugarBraga. A stored 0 becomes 1 with the
 * red2 look; a stored 1 becomes 0.
 */
public final class SugarBragaFavoriteListener implements View.OnLongClickListener {
    public final MainActivity_v2 activity;
    /**
     * Only 16 and 32 change the look on unmarking; marking ignores mode.
     */
    public final int mode;

    public SugarBragaFavoriteListener(MainActivity_v2 mainActivity_v2, int i) {
        this.activity = mainActivity_v2;
        this.mode = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // The default 0 makes a key that was never saved count as unmarked, so the first long
        // press marks it.
        int i = this.activity.settings.getInt("MainFavorite_semSugarBraga", 0);
        if (i != 0) {
            if (i != 1) {
                // Any other stored value is left alone, with no visual change.
                return true;
            }
            int i2 = this.mode;
            // When unmarking, mode 16 restores red1, mode 32 restores red3 and its text colour,
            // and other modes only reset the flag.
            if (i2 != 16) {
                if (i2 == 32) {
                    this.activity.sugarBragaButton.setBackgroundResource(R.drawable.sem_sugar_braga_red3);
                    InputHelper.setTextColor(this.activity, R.color.colorTextTaste4, this.activity.sugarBragaButton);
                }
            } else {
                this.activity.sugarBragaButton.setBackgroundResource(R.drawable.sem_sugar_braga_red1);
            }
            InputHelper.saveInt(this.activity.settings, "MainFavorite_semSugarBraga", 0);
            return true;
        }
        // Reached only for a stored 0.
        this.activity.sugarBragaButton.setBackgroundResource(R.drawable.sem_sugar_braga_red2);
        this.activity.sugarBragaButton.setTextAppearance(this.activity.getApplicationContext(), R.style.ButtonFavoriteColor2);
        InputHelper.saveInt(this.activity.settings, "MainFavorite_semSugarBraga", 1);
        // Always true, so the long press is consumed.
        return true;
    }
}
