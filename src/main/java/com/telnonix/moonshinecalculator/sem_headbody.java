/*
 * Splits a run into heads, body and tails from a volume, a starting strength and a final strength.
 * onCreate only looks up views and attaches listeners; nothing is computed here. Every view is a
 * public field because the work happens in listener classes handed this activity. Those listeners
 * read the inputs, both percentage spinners and the seek bar, and fill the total, per-fraction and
 * parts-row views. The parts checkbox is not kept in a field; only its listener,
 * CheckChangeListener 5, knows it.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;
import app.listeners.CalcClickListener;
import app.listeners.CheckChangeListener;
import app.listeners.EnterKeyFocusListener;
import app.listeners.HeadbodyDecimalWatcher;
import app.listeners.LongClickHandler;
import app.listeners.SeekBarProgressListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Heads, body and tails of a run (CalcClickListener holds the formula). Listeners name some views
 * twice: the product volume is also firstInput, the product strength secondInput and the strength
 * at the outlet strengthOutInput. A long click on the body result (bodyText) opens a popup, and a
 * long click on the heads result sends it to sem_Speedotbor.
 */
public class sem_headbody extends AppCompatActivity {

    /**
     * Several of these names point at the same view; see the chained assignments in onCreate.
     */
    public EditText volumeInput, firstInput, startStrengthInput, secondInput;
    public EditText finalStrengthInput, strengthOutInput;
    public Spinner headsPercentSpinner, tailsPercentSpinner;
    public SeekBar progressBar;
    public TextView progressValue;
    public TextView headsFirstText, headsSecondText, bodyMainText, bodyRestText;
    public TextView tailsFirstText, tailsSecondText, sumVolText, headsText, bodyText, tailsText;
    /**
     * The parts rows for heads, body and tails, in that order.
     */
    public View firstRow, secondRow, thirdRow;
    public View rootView;
    public Button calculateButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_headbody);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 19));

        rootView = findViewById(R.id.headbody_root);
        // A chained assignment, so both names hold the same EditText. A listener set through
        // either name lands on that one view, and a setter of the same kind called later replaces
        // the earlier one.
        volumeInput = firstInput = findViewById(R.id.headbody_volume);
        startStrengthInput = secondInput = findViewById(R.id.headbody_start);
        finalStrengthInput = strengthOutInput = findViewById(R.id.headbody_final);
        headsPercentSpinner = findViewById(R.id.headbody_heads_percent);
        tailsPercentSpinner = findViewById(R.id.headbody_tails_percent);
        progressBar = findViewById(R.id.headbody_seek);
        progressValue = findViewById(R.id.headbody_seek_value);
        calculateButton = findViewById(R.id.headbody_calc);
        sumVolText = findViewById(R.id.headbody_alcohol);
        headsText = findViewById(R.id.headbody_heads);
        headsFirstText = findViewById(R.id.headbody_heads_1);
        headsSecondText = findViewById(R.id.headbody_heads_2);
        bodyText = findViewById(R.id.headbody_body);
        bodyMainText = findViewById(R.id.headbody_body_1);
        bodyRestText = findViewById(R.id.headbody_body_2);
        tailsText = findViewById(R.id.headbody_tails);
        tailsFirstText = findViewById(R.id.headbody_tails_1);
        tailsSecondText = findViewById(R.id.headbody_tails_2);
        firstRow = findViewById(R.id.headbody_heads_parts);
        secondRow = findViewById(R.id.headbody_body_parts);
        thirdRow = findViewById(R.id.headbody_tails_parts);

        firstInput.addTextChangedListener(new HeadbodyDecimalWatcher(this, 0));
        secondInput.addTextChangedListener(new HeadbodyDecimalWatcher(this, 1));
        // The watchers and key listeners use indices 0, 1 and 2 for volume, start strength and
        // final strength.
        strengthOutInput.addTextChangedListener(new HeadbodyDecimalWatcher(this, 2));
        firstInput.setOnKeyListener(new EnterKeyFocusListener(this, 0));
        secondInput.setOnKeyListener(new EnterKeyFocusListener(this, 1));
        strengthOutInput.setOnKeyListener(new EnterKeyFocusListener(this, 2));
        // The seek bar's listener takes no index, and progressValue is kept for it.
        progressBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));

        calculateButton.setOnClickListener(new CalcClickListener(this, 0));
        // The clear buttons take indices 1 to 3 in field order, with 0 being the calc button.
        findViewById(R.id.headbody_clear_volume).setOnClickListener(new CalcClickListener(this, 1));
        findViewById(R.id.headbody_clear_start).setOnClickListener(new CalcClickListener(this, 2));
        findViewById(R.id.headbody_clear_final).setOnClickListener(new CalcClickListener(this, 3));
        bodyText.setOnLongClickListener(new LongClickHandler(this, 0));
        // volumeInput is the same view as firstInput, so this long click and the key listener set
        // above both act on the volume field.
        volumeInput.setOnLongClickListener(new LongClickHandler(this, 1));
        ((CheckBox) findViewById(R.id.headbody_parts)).setOnCheckedChangeListener(
                new CheckChangeListener(this, 5));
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
