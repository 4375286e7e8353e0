/*
 * Converts both ways between Brix and specific gravity, with no state beyond the two fields. Each
 * field has a BrixTextWatcher for typing and an EnterKeyClickListener, and each button reads one
 * field and overwrites the other. Setting text from a button fires the other field's watcher, just
 * as typing would.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;
import app.listeners.BrixTextWatcher;
import app.listeners.EnterKeyClickListener;
import app.listeners.FieldValidator;

import util.InputHelper;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Brix and specific gravity, one conversion per button: firstButton writes the gravity of the
 * Brix in firstInput into secondInput, secondButton the Brix of the gravity in secondInput into
 * firstInput. Enter in a field clicks its button (EnterKeyClickListener).
 */
public class beer_brix extends AppCompatActivity {

    public EditText firstInput, secondInput;
    /**
     * firstButton turns Brix into gravity, secondButton gravity into Brix.
     */
    public Button firstButton, secondButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beer_brix);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        // Back mode 3 belongs to this screen; beer_alcoSuslo passes 1 or 2, beer_ibu 4 and
        // beer_suslo 5.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 3));

        firstInput = findViewById(R.id.beer_brix_brix);
        secondInput = findViewById(R.id.beer_brix_sg);
        firstButton = findViewById(R.id.beer_brix_to_sg);
        secondButton = findViewById(R.id.beer_brix_to_brix);

        firstInput.addTextChangedListener(new BrixTextWatcher(
                this, 0));

        secondInput.addTextChangedListener(new BrixTextWatcher(
                this, 1));

        firstInput.setOnKeyListener(new EnterKeyClickListener(
                this, 0));

        secondInput.setOnKeyListener(new EnterKeyClickListener(
                this, 1));

        firstButton.setOnClickListener(v -> {
            // Nothing is written unless FieldValidator.isNumber accepts the field, so the other
            // field keeps its old value.
            if (FieldValidator.isNumber(firstInput)) {
                double brix = InputHelper.readDouble(firstInput);
                // SG = Bx / (258.6 - Bx / 258.2 * 227.1) + 1, as SusloClickListener converts °P:
                // 10 °Bx gives 1.040.
                secondInput.setText(String.format("%.3f", brix / (258.6 - ((brix / 258.2) * 227.1)) + 1));
            }
        });

        secondButton.setOnClickListener(v -> {
            if (FieldValidator.isNumber(secondInput)) {
                double sg = InputHelper.readDouble(secondInput);
                // Bx = ((182.4601 SG - 775.6821) SG + 1262.7794) SG - 669.5622: 1.040 gives 10.0.
                firstInput.setText(String.format("%.1f", ((182.4601 * sg - 775.6821) * sg + 1262.7794) * sg - 669.5622));
            }
        });
    }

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
