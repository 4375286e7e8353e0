/*
 * Works out how much water, by weight, takes a spirit of known mass and strength down to a lower
 * strength, and what the mix then weighs and measures. onCreate binds the three fields, three
 * clear buttons, calculate button and result view, and hands this activity to index-numbered
 * listener objects. Before calculate runs, checkInput or validateInput confirm the fields hold
 * numbers, and convertInput can rewrite the strength field. calculate then reads all three fields,
 * rejects impossible combinations with a toast, and turns both strengths into mass fractions
 * through density and massFraction. The mix mass follows from keeping the alcohol mass fixed.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;
import app.listeners.ButtonClickHandler;
import app.listeners.MassmixingKeyListener;
import app.listeners.FieldValidator;
import app.listeners.ItemLongClickListener;
import app.listeners.MassmixingDecimalWatcher;

import calc.SpiritCalculator;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Mixing by mass: how much water, weighed, brings a spirit of given mass and strength to a wanted
 * strength. Strengths (% vol at 20 °C) become mass fractions through the density table of
 * water-alcohol mixtures at 20 °C. The temperature correction offered before the calculation
 * (ButtonClickHandler 0) rewrites the strength field, secondInput.
 */
public class sem_massmixing extends AppCompatActivity {

    /** Density, g/ml, of water-alcohol mixtures at 20 °C for 0..100 % vol (as sem_Massconvert's). */
    private static final double[] DENSITY = {
            0.9982, 0.9967, 0.9953, 0.9938, 0.9924, 0.9910, 0.9897, 0.9884, 0.9872, 0.9859,
            0.9847, 0.9836, 0.9824, 0.9812, 0.9800, 0.9789, 0.9778, 0.9768, 0.9759, 0.9746,
            0.9736, 0.9725, 0.9714, 0.9703, 0.9692, 0.9681, 0.9670, 0.9658, 0.9646, 0.9634,
            0.9622, 0.9610, 0.9597, 0.9584, 0.9570, 0.9556, 0.9542, 0.9527, 0.9512, 0.9496,
            0.9480, 0.9464, 0.9448, 0.9431, 0.9413, 0.9395, 0.9377, 0.9359, 0.9340, 0.9321,
            0.9302, 0.9282, 0.9262, 0.9242, 0.9221, 0.9200, 0.9179, 0.9157, 0.9136, 0.9114,
            0.9091, 0.9069, 0.9046, 0.9023, 0.9000, 0.8976, 0.8952, 0.8928, 0.8904, 0.8880,
            0.8855, 0.8830, 0.8805, 0.8779, 0.8754, 0.8728, 0.8701, 0.8675, 0.8648, 0.8620,
            0.8593, 0.8565, 0.8537, 0.8508, 0.8479, 0.8449, 0.8419, 0.8389, 0.8357, 0.8325,
            0.8292, 0.8259, 0.8224, 0.8189, 0.8152, 0.8114, 0.8075, 0.8033, 0.7990, 0.7942,
            0.7892
    };

    /**
     * Public so the static checks below, and the listeners that are given this activity, can reach
     * the views directly.
     */
    public EditText firstInput, secondInput, thirdInput;
    public ImageButton clearButton1, clearButton2, clearButton3;
    public Button calcButton;
    public TextView outputView;

