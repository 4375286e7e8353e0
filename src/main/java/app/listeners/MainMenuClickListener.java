/*
 * Routes taps on the main menu. Each menu item gets its own instance built with a fixed mode
 * number, and onClick switches on that number to start one target screen. Most modes hand the
 * target class to InputHelper.openActivity. Six modes open book_main with a "book" extra, one
 * opens sem_notes with blank extras, two show an app chooser for a web link, and every other mode
 * composes an email. The activity passed in is both the Context of each Intent and the caller of
 * startActivity.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.telnonix.moonshinecalculator.MainActivity;
import com.telnonix.moonshinecalculator.beer_alco;
import com.telnonix.moonshinecalculator.beer_brix;
import com.telnonix.moonshinecalculator.beer_ibu;
import com.telnonix.moonshinecalculator.beer_suslo;
import com.telnonix.moonshinecalculator.beer_tempcorrect;
import com.telnonix.moonshinecalculator.book_main;
import com.telnonix.moonshinecalculator.sem_Massconvert;
import com.telnonix.moonshinecalculator.sem_Napitok;
import com.telnonix.moonshinecalculator.sem_Speedotbor;
import com.telnonix.moonshinecalculator.sem_SugarBraga;
import com.telnonix.moonshinecalculator.sem_TubularElectricHeater;
import com.telnonix.moonshinecalculator.sem_boiling;
import com.telnonix.moonshinecalculator.sem_headbody;
import com.telnonix.moonshinecalculator.sem_liquor;
import com.telnonix.moonshinecalculator.sem_massmixing;
import com.telnonix.moonshinecalculator.sem_notes;
import com.telnonix.moonshinecalculator.sem_smeshivane2;
import com.telnonix.moonshinecalculator.sem_smeshivanie;
import com.telnonix.moonshinecalculator.sem_spn;
import com.telnonix.moonshinecalculator.sem_temperature;
import com.telnonix.moonshinecalculator.sem_viewnotes;
import com.telnonix.moonshinecalculator.vine_sugar;
import util.InputHelper;

/**
 * Holds only its two final fields, so one instance can serve repeated taps on the same menu item.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Menu position chosen by the caller. Modes 0 to 17, 24 and 26 open a screen through
     * InputHelper, 18 to 23 open book_main, 25 opens the note editor and 27 and 28 open links. Any
     * other value, including a negative one, falls to the email branch.
     */
    public final int mode;
    /**
     * Host screen, used as the Context of every Intent and as the component that starts it.
     */
    public final MainActivity activity;

    /**
     * Stores the screen and the mode only; nothing happens until a tap.
     */
    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The switch reads only the fixed mode and never the tapped view, so the listener behaves
        // the same whichever view it is attached to.
        switch (this.mode) {
            // Modes 0 to 17, 24 and 26 use the same helper call, and only the target class
            // changes. A new calculator screen therefore needs one more case here with its class.
            case 0:
                InputHelper.openActivity(activity, activity, sem_Napitok.class);
                return;
            case 1:
                InputHelper.openActivity(activity, activity, sem_smeshivanie.class);
                return;
            case 2:
                InputHelper.openActivity(activity, activity, beer_brix.class);
                return;
            case 3:
                int i = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, beer_alco.class);
                return;
            case 4:
                int i2 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, beer_tempcorrect.class);
                return;
            case 5:
                int i3 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, beer_ibu.class);
                return;
            case 6:
                int i4 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, vine_sugar.class);
                return;
            case 7:
                int i5 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, sem_Massconvert.class);
                return;
            case 8:
                int i6 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, sem_massmixing.class);
                return;
            case 9:
                int i7 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, beer_suslo.class);
                return;
            case 10:
                InputHelper.openActivity(activity, activity, sem_headbody.class);
                return;
            case 11:
                int i8 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, sem_Speedotbor.class);
                return;
            case 12:
                int i9 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, sem_spn.class);
                return;
            case 13:
                int i10 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, sem_temperature.class);
                return;
            case 14:
                int i11 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, sem_SugarBraga.class);
                return;
            case 15:
                int i12 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, sem_TubularElectricHeater.class);
                return;
            case 16:
                int i13 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, sem_liquor.class);
                return;
            case 17:
                int i14 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, sem_smeshivane2.class);
                return;
            case 18:
                int i15 = MainActivity.DEFAULT_VALUE;
                // Modes 18 to 23 all start book_main and differ only in the value of the "book"
                // extra; for example, mode 20 sends "hoptable". That string is the only thing that
                // tells these six launches apart.
                Intent intent = new Intent(activity, book_main.class);
                intent.putExtra("book", "fruittable");
                activity.startActivity(intent);
                return;
            case 19:
                int i16 = MainActivity.DEFAULT_VALUE;
                Intent intent2 = new Intent(activity, book_main.class);
                intent2.putExtra("book", "yeasttable");
                activity.startActivity(intent2);
                return;
            case 20:
                int i17 = MainActivity.DEFAULT_VALUE;
                Intent intent3 = new Intent(activity, book_main.class);
                intent3.putExtra("book", "hoptable");
                activity.startActivity(intent3);
                return;
            case 21:
                int i18 = MainActivity.DEFAULT_VALUE;
                Intent intent4 = new Intent(activity, book_main.class);
                intent4.putExtra("book", "ferments");
                activity.startActivity(intent4);
                return;
            case 22:
                int i19 = MainActivity.DEFAULT_VALUE;
                Intent intent5 = new Intent(activity, book_main.class);
                intent5.putExtra("book", "fertman");
                activity.startActivity(intent5);
                return;
            case 23:
                int i20 = MainActivity.DEFAULT_VALUE;
                Intent intent6 = new Intent(activity, book_main.class);
                intent6.putExtra("book", "fruitwater");
                activity.startActivity(intent6);
                return;
            case 24:
                int i21 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, sem_boiling.class);
                return;
            case 25:
                // open an empty note editor
                int i22 = MainActivity.DEFAULT_VALUE;
                // All five data_ keys are sent as empty strings rather than left out, so a reader
                // of these extras gets "" and not null for each one.
                Intent intent7 = new Intent(activity, sem_notes.class);
                intent7.putExtra("data_id", "");
                intent7.putExtra("data_name", "");
                intent7.putExtra("data_ingrid", "");
                intent7.putExtra("data_zatir", "");
                intent7.putExtra("data_note", "");
                activity.startActivity(intent7);
                return;
            case 26:
                int i23 = MainActivity.DEFAULT_VALUE;
                InputHelper.openActivity(activity, activity, sem_viewnotes.class);
                return;
            case 27:
                // Wrapping the VIEW intent in createChooser makes the system show an app picker
                // every time instead of going straight to a default handler.
                Intent intent8 = new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_channel"));
                Intent chooser = Intent.createChooser(intent8, "Open Link with:");
                activity.startActivity(chooser);
                return;
            case 28:
                // Same chooser pattern as mode 27, with a different web address.
                Intent intent9 = new Intent("android.intent.action.VIEW", Uri.parse("http://www.vendor.example"));
                Intent chooser2 = Intent.createChooser(intent9, "Open Link with:");
                activity.startActivity(chooser2);
                return;
            default:
                int i24 = MainActivity.DEFAULT_VALUE;
                // SENDTO with a mailto data URI limits the handlers to email apps. The SUBJECT and
                // TEXT extras prefill the message for the user to finish.
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:info@vendor.example"));
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Калькулятор! У меня есть вопрос!");
                emailIntent.putExtra("android.intent.extra.TEXT", "Текст вопроса: ");
                // Only this branch catches ActivityNotFoundException. When no app can take the
                // email, the user sees a short toast instead.
                try {
                    activity.startActivity(Intent.createChooser(emailIntent, "E-Mail client..."));
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
