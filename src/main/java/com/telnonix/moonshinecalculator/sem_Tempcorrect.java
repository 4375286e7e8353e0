/*
 * Converts an alcoholmeter reading taken at some temperature to its value at 20 °C. Listeners get
 * this activity with indices 0 and 1 for the two fields. The calc button has ClickActionListener 0
 * and the clear buttons have 1 and 2. calculate only checks the fields, reads them and formats the
 * result. The conversion itself is SpiritCalculator.recalculate, which is given the application
 * context.
 */
package com.telnonix.moonshinecalculator;

import util.InputHelper;

import app.listeners.BackPressCallback;
import app.listeners.ClickActionListener;
import app.listeners.TempcorrectKeyListener;
import app.listeners.FieldValidator;
import app.listeners.TempcorrectTextWatcher;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import calc.SpiritCalculator;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Strength correction by temperature: the alcoholmeter reading of firstField % vol taken at
 * secondField °C gives the strength at 20 °C.
 */
public class sem_Tempcorrect extends AppCompatActivity {

    /**
     * Public so the listeners handed this activity can reach them.
     */
    public EditText firstField, secondField;
    public TextView resultView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_tempcorrect);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 14));

        firstField = findViewById(R.id.tempcorrect_reading);
        secondField = findViewById(R.id.tempcorrect_temperature);
        resultView = findViewById(R.id.tempcorrect_result);

        firstField.addTextChangedListener(new TempcorrectTextWatcher(this, 0));
        secondField.addTextChangedListener(new TempcorrectTextWatcher(this, 1));

        firstField.setOnKeyListener(new TempcorrectKeyListener(this, 0));
        secondField.setOnKeyListener(new TempcorrectKeyListener(this, 1));

        findViewById(R.id.tempcorrect_calc).setOnClickListener(new ClickActionListener(this, 0));
        findViewById(R.id.tempcorrect_clear1).setOnClickListener(new ClickActionListener(this, 1));
        findViewById(R.id.tempcorrect_clear2).setOnClickListener(new ClickActionListener(this, 2));
    }

    /** Both fields hold numbers (else the first that does not is named in a toast and focused). */
    public void calculate() {
        if (!FieldValidator.isNumber(firstField) || !FieldValidator.isNumber(secondField)) return;
        // recalculate takes the temperature first and the reading second, the reverse of the field
        // order; swapping them would still compute, but with the wrong values.
        double result = SpiritCalculator.recalculate(getApplicationContext(),
                InputHelper.readDouble(secondField), InputHelper.readDouble(firstField));
        // Shows two decimals in the default locale.
        resultView.setText(String.format("%.2f", result));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
