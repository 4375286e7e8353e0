/*
 * Drives the sem_Phlegmnumber screen. Mode 1 validates the three inputs, computes a value from
 * strength, power and speed, writes it rounded to resultView and colors it by band. Every other
 * mode clears one input and raises the keyboard for it.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.telnonix.moonshinecalculator.sem_Phlegmnumber;
import util.InputHelper;

public final class PhlegmNumberClickListener implements View.OnClickListener {
    public final int mode;
    public final sem_Phlegmnumber phlegmnumber;

    public PhlegmNumberClickListener(sem_Phlegmnumber sem_Phlegmnumber, int i) {
        this.mode = i;
        phlegmnumber = sem_Phlegmnumber;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                phlegmnumber.speedInput.setText(null);
                phlegmnumber.speedInput.requestFocus();
                ((InputMethodManager) phlegmnumber.getSystemService("input_method")).showSoftInput(phlegmnumber.speedInput, 1);
                return;
            case 1:
                // Strength, power and speed are checked in that order. The first empty one gets a
                // toast and focus, so each tap points to one missing field.
                if (FieldValidator.textLength(phlegmnumber.strengthInput) == 0) {
                    Toast.makeText(phlegmnumber.getApplicationContext(), "NO STRONG DATA", Toast.LENGTH_SHORT).show();
                    phlegmnumber.strengthInput.requestFocus();
                    return;
                } else if (FieldValidator.textLength(phlegmnumber.powerInput) == 0) {
                    Toast.makeText(phlegmnumber.getApplicationContext(), "NO POWER DATA", Toast.LENGTH_SHORT).show();
                    phlegmnumber.powerInput.requestFocus();
                    return;
                } else if (FieldValidator.textLength(phlegmnumber.speedInput) == 0) {
                    Toast.makeText(phlegmnumber.getApplicationContext(), "NO SPEED DATA", Toast.LENGTH_SHORT).show();
                    phlegmnumber.speedInput.requestFocus();
                    return;
                } else {
                    // Parsing all three values first means a non-numeric entry shows DATA_ERROR
                    // before any value is written to the screen.
                    try {
                        Double.valueOf(phlegmnumber.strengthInput.getText().toString());
                        Double.valueOf(phlegmnumber.powerInput.getText().toString());
                        Double.valueOf(phlegmnumber.speedInput.getText().toString());
                    } catch (NumberFormatException unused) {
                        Toast.makeText(phlegmnumber.getApplicationContext(), "DATA_ERROR", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    phlegmnumber.strength = InputHelper.readDouble(phlegmnumber.strengthInput);
                    phlegmnumber.power = InputHelper.readDouble(phlegmnumber.powerInput);
                    double speed = InputHelper.readDouble(phlegmnumber.speedInput);
                    double d = phlegmnumber.strength;
                    // Strength is a percentage and must lie in 0..100 inclusive. A value outside
                    // that range stops the calculation with a toast.
                    if (0.0d > d || d > 100.0d) {
                        Toast.makeText(phlegmnumber.getApplicationContext(), "OUT_OF_RANGE 0-100", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    double d2 = phlegmnumber.power;
                    // d3 is the strength as a fraction and d4 is the remainder; for example, 40
                    // gives 0.4 and 0.6.
                    double d3 = d / 100.0d;
                    double d4 = 1.0d - d3;
                    // reflux number from strength, heating power and take-off speed
                    Double numberCube = Double.valueOf((d4 + (d3 / 0.789d)) * (d2 / ((d3 * 855.0d) + (d4 * 2260.0d)))  * 60.0d * 10.0d / 10.0d / (speed / 0.06d) * 10.0d / 10.0d);
                    // String.format uses the default locale, so the text may hold a comma, as in
                    // "4,7". The next line turns it back into a dot before parsing.
                    phlegmnumber.resultView.setText(String.format("%.1f", numberCube));
                    double parseDouble = Double.parseDouble(phlegmnumber.resultView.getText().toString().replace(",", "."));
                    // Colors follow the rounded text, not the raw value. Up to 2.5 is red, up to 3
                    // yellow, up to 5 and up to 10 two yellow-greens, and above 10 pure green, so
                    // the example 4.7 gets (187, 255, 0).
                    if (parseDouble <= 2.5d) {
                        phlegmnumber.resultView.setTextColor(Color.rgb(255, 0, 0));
                    }
                    if (parseDouble > 2.5d && parseDouble <= 3.0d) {
                        phlegmnumber.resultView.setTextColor(Color.rgb(255, 255, 0));
                    }
                    if (parseDouble > 3.0d && parseDouble <= 5.0d) {
                        phlegmnumber.resultView.setTextColor(Color.rgb(187, 255, 0));
                    }
                    if (parseDouble > 5.0d && parseDouble <= 10.0d) {
                        phlegmnumber.resultView.setTextColor(Color.rgb(119, 255, 0));
                    }
                    if (parseDouble > 10.0d) {
                        phlegmnumber.resultView.setTextColor(Color.rgb(0, 255, 0));
                    }
                    ((InputMethodManager) phlegmnumber.getSystemService("input_method")).hideSoftInputFromWindow(phlegmnumber.calculate.getWindowToken(), 2);
                    return;
                }
            case 2:
                phlegmnumber.strengthInput.setText(null);
                phlegmnumber.strengthInput.requestFocus();
                ((InputMethodManager) phlegmnumber.getSystemService("input_method")).showSoftInput(phlegmnumber.strengthInput, 1);
                return;
            // Any mode above 2 clears the power input.
            default:
                phlegmnumber.powerInput.setText(null);
                phlegmnumber.powerInput.requestFocus();
                ((InputMethodManager) phlegmnumber.getSystemService("input_method")).showSoftInput(phlegmnumber.powerInput, 1);
                return;
        }
    }
}
