/*
 * Works out the temperature of a mix of two portions of one liquid as the amount-weighted mean of
 * their temperatures. onCreate binds four fields whose variable names do not follow their order on
 * screen, four clear buttons, the calculate button, the two unit labels, the result view and the
 * unit box. These are handed to listener objects by index. calculate always reads the fields in
 * screen order, checks that they are present, parse and have positive amounts, and then writes the
 * result.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;
import app.listeners.CheckChangeListener;
import app.listeners.FieldValidator;
import app.listeners.TemperatureClickListener;
import app.listeners.TemperatureKeyListener;
import app.listeners.TemperatureTextWatcher;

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
 * Temperature of a mix of two portions of one liquid. On screen, top to bottom (the order Enter
 * follows): amount of the first (fourthField), its temperature (firstField), amount of the second
 * (secondField), its temperature (thirdField). The box switches the amount labels between litres
 * and kilograms; the formula is the same for both.
 */
public class sem_temperature extends AppCompatActivity {

    /**
     * Public so the listeners handed this activity can use the views, including the labels the
     * unit box relabels.
     */
    public EditText firstField, secondField, thirdField, fourthField;
    public ImageButton clearButton1, clearButton2, clearButton3, clearButton4;
    public Button calculateButton;
    public TextView firstLabel, secondLabel, outputView;
    public CheckBox unitCheckBox;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_temperature);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 27));

        firstField = findViewById(R.id.tempmix_temp1);
        secondField = findViewById(R.id.tempmix_amount2);
        thirdField = findViewById(R.id.tempmix_temp2);
        fourthField = findViewById(R.id.tempmix_amount1);
        clearButton1 = findViewById(R.id.tempmix_clear1);
        clearButton2 = findViewById(R.id.tempmix_clear2);
        clearButton3 = findViewById(R.id.tempmix_clear3);
        clearButton4 = findViewById(R.id.tempmix_clear4);
        calculateButton = findViewById(R.id.tempmix_calc);
        firstLabel = findViewById(R.id.tempmix_label1);
        secondLabel = findViewById(R.id.tempmix_label2);
        outputView = findViewById(R.id.tempmix_result);
        unitCheckBox = findViewById(R.id.tempmix_unit);

        // Watcher indices follow the variable names 0 to 3, not the on-screen order.
        firstField.addTextChangedListener(new TemperatureTextWatcher(this, 0));
        secondField.addTextChangedListener(new TemperatureTextWatcher(this, 1));
        thirdField.addTextChangedListener(new TemperatureTextWatcher(this, 2));
        fourthField.addTextChangedListener(new TemperatureTextWatcher(this, 3));

        // Enter: fourthField -> firstField -> secondField -> thirdField -> calculate.
        fourthField.setOnKeyListener(new TemperatureKeyListener(this, 3));
        firstField.setOnKeyListener(new TemperatureKeyListener(this, 2));
        secondField.setOnKeyListener(new TemperatureKeyListener(this, 0));
        thirdField.setOnKeyListener(new TemperatureKeyListener(this, 1));

        // Calculate is click index 0 and the clear buttons are 1 to 4.
        calculateButton.setOnClickListener(new TemperatureClickListener(this, 0));
        clearButton1.setOnClickListener(new TemperatureClickListener(this, 1));
        clearButton2.setOnClickListener(new TemperatureClickListener(this, 2));
        clearButton3.setOnClickListener(new TemperatureClickListener(this, 3));
        clearButton4.setOnClickListener(new TemperatureClickListener(this, 4));

        // The index 6 given to CheckChangeListener is passed as it stands.
        unitCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 6));
    }

    /** Mix temperature (A1*T1 + A2*T2) / (A1 + A2), amounts A and temperatures T. */
    public void calculate() {
        // The fields are passed in on-screen order: amount 1, temperature 1, amount 2, temperature
        // 2.
        if (FieldValidator.anyEmpty(fourthField, firstField, secondField, thirdField)) {
            return;
        }
        double a1, t1, a2, t2;
        try {
            a1 = Double.parseDouble(fourthField.getText().toString());
            t1 = Double.parseDouble(firstField.getText().toString());
            a2 = Double.parseDouble(secondField.getText().toString());
            t2 = Double.parseDouble(thirdField.getText().toString());
        } catch (NumberFormatException nfe) {
            Toast.makeText(getApplicationContext(), "DATA_ERROR", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the amounts are limited; temperatures may be any value, including negative ones,
        // since no range is checked.
        if (a1 <= 0 || a2 <= 0) {
            Toast.makeText(getApplicationContext(), "OUT_OF_RANGE > 0", Toast.LENGTH_SHORT).show();
            return;
        }
        // The result lies between t1 and t2. For example, 2 l at 20 °C and 3 l at 70 °C gives (40
        // + 210) / 5 = 50 °C.
        outputView.setText(getString(R.string.tempmix_result_text, (a1 * t1 + a2 * t2) / (a1 + a2)));
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(calculateButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The up arrow closes the screen with the slide-down exit. Other items go to the default
     * handling.
     */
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
