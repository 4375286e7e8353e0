/*
 * Corrects a hydrometer gravity reading for the temperature it was taken at, relative to the
 * hydrometer's calibration temperature. onCreate only connects views to listener objects from
 * app.listeners, each given this activity and a small index, which is why the views are public
 * fields. calculate checks all three fields and converts both temperatures from Celsius to
 * Fahrenheit. It then applies the same cubic to each temperature and scales the reading by the
 * ratio of the two results. The result is shown with three decimals and the soft keyboard is
 * hidden.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;
import app.listeners.ClearFieldClickListener;
import app.listeners.EnterKeyNavListener;
import app.listeners.FieldValidator;
import app.listeners.TempcorrectDecimalWatcher;

import util.InputHelper;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Hydrometer reading corrected for temperature: firstInput holds the reading (SG), secondInput
 * the wort temperature and thirdInput the hydrometer's calibration temperature (°C).
 */
public class beer_tempcorrect extends AppCompatActivity {

    /**
     * Public so the listener classes, which receive this activity, can reach them; the watchers
     * and clear buttons with indices 0, 1 and 2 are attached to these fields in this order.
     */
    public EditText firstInput, secondInput, thirdInput;
    public Button calcButton;
    public TextView resultView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beer_tempcorrect);
        ActionBar supportActionBar = getSupportActionBar();
        // Shows the action bar with an up arrow, which reaches onOptionsItemSelected as
        // android.R.id.home.
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        // Back is handled by BackPressCallback with 6. The callback is registered with this
        // activity as its lifecycle owner, so the dispatcher drops it when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 6));

        firstInput = findViewById(R.id.beer_tempcorrect_gravity);
        secondInput = findViewById(R.id.beer_tempcorrect_temp);
        thirdInput = findViewById(R.id.beer_tempcorrect_calibration);
        calcButton = findViewById(R.id.beer_tempcorrect_calc);
        resultView = findViewById(R.id.beer_tempcorrect_result);

        firstInput.addTextChangedListener(new TempcorrectDecimalWatcher(
                this, 0));

        secondInput.addTextChangedListener(new TempcorrectDecimalWatcher(
                this, 1));

        thirdInput.addTextChangedListener(new TempcorrectDecimalWatcher(
                this, 2));

        // Enter modes: 2 first (to second), 0 second (to third), 1 third (calculates).
        firstInput.setOnKeyListener(new EnterKeyNavListener(
                this, 2));

        secondInput.setOnKeyListener(new EnterKeyNavListener(
                this, 0));

        thirdInput.setOnKeyListener(new EnterKeyNavListener(
                this, 1));

        findViewById(R.id.beer_tempcorrect_clear_gravity).setOnClickListener(new ClearFieldClickListener(
                this, 0));

        findViewById(R.id.beer_tempcorrect_clear_temp).setOnClickListener(new ClearFieldClickListener(
                this, 1));

        findViewById(R.id.beer_tempcorrect_clear_calibration).setOnClickListener(new ClearFieldClickListener(
                this, 2));

        // The calc button uses the clear buttons' listener class, with index 3 following the three
        // clear indices.
        calcButton.setOnClickListener(new ClearFieldClickListener(
                this, 3));
    }

    /**
     * The reading times the ratio of water densities at the two temperatures, by the usual cubic
     * in °F: 1.050 read at 30 °C on a 20 °C hydrometer is 1.053.
     */
    public void calculate() {
        // If any field is not a number, the method stops before reading anything, so the previous
        // result stays on screen.
        if (!FieldValidator.isNumber(firstInput) || !FieldValidator.isNumber(secondInput)
                || !FieldValidator.isNumber(thirdInput)) return;
        // Converts Celsius to Fahrenheit, since the cubic works in °F: 30 °C gives 86 °F and 20 °C
        // gives 68 °F.
        double sample = InputHelper.readDouble(secondInput) * 1.8 + 32;
        double calibration = InputHelper.readDouble(thirdInput) * 1.8 + 32;
        // At 86 °F the cubic is about 1.00333 and at 68 °F about 1.00085, a ratio of 1.00248, so
        // 1.050 becomes 1.0526. When both temperatures are equal the ratio is exactly 1 and the
        // reading comes back unchanged.
        double corrected = InputHelper.readDouble(firstInput)
                * (1.00130346 - 0.000134722124 * sample + 0.00000204052596 * sample * sample - 0.00000000232820948 * sample * sample * sample)
                / (1.00130346 - 0.000134722124 * calibration + 0.00000204052596 * calibration * calibration - 0.00000000232820948 * calibration * calibration * calibration);
        // String.format without a locale uses the device default, so the decimal separator may be
        // a comma.
        resultView.setText(String.format("%.3f", corrected));
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(resultView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            // Runs after finish so the slide-down replaces the default exit animation.
            overridePendingTransition(R.anim.hold,
                    R.anim.slideoutdown);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
