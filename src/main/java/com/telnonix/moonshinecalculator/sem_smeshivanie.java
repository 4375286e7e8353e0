/*
 * Works out the volume and strength of a mix of two liquids, taking the strength as the
 * volume-weighted mean of the two. onCreate binds four fields, four clear buttons, the calculate
 * button and the result view to index-numbered listeners. The calculate button is click index 0,
 * and the clear buttons are 1 to 4 for clicks but 0 to 3 for long clicks. calculate rejects empty,
 * unparsable or out-of-range input with a toast before it writes the result. handleLongClick is
 * the static reset used through the long-click listeners.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;
import app.listeners.SmeshivanieKeyListener;
import app.listeners.FieldValidator;
import app.listeners.MixingClearClickListener;
import app.listeners.MixingLongClickListener;
import app.listeners.SmeshivanieDecimalWatcher;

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
 * Mixing two liquids of different strength: volume and strength of each (first to fourth input)
 * give the volume and strength of the mix. The alcohol of both adds up; contraction is ignored.
 */
public class sem_smeshivanie extends AppCompatActivity {

    /**
     * Public so the static handleLongClick and the listeners handed this activity can use the
     * views.
     */
    public EditText firstInput, secondInput, thirdInput, fourthInput;
    public ImageButton clearButton1, clearButton2, clearButton3, clearButton4;
    public Button calculateButton;
    public TextView outputView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_smeshivanie);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 25));

        firstInput = findViewById(R.id.smesh_volume1);
        secondInput = findViewById(R.id.smesh_strength1);
        thirdInput = findViewById(R.id.smesh_volume2);
        fourthInput = findViewById(R.id.smesh_strength2);
        clearButton1 = findViewById(R.id.smesh_clear1);
        clearButton2 = findViewById(R.id.smesh_clear2);
        clearButton3 = findViewById(R.id.smesh_clear3);
        clearButton4 = findViewById(R.id.smesh_clear4);
        calculateButton = findViewById(R.id.smesh_calc);
        outputView = findViewById(R.id.smesh_result);

        // Watcher and key listener indices follow field order: volume 1, strength 1, volume 2,
        // strength 2.
        firstInput.addTextChangedListener(new SmeshivanieDecimalWatcher(this, 0));
        secondInput.addTextChangedListener(new SmeshivanieDecimalWatcher(this, 1));
        thirdInput.addTextChangedListener(new SmeshivanieDecimalWatcher(this, 2));
        fourthInput.addTextChangedListener(new SmeshivanieDecimalWatcher(this, 3));

        firstInput.setOnKeyListener(new SmeshivanieKeyListener(this, 0));
        secondInput.setOnKeyListener(new SmeshivanieKeyListener(this, 1));
        thirdInput.setOnKeyListener(new SmeshivanieKeyListener(this, 2));
        fourthInput.setOnKeyListener(new SmeshivanieKeyListener(this, 3));

        calculateButton.setOnClickListener(new MixingClearClickListener(this, 0));
        clearButton1.setOnClickListener(new MixingClearClickListener(this, 1));
        clearButton2.setOnClickListener(new MixingClearClickListener(this, 2));
        clearButton3.setOnClickListener(new MixingClearClickListener(this, 3));
        clearButton4.setOnClickListener(new MixingClearClickListener(this, 4));

        // A long press on any clear button empties all four fields; its click then follows.
        clearButton1.setOnLongClickListener(new MixingLongClickListener(this, 0));
        clearButton2.setOnLongClickListener(new MixingLongClickListener(this, 1));
        clearButton3.setOnLongClickListener(new MixingLongClickListener(this, 2));
        clearButton4.setOnLongClickListener(new MixingLongClickListener(this, 3));
    }

    /**
     * Mix volume V1 + V2 and strength (V1*S1 + V2*S2) / (V1 + V2). An empty field is named by a
     * toast and takes focus; strengths must lie within 0–100 and volumes must not be negative.
     */
    public void calculate() {
        // Returns before parsing if any of the four fields is empty.
        if (FieldValidator.anyEmpty(firstInput, secondInput, thirdInput, fourthInput)) {
            return;
        }
        double v1, s1, v2, s2;
        try {
            v1 = Double.parseDouble(firstInput.getText().toString());
            s1 = Double.parseDouble(secondInput.getText().toString());
            v2 = Double.parseDouble(thirdInput.getText().toString());
            s2 = Double.parseDouble(fourthInput.getText().toString());
        } catch (NumberFormatException nfe) {
            Toast.makeText(getApplicationContext(), "DATA_ERROR", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the strengths have a range limit; the volumes are checked next.
        if (s1 < 0 || s1 > 100 || s2 < 0 || s2 > 100) {
            Toast.makeText(getApplicationContext(), "OUT_OF_RANGE 0-100", Toast.LENGTH_SHORT).show();
            return;
        }
        // One volume may be 0, and the result is then just the other liquid. Both being 0 is
        // rejected because the division by volume would fail.
        if (v1 < 0 || v2 < 0 || v1 + v2 == 0) {
            Toast.makeText(getApplicationContext(), "OUT_OF_RANGE > 0", Toast.LENGTH_SHORT).show();
            return;
        }
        double volume = v1 + v2;
        // The result always lies between s1 and s2. For example, 10 l at 40 % plus 5 l at 70 %
        // gives 15 l at (400 + 350) / 15 = 50 %.
        double strength = (v1 * s1 + v2 * s2) / volume;
        outputView.setText(getString(R.string.smesh_result_text, volume, strength));
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(calculateButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /** Empties all four fields and puts the focus on the first. */
    public static void handleLongClick(sem_smeshivanie smeshivanie) {
        // The result view is not touched, so the last result stays shown after the fields are
        // emptied.
        smeshivanie.firstInput.setText(null);
        smeshivanie.secondInput.setText(null);
        smeshivanie.thirdInput.setText(null);
        smeshivanie.fourthInput.setText(null);
        smeshivanie.firstInput.requestFocus();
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
