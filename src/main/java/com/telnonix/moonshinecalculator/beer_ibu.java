/*
 * Turns a hop dose and its alpha acids into an IBU figure. onCreate gives each field an
 * IbuDecimalWatcher and the button a call to calculate. calculate checks both fields, multiplies
 * them by a fixed utilisation, shows the result with one decimal and then closes the keyboard.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;
import app.listeners.FieldValidator;
import app.listeners.IbuDecimalWatcher;

import util.InputHelper;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Bitterness (IBU) of a 60-minute boil: firstInput holds the hops in g per litre of wort,
 * secondInput their alpha acids in %.
 */
public class beer_ibu extends AppCompatActivity {

    public EditText firstInput, secondInput;
    public TextView resultView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beer_ibu);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 4));

        firstInput = findViewById(R.id.beer_ibu_hops);
        secondInput = findViewById(R.id.beer_ibu_alpha);
        resultView = findViewById(R.id.beer_ibu_result);

        firstInput.addTextChangedListener(new IbuDecimalWatcher(
                this, 0));

        secondInput.addTextChangedListener(new IbuDecimalWatcher(
                this, 1));

        findViewById(R.id.beer_ibu_calc).setOnClickListener(v -> calculate());
    }

    /**
     * IBU = mg of iso-alpha acids per litre = g/l * alpha / 100 * utilisation * 1000, with
     * Tinseth's utilisation of a 60-minute boil in a 1.050 wort (about 0.231): 1 g/l of 10 % hops
     * gives 23.1 IBU.
     */
    public void calculate() {
        // If either field fails FieldValidator.isNumber, the call ends and the previous result
        // stays on screen.
        if (!FieldValidator.isNumber(firstInput) || !FieldValidator.isNumber(secondInput)) return;
        // 0.050 is the gravity excess of a 1.050 wort and 60 the boil minutes: 1.65 *
        // 0.000125^0.050 ≈ 1.053 and (1 - e^-2.4) / 4.15 ≈ 0.219.
        double utilisation = 1.65 * Math.pow(0.000125, 0.050) * (1 - Math.exp(-0.04 * 60)) / 4.15;
        // Example: 3 g/l of 6 % hops give 3 * 6 / 100 = 0.18 g/l of alpha acids, and 0.18 * 0.231
        // * 1000 gives 41.5.
        double ibu = InputHelper.readDouble(firstInput) * InputHelper.readDouble(secondInput) / 100 * utilisation * 1000;
        // The keyboard is then hidden through the result view's window token; HIDE_NOT_ALWAYS
        // leaves it open if it was forced open.
        resultView.setText(String.format("%.1f", ibu));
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
            // finish comes before overridePendingTransition so the animation applies to this exit;
            // true consumes the item.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
