/*
 * Handles the system back press for many activities through one callback class. The host activity
 * and an integer mode are fixed at construction, and handleOnBackPressed switches on mode to cast
 * the host to the matching activity class. Mode 0 gives the main screen a press-twice-to-exit
 * window. Mode 12 also clears the timer handler before leaving. Every other mode finishes the host
 * and plays the slide-down exit animation, so each creator must pass the mode that matches its
 * activity type.
 */
package app.listeners;

import com.telnonix.moonshinecalculator.R;
import android.app.Activity;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.telnonix.moonshinecalculator.MainActivity_v2;
import com.telnonix.moonshinecalculator.beer_alco;
import com.telnonix.moonshinecalculator.beer_alcoSuslo;
import com.telnonix.moonshinecalculator.beer_brix;
import com.telnonix.moonshinecalculator.beer_ibu;
import com.telnonix.moonshinecalculator.beer_suslo;
import com.telnonix.moonshinecalculator.beer_tempcorrect;
import com.telnonix.moonshinecalculator.book_main;
import com.telnonix.moonshinecalculator.sem_Massconvert;
import com.telnonix.moonshinecalculator.sem_Napitok;
import com.telnonix.moonshinecalculator.sem_RecipesMain;
import com.telnonix.moonshinecalculator.sem_RecipesViewer;
import com.telnonix.moonshinecalculator.sem_Speedotbor;
import com.telnonix.moonshinecalculator.sem_SugarBraga;
import com.telnonix.moonshinecalculator.sem_Tempcorrect;
import com.telnonix.moonshinecalculator.sem_TubularElectricHeater;
import com.telnonix.moonshinecalculator.sem_Vacuum;
import com.telnonix.moonshinecalculator.sem_boiling;
import com.telnonix.moonshinecalculator.sem_fruitbraga;
import com.telnonix.moonshinecalculator.sem_headbody;
import com.telnonix.moonshinecalculator.sem_liquor;
import com.telnonix.moonshinecalculator.sem_massmixing;
import com.telnonix.moonshinecalculator.sem_notes;
import com.telnonix.moonshinecalculator.sem_razbavka;
import com.telnonix.moonshinecalculator.sem_smeshivane2;
import com.telnonix.moonshinecalculator.sem_smeshivanie;
import com.telnonix.moonshinecalculator.sem_spn;
import com.telnonix.moonshinecalculator.sem_temperature;
import com.telnonix.moonshinecalculator.sem_viewnotes;
import com.telnonix.moonshinecalculator.sem_zernobraga;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Once registered with an OnBackPressedDispatcher and enabled, it receives back presses in place
 * of the default behaviour of finishing the activity.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * The activity that is closed. Its runtime class must be the one the mode's case casts to, or
     * handleOnBackPressed throws ClassCastException on the first back press.
     */
    public final AppCompatActivity host;

    public BackPressCallback(AppCompatActivity host, int mode) {
        // Passing true makes the callback enabled from the start, so it intercepts back presses as
        // soon as it is registered; nothing in this class disables it later.
        super(true);
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        final int mode =this.mode;
        // Case numbers follow the order of the imports above, from 1 = beer_alco to 28 =
        // sem_viewnotes. sem_zernobraga has no number of its own and is reached by any other
        // value.
        switch (mode) {
            // Main screen: a second back press within two seconds closes the app
            case 0:
                // lastBackPressTime is static, so the exit window is shared by all MainActivity_v2
                // instances.
                MainActivity_v2 mainActivity = (MainActivity_v2) this.host;

                // Worked example: a press at t=10000 fails the test (when the stored stamp is
                // older), shows the toast and stores 10000. A press at t=11500 gives 12000 > 11500
                // and closes the screen. A press at t=12500 would instead show the toast again.
                if ((MainActivity_v2.lastBackPressTime + 2000L) > System.currentTimeMillis()) {
                    // overridePendingTransition is called right after finish so this closing uses
                    // R.anim.stay for the screen coming back and R.anim.slide_out_down for the one
                    // leaving.
                    mainActivity.finish();
                    mainActivity.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                } else {
                    // Only the hint is shown on this path; the activity stays open.
                    Toast.makeText(mainActivity.getBaseContext(), R.string.press_back_again, Toast.LENGTH_SHORT).show();
                }
                // The stamp is written after the check on both paths. Writing it before the check
                // would make every press pass the two-second test and close the app on the first
                // press.
                MainActivity_v2.lastBackPressTime = System.currentTimeMillis();

                break;

            case 1:
                // Cases 1 to 11 and 13 to 28 differ only in the cast type: each finishes the host
                // and applies the same stay and slide-down animation pair.
                beer_alco beer_alco = (beer_alco) this.host;
                beer_alco.finish();
                beer_alco.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 2:
                beer_alcoSuslo beer_alcoSuslo = (beer_alcoSuslo) this.host;
                beer_alcoSuslo.finish();
                beer_alcoSuslo.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 3:
                beer_brix beer_brix = (beer_brix) this.host;
                beer_brix.finish();
                beer_brix.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 4:
                beer_ibu beer_ibu = (beer_ibu) this.host;
                beer_ibu.finish();
                beer_ibu.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 5:
                beer_suslo beer_suslo = (beer_suslo) this.host;
                beer_suslo.finish();
                beer_suslo.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 6:
                beer_tempcorrect beer_tempcorrect = (beer_tempcorrect) this.host;
                beer_tempcorrect.finish();
                beer_tempcorrect.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 7:
                book_main book_main = (book_main) this.host;
                book_main.finish();
                book_main.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 8:
                sem_Massconvert sem_Massconvert = (sem_Massconvert) this.host;
                sem_Massconvert.finish();
                sem_Massconvert.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 9:
                sem_Napitok sem_Napitok = (sem_Napitok) this.host;
                sem_Napitok.finish();
                sem_Napitok.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 10:
                sem_RecipesMain sem_RecipesMain = (sem_RecipesMain) this.host;
                sem_RecipesMain.finish();
                sem_RecipesMain.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 11:
                sem_RecipesViewer sem_RecipesViewer = (sem_RecipesViewer) this.host;
                sem_RecipesViewer.finish();
                sem_RecipesViewer.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 12:
                sem_Speedotbor sem_Speedotbor = (sem_Speedotbor) this.host;
                // removeCallbacksAndMessages(null) drops every pending runnable and message on the
                // activity's handler, so nothing queued there runs after the screen closes.
                sem_Speedotbor.handler.removeCallbacksAndMessages(null);
                // The toast appears only while the running flag is set, so leaving an idle screen
                // shows nothing. The flag itself is not changed here.
                if (sem_Speedotbor.running)
                    Toast.makeText(sem_Speedotbor.getApplicationContext(), R.string.timer_stopped, Toast.LENGTH_SHORT).show();
                sem_Speedotbor.finish();
                sem_Speedotbor.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 13:
                sem_SugarBraga sem_SugarBraga = (sem_SugarBraga) this.host;
                sem_SugarBraga.finish();
                sem_SugarBraga.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 14:
                sem_Tempcorrect sem_Tempcorrect = (sem_Tempcorrect) this.host;
                sem_Tempcorrect.finish();
                sem_Tempcorrect.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 15:
                sem_TubularElectricHeater sem_TubularElectricHeater = (sem_TubularElectricHeater) this.host;
                sem_TubularElectricHeater.finish();
                sem_TubularElectricHeater.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 16:
                sem_Vacuum sem_Vacuum = (sem_Vacuum) this.host;
                sem_Vacuum.finish();
                sem_Vacuum.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 17:
                sem_boiling sem_boiling = (sem_boiling) this.host;
                sem_boiling.finish();
                sem_boiling.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 18:
                sem_fruitbraga sem_fruitbraga = (sem_fruitbraga) this.host;
                sem_fruitbraga.finish();
                sem_fruitbraga.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 19:
                sem_headbody sem_headbody = (sem_headbody) this.host;
                sem_headbody.finish();
                sem_headbody.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 20:
                sem_liquor sem_liquor = (sem_liquor) this.host;
                sem_liquor.finish();
                sem_liquor.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 21:
                sem_massmixing sem_massmixing = (sem_massmixing) this.host;
                sem_massmixing.finish();
                sem_massmixing.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 22:
                sem_notes sem_notes = (sem_notes) this.host;
                sem_notes.finish();
                sem_notes.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 23:
                sem_razbavka sem_razbavka = (sem_razbavka) this.host;
                sem_razbavka.finish();
                sem_razbavka.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 24:
                sem_smeshivane2 sem_smeshivane2 = (sem_smeshivane2) this.host;
                sem_smeshivane2.finish();
                sem_smeshivane2.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 25:
                sem_smeshivanie sem_smeshivanie = (sem_smeshivanie) this.host;
                sem_smeshivanie.finish();
                sem_smeshivanie.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 26:
                sem_spn sem_spn = (sem_spn) this.host;
                sem_spn.finish();
                sem_spn.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 27:
                sem_temperature sem_temperature = (sem_temperature) this.host;
                sem_temperature.finish();
                sem_temperature.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            case 28:
                sem_viewnotes sem_viewnotes = (sem_viewnotes) this.host;
                sem_viewnotes.finish();
                sem_viewnotes.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;

            default:
                // The variable is typed as Activity, but the cast to sem_zernobraga still runs.
                // Any mode outside 0 to 28, negative values included, therefore needs a
                // sem_zernobraga host.
                Activity sem_zernobraga = (sem_zernobraga) this.host;
                sem_zernobraga.finish();
                sem_zernobraga.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
                break;
        }
    }

    /**
     * Set once in the constructor and read on every back press. It decides both the cast and any
     * extra steps taken before finishing.
     */
    public final int mode;
}
