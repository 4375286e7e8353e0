/*
 * Works out the water that dilutes a volume of spirit to a lower strength, on the rule that the
 * alcohol content stays the same and contraction is ignored. onCreate binds three fields, the
 * calculate button and the result view to index-numbered listener objects, and can prefill volume
 * and strength from the launching intent. calculate, clearAll and isFilled are the entry points
 * those listeners use; isFilled is the static number check on all three fields. The result view
 * holds the last water figure, and clearAll resets it to "0".
 */
package com.telnonix.moonshinecalculator;

import util.InputHelper;

import app.listeners.BackPressCallback;
import app.listeners.RazbavkaDecimalWatcher;
import app.listeners.RazbavkaKeyListener;
import app.listeners.FieldValidator;
import app.listeners.RazbavkaClickListener;
import app.listeners.RazbavkaLongClickListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Dilution with water: firstInput litres of spirit at secondInput % vol brought down to
 * thirdInput % vol. Calculate first asks whether to correct the spirit strength for its
 * temperature (RazbavkaClickListener 0). Long press: calculate clears all, the result sets a
 * calendar reminder. sem_headbody passes "spirt_full" and "spirt_strongOut".
 */
public class sem_razbavka extends AppCompatActivity {

    /**
     * Public so the static isFilled and the listeners handed this activity can use the views
     * directly.
     */
    public EditText firstInput, secondInput, thirdInput;
    public Button calculateButton;
    public TextView waterView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_razbavka);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 23));

        firstInput = findViewById(R.id.razbavka_volume);
        secondInput = findViewById(R.id.razbavka_strength);
        thirdInput = findViewById(R.id.razbavka_target);
        calculateButton = findViewById(R.id.razbavka_calc);
        waterView = findViewById(R.id.razbavka_result);

        // Watcher indices do not follow field order: volume gets 1, strength 2 and target 0.
        firstInput.addTextChangedListener(new RazbavkaDecimalWatcher(this, 1));
        secondInput.addTextChangedListener(new RazbavkaDecimalWatcher(this, 2));
        thirdInput.addTextChangedListener(new RazbavkaDecimalWatcher(this, 0));

        // Key listener indices do follow field order, 0 to 2.
        firstInput.setOnKeyListener(new RazbavkaKeyListener(this, 0));
        secondInput.setOnKeyListener(new RazbavkaKeyListener(this, 1));
        thirdInput.setOnKeyListener(new RazbavkaKeyListener(this, 2));

        calculateButton.setOnClickListener(new RazbavkaClickListener(this, 0));
        calculateButton.setOnLongClickListener(new RazbavkaLongClickListener(this, 0));
        waterView.setOnLongClickListener(new RazbavkaLongClickListener(this, 1));
        // The clear buttons are only looked up to attach listeners 1 to 3, so no field keeps them.
        findViewById(R.id.razbavka_clear1).setOnClickListener(new RazbavkaClickListener(this, 1));
        findViewById(R.id.razbavka_clear2).setOnClickListener(new RazbavkaClickListener(this, 2));
        findViewById(R.id.razbavka_clear3).setOnClickListener(new RazbavkaClickListener(this, 3));

        // From sem_headbody; without them the fields stay empty.
        firstInput.setText(getIntent().getStringExtra("spirt_full"));
        secondInput.setText(getIntent().getStringExtra("spirt_strongOut"));
    }

    /** Alcohol is kept: volume * strength / required strength litres in all, less the spirit. */
    public void calculate() {
        // The volume is read once and used twice, as the start of the mix and as the amount
        // subtracted.
        double spirit = InputHelper.readDouble(firstInput);
        // Total volume = volume * strength / target, and the water is that total less the spirit.
        // For example, 10 l at 96 % to 40 % gives 10 * 96 / 40 - 10 = 14 l.
        double result = spirit * InputHelper.readDouble(secondInput) / InputHelper.readDouble(thirdInput) - spirit;
        // Two decimals, formatted with the default locale, so the decimal separator follows the
        // device setting.
        waterView.setText(String.format("%.2f", result));
    }

    /** Empties every field and the result. */
    public void clearAll() {
        // setText(null) leaves the field empty, which is not the same as the "0" put into the
        // result.
        firstInput.setText(null);
        secondInput.setText(null);
        thirdInput.setText(null);
        waterView.setText("0");
        // Focus returns to the volume, the first field to fill.
        firstInput.requestFocus();
    }

    /** Every field holds a number; the first that does not is named in a toast and focused. */
    public static boolean isFilled(sem_razbavka razbavka) {
        // Short-circuit order means only the first field in order that is not a number gets
        // reported.
        return FieldValidator.isNumber(razbavka.firstInput) && FieldValidator.isNumber(razbavka.secondInput)
                && FieldValidator.isNumber(razbavka.thirdInput);
    }

    /**
     * The up arrow closes the screen with the stay and slide_out_down animations. Other items go
     * to the default handling.
     */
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
