/*
 * Click handler shared by the main-menu items, where the int mode fixed at construction picks one
 * destination. Modes 0 to 19, 21 to 25 and 27 each open one screen by class. Modes 20 and 26 open
 * a web page through an app chooser, mode 28 opens sem_notes with blank data extras, and any other
 * value opens sem_RecipesMain. Each click builds a new Intent and returns right after starting it,
 * so one click starts exactly one activity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telnonix.moonshinecalculator.MainActivity_v2;
import com.telnonix.moonshinecalculator.beer_alco;
import com.telnonix.moonshinecalculator.beer_brix;
import com.telnonix.moonshinecalculator.beer_ibu;
import com.telnonix.moonshinecalculator.beer_suslo;
import com.telnonix.moonshinecalculator.beer_tempcorrect;
import com.telnonix.moonshinecalculator.sem_Massconvert;
import com.telnonix.moonshinecalculator.sem_Napitok;
import com.telnonix.moonshinecalculator.sem_Phlegmnumber;
import com.telnonix.moonshinecalculator.sem_RecipesMain;
import com.telnonix.moonshinecalculator.sem_Speedotbor;
import com.telnonix.moonshinecalculator.sem_Tempcorrect;
import com.telnonix.moonshinecalculator.sem_TubularElectricHeater;
import com.telnonix.moonshinecalculator.sem_Vacuum;
import com.telnonix.moonshinecalculator.sem_Waterpreparation;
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
import com.telnonix.moonshinecalculator.vine_sugar;

public final class MainMenuItemClickListener implements View.OnClickListener {
    public final MainActivity_v2 activity;
    /**
     * Compared against the case labels on every click. The number is the only link between a menu
     * item and its screen, so renumbering a case changes what an existing listener opens.
     */
    public final int mode;

    public MainMenuItemClickListener(MainActivity_v2 mainActivity_v2, int i) {
        this.mode = i;
        this.activity = mainActivity_v2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity_v2 mainActivity_v2 = this.activity;
                // The application context only supplies the package for resolving the target
                // class. startActivity is called on the activity itself, so the new screen joins
                // the activity's task and needs no extra launch flags.
                mainActivity_v2.startActivity(new Intent(mainActivity_v2.getApplicationContext(), sem_zernobraga.class));
                return;
            case 1:
                MainActivity_v2 mainActivity_v22 = this.activity;
                mainActivity_v22.startActivity(new Intent(mainActivity_v22.getApplicationContext(), sem_fruitbraga.class));
                return;
            case 2:
                MainActivity_v2 mainActivity_v23 = this.activity;
                mainActivity_v23.startActivity(new Intent(mainActivity_v23.getApplicationContext(), beer_suslo.class));
                return;
            case 3:
                MainActivity_v2 mainActivity_v24 = this.activity;
                mainActivity_v24.startActivity(new Intent(mainActivity_v24.getApplicationContext(), sem_headbody.class));
                return;
            case 4:
                MainActivity_v2 mainActivity_v25 = this.activity;
                mainActivity_v25.startActivity(new Intent(mainActivity_v25.getApplicationContext(), sem_boiling.class));
                return;
            case 5:
                MainActivity_v2 mainActivity_v26 = this.activity;
                // sem_razbavka is also the default destination of MainMenuClickListener2, so both
                // menus reach the same screen class.
                mainActivity_v26.startActivity(new Intent(mainActivity_v26.getApplicationContext(), sem_razbavka.class));
                return;
            case 6:
                MainActivity_v2 mainActivity_v27 = this.activity;
                mainActivity_v27.startActivity(new Intent(mainActivity_v27.getApplicationContext(), sem_massmixing.class));
                return;
            case 7:
                MainActivity_v2 mainActivity_v28 = this.activity;
                mainActivity_v28.startActivity(new Intent(mainActivity_v28.getApplicationContext(), sem_Napitok.class));
                return;
            case 8:
                MainActivity_v2 mainActivity_v29 = this.activity;
                mainActivity_v29.startActivity(new Intent(mainActivity_v29.getApplicationContext(), sem_smeshivanie.class));
                return;
            case 9:
                MainActivity_v2 mainActivity_v210 = this.activity;
                mainActivity_v210.startActivity(new Intent(mainActivity_v210.getApplicationContext(), sem_smeshivane2.class));
                return;
            case 10:
                MainActivity_v2 mainActivity_v211 = this.activity;
                mainActivity_v211.startActivity(new Intent(mainActivity_v211.getApplicationContext(), beer_brix.class));
                return;
            case 11:
                MainActivity_v2 mainActivity_v212 = this.activity;
                mainActivity_v212.startActivity(new Intent(mainActivity_v212.getApplicationContext(), beer_alco.class));
                return;
            case 12:
                MainActivity_v2 mainActivity_v213 = this.activity;
                mainActivity_v213.startActivity(new Intent(mainActivity_v213.getApplicationContext(), sem_liquor.class));
                return;
            case 13:
                MainActivity_v2 mainActivity_v214 = this.activity;
                // sem_Tempcorrect is also opened by MainMenuClickListener2 mode 1.
                mainActivity_v214.startActivity(new Intent(mainActivity_v214.getApplicationContext(), sem_Tempcorrect.class));
                return;
            case 14:
                MainActivity_v2 mainActivity_v215 = this.activity;
                mainActivity_v215.startActivity(new Intent(mainActivity_v215.getApplicationContext(), beer_tempcorrect.class));
                return;
            case 15:
                MainActivity_v2 mainActivity_v216 = this.activity;
                mainActivity_v216.startActivity(new Intent(mainActivity_v216.getApplicationContext(), beer_ibu.class));
                return;
            case 16:
                MainActivity_v2 mainActivity_v217 = this.activity;
                mainActivity_v217.startActivity(new Intent(mainActivity_v217.getApplicationContext(), sem_temperature.class));
                return;
            case 17:
                MainActivity_v2 mainActivity_v218 = this.activity;
                mainActivity_v218.startActivity(new Intent(mainActivity_v218.getApplicationContext(), vine_sugar.class));
                return;
            case 18:
                MainActivity_v2 mainActivity_v219 = this.activity;
                // From sem_Speedotbor, SpeedotborLongClickListener mode 0 passes a speed extra to
                // sem_Phlegmnumber, the same screen that mode 24 here opens without extras.
                mainActivity_v219.startActivity(new Intent(mainActivity_v219.getApplicationContext(), sem_Speedotbor.class));
                return;
            case 19:
                MainActivity_v2 mainActivity_v220 = this.activity;
                mainActivity_v220.startActivity(new Intent(mainActivity_v220.getApplicationContext(), sem_Massconvert.class));
                return;
            case 20:
                // The VIEW intent is wrapped in a chooser, so the user picks the app on every
                // click even if a default handler is set.
                this.activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://chat.example/channel")), "Open Link with:"));
                return;
            case 21:
                MainActivity_v2 mainActivity_v221 = this.activity;
                mainActivity_v221.startActivity(new Intent(mainActivity_v221.getApplicationContext(), sem_TubularElectricHeater.class));
                return;
            case 22:
                MainActivity_v2 mainActivity_v222 = this.activity;
                // The strength field of sem_spn is prefilled by SpnItemSelectedListener from that
                // screen's own spinner, not by anything passed here.
                mainActivity_v222.startActivity(new Intent(mainActivity_v222.getApplicationContext(), sem_spn.class));
                return;
            case 23:
                MainActivity_v2 mainActivity_v223 = this.activity;
                mainActivity_v223.startActivity(new Intent(mainActivity_v223.getApplicationContext(), sem_Vacuum.class));
                return;
            case 24:
                MainActivity_v2 mainActivity_v224 = this.activity;
                mainActivity_v224.startActivity(new Intent(mainActivity_v224.getApplicationContext(), sem_Phlegmnumber.class));
                return;
            case 25:
                MainActivity_v2 mainActivity_v225 = this.activity;
                mainActivity_v225.startActivity(new Intent(mainActivity_v225.getApplicationContext(), sem_Waterpreparation.class));
                return;
            case 26:
                // Same chooser pattern as mode 20, with a different address.
                this.activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://www.shop.example")), "Open Link with:"));
                return;
            case 27:
                MainActivity_v2 mainActivity_v226 = this.activity;
                mainActivity_v226.startActivity(new Intent(mainActivity_v226.getApplicationContext(), sem_viewnotes.class));
                return;
            case 28:
                MainActivity_v2 mainActivity_v227 = this.activity;
                Intent intent = new Intent(mainActivity_v227.getApplicationContext(), sem_notes.class);
                // All five keys are present with empty strings, so the notes screen reads ""
                // rather than null from getStringExtra for each of them.
                intent.putExtra("data_id", "");
                intent.putExtra("data_name", "");
                intent.putExtra("data_ingrid", "");
                intent.putExtra("data_zatir", "");
                intent.putExtra("data_note", "");
                mainActivity_v227.startActivity(intent);
                return;
            default:
                // Reached for any mode outside 0 to 28, negative values included.
                MainActivity_v2 mainActivity_v228 = this.activity;
                mainActivity_v228.startActivity(new Intent(mainActivity_v228.getApplicationContext(), sem_RecipesMain.class));
                return;
        }
    }
}
