/*
 * Reacts to a checkbox change on one of seven calculator screens, with mode choosing which class
 * host is cast to and what is done. Depending on mode it saves a flag, and sometimes a text value,
 * in the "mysettings" preferences, swaps label texts, or resizes and animates three rows. The
 * argument b is the new checked state; some branches store b itself while others read a checkbox
 * from the host instead. A host whose class does not match its mode fails with ClassCastException
 * at the cast.
 */
package app.listeners;

import com.telnonix.moonshinecalculator.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.telnonix.moonshinecalculator.sem_Massconvert;
import com.telnonix.moonshinecalculator.sem_Speedotbor;
import com.telnonix.moonshinecalculator.sem_SugarBraga;
import com.telnonix.moonshinecalculator.sem_TubularElectricHeater;
import com.telnonix.moonshinecalculator.sem_Vacuum;
import com.telnonix.moonshinecalculator.sem_headbody;
import com.telnonix.moonshinecalculator.sem_temperature;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Объединённый слушатель изменений чекбоксов.
 *  mode == 0 — sem_Massconvert
 *  mode == 1 — sem_Speedotbor
 *  mode == 2 — sem_SugarBraga
 *  mode == 3 — sem_TubularElectricHeater
 *  mode == 4 — sem_Vacuum
 *  mode == 5 — sem_headbody
 *  иначе     — sem_temperature
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Any value outside 0 to 5, negatives included, is handled as sem_temperature.
     */
    public final int mode;
    public final AppCompatActivity host; // одна из Activity, перечисленных выше

    public CheckChangeListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean b) {
        switch (mode) {
            // sem_Massconvert
            case 0: {
                sem_Massconvert ctx = (sem_Massconvert) host;
                if (b) {
                    // The preferences object is fetched again and stored back into ctx.settings on
                    // each change; the saved flag comes from saveOnExit rather than b, and the
                    // current tare text is kept only in this checked branch.
                    ctx.settings = ctx.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = ctx.settings.edit();
                    editor2.putBoolean("massconvert_save", ctx.saveOnExit.isChecked());
                    editor2.putString("massconvert_tara", ctx.tareInput.getText().toString());
                    editor2.apply();
                } else {
                    ctx.settings = ctx.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = ctx.settings.edit();
                    editor3.putBoolean("massconvert_save", ctx.saveOnExit.isChecked());
                    // Unchecking blanks the stored tare, so a later read of massconvert_tara gets
                    // an empty string.
                    editor3.putString("massconvert_tara", "");
                    editor3.apply();
                }
                break;
            }

            // sem_Speedotbor
            case 1: {
                // Both branches save the flag, swap the two labels and then click stopButton.
                // That recomputes the shown result to match the new labels.
                sem_Speedotbor ctx = (sem_Speedotbor) host;
                if (b) {
                    ctx.settings = ctx.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = ctx.settings.edit();
                    // The stored flag is read from perHourCheck, not taken from b.
                    editor2.putBoolean("speedotbor_conv", ctx.perHourCheck.isChecked());
                    editor2.apply();
                    ctx.firstLabel.setText(R.string.speed_per_hour);
                    ctx.secondLabel.setText(R.string.time_in_hours);
                    ctx.stopButton.performClick();
                } else {
                    ctx.settings = ctx.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = ctx.settings.edit();
                    editor2.putBoolean("speedotbor_conv", ctx.perHourCheck.isChecked());
                    editor2.apply();
                    ctx.firstLabel.setText(R.string.speed_per_minute);
                    ctx.secondLabel.setText(R.string.time_in_minutes);
                    ctx.stopButton.performClick();
                }
                break;
            }

            // sem_SugarBraga
            case 2: {
                sem_SugarBraga ctx = (sem_SugarBraga) host;
                if (b) {
                    ctx.unitLabel.setText(R.string.sugar_unit_on);
                    // Unlike its neighbours this branch stores b itself and does not fetch
                    // preferences, so ctx.settings must already be assigned by the activity or
                    // this line throws.
                    ctx.settings.edit().putBoolean("sugarbraga_4", true).apply();
                } else {
                    ctx.unitLabel.setText(R.string.sugar_unit_off);
                    ctx.settings.edit().putBoolean("sugarbraga_4", false).apply();
                }
                break;
            }

            // sem_TubularElectricHeater
            case 3: {
                sem_TubularElectricHeater ctx = (sem_TubularElectricHeater) host;
                if (b) {
                    // Same pattern as mode 0: mySettings is fetched again, the flag is read from
                    // saveCheckBox, and the price text from fifthInput is saved only while
                    // checked; unchecking stores an empty price.
                    ctx.mySettings = ctx.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = ctx.mySettings.edit();
                    editor2.putBoolean("tubularelectricheater_save", ctx.saveCheckBox.isChecked());
                    editor2.putString("tubularelectricheater_price", ctx.fifthInput.getText().toString());
                    editor2.apply();
                } else {
                    ctx.mySettings = ctx.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = ctx.mySettings.edit();
                    editor2.putBoolean("tubularelectricheater_save", ctx.saveCheckBox.isChecked());
                    editor2.putString("tubularelectricheater_price", "");
                    editor2.apply();
                }
                break;
            }

            // sem_Vacuum
            case 4: {
                // Both the stored flag and the label follow modeCheckBox, not b. ctx.mySettings must
                // already be assigned.
                sem_Vacuum ctx = (sem_Vacuum) host;
                ctx.mySettings.edit().putBoolean("vacuum_1", ctx.unitSwitch.isChecked()).apply();
                // Unchecked shows the mm string, checked shows the hpa string.
                if (!ctx.unitSwitch.isChecked()) {
                    ctx.mp_tv.setText(R.string.mm);
                } else {
                    ctx.mp_tv.setText(R.string.hpa);
                }
                break;
            }

            // sem_headbody
            case 5: {
                sem_headbody ctx = (sem_headbody) host;
                if (b) {
                    // Checking expands all three rows to full width, content height and weight 1
                    // so they share the parent's space equally; one loaded Animation object is
                    // attached to all three rows.
                    Animation ChangeView = AnimationUtils.loadAnimation(
                            ctx.getApplicationContext(), R.anim.slide_in_fade);
                    ctx.firstRow.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    ctx.secondRow.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    ctx.thirdRow.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    ctx.firstRow.setAnimation(ChangeView);
                    ctx.secondRow.setAnimation(ChangeView);
                    ctx.thirdRow.setAnimation(ChangeView);
                } else {
                    Animation ChangeView = AnimationUtils.loadAnimation(
                            ctx.getApplicationContext(), R.anim.slide_out_down);
                    // Zero width and height collapse the rows without removing them from the
                    // layout, and the slide-out animation is attached as they shrink.
                    ctx.firstRow.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    ctx.secondRow.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    ctx.thirdRow.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    ctx.firstRow.setAnimation(ChangeView);
                    ctx.secondRow.setAnimation(ChangeView);
                    ctx.thirdRow.setAnimation(ChangeView);
                }
                break;
            }

            // sem_temperature
            default: {
                // Only the two label texts switch between mass and volume wording; nothing is
                // saved to preferences in this branch.
                sem_temperature ctx = (sem_temperature) host;
                if (b) {
                    ctx.firstLabel.setText(R.string.mix_first_mass);
                    ctx.secondLabel.setText(R.string.mix_second_mass);
                } else {
                    ctx.firstLabel.setText(R.string.mix_first_volume);
                    ctx.secondLabel.setText(R.string.mix_second_volume);
                }
                break;
            }
        }
    }
}
