/*
 * Hosts a mass-conversion screen with tare, speed and volume fields, tare step buttons, a clear
 * button, a convert button and a result label. onCreate restores the "save on exit" checkbox and,
 * when it is on, the saved tare text from the "mysettings" preferences. Reusable listener classes
 * then receive this activity plus an integer that tells them which field or button fired. The
 * public fields are how those listeners reach the views and the working values.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;
import app.listeners.CheckChangeListener;
import app.listeners.EnterKeyListener;
import app.listeners.MassConvertClickListener;
import app.listeners.MassDecimalTextWatcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class sem_Massconvert extends AppCompatActivity {

    public ImageButton tareUp;
    public ImageButton tareDown;
    public ImageButton clear;

    public Button convert;
    public EditText tareInput;
    public EditText speedInput;
    public EditText volumeInput;
    public TextView txtMSV;

    public CheckBox saveOnExit;

    public SharedPreferences settings;

    /**
     * Fixed at 101 entries, indexes 0 to 100, and every entry starts at 0.0.
     */
    public final double[] tableValues = new double[101];

    /**
     * Both start at 0.0, and nothing in this class assigns them.
     */
    public double tara, speed;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_massconvert);


        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slide_in_fade, R.anim.fade_out);

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 8));


        tareUp = findViewById(R.id.mass_tare_up);
        tareDown = findViewById(R.id.mass_tare_down);
        clear = findViewById(R.id.mass_clear);

        convert = findViewById(R.id.btn_mass);
        tareInput = findViewById(R.id.mass_tara);
        speedInput = findViewById(R.id.mass_spd);
        volumeInput = findViewById(R.id.mass_volume);
        txtMSV = findViewById(R.id.mass_result);

        saveOnExit = findViewById(R.id.mass_save);

        settings = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        // A missing key reads as false, so the box starts unchecked until a value has been stored.
        saveOnExit.setChecked(settings.getBoolean("massconvert_save", false));
        // The saved tare is restored only while saving is enabled, and an absent value gives an
        // empty field.
        if (saveOnExit.isChecked()) {
            settings = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
            tareInput.setText(settings.getString("massconvert_tara", ""));
        }

        // Attached after setChecked, so restoring the stored state does not fire this listener.
        saveOnExit.setOnCheckedChangeListener(new CheckChangeListener(this, 0));


        // Watchers are added after the tare text is restored, so that restored text does not pass
        // through them. The index tells the shared watcher class which field it is on.
        tareInput.addTextChangedListener(new MassDecimalTextWatcher(this, 0));
        speedInput.addTextChangedListener(new MassDecimalTextWatcher(this, 1));
        volumeInput.addTextChangedListener(new MassDecimalTextWatcher(this, 2));


        // One click-listener class serves all four buttons: 0 is convert, 1 is tare up, 2 is tare
        // down and 3 is clear.
        convert.setOnClickListener(new MassConvertClickListener(this, 0));

        tareUp.setOnClickListener(new MassConvertClickListener(this, 1));

        tareDown.setOnClickListener(new MassConvertClickListener(this, 2));

        clear.setOnClickListener(new MassConvertClickListener(this, 3));


        tareInput.setOnKeyListener(new EnterKeyListener(this, 0));
        speedInput.setOnKeyListener(new EnterKeyListener(this, 1));
        volumeInput.setOnKeyListener(new EnterKeyListener(this, 2));


    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen and plays the reverse slide animation.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
