/*
 * Flags or unflags one shortcut button on the main activity on a long press, and keeps the state
 * in the activity's settings as a 0/1 integer. The selector given at construction picks which of
 * twenty-five button and key pairs an instance works on: 0 to 23 each have their own pair, and
 * every other value falls to the waterpreparation pair. Each press reads the stored value and
 * restyles the button from it. It then writes back the opposite value, so successive presses
 * alternate between the plain button_bg look and the themed look. The night-mode value captured at
 * construction decides which themed background is restored.
 */
package app.listeners;

import android.content.res.Configuration;
import android.view.View;

import com.telnonix.moonshinecalculator.MainActivity_v2;
import com.telnonix.moonshinecalculator.R;

import util.InputHelper;

// onLongClick listener
public final class FavoriteLongClickListener3 implements View.OnLongClickListener {
    /**
     * Picks the button and settings key this listener handles. Values 0 to 23 map to fixed pairs
     * in onLongClick. Any other number, negative or 24 and above, goes to the default pair,
     * waterpreparationButton with "MainFavorite_semWaterpreparation". The field is final, so one
     * instance always serves the same button.
     */
    public final int selector;
    /**
     * Activity whose public settings object and button fields are read and changed on each press.
     * Each case reads the button field again at press time, so it acts on whatever view that field
     * holds then.
     */
    public final MainActivity_v2 activity;
    // UI night mode: Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_NIGHT_YES
    public final int mode;

    /**
     * Only stores the three values; nothing is read from settings or drawn until the first long
     * press. The mode passed here stays fixed for the listener's life, even if the device's night
     * setting changes later.
     */
    public FavoriteLongClickListener3(MainActivity_v2 activity, int mode, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Returns true on every path, including a stored value that is neither 0 nor 1, so Android
     * treats each long press as consumed. The view argument is not read: the target button comes
     * from the selector, not from the view that was pressed.
     */
    @Override
    public final boolean onLongClick(View view) {
        // Every case follows one pattern. It reads its key with default 0, so a key never written
        // counts as unflagged, branches on that value, restyles the button and saves the flipped
        // value. A new button needs its own case, with the key string written identically in all
        // three places it appears.
        switch (selector) {
            // Selector 0: zernoBragaButton with key "MainFavorite_semZernoBraga". Trace from a
            // fresh state: the key is absent and getInt gives 0, so the 0 branch applies button_bg
            // and saves 1. The next press reads 1, restores the themed look and saves 0.
            case 0:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainBeerSemZernoBraga = activity.settings.getInt("MainFavorite_semZernoBraga", 0);
                // Only the values 0 and 1 are handled. A stored 2 or -1 matches neither case, so
                // the button is left as it is, nothing is saved, and every later press repeats the
                // same no-op for this key.
                switch (favoriteMainBeerSemZernoBraga) {
                    case 1:
                        // Restoring from 1 with the captured mode equal to UI_MODE_NIGHT_YES: the
                        // night background is set first, then the icon tint is switched to the
                        // night colour through InputHelper.
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.zernoBragaButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.zernoBragaButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            // Day mode swaps only the background; no tint call is made. A mode
                            // that is neither constant, such as UI_MODE_NIGHT_UNDEFINED, skips
                            // both arms, so the background stays unchanged while 0 is still saved
                            // below.
                            activity.zernoBragaButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semZernoBraga", 0);
                        break;
                    // Flagging from 0: the plain button_bg background replaces whatever themed one
                    // was set, whatever the mode value is.
                    case 0:
                        // Блокировка текущей функции
                        activity.zernoBragaButton.setBackgroundResource(R.drawable.button_bg);
                        // The text style is applied through the application context. The 1 branch
                        // above does not set text appearance, so button_text stays applied after
                        // the value is cleared.
                        activity.zernoBragaButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        // Writing 1 after the view changes makes the stored value and the look
                        // agree once both steps finish, and the next press will take the 1 branch.
                        InputHelper.saveInt(activity.settings, "MainFavorite_semZernoBraga", 1);
                        break;
                }
                // The return sits after the inner switch, so it is reached for 0, 1 and any other
                // stored value alike.
                return true;

            // Selector 1: fruitBragaButton with key "MainFavorite_semFruitBraga". Trace: a stored
            // 1 with mode UI_MODE_NIGHT_NO gives button_day_bg and no tint call, then 0 is
            // written. Pressing again reads 0, applies button_bg and button_text, and writes 1.
            case 1:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainMoonSemFruitBraga = activity.settings.getInt("MainFavorite_semFruitBraga", 0);
                switch (favoriteMainMoonSemFruitBraga) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.fruitBragaButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.fruitBragaButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.fruitBragaButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semFruitBraga", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.fruitBragaButton.setBackgroundResource(R.drawable.button_bg);
                        activity.fruitBragaButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        // Saved into the same key read at the top of this case, which is what lets
                        // the next press undo this one.
                        InputHelper.saveInt(activity.settings, "MainFavorite_semFruitBraga", 1);
                        break;
                }
                return true;

            // Selector 2: beerSusloButton with key "MainFavorite_beerSuslo", which has no "sem"
            // part, unlike selectors 0 and 1. The string must match exactly: a read under a
            // different spelling returns the default 0 and would take the 0 branch on every press.
            case 2:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainWineBeerSuslo = activity.settings.getInt("MainFavorite_beerSuslo", 0);
                switch (favoriteMainWineBeerSuslo) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.beerSusloButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.beerSusloButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.beerSusloButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_beerSuslo", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.beerSusloButton.setBackgroundResource(R.drawable.button_bg);
                        activity.beerSusloButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_beerSuslo", 1);
                        break;
                }
                return true;

            // Selector 3: drobniyButton with key "MainFavorite_semDrobniy". With night mode
            // captured, two presses from 0 give button_bg plus button_text, saving 1. They then
            // give button_night_bg plus the night icon tint, saving 0.
            case 3:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemDrobniy = activity.settings.getInt("MainFavorite_semDrobniy", 0);
                switch (favoriteMainRoundSemDrobniy) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.drobniyButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.drobniyButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.drobniyButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semDrobniy", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.drobniyButton.setBackgroundResource(R.drawable.button_bg);
                        // Same order as every case: background first, then text style, then the
                        // saved value.
                        activity.drobniyButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semDrobniy", 1);
                        break;
                }
                return true;

