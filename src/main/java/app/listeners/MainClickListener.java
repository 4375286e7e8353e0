/*
 * One click handler class serves several buttons on the main screen, told apart by the mode given
 * at construction. Modes 0 to 5 open book_main with a different "book" extra, and mode 6 opens an
 * email chooser. Mode 7 builds a reminder dialog, wires helper listeners to its fields and
 * buttons, and raises the keyboard. Any other mode shows the activity's rewarded ad, but only when
 * one is present.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telnonix.moonshinecalculator.MainActivity_v2;
import com.telnonix.moonshinecalculator.R;
import com.telnonix.moonshinecalculator.book_main;

public final class MainClickListener implements View.OnClickListener {
    /**
     * The main activity serves as the context for the intents, the dialog, the keyboard service
     * and the ad in every branch.
     */
    public final MainActivity_v2 activity;

    public MainClickListener(MainActivity_v2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final int mode = this.mode;
        MainActivity_v2 activity = this.activity;

        switch (mode) {
            case 0:
                // Modes 0 to 5 build the same intent and differ only in the value stored under the
                // "book" key. The intent is launched through activity.startActivity, so it runs in
                // the activity's task without needing FLAG_ACTIVITY_NEW_TASK.
                Intent btn_fruit_table = new Intent(activity.getApplicationContext(), book_main.class);
                btn_fruit_table.putExtra("book", "fruittable");
                activity.startActivity(btn_fruit_table);
                break;

            case 1:
                Intent btn_spices_table = new Intent(activity.getApplicationContext(), book_main.class);
                btn_spices_table.putExtra("book", "hoptable");
                activity.startActivity(btn_spices_table);
                break;

            case 2:
                Intent btn_yeast_manual = new Intent(activity.getApplicationContext(), book_main.class);
                btn_yeast_manual.putExtra("book", "ferments");
                activity.startActivity(btn_yeast_manual);
                break;

            case 3:
                Intent btn_yeast_table = new Intent(activity.getApplicationContext(), book_main.class);
                btn_yeast_table.putExtra("book", "yeasttable");
                activity.startActivity(btn_yeast_table);
                break;

            case 4:
                Intent btn_fert_man = new Intent(activity.getApplicationContext(), book_main.class);
                btn_fert_man.putExtra("book", "fertman");
                activity.startActivity(btn_fert_man);
                break;

            case 5:
                Intent btn_water_table = new Intent(activity.getApplicationContext(), book_main.class);
                btn_water_table.putExtra("book", "fruitwater");
                activity.startActivity(btn_water_table);
                break;

            case 6:

                // ACTION_SENDTO with a mailto: URI limits matches to apps that handle mailto
                // links; the subject and the start of the body are filled in.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:support@calculator.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Калькулятор! У меня есть вопрос!");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Текст вопроса: ");

                try {
                    // If starting the chooser throws ActivityNotFoundException, the catch shows a
                    // short toast instead of letting the exception reach the click dispatcher.
                    activity.startActivity(Intent.createChooser(emailIntent, "E-Mail client..."));
                } catch (ActivityNotFoundException ex){
                    Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
                break;

            case 7:
                ReminderDialogController controller = new ReminderDialogController(activity);
                Dialog MyCustomAlertDiaog = new Dialog(activity);
                MyCustomAlertDiaog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Because the dialog is not cancelable, back presses and taps outside it do not
                // close it; closing is left to the buttons' listeners.
                MyCustomAlertDiaog.setCancelable(false);
                MyCustomAlertDiaog.setContentView(R.layout.dialog_reminder);
                // A ColorDrawable of 0 is fully transparent, so only the layout's own background
                // shows around the content.
                MyCustomAlertDiaog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                EditText daysInput = MyCustomAlertDiaog.findViewById(R.id.code1);
                EditText titleInput = MyCustomAlertDiaog.findViewById(R.id.code2);
                Button addButton = MyCustomAlertDiaog.findViewById(R.id.buttonReset);
                Button backBtn = MyCustomAlertDiaog.findViewById(R.id.buttonCancel);

                //Enter Key Pressed on field
                daysInput.setOnKeyListener(new ReminderKeyListener(titleInput, 0));

                // The key listeners form a chain: the days field is given the title field, and the
                // title field is given the add button.
                titleInput.setOnKeyListener(new ReminderKeyListener(addButton, 1));

                // The listener is given the EditText views themselves, not their text, so the
                // typed values are read only when the button is clicked.
                addButton.setOnClickListener(new CalendarClickListener(controller, daysInput, titleInput, MyCustomAlertDiaog));

                backBtn.setOnClickListener(new ActionClickListener(0, MyCustomAlertDiaog));

                MyCustomAlertDiaog.show();
                // Focus is set after show() so the days field is active once the dialog is on
                // screen, before the keyboard call below.
                daysInput.requestFocus();

                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current visibility rather than only opening
                // it.
                imm.toggleSoftInput(2, InputMethodManager.SHOW_IMPLICIT);
                break;

            default:
                // When rewardedAd is null the click does nothing. Otherwise a RewardedAdListener2
                // holding this listener is attached before show, so it receives the ad's events.
                if (activity.rewardedAd != null) {
                    activity.rewardedAd.setAdEventListener(new RewardedAdListener2(this));
                    activity.rewardedAd.show(activity);
                }
                break;
        }
    }

    /**
     * Picks the branch: values 0 to 7 have their own cases, and every other value shows the ad.
     */
    public final int mode;

}
