/*
 * Long-pressing one of twenty-one main menu buttons flips its favorite flag between 0 and 1 in the
 * "mysettings" preferences. The index given at construction picks both the button and its
 * preference key: 0 to 19 each have a branch, and any other value falls to the razbavkaButton
 * branch. Each branch reopens the preferences into activity.prefs and reads the current flag. It
 * then restyles the button, bold for a new flag of 1 and normal for 0, and passes the colour, key
 * and new flag with an editor to InputHelper.applyFavoriteState before applying the editor. Every
 * branch reads a button field of the activity, so those fields must be set before the first long
 * press.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import com.telnonix.moonshinecalculator.MainActivity;

import util.InputHelper;

// Toggles the favorite mark of a main menu item on long press and stores it in the settings.
public final class FavoriteLongClickListener implements View.OnLongClickListener {
    /**
     * Chooses which button and preference key this listener handles. It is fixed for the
     * listener's lifetime, so each button needs its own instance with its own index.
     */
    public final int index;
    /**
     * Shared with the activity: the branches read its button fields and overwrite its prefs field.
     */
    public final MainActivity activity;

    public FavoriteLongClickListener(MainActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    /**
     * Always returns true, whichever branch runs and whatever flag value is found.
     */
    @Override
    public final boolean onLongClick(View view) {
    switch (index) {
            case 0:
                // Overwrites the activity's shared prefs field with the "mysettings" file on every
                // long press, so other code reading activity.prefs sees this file afterwards.
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = activity.prefs.edit();
                // A key that was never written reads as 0. A never-pressed item therefore counts
                // as not favorite, and its first long press marks it.
                int fav = activity.prefs.getInt("MainFavorite_semNapitok", 0);
                // Only 0 and 1 are handled. Any other stored value leaves the button and flag as
                // they are, and the long press is still consumed.
                switch (fav) {
                    case 1:
                        // Flag 1 means the item is a favorite now. It goes back to normal weight
                        // and "#FFFFFF", and 0 is handed over as the new flag.
                        activity.napitokButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.napitokButton, editor, "MainFavorite_semNapitok", 0);
                        break;

                    // This is the last case of the inner switch, so it needs no break. Adding a
                    // case after it would require one.
                    case 0:
                        activity.napitokButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.napitokButton, editor, "MainFavorite_semNapitok", 1);

                }
                // Commits whatever applyFavoriteState staged on the editor.
                // SharedPreferences.apply updates memory at once and writes to disk in the
                // background.
                editor.apply();
                // Returning true consumes the long press, so the view does no further long-click
                // handling of its own.
                return true;

            // Index 1 pairs smeshivanieButton with "MainFavorite_semSmeshivanie". The field and
            // the key must be changed together, or the style shown and the flag stored will drift
            // apart.
            case 1:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                // Each branch takes a fresh editor from the prefs it just reopened, so staged
                // edits never carry over from one press to another.
                SharedPreferences.Editor editor1 = activity.prefs.edit();
                int fav1 = activity.prefs.getInt("MainFavorite_semSmeshivanie", 0);
                switch (fav1) {
                    case 1:
                        activity.smeshivanieButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.smeshivanieButton, editor1, "MainFavorite_semSmeshivanie", 0);
                        break;

                    case 0:
                        // Trace: a stored 0 gives bold, "#00FF00" and a new flag of 1. The next
                        // press reads that 1 and takes the normal-weight branch.
                        activity.smeshivanieButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.smeshivanieButton, editor1, "MainFavorite_semSmeshivanie", 1);

                }
                editor1.apply();
                return true;

            // Index 2 toggles beerBrixButton under "MainFavorite_beerBrix".
            case 2:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = activity.prefs.edit();
                int fav2 = activity.prefs.getInt("MainFavorite_beerBrix", 0);
                switch (fav2) {
                    case 1:
                        // The typeface is set before applyFavoriteState runs, so both the weight
                        // and whatever that helper changes end up on the same button.
                        activity.beerBrixButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.beerBrixButton, editor2, "MainFavorite_beerBrix", 0);
                        break;

                    case 0:
                        activity.beerBrixButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.beerBrixButton, editor2, "MainFavorite_beerBrix", 1);
                }
                editor2.apply();
                return true;

            // Index 3 toggles beerAlcoButton under "MainFavorite_beerAlco". It follows the same
            // read, restyle, stage and apply order as the other branches.
            case 3:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor3 = activity.prefs.edit();
                int fav3 = activity.prefs.getInt("MainFavorite_beerAlco", 0);
                switch (fav3) {
                    case 1:
                        activity.beerAlcoButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.beerAlcoButton, editor3, "MainFavorite_beerAlco", 0);
                        break;

                    case 0:
                        activity.beerAlcoButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.beerAlcoButton, editor3, "MainFavorite_beerAlco", 1);
                }
                // Without apply() the staged flag would be lost, and the next long press would
                // read the old value and flip the button the same way again.
                editor3.apply();
                return true;

            // Index 4 toggles beerTempCorrectButton under "MainFavorite_beerTempCorrect". Its key
            // is separate from the one index 19 uses.
            case 4:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor4 = activity.prefs.edit();
                int fav4 = activity.prefs.getInt("MainFavorite_beerTempCorrect", 0);
                switch (fav4) {
                    case 1:
                        activity.beerTempCorrectButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.beerTempCorrectButton, editor4, "MainFavorite_beerTempCorrect", 0);
                        break;

                    case 0:
                        activity.beerTempCorrectButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.beerTempCorrectButton, editor4, "MainFavorite_beerTempCorrect", 1);
                }
                editor4.apply();
                return true;

            // Index 5 toggles beerIbuButton under "MainFavorite_beerIbu".
            case 5:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor5 = activity.prefs.edit();
                int fav5 = activity.prefs.getInt("MainFavorite_beerIbu", 0);
                switch (fav5) {
                    case 1:
                        activity.beerIbuButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.beerIbuButton, editor5, "MainFavorite_beerIbu", 0);
                        break;

                    case 0:
                        activity.beerIbuButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.beerIbuButton, editor5, "MainFavorite_beerIbu", 1);
                }
                editor5.apply();
                return true;

            // Index 6 toggles vinesugarButton under "MainFavorite_vinesugar".
            case 6:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor6 = activity.prefs.edit();
                int fav6 = activity.prefs.getInt("MainFavorite_vinesugar", 0);
                switch (fav6) {
                    case 1:
                        activity.vinesugarButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.vinesugarButton, editor6, "MainFavorite_vinesugar", 0);
                        break;

                    case 0:
                        activity.vinesugarButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.vinesugarButton, editor6, "MainFavorite_vinesugar", 1);
                }
                editor6.apply();
                return true;

            // Index 7 toggles massConvertButton under "MainFavorite_MassConvert". Keys are
            // case-sensitive, so the capital letters must match wherever this flag is read.
            case 7:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor7 = activity.prefs.edit();
                int fav7 = activity.prefs.getInt("MainFavorite_MassConvert", 0);
                switch (fav7) {
                    case 1:
                        activity.massConvertButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.massConvertButton, editor7, "MainFavorite_MassConvert", 0);
                        break;

                    case 0:
                        activity.massConvertButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.massConvertButton, editor7, "MainFavorite_MassConvert", 1);
                }
                editor7.apply();
                return true;

            // Index 8 toggles semMassmixingButton under "MainFavorite_semMassmixing".
            case 8:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor8 = activity.prefs.edit();
                int fav8 = activity.prefs.getInt("MainFavorite_semMassmixing", 0);
                switch (fav8) {
                    case 1:
                        activity.semMassmixingButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.semMassmixingButton, editor8, "MainFavorite_semMassmixing", 0);
                        break;
                    case 0:
                        activity.semMassmixingButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.semMassmixingButton, editor8, "MainFavorite_semMassmixing", 1);
                }
                editor8.apply();
                return true;

            // Index 9 toggles beerSusloButton under "MainFavorite_beerSuslo".
            case 9:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor9 = activity.prefs.edit();
                int fav9 = activity.prefs.getInt("MainFavorite_beerSuslo", 0);
                switch (fav9) {
                    case 1:
                        activity.beerSusloButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.beerSusloButton, editor9, "MainFavorite_beerSuslo", 0);
                        break;

                    case 0:
                        activity.beerSusloButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.beerSusloButton, editor9, "MainFavorite_beerSuslo", 1);
                }
                editor9.apply();
                return true;

            // Index 10 toggles semSpeedOtborButton under "MainFavorite_semSpeedOtbor".
            case 10:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor10 = activity.prefs.edit();
                int fav10 = activity.prefs.getInt("MainFavorite_semSpeedOtbor", 0);
                switch (fav10) {
                    case 1:
                        activity.semSpeedOtborButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.semSpeedOtborButton, editor10, "MainFavorite_semSpeedOtbor", 0);
                        break;

                    case 0:
                        activity.semSpeedOtborButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.semSpeedOtborButton, editor10, "MainFavorite_semSpeedOtbor", 1);
                }
                editor10.apply();
                return true;

            // Index 11 toggles semSpnButton under "MainFavorite_semSPN". Here too the field and
            // key spell the name differently, and the key must match exactly where the flag is
            // read.
            case 11:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor11 = activity.prefs.edit();
                int fav11 = activity.prefs.getInt("MainFavorite_semSPN", 0);
                switch (fav11) {
                    case 1:
                        activity.semSpnButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.semSpnButton, editor11, "MainFavorite_semSPN", 0);
                        break;

                    case 0:
                        activity.semSpnButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.semSpnButton, editor11, "MainFavorite_semSPN", 1);
                }
                editor11.apply();
                return true;

            // Index 12 toggles semTempMixButton under "MainFavorite_semTempMix".
            case 12:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor12 = activity.prefs.edit();
                int fav12 = activity.prefs.getInt("MainFavorite_semTempMix", 0);
                switch (fav12) {
                    case 1:
                        activity.semTempMixButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.semTempMixButton, editor12, "MainFavorite_semTempMix", 0);
                        break;

                    case 0:
                        activity.semTempMixButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.semTempMixButton, editor12, "MainFavorite_semTempMix", 1);
                }
                editor12.apply();
                return true;

            // Index 13 toggles semSugarBragaButton under "MainFavorite_semSugarBraga".
            case 13:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor13 = activity.prefs.edit();
                int fav13 = activity.prefs.getInt("MainFavorite_semSugarBraga", 0);
                switch (fav13) {
                    case 1:
                        activity.semSugarBragaButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.semSugarBragaButton, editor13, "MainFavorite_semSugarBraga", 0);
                        break;

                    case 0:
                        activity.semSugarBragaButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.semSugarBragaButton, editor13, "MainFavorite_semSugarBraga", 1);
                }
                editor13.apply();
                return true;

            // Index 14 toggles semHeatingButton under "MainFavorite_semHeating".
            case 14:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor14 = activity.prefs.edit();
                int fav14 = activity.prefs.getInt("MainFavorite_semHeating", 0);
                switch (fav14) {
                    case 1:
                        activity.semHeatingButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.semHeatingButton, editor14, "MainFavorite_semHeating", 0);
                        break;

                    case 0:
                        activity.semHeatingButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.semHeatingButton, editor14, "MainFavorite_semHeating", 1);
                }
                editor14.apply();
                return true;

            // Index 15 toggles drobniyButton under "MainFavorite_semDrobniy". The key carries a
            // prefix that the field name lacks.
            case 15:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor15 = activity.prefs.edit();
                int fav15 = activity.prefs.getInt("MainFavorite_semDrobniy", 0);
                switch (fav15) {
                    case 1:
                        activity.drobniyButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.drobniyButton, editor15, "MainFavorite_semDrobniy", 0);
                        break;

                    case 0:
                        activity.drobniyButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.drobniyButton, editor15, "MainFavorite_semDrobniy", 1);
                }
                editor15.apply();
                return true;

            // Index 16 toggles semLiquorButton under "MainFavorite_semLiquor".
            case 16:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor16 = activity.prefs.edit();
                int fav16 = activity.prefs.getInt("MainFavorite_semLiquor", 0);
                switch (fav16) {
                    case 1:
                        activity.semLiquorButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.semLiquorButton, editor16, "MainFavorite_semLiquor", 0);
                        break;

                    case 0:
                        activity.semLiquorButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.semLiquorButton, editor16, "MainFavorite_semLiquor", 1);
                }
                editor16.apply();
                return true;

            // Index 17 toggles semSmeshivanie2Button under "MainFavorite_semSmeshivanie2". This
            // key differs from index 1's, so the two buttons keep separate flags.
            case 17:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor17 = activity.prefs.edit();
                int fav17 = activity.prefs.getInt("MainFavorite_semSmeshivanie2", 0);
                switch (fav17) {
                    case 1:
                        activity.semSmeshivanie2Button.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.semSmeshivanie2Button, editor17, "MainFavorite_semSmeshivanie2", 0);
                        break;

                    case 0:
                        activity.semSmeshivanie2Button.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.semSmeshivanie2Button, editor17, "MainFavorite_semSmeshivanie2", 1);
                }
                editor17.apply();
                return true;

            // Index 18 toggles boilingButton under "MainFavorite_semBoiling".
            case 18:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor18 = activity.prefs.edit();
                int fav18 = activity.prefs.getInt("MainFavorite_semBoiling", 0);
                switch (fav18) {
                    case 1:
                        activity.boilingButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.boilingButton, editor18, "MainFavorite_semBoiling", 0);
                        break;

                    case 0:
                        activity.boilingButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.boilingButton, editor18, "MainFavorite_semBoiling", 1);
                }
                editor18.apply();
                return true;

            // Index 19 toggles semTempCorrectButton under "MainFavorite_semTempCorrect".
            case 19:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor19 = activity.prefs.edit();
                int fav19 = activity.prefs.getInt("MainFavorite_semTempCorrect", 0);
                switch (fav19) {
                    case 1:
                        activity.semTempCorrectButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.semTempCorrectButton, editor19, "MainFavorite_semTempCorrect", 0);
                        break;

                    case 0:
                        activity.semTempCorrectButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.semTempCorrectButton, editor19, "MainFavorite_semTempCorrect", 1);
                }
                editor19.apply();
                return true;

            // Catches every index outside 0 to 19, negatives included. A wrong index therefore
            // toggles razbavkaButton under "MainFavorite_semRazbavka" instead of failing.
            default:
                activity.prefs = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorNone = activity.prefs.edit();
                int favNone = activity.prefs.getInt("MainFavorite_semRazbavka", 0);
                switch (favNone) {
                    case 1:
                        activity.razbavkaButton.setTypeface(null, Typeface.NORMAL);
                        InputHelper.applyFavoriteState("#FFFFFF", activity.razbavkaButton, editorNone, "MainFavorite_semRazbavka", 0);
                        break;

                    case 0:
                        activity.razbavkaButton.setTypeface(null, Typeface.BOLD);
                        InputHelper.applyFavoriteState("#00FF00", activity.razbavkaButton, editorNone, "MainFavorite_semRazbavka", 1);
                }
                // Same commit step as the other branches; the long press is consumed after it.
                editorNone.apply();
                return true;
        }
    }
}
