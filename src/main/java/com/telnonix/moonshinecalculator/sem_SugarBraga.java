/*
 * Estimates what a sugar-and-water wash yields from the two quantities typed in. onCreate restores
 * the unit choice from preferences, matches the label to it, and hands the fields and buttons to
 * listener classes together with this activity. calculate checks that both fields are filled,
 * parses them and refuses anything not above zero. It then writes the three results through a
 * formatted string resource and hides the keyboard. The two constants carry the whole model, so
 * changing either one changes every output.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;
import app.listeners.CheckChangeListener;
import app.listeners.FieldValidator;
import app.listeners.SugarBragaClickListener;
import app.listeners.SugarBragaKeyListener;
import app.listeners.SugarTextWatcher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Sugar wash: sugar (kg) and water (firstInputField, secondInputField) give the wash volume, its
 * strength and the yield of 40 % spirit, all theoretical. The box ("sugarbraga_4") shows the water
 * in litres or kilograms (unitLabel); for water both are the same number.
 */
public class sem_SugarBraga extends AppCompatActivity {

    /** Litres a kilogram of sugar takes up once dissolved. */
    private static final double SUGAR_VOLUME = 0.6;
    /**
     * Litres of absolute alcohol from a kilogram of sugar: sucrose (342.3 g/mol) ferments into four
     * ethanol (46.07 g/mol), 0.5384 kg, at 0.7892 kg/l.
     */
    private static final double ALCOHOL_PER_KG = 0.6822;

    /**
     * Public for the listeners; index 0 goes with the sugar field and 1 with the water field in
     * both the watchers and the key listeners.
     */
    public EditText firstInputField, secondInputField;
    public ImageButton clearButton1, clearButton2;
    public Button calculateButton;
    public TextView unitLabel, outputView;
    public CheckBox unitCheckBox;
    public SharedPreferences settings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_sugarbraga);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        // Only sugarbraga_4 is read from this file here.
        settings = getSharedPreferences("mysettings", MODE_PRIVATE);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 13));

        firstInputField = findViewById(R.id.sugar_sugar);
        secondInputField = findViewById(R.id.sugar_water);
        clearButton1 = findViewById(R.id.sugar_clear1);
        clearButton2 = findViewById(R.id.sugar_clear2);
        calculateButton = findViewById(R.id.sugar_calc);
        unitLabel = findViewById(R.id.sugar_unit_label);
        outputView = findViewById(R.id.sugar_result);
        unitCheckBox = findViewById(R.id.sugar_unit);

        // The saved state is set before the listener is attached, so restoring it saves nothing.
        unitCheckBox.setChecked(settings.getBoolean("sugarbraga_4", false));
        // Matches the label to the restored box by hand, since no change listener has run yet.
        unitLabel.setText(unitCheckBox.isChecked() ? R.string.sugar_unit_on : R.string.sugar_unit_off);
        unitCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 2));

        firstInputField.addTextChangedListener(new SugarTextWatcher(this, 0));
        secondInputField.addTextChangedListener(new SugarTextWatcher(this, 1));

        firstInputField.setOnKeyListener(new SugarBragaKeyListener(this, 0));
        secondInputField.setOnKeyListener(new SugarBragaKeyListener(this, 1));

        calculateButton.setOnClickListener(new SugarBragaClickListener(this, 0));
        clearButton1.setOnClickListener(new SugarBragaClickListener(this, 1));
        clearButton2.setOnClickListener(new SugarBragaClickListener(this, 2));
    }

    /**
     * Wash volume = water + 0.6 l per kg of sugar; absolute alcohol = 0.6822 l per kg of sugar;
     * wash strength = alcohol / wash volume; 40 % spirit = alcohol / 0.4.
     */
    public void calculate() {
        // Empty fields end the calculation here, before any parsing.
        if (FieldValidator.anyEmpty(firstInputField, secondInputField)) {
            return;
        }
        double sugar, water;
        try {
            // Double.parseDouble reads only a dot as the decimal separator, and text it cannot
            // read lands in the catch below.
            sugar = Double.parseDouble(firstInputField.getText().toString());
            water = Double.parseDouble(secondInputField.getText().toString());
        } catch (NumberFormatException nfe) {
            Toast.makeText(getApplicationContext(), "DATA_ERROR", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both values must be strictly positive, so 0 kg of sugar or 0 l of water is refused with
        // a toast.
        if (sugar <= 0 || water <= 0) {
            Toast.makeText(getApplicationContext(), "OUT_OF_RANGE > 0", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: 5 kg of sugar and 20 l of water give 20 + 0.6 × 5 = 23 l of wash.
        double wash = water + SUGAR_VOLUME * sugar;
        // That gives 0.6822 × 5 = 3.411 l of absolute alcohol. The wash is then 3.411 / 23 × 100 =
        // 14.83 %, and the yield of 40 % spirit is 3.411 / 0.4 = 8.53 l.
        double alcohol = ALCOHOL_PER_KG * sugar;
        // The string resource receives the wash volume, the strength in percent and the 40 %
        // volume, in that order, and does its own formatting.
        outputView.setText(getString(R.string.sugar_result_text, wash, alcohol / wash * 100, alcohol / 0.4));
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(calculateButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.hold, R.anim.slideoutdown);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