            // Selector 4: boilingButton with key "MainFavorite_semBoiling". A stored value outside
            // 0 and 1 makes this case return true without touching the button or the key.
            case 4:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemBoiling = activity.settings.getInt("MainFavorite_semBoiling", 0);
                switch (favoriteMainRoundSemBoiling) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.boilingButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.boilingButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.boilingButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semBoiling", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.boilingButton.setBackgroundResource(R.drawable.button_bg);
                        activity.boilingButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semBoiling", 1);
                        break;
                }
                return true;

            // Selector 5: razbavkaButton with key "MainFavorite_semRazbavka". Example: a stored 0
            // in any mode applies button_bg and button_text and saves 1; the mode matters only
            // when clearing.
            case 5:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemRazbavka = activity.settings.getInt("MainFavorite_semRazbavka", 0);
                switch (favoriteMainRoundSemRazbavka) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.razbavkaButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.razbavkaButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.razbavkaButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semRazbavka", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.razbavkaButton.setBackgroundResource(R.drawable.button_bg);
                        activity.razbavkaButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semRazbavka", 1);
                        break;
                }
                return true;

            // Selector 6: massmixingButton with key "MainFavorite_semMassmixing". Trace with mode
            // UI_MODE_NIGHT_YES and a stored 1: button_night_bg, then the night tint, then 0
            // written. The following press reads 0 and flags it again.
            case 6:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemMassmixing = activity.settings.getInt("MainFavorite_semMassmixing", 0);
                switch (favoriteMainRoundSemMassmixing) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.massmixingButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.massmixingButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.massmixingButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semMassmixing", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.massmixingButton.setBackgroundResource(R.drawable.button_bg);
                        activity.massmixingButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        // Flagging and clearing each write exactly one of the two handled values,
                        // so the key never leaves the 0/1 range through this listener.
                        InputHelper.saveInt(activity.settings, "MainFavorite_semMassmixing", 1);
                        break;
                }
                return true;

            // Selector 7: napitokButton with key "MainFavorite_semNapitok". Each press flips the
            // stored value once, so after an even number of presses from 0 the key reads 0 again.
            case 7:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemNapitok = activity.settings.getInt("MainFavorite_semNapitok", 0);
                switch (favoriteMainRoundSemNapitok) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.napitokButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.napitokButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.napitokButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semNapitok", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.napitokButton.setBackgroundResource(R.drawable.button_bg);
                        activity.napitokButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semNapitok", 1);
                        break;
                }
                return true;

            // Selector 8: smeshivanieButton with key "MainFavorite_semSmeshivanie". This key is
            // read and written whole, so it is kept apart from selector 9's
            // "MainFavorite_semSmeshivanie2" even though one name starts the other.
            case 8:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemSmeshivanie = activity.settings.getInt("MainFavorite_semSmeshivanie", 0);
                switch (favoriteMainRoundSemSmeshivanie) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.smeshivanieButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.smeshivanieButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.smeshivanieButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semSmeshivanie", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.smeshivanieButton.setBackgroundResource(R.drawable.button_bg);
                        activity.smeshivanieButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semSmeshivanie", 1);
                        break;
                }
                return true;

            // Selector 9: smeshivanie2Button with key "MainFavorite_semSmeshivanie2". It can be
            // flagged while selector 8's button is not; for example, the keys read 1 and 0 after
            // pressing only this button once from fresh.
            case 9:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemSmeshivanie2 = activity.settings.getInt("MainFavorite_semSmeshivanie2", 0);
                switch (favoriteMainRoundSemSmeshivanie2) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.smeshivanie2Button.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.smeshivanie2Button);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.smeshivanie2Button.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semSmeshivanie2", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.smeshivanie2Button.setBackgroundResource(R.drawable.button_bg);
                        activity.smeshivanie2Button.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semSmeshivanie2", 1);
                        break;
                }
                return true;


            // Selector 10: beerBrixButton with key "MainFavorite_beerBrix", again without the
            // "sem" part. Trace: 0 read, so button_bg and button_text are applied and 1 is saved.
            case 10:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainBeerBrix = activity.settings.getInt("MainFavorite_beerBrix", 0);
                switch (favoriteMainBeerBrix) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.beerBrixButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.beerBrixButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.beerBrixButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_beerBrix", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.beerBrixButton.setBackgroundResource(R.drawable.button_bg);
                        activity.beerBrixButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_beerBrix", 1);
                        break;
                }
                return true;

            // Selector 11: beerAlcoButton with key "MainFavorite_beerAlco". With mode
            // UI_MODE_NIGHT_NO, a stored 1 leads only to button_day_bg and a saved 0; the icon
            // tint is not changed.
            case 11:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainBeerAlco = activity.settings.getInt("MainFavorite_beerAlco", 0);
                switch (favoriteMainBeerAlco) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.beerAlcoButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.beerAlcoButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.beerAlcoButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_beerAlco", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.beerAlcoButton.setBackgroundResource(R.drawable.button_bg);
                        activity.beerAlcoButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_beerAlco", 1);
                        break;
                }
                return true;

            // Selector 12: liquorButton with key "MainFavorite_semLiquor". The case reads the key
            // once at the start and decides only from that value; the button's current look plays
            // no part.
            case 12:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemLiquor = activity.settings.getInt("MainFavorite_semLiquor", 0);
                switch (favoriteMainRoundSemLiquor) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.liquorButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.liquorButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.liquorButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semLiquor", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.liquorButton.setBackgroundResource(R.drawable.button_bg);
                        activity.liquorButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        // The value written is the opposite of the one read, which keeps the next
                        // press in step with the look set here.
                        InputHelper.saveInt(activity.settings, "MainFavorite_semLiquor", 1);
                        break;
                }
                return true;

            // Selector 13: tempCorrectButton with key "MainFavorite_semTempCorrect"; the local
            // variable's name differs from the key, and only the key string matters. Trace: stored
            // 1, night mode, so button_night_bg plus the night tint, and 0 saved.
            case 13:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemTempKor = activity.settings.getInt("MainFavorite_semTempCorrect", 0);
                switch (favoriteMainRoundSemTempKor) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.tempCorrectButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.tempCorrectButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.tempCorrectButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semTempCorrect", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.tempCorrectButton.setBackgroundResource(R.drawable.button_bg);
                        activity.tempCorrectButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semTempCorrect", 1);
                        break;
                }
                return true;

            // Selector 14: beerTempCorrectButton with key "MainFavorite_beerTempCorrect", a
            // separate key from selector 13's, so the two buttons keep independent values.
            case 14:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemBeerTempKor = activity.settings.getInt("MainFavorite_beerTempCorrect", 0);
                switch (favoriteMainRoundSemBeerTempKor) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.beerTempCorrectButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.beerTempCorrectButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.beerTempCorrectButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_beerTempCorrect", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.beerTempCorrectButton.setBackgroundResource(R.drawable.button_bg);
                        activity.beerTempCorrectButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        // Flagging this button does not affect tempCorrectButton; only this key
                        // changes.
                        InputHelper.saveInt(activity.settings, "MainFavorite_beerTempCorrect", 1);
                        break;
                }
                return true;

            // Selector 15: beerIbuButton with key "MainFavorite_beerIbu". A fresh key reads 0, so
            // the first long press always flags this button.
            case 15:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemIBU = activity.settings.getInt("MainFavorite_beerIbu", 0);
                switch (favoriteMainRoundSemIBU) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.beerIbuButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.beerIbuButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.beerIbuButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_beerIbu", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.beerIbuButton.setBackgroundResource(R.drawable.button_bg);
                        activity.beerIbuButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_beerIbu", 1);
                        break;
                }
                return true;

            // Selector 16: tempMixButton with key "MainFavorite_semTempMix". Example: stored 0
            // gives button_bg and button_text and saves 1; stored 1 in day mode gives
            // button_day_bg and saves 0.
            case 16:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemTemp = activity.settings.getInt("MainFavorite_semTempMix", 0);
                switch (favoriteMainRoundSemTemp) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.tempMixButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.tempMixButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.tempMixButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semTempMix", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.tempMixButton.setBackgroundResource(R.drawable.button_bg);
                        activity.tempMixButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semTempMix", 1);
                        break;
                }
                return true;

            // Selector 17: vinesugarButton with key "MainFavorite_vinesugar". It follows the same
            // flip as the other cases; the extra blank lines and the save comment inside change
            // nothing.
            case 17:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainWineVinesugar = activity.settings.getInt("MainFavorite_vinesugar", 0);
                switch (favoriteMainWineVinesugar) {
                    case 1:

                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.vinesugarButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.vinesugarButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.vinesugarButton.setBackgroundResource(R.drawable.button_day_bg);
                        }

                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_vinesugar", 0);
                        break;

                    case 0:
                        // Блокировка текущей функции
                        activity.vinesugarButton.setBackgroundResource(R.drawable.button_bg);
                        activity.vinesugarButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        // Сохранение в sp
                        InputHelper.saveInt(activity.settings, "MainFavorite_vinesugar", 1);
                        break;
                }
                return true;


            // Selector 18: speedOtborButton with key "MainFavorite_semSpeedOtbor". A stored 1 with
            // night mode sets the night background and the night tint before saving 0.
            case 18:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemSpeedOtbor = activity.settings.getInt("MainFavorite_semSpeedOtbor", 0);
                switch (favoriteMainRoundSemSpeedOtbor) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.speedOtborButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.speedOtborButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.speedOtborButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semSpeedOtbor", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.speedOtborButton.setBackgroundResource(R.drawable.button_bg);
                        // As in every case, the flag branch sets text appearance and the clear
                        // branch leaves it as it is.
                        activity.speedOtborButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semSpeedOtbor", 1);
                        break;
                }
                return true;

            // Selector 19: massConvertButton with key "MainFavorite_MassConvert", which begins
            // with a capital M and has no "sem" part. Keys are case-sensitive strings, so the
            // exact spelling is what links reads and writes.
            case 19:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemMassConvert = activity.settings.getInt("MainFavorite_MassConvert", 0);
                switch (favoriteMainRoundSemMassConvert) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.massConvertButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.massConvertButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.massConvertButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_MassConvert", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.massConvertButton.setBackgroundResource(R.drawable.button_bg);
                        activity.massConvertButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_MassConvert", 1);
                        break;
                }
                return true;

            // Selector 20: heatingButton with key "MainFavorite_semHeating". Trace from 0:
            // button_bg and button_text, then 1 saved, and true returned.
            case 20:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemHeating = activity.settings.getInt("MainFavorite_semHeating", 0);
                switch (favoriteMainRoundSemHeating) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.heatingButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.heatingButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.heatingButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semHeating", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.heatingButton.setBackgroundResource(R.drawable.button_bg);
                        activity.heatingButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semHeating", 1);
                        break;
                }
                return true;

            // Selector 21: spnButton with key "MainFavorite_semSPN". Unexpected stored values,
            // such as 5, fall through the inner switch untouched, and the case still returns true.
            case 21:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemSPN = activity.settings.getInt("MainFavorite_semSPN", 0);
                switch (favoriteMainRoundSemSPN) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.spnButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.spnButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.spnButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semSPN", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.spnButton.setBackgroundResource(R.drawable.button_bg);
                        activity.spnButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semSPN", 1);
                        break;
                }
                return true;

            // Selector 22: vacuumButton with key "MainFavorite_semVacuum". Two presses from a
            // stored 1 in day mode give button_day_bg with 0 saved, then button_bg with 1 saved.
            case 22:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemVacuum = activity.settings.getInt("MainFavorite_semVacuum", 0);
                switch (favoriteMainRoundSemVacuum) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.vacuumButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.vacuumButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.vacuumButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semVacuum", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.vacuumButton.setBackgroundResource(R.drawable.button_bg);
                        activity.vacuumButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semVacuum", 1);
                        break;
                }
                return true;

            // Selector 23: phlegmnumberButton with key "MainFavorite_semPhlegmnumber", the last
            // selector with its own case.
            case 23:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainRoundSemPhlegmnumber = activity.settings.getInt("MainFavorite_semPhlegmnumber", 0);
                switch (favoriteMainRoundSemPhlegmnumber) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.phlegmnumberButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.phlegmnumberButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.phlegmnumberButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semPhlegmnumber", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.phlegmnumberButton.setBackgroundResource(R.drawable.button_bg);
                        activity.phlegmnumberButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semPhlegmnumber", 1);
                        break;
                }
                return true;

            // Catches every selector not listed above, for example 24 or -1, and toggles
            // waterpreparationButton with key "MainFavorite_semWaterpreparation". An out-of-range
            // selector therefore still changes a real button and key rather than doing nothing.
            default:

                // В Избранном отключенную функцию отметить (сделать серую)
                int favoriteMainWaterPreparation = activity.settings.getInt("MainFavorite_semWaterpreparation", 0);
                switch (favoriteMainWaterPreparation) {
                    case 1:
                        if (mode == Configuration.UI_MODE_NIGHT_YES) {
                            activity.waterpreparationButton.setBackgroundResource(R.drawable.button_night_bg);
                            // Меняем один цвет листа на другой
                            InputHelper.setIconTint(activity,
                                    R.color.button_icon_tint_night,
                                    activity.waterpreparationButton);
                        } else if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            activity.waterpreparationButton.setBackgroundResource(R.drawable.button_day_bg);
                        }
                        // Разблокировка функции
                        InputHelper.saveInt(activity.settings, "MainFavorite_semWaterpreparation", 0);
                        break;
                    case 0:
                        // Блокировка текущей функции
                        activity.waterpreparationButton.setBackgroundResource(R.drawable.button_bg);
                        activity.waterpreparationButton.setTextAppearance(activity.getApplicationContext(), R.style.button_text);
                        InputHelper.saveInt(activity.settings, "MainFavorite_semWaterpreparation", 1);
                        break;
                }
                // Last path of the outer switch; since default covers all other selectors, the
                // method returns true on every path and needs no trailing return.
                return true;
        }
    }
}
