/*
 * Works out how much sugar to add to a juice so that fermentation can reach a wanted wine
 * strength. onCreate binds three fields, the calculate button and the result view, and hands this
 * activity to the watcher, key and click listeners. Click index 0 is calculate and 1 to 3 are the
 * clear buttons for volume, sugar and strength. calculate turns the wanted strength into a needed
 * sugar percentage, solves for the sugar to add, and writes it with two decimals, never below 0.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressedCallback;
import app.listeners.FieldValidator;
import app.listeners.SugarDecimalWatcher;
import app.listeners.VineSugarClickListener;
import app.listeners.VineSugarKeyListener;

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
 * Sugar for wine: the sugar to add to firstInput litres of juice holding secondInput % sugar for
 * a wine of thirdInput % vol.
 */
public class vine_sugar extends AppCompatActivity {

    /**
     * Public so the listeners handed this activity can read and clear the views.
     */
    public EditText firstInput, secondInput, thirdInput;
    public Button calculateButton;
    public TextView resultView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vine_sugar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this));

        firstInput = findViewById(R.id.vine_sugar_volume);
        secondInput = findViewById(R.id.vine_sugar_sugar);
        thirdInput = findViewById(R.id.vine_sugar_strength);
        calculateButton = findViewById(R.id.vine_sugar_calc);
        resultView = findViewById(R.id.vine_sugar_result);

        // Watcher modes: 2 first, 0 second, 1 third.
        firstInput.addTextChangedListener(new SugarDecimalWatcher(
                this, 2));

        secondInput.addTextChangedListener(new SugarDecimalWatcher(
                this, 0));

        thirdInput.addTextChangedListener(new SugarDecimalWatcher(
                this, 1));

        // Key listener indices follow field order: volume 0, sugar 1, strength 2.
        firstInput.setOnKeyListener(new VineSugarKeyListener(
                this, 0));

        secondInput.setOnKeyListener(new VineSugarKeyListener(
                this, 1));

        thirdInput.setOnKeyListener(new VineSugarKeyListener(
                this, 2));

        calculateButton.setOnClickListener(new VineSugarClickListener(
                this, 0));

        findViewById(R.id.vine_sugar_clear_volume).setOnClickListener(new VineSugarClickListener(
                this, 1));

        findViewById(R.id.vine_sugar_clear_sugar).setOnClickListener(new VineSugarClickListener(
                this, 2));

        findViewById(R.id.vine_sugar_clear_strength).setOnClickListener(new VineSugarClickListener(
                this, 3));
    }

    /**
     * 1 % sugar ferments to about 0.6 % vol, so the must needs strength / 0.6 % sugar; adding x kg
     * to V kg (litres) at s % gives (V s / 100 + x) / (V + x) = t / 100, x = V (t - s) / (100 - t):
     * 10 l at 10 % for 12 % vol need 1.25 kg. A juice sweet enough needs none (0).
     */
    public void calculate() {
        // The ! and || chain stops at the first field that is not a number, so nothing is read or
        // written unless all three pass.
        if (!FieldValidator.isNumber(firstInput) || !FieldValidator.isNumber(secondInput)
                || !FieldValidator.isNumber(thirdInput)) return;
        // This is the sugar percentage the must needs. For example, 12 % vol / 0.6 gives 20 %
        // sugar.
        double target = InputHelper.readDouble(thirdInput) / 0.6;
        double sugar = InputHelper.readDouble(firstInput) * (target - InputHelper.readDouble(secondInput)) / (100 - target);
        // A juice already above the needed sugar gives a negative x, which is shown as 0. The text
        // is formatted with two decimals in the default locale.
        resultView.setText(String.format("%.2f", Math.max(0, sugar)));
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(resultView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The up arrow closes the screen with the slide-down exit. Other items go to the default
     * handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.hold,
                    R.anim.slideoutdown);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
