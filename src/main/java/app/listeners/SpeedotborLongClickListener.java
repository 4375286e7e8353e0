/*
 * Long-click handler for the sem_Speedotbor screen. Mode 0 sends the activity's speed to
 * sem_Phlegmnumber as a "speed" text extra, first multiplying it by 60 when the per-hour box is
 * unchecked. Any other mode opens a dialog with a numeric field, whose OK button hands the entry
 * to DialogConfirmListener mode 1.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telnonix.moonshinecalculator.R;
import com.telnonix.moonshinecalculator.sem_Phlegmnumber;
import com.telnonix.moonshinecalculator.sem_Speedotbor;

public final class SpeedotborLongClickListener implements View.OnLongClickListener {
    public final sem_Speedotbor activity;
    public final int mode;

    public SpeedotborLongClickListener(sem_Speedotbor sem_speedotbor, int i) {
        this.mode = i;
        this.activity = sem_speedotbor;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                double speed = this.activity.speed;
                if (!this.activity.perHourCheck.isChecked()) {
                    // With the box unchecked the value is scaled by 60. For example, a speed of
                    // 2.5 becomes 150.0 and is sent as "150.000".
                    speed *= 60.0d;
                }
                Intent intent = new Intent(this.activity.getApplicationContext(), sem_Phlegmnumber.class);
                // String.format uses the default locale, so the decimal separator in the extra may
                // be a comma, and the receiver gets text rather than a double.
                intent.putExtra("speed", String.format("%.3f", Double.valueOf(speed)));
                this.activity.startActivity(intent);
                return false;
            default:
                EditText editText = new EditText(this.activity);
                // Input type 2 is TYPE_CLASS_NUMBER, so the keyboard offers digits.
                editText.setInputType(2);
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle(R.string.edittext);
                builder.setIcon(R.drawable.calc);
                builder.setMessage(this.activity.getString(R.string.flegma_simskii));
                builder.setView(editText);
                builder.setPositiveButton("OK", new DialogConfirmListener(this, editText, 1));
                // DialogButtonListener mode 0 reaches a handler with an empty body, so Cancel only
                // lets the dialog close.
                builder.setNegativeButton("Cancel", new DialogButtonListener(0));
                builder.create().show();
                editText.requestFocus();
                ((InputMethodManager) this.activity.getSystemService("input_method")).toggleSoftInput(2, 0);
                return false;
        }
    }
}
