/*
 * Handles clicks on a calculator screen. One class serves the calculate button and three clear
 * buttons, and the mode passed at construction picks the action. Calculating reads the product
 * volume and start strength (both required), head and tail percentages from two spinners, and an
 * optional final strength. It then splits the alcohol volume into heads, body and tails and writes
 * the formatted figures back into the activity's text views. Each clear action empties one input,
 * focuses it and asks for the soft keyboard. All state lives in the activity's views; the listener
 * keeps only its two final fields.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import util.InputHelper;
import com.telnonix.moonshinecalculator.sem_headbody;

// Mode values:
//   0 = calculate button
//   1 = clear product volume
//   2 = clear start strength
//   any other = clear final strength
public final class CalcClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The screen whose views are read and written. Several listeners with different modes can
     * share one activity.
     */
    public final sem_headbody activity;

    public CalcClickListener(sem_headbody activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any mode other than 0, 1 or 2 falls to default, so it clears the final strength field.
        switch (mode) {
            case 0: onCalculate();    break;
            case 1: onClearVolume();  break;
            case 2: onClearStartStr(); break;
            default: onClearFinalStr(); break;
        }
    }

    private void onCalculate() {
        // A zero result counts as a missing value. Each failed check shows a toast, focuses the
        // field and returns before any computation, so earlier results stay on screen.
        if (FieldValidator.validate(activity.volumeInput) == 0) {
            Toast.makeText(activity.getApplicationContext(),
                    "Не введен объем продукта!", Toast.LENGTH_SHORT).show();
            activity.volumeInput.requestFocus();
            return;
        }
        if (FieldValidator.validate(activity.startStrengthInput) == 0) {
            Toast.makeText(activity.getApplicationContext(),
                    "Не введено значение начальной крепости", Toast.LENGTH_SHORT).show();
            activity.startStrengthInput.requestFocus();
            return;
        }

        double volume    = InputHelper.readDouble(activity.volumeInput);
        double startStr  = InputHelper.readDouble(activity.startStrengthInput);
        // Spinner items must parse as numbers, or parseDouble throws. They are percentages of the
        // alcohol volume.
        double headsPercent = Double.parseDouble(activity.headsPercentSpinner.getSelectedItem().toString());
        double tailsPercent = Double.parseDouble(activity.tailsPercentSpinner.getSelectedItem().toString());

        double finalStr = 0.0;
        // Final strength is optional. When the field is empty it stays 0.0, which later skips the
        // dilution step.
        if (activity.finalStrengthInput.length() > 0) finalStr = InputHelper.readDouble(activity.finalStrengthInput);

        // If final strength < start strength, clamp it to start strength
        if (finalStr < startStr && activity.finalStrengthInput.length() > 0) {
            finalStr = startStr;
            activity.finalStrengthInput.setText(String.valueOf(finalStr));
        }

        // Alcohol volume is the product volume times the strength fraction. For example, volume 10
        // at 40 gives 4.0.
        double sumVol = (startStr / 100.0) * volume;
        double heads  = (headsPercent / 100.0) * sumVol;
        double tails  = (tailsPercent * sumVol) / 100.0;
        // With heads and tails at 10% each of 4.0, heads = 0.4, tails = 0.4 and body = 4.0 − 0.4 −
        // 0.4 = 3.2.
        double body   = (sumVol - heads) - tails;

        // Body volume after dilution to the final strength; stays 0 when no final strength is given
        double dilutedBody = 0.0;
        // The zero check avoids dividing by zero. The formula equals body × 100 / finalStr, so a
        // body of 3.2 at 40 dilutes to 8.0.
        if (finalStr != 0.0) {
            dilutedBody = (100.0 / finalStr - 1.0) * body + body;
        }

        activity.progressBar.getProgress();

        // Display results
        activity.headsFirstText.setText(String.format("%.3f", heads * 0.333));
        // The second part is the remainder, not heads * 0.667, so the two parts always add up to
        // heads.
        activity.headsSecondText.setText(String.format("%.3f", heads - heads * 0.333));

        // The body is split 95% / 5%, and the second line shows the 5% share.
        activity.bodyMainText.setText(String.format("%.3f", dilutedBody - dilutedBody * 0.05));
        activity.bodyRestText.setText(String.format("%.3f", dilutedBody * 0.05));

        activity.tailsFirstText.setText(String.format("%.3f", tails * 0.333));
        activity.tailsSecondText.setText(String.format("%.3f", tails - tails * 0.333));

        activity.sumVolText.setText(String.format("%.3f", sumVol));
        activity.headsText.setText(String.format("%.3f", heads));
        // OR-ing the flag keeps the view's existing paint flags and only adds the underline.
        activity.headsText.setPaintFlags(activity.headsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        activity.bodyText.setText(String.format("%.3f", dilutedBody));
        activity.bodyText.setPaintFlags(activity.bodyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        activity.tailsText.setText(String.format("%.3f", tails));

        // Hides the keyboard once results are shown, so it does not cover them.
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.rootView.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void onClearVolume() {
        // Clearing, focusing and then showing the keyboard lets the user type a new value at once.
        // The other two clear methods follow the same order.
        activity.volumeInput.setText(null);
        activity.volumeInput.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(activity.volumeInput, InputMethodManager.SHOW_IMPLICIT);
    }

    private void onClearStartStr() {
        activity.startStrengthInput.setText(null);
        activity.startStrengthInput.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(activity.startStrengthInput, InputMethodManager.SHOW_IMPLICIT);
    }

    private void onClearFinalStr() {
        activity.finalStrengthInput.setText(null);
        activity.finalStrengthInput.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(activity.finalStrengthInput, InputMethodManager.SHOW_IMPLICIT);
    }

}