    /**
     * Wiring follows each field's index: watchers and key listeners 0, 1 and 2 for mass, strength
     * and target; click handler 0 for calculate and 1 to 3 for the clear buttons.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_massmixing);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        // Sets the slide-up animation for opening this screen; onOptionsItemSelected sets the
        // matching slide-down on leaving.
        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 21));

        firstInput = findViewById(R.id.massmix_mass);
        secondInput = findViewById(R.id.massmix_strength);
        thirdInput = findViewById(R.id.massmix_target);
        clearButton1 = findViewById(R.id.massmix_clear1);
        clearButton2 = findViewById(R.id.massmix_clear2);
        clearButton3 = findViewById(R.id.massmix_clear3);
        calcButton = findViewById(R.id.massmix_calc);
        outputView = findViewById(R.id.massmix_result);

        firstInput.addTextChangedListener(new MassmixingDecimalWatcher(this, 0));
        secondInput.addTextChangedListener(new MassmixingDecimalWatcher(this, 1));
        thirdInput.addTextChangedListener(new MassmixingDecimalWatcher(this, 2));

        firstInput.setOnKeyListener(new MassmixingKeyListener(this, 0));
        secondInput.setOnKeyListener(new MassmixingKeyListener(this, 1));
        thirdInput.setOnKeyListener(new MassmixingKeyListener(this, 2));

        calcButton.setOnClickListener(new ButtonClickHandler(this, 0));
        clearButton1.setOnClickListener(new ButtonClickHandler(this, 1));
        clearButton2.setOnClickListener(new ButtonClickHandler(this, 2));
        clearButton3.setOnClickListener(new ButtonClickHandler(this, 3));
        // A long press calculates at once, without the temperature question.
        calcButton.setOnLongClickListener(new ItemLongClickListener(3, this));
    }

    /**
     * Mass fraction of alcohol w = S/100 * 0.7892 / density(S). The water to add is
     * m * w(S) / w(T) - m; the mix weighs m plus that water and has the volume mass / density(T).
     */
    public void calculate() {
        // Parsing is not guarded here, so the fields must already have passed checkInput or
        // validateInput.
        double mass = Double.parseDouble(firstInput.getText().toString());
        double strength = Double.parseDouble(secondInput.getText().toString());
        double target = Double.parseDouble(thirdInput.getText().toString());
        // Target is rejected at 0 as well, because massFraction(0) is 0 and the division in the
        // total would then fail.
        if (strength < 0 || strength > 100 || target <= 0 || target > 100) {
            Toast.makeText(getApplicationContext(), "OUT_OF_RANGE 0-100", Toast.LENGTH_SHORT).show();
            return;
        }
        // A target above the strength would call for a negative amount of water. An equal target
        // passes and gives 0 water, with the mix mass equal to the spirit mass.
        if (target > strength) {
            Toast.makeText(getApplicationContext(), "STRENGTH_ERROR", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked after the strengths, so a bad mass is reported only once both strengths are
        // acceptable.
        if (mass <= 0) {
            Toast.makeText(getApplicationContext(), "OUT_OF_RANGE > 0", Toast.LENGTH_SHORT).show();
            return;
        }
        // Alcohol mass is conserved: mass * w(S) = total * w(T). For example, 10 kg at 96 % vol
        // has w = 0.96 * 0.7892 / 0.8075 ≈ 0.9382, and 40 % vol has w = 0.4 * 0.7892 / 0.9480 ≈
        // 0.3330. That gives a total of about 28.18 kg.
        double total = mass * massFraction(strength) / massFraction(target);
        // Format arguments are the water to add, the mix mass and the mix volume. In the example
        // above these are about 18.18 kg of water, 28.18 kg in all, and 28.18 / 0.9480 ≈ 29.72 l.
        outputView.setText(getString(R.string.massmix_result_text, total - mass, total, total / density(target)));
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(calcButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /** Density at strength s (0..100 % vol), linear between the whole-percent entries. */
    private static double density(double s) {
        // Truncation gives the table entry just below s, and s - i is the fraction of the way to
        // the next entry. For example, 40.5 gives 0.9480 + 0.5 * (0.9464 - 0.9480) = 0.9472.
        // Exactly 100 has no next entry, so it returns the last value.
        int i = (int) s;
        return i == 100 ? DENSITY[100] : DENSITY[i] + (s - i) * (DENSITY[i + 1] - DENSITY[i]);
    }

    /**
     * The volume fraction times the density of pure alcohol (DENSITY[100]), divided by the density
     * of the mix, gives grams of alcohol per gram of mix. It is 0 at 0 % and 1 at 100 %.
     */
    private static double massFraction(double s) {
        return s / 100 * DENSITY[100] / density(s);
    }

    /**
     * All three fields must hold numbers before the temperature question (ButtonClickHandler 0):
     * an empty field is named by a toast and takes focus.
     */
    public static boolean checkInput(sem_massmixing massmixing) {
        // The && chain stops at the first field that is not a number, so only that one field is
        // reported and focused.
        return FieldValidator.isNumber(massmixing.firstInput) && FieldValidator.isNumber(massmixing.secondInput)
                && FieldValidator.isNumber(massmixing.thirdInput);
    }

    /** The same check before the long press calculates (ItemLongClickListener). */
    public static boolean validateInput(sem_massmixing massmixing) {
        return checkInput(massmixing);
    }

    /**
     * The strength field's alcoholmeter reading (current) brought to 20 °C from the liquid
     * temperature typed in the dialog (typed, °C); DialogConfirmListener 3 writes it back.
     */
    public static double convertInput(double typed, double current) {
        // Returns the corrected strength. The first argument passed to
        // SpiritCalculator.recalculate is null.
        return SpiritCalculator.recalculate(null, typed, current);
    }

    /**
     * The up arrow, which setDisplayHomeAsUpEnabled turned on, closes the screen with the
     * slide-down exit. Any other item goes to the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Called after finish so the exit animation replaces the default one.
            overridePendingTransition(R.anim.hold, R.anim.slideoutdown);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
