/*
 * Works out a wort's original gravity from malt, volume and efficiency. onCreate gives each of the
 * three fields a SusloDecimalWatcher and an EnterKeyActionListener, and gives each clear button
 * and the calculate button a ClearTextClickListener. calculate reads the three fields, derives the
 * gravity and its Plato figure, and shows both through one string resource.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;
import app.listeners.ClearTextClickListener;
import app.listeners.EnterKeyActionListener;
import app.listeners.FieldValidator;
import app.listeners.SusloDecimalWatcher;

import util.InputHelper;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Wort: the original gravity that firstInput kg of malt give in secondInput litres of wort at
 * thirdInput % brewhouse efficiency.
 */
public class beer_suslo extends AppCompatActivity {

    /**
     * Public so the listeners created with this activity can reach them; set only in onCreate.
     */
    public EditText firstInput, secondInput, thirdInput;
    public TextView resultView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beer_suslo);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 5));

        firstInput = findViewById(R.id.beer_suslo_malt);
        secondInput = findViewById(R.id.beer_suslo_volume);
        thirdInput = findViewById(R.id.beer_suslo_efficiency);
        resultView = findViewById(R.id.beer_suslo_result);

        // Watcher modes: 2 first, 0 second, 1 third.
        firstInput.addTextChangedListener(new SusloDecimalWatcher(
                this, 2));

        secondInput.addTextChangedListener(new SusloDecimalWatcher(
                this, 0));

        thirdInput.addTextChangedListener(new SusloDecimalWatcher(
                this, 1));

        // The Enter listeners follow field order, 0 to 2.
        firstInput.setOnKeyListener(new EnterKeyActionListener(
                this, 0));

        secondInput.setOnKeyListener(new EnterKeyActionListener(
                this, 1));

        thirdInput.setOnKeyListener(new EnterKeyActionListener(
                this, 2));

        findViewById(R.id.beer_suslo_clear_malt).setOnClickListener(new ClearTextClickListener(
                this, 0));

        findViewById(R.id.beer_suslo_clear_volume).setOnClickListener(new ClearTextClickListener(
                this, 1));

        findViewById(R.id.beer_suslo_clear_efficiency).setOnClickListener(new ClearTextClickListener(
                this, 2));

        // The calculate button shares the clear buttons' listener class and is told apart by mode
        // 3.
        findViewById(R.id.beer_suslo_calc).setOnClickListener(new ClearTextClickListener(
                this, 3));
    }

    /**
     * A base malt yields about 308 gravity points per kg in one litre (37 points per pound per
     * gallon), so SG = 1 + 0.308 * kg * efficiency / 100 / litres: 5 kg in 23 l at 75 % give
     * 1.050. °P from SG as beer_brix converts it.
     */
    public void calculate() {
        // All three fields must pass FieldValidator.isNumber; otherwise nothing on screen changes.
        if (!FieldValidator.isNumber(firstInput) || !FieldValidator.isNumber(secondInput)
                || !FieldValidator.isNumber(thirdInput)) return;
        // Example: 4 kg in 20 l at 70 % give 1 + 0.308 * 4 * 70 / 100 / 20 = 1.043.
        double sg = 1 + 0.308 * InputHelper.readDouble(firstInput) * InputHelper.readDouble(thirdInput) / 100
                / InputHelper.readDouble(secondInput);
        // The same cubic as beer_brix's gravity-to-Brix button: 1.043 gives about 10.7 °P and
        // 1.050 about 12.4.
        double plato = ((182.4601 * sg - 775.6821) * sg + 1262.7794) * sg - 669.5622;
        // beer_suslo_format receives sg first and plato second, so its placeholders must take two
        // numbers in that order; the keyboard is hidden afterwards.
        resultView.setText(getString(R.string.beer_suslo_format, sg, plato));
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(resultView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.hold,
                    R.anim.slideoutdown);
            // finish comes before overridePendingTransition so the slide-down applies to this
            // exit; true consumes the up-arrow item.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
