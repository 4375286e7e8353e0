/*
 * Builds the water preparation screen: three inputs, three image buttons and a calculate button,
 * each wired to listener objects constructed with this activity and an index. The activity holds
 * the views and values in public fields for those listeners and does no computing of its own.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.WaterPrepClickListener;
import app.listeners.WaterPrepBackPressCallback;
import app.listeners.WaterPrepKeyListener;
import app.listeners.WaterPrepWatcher;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class sem_Waterpreparation extends AppCompatActivity {

    /**
     * Boxed Doubles, so they are null until something assigns them.
     */
    public Double volume, currentPh, requiredPh;
    public ImageButton buttonplus1;
    public ImageButton buttonplus2;
    public ImageButton buttonplus3;
    public EditText volumeInput;
    public EditText currentPhInput;
    public EditText requiredPhInput;
    public TextView textViewResult;
    public Button calcButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_waterpreparation);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        getSharedPreferences("mysettings", MODE_PRIVATE);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        // Two back-press callbacks are added, with indexes 1 and 0; the dispatcher calls the most
        // recently added enabled callback first, so the index-0 one added at the end takes
        // precedence while enabled.
        getOnBackPressedDispatcher().addCallback(this, new WaterPrepBackPressCallback(
                this, 1));

        volumeInput = findViewById(R.id.editText_wp1);
        currentPhInput = findViewById(R.id.editText_wp2);
        requiredPhInput = findViewById(R.id.editText_wp3);

        buttonplus1 = findViewById(R.id.button1);
        buttonplus2 = findViewById(R.id.button2);
        buttonplus3 = findViewById(R.id.button3);
        calcButton = findViewById(R.id.button);
        textViewResult = findViewById(R.id.textViewresult);

        // Every input gets a watcher and a key listener with the same index, 0 to 2, in the order
        // volume, current pH, required pH.
        volumeInput.addTextChangedListener(new WaterPrepWatcher(
                this, 0));

        currentPhInput.addTextChangedListener(new WaterPrepWatcher(
                this, 1));

        requiredPhInput.addTextChangedListener(new WaterPrepWatcher(
        this, 2));

        volumeInput.setOnKeyListener(new WaterPrepKeyListener(
                this, 0));

        currentPhInput.setOnKeyListener(new WaterPrepKeyListener(
        this, 1));

        requiredPhInput.setOnKeyListener(new WaterPrepKeyListener(
        this, 2));

        // The image buttons map to indexes 2, 3 and 0, and the calculate button maps to 1.
        buttonplus1.setOnClickListener(new WaterPrepClickListener(
                this, 2));

        buttonplus2.setOnClickListener(new WaterPrepClickListener(
                this, 3));

        buttonplus3.setOnClickListener(new WaterPrepClickListener(
                this, 0));

        calcButton.setOnClickListener(new WaterPrepClickListener(
                this, 1));

        getOnBackPressedDispatcher().addCallback(this, new WaterPrepBackPressCallback(
                this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The Up arrow closes the screen with the slide-down exit animation.
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.hold,
                    R.anim.slideoutdown);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
