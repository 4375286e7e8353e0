/*
 * Works out the strength of a drink made by diluting spirit, assuming the alcohol volume is kept
 * and the volumes simply add. The three fields, the calc button and the three clear buttons are
 * handed to listener classes together with this activity, which is why the views and the
 * temperature fields are public. calculate reads the fields without checking them, so all three
 * must already hold numbers. isFilled, and validateInput which is the same check, test exactly
 * that.
 */
package com.telnonix.moonshinecalculator;

import util.InputHelper;

import app.listeners.BackPressCallback;
import app.listeners.DecimalCommaWatcher;
import app.listeners.FieldValidator;
import app.listeners.ItemLongClickListener;
import app.listeners.NapitokClickListener;
import app.listeners.NapitokKeyListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Drink strength: spirit of firstInput % vol, secondInput litres of it, thirdInput litres of
 * non-alcoholic additions. Calculate first asks whether to correct the spirit strength for its
 * temperature (NapitokClickListener 0); a long press on it calculates at once.
 */
public class sem_Napitok extends AppCompatActivity {

    /**
     * The listeners reach these through this activity; index 0, 1 and 2 in the watchers and key
     * listeners refers to them in this order.
     */
    public EditText firstInput, secondInput, thirdInput;
    public Button calcButton;
    public TextView resultView;
    /** Set by DialogConfirmListener 0: the typed temperature and the strength reading. */
    public double temperature, reading;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_napitok);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 9));

        firstInput = findViewById(R.id.napitok_strength);
        secondInput = findViewById(R.id.napitok_volume);
        thirdInput = findViewById(R.id.napitok_added);
        calcButton = findViewById(R.id.napitok_calc);
        resultView = findViewById(R.id.napitok_result);

        firstInput.addTextChangedListener(new DecimalCommaWatcher(this, 0));
        secondInput.addTextChangedListener(new DecimalCommaWatcher(this, 1));
        thirdInput.addTextChangedListener(new DecimalCommaWatcher(this, 2));

        firstInput.setOnKeyListener(new NapitokKeyListener(this, 0));
        secondInput.setOnKeyListener(new NapitokKeyListener(this, 1));
        thirdInput.setOnKeyListener(new NapitokKeyListener(this, 2));

        calcButton.setOnClickListener(new NapitokClickListener(this, 0));
        calcButton.setOnLongClickListener(new ItemLongClickListener(2, this));
        // The clear buttons take indices 1 to 3, because 0 belongs to the calc button.
        findViewById(R.id.napitok_clear1).setOnClickListener(new NapitokClickListener(this, 1));
        findViewById(R.id.napitok_clear2).setOnClickListener(new NapitokClickListener(this, 2));
        findViewById(R.id.napitok_clear3).setOnClickListener(new NapitokClickListener(this, 3));
    }

    /** Alcohol is kept: strength of the mix = spirit strength * spirit volume / total volume. */
    public void calculate() {
        // Example: 1 l of 96 % spirit with 1.4 l added gives 96 × 1 / 2.4 = 40.00.
        double spirit = InputHelper.readDouble(secondInput);
        // If both volumes are 0, the division is 0 / 0 and the result shown is NaN.
        double result = InputHelper.readDouble(firstInput) * spirit
                / (spirit + InputHelper.readDouble(thirdInput));
        // Shows two decimals in the device's default locale.
        resultView.setText(String.format("%.2f", result));
    }

    /** Every field holds a number; the first that does not is named in a toast and focused. */
    public static boolean isFilled(sem_Napitok napitok) {
        // && stops at the first field that fails, so later fields are not checked at all.
        return FieldValidator.isNumber(napitok.firstInput) && FieldValidator.isNumber(napitok.secondInput)
                && FieldValidator.isNumber(napitok.thirdInput);
    }

    /** The check of the long press: the same as calculate's. */
    public static boolean validateInput(sem_Napitok napitok) {
        return isFilled(napitok);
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
