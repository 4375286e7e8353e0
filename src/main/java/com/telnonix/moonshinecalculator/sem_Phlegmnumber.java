/*
 * Hosts a phlegm-number screen with power, strength and speed inputs, plus, minus and reset
 * buttons, a calculate button and a result label. A speed value passed in the launching intent is
 * written into the speed field before any watcher is attached. Shared listener classes take this
 * activity and an index, and they reach the inputs and the power and strength values through the
 * public fields.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.PhlegmBackPressedCallback;
import app.listeners.PhlegmDecimalWatcher;
import app.listeners.PhlegmEnterFocusKeyListener;
import app.listeners.PhlegmNumberClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class sem_Phlegmnumber extends AppCompatActivity {

    public EditText powerInput;
    public EditText strengthInput;
    public EditText speedInput;

    public ImageButton plus;
    public ImageButton minus;
    public ImageButton reset;

    public Button calculate;

    public TextView resultView;

    public double power, strength;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phlegm_number);


        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);


        getSharedPreferences("mysettings", Context.MODE_PRIVATE);

        overridePendingTransition(R.anim.slide_in_fade, R.anim.fade_out);

        // A second callback is added below. The dispatcher tries the most recently added enabled
        // callback first, so the one with index 0 takes precedence over this one while it is
        // enabled.
        getOnBackPressedDispatcher().addCallback(this, new PhlegmBackPressedCallback(this, 1));

        powerInput = findViewById(R.id.phlegmnumber_phlegm);
        strengthInput = findViewById(R.id.phlegmnumber_strength);


        speedInput = findViewById(R.id.phlegmnumber_speed);
        // These ids carry mass_ names but are looked up in this activity's own layout.
        plus = findViewById(R.id.mass_tare_up);
        minus = findViewById(R.id.mass_tare_down);

        reset = findViewById(R.id.mass_clear);

        calculate = findViewById(R.id.btn_phlegmnumber);

        resultView = findViewById(R.id.phlegmnumber_result);


        Intent intent = getIntent();


        Bundle extras = intent.getExtras();
        // The speed field is prefilled only when the launching intent carries extras.
        if (extras != null) {

            // A comma decimal separator becomes a dot, so "1,5" is stored as "1.5".
            speedInput.setText(extras.getString("speed").toString().replace(",", "."));

        }


        // Added after the prefill, so the prefilled speed text does not reach the watcher.
        powerInput.addTextChangedListener(new PhlegmDecimalWatcher(this, 0));
        strengthInput.addTextChangedListener(new PhlegmDecimalWatcher(this, 1));
        speedInput.addTextChangedListener(new PhlegmDecimalWatcher(this, 2));


        // Only power and strength get an Enter-key listener, and the speed field has none.
        powerInput.setOnKeyListener(new PhlegmEnterFocusKeyListener(this, 0));
        strengthInput.setOnKeyListener(new PhlegmEnterFocusKeyListener(this, 1));

        // Index mapping for the shared listener: 0 is reset, 1 is calculate, 2 is plus and 3 is
        // minus.
        calculate.setOnClickListener(new PhlegmNumberClickListener(this, 1));

        plus.setOnClickListener(new PhlegmNumberClickListener(this, 2));


        minus.setOnClickListener(new PhlegmNumberClickListener(this, 3));


        reset.setOnClickListener(new PhlegmNumberClickListener(this, 0));

        getOnBackPressedDispatcher().addCallback(this, new PhlegmBackPressedCallback(this, 0));


    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
