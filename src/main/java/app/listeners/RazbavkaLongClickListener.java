/*
 * Handles long presses on the sem_razbavka screen. Mode 0 clears all inputs at once. Any other
 * mode asks for a decimal number in a dialog and hands it, on OK, to DateAddDialogListener along
 * with a SpiritCalculator.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.telnonix.moonshinecalculator.sem_razbavka;
import com.telnonix.moonshinecalculator.R;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertController.AlertParams;
import calc.SpiritCalculator;

public final class RazbavkaLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final sem_razbavka razbavka;

    public RazbavkaLongClickListener(sem_razbavka sem_razbavka, int i) {
        this.mode = i;
        razbavka = sem_razbavka;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                if (sem_razbavka.isFilled(razbavka)) {
                    razbavka.clearAll();
                }
                // Returning true consumes the long press, so no click fires on release, even when
                // there was nothing to clear.
                return true;
            default:
                final SpiritCalculator calc = new SpiritCalculator(18);
                final AlertDialog.Builder inBuilder = new AlertDialog.Builder(razbavka);
                // A second, unconfigured builder is created here and passed to the OK listener
                // together with the input field and the calculator.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(razbavka);
                inBuilder.setTitle(R.string.calendar_dialog_title);
                inBuilder.setMessage(R.string.calendar_days_message);
                AlertParams params = inBuilder.params;
                params.iconId = R.mipmap.ic_calendar;
                // numeric input with decimals, centered
                EditText input = new EditText(razbavka);
                input.setInputType(8194);
                input.setGravity(17);
                params.view = input;
                inBuilder.setPositiveButton(android.R.string.ok, new DateAddDialogListener(razbavka, input, calc, alertDialogBuilder));
                inBuilder.show();
                // Returning false leaves the long press unconsumed, so the view may still treat
                // the release as a click.
                return false;
        }
    }
}
