/*
 * Measures how fast distillate comes off and how long a whole volume will take. The buttons, the
 * drop view and two long-pressable views hand this activity to listener classes. Those listeners
 * share the handler, Runnables, flags and timing fields declared here. The static helpers take the
 * activity as a parameter, and updateResults recomputes the speed from the amount field and
 * elapsedMillis. Preferences restore the start volume and the per-hour choice, and an intent extra
 * can prefill the total volume.
 */
package com.telnonix.moonshinecalculator;

import util.InputHelper;

import app.listeners.BackPressCallback;
import app.listeners.CheckChangeListener;
import app.listeners.SpeedotborClickListener;
import app.listeners.SpeedotborLongClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Take-off speed: from the volume taken while the stopwatch runs, or from the time between drops
 * (3-2-1 taps), and the time to take a given volume. Starting clicks the reset button first.
 */
public class sem_Speedotbor extends AppCompatActivity {

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread and may update
     * views.
     */
    public Handler handler;
    public Runnable tickTask, delayTask;
    public boolean running, delayRunning;

    public EditText amountInput, volumeInput;
    public Button startButton, stopButton, measureButton, resetButton;
    public TextView countdownView, speedView, timeView, statusView;
    public TextView minutesText, secondsText, centisecondsText;
    public TextView firstLabel, secondLabel;
    public CheckBox perHourCheck;
    public SharedPreferences settings, preferences;

    public int phase;
    /**
     * elapsedMillis is the stopwatch time in milliseconds, and prepareInputs treats 0 as no
     * measurement yet.
     */
    public long startTime, elapsedMillis, lap1, lap2, lap3;
    public long minutes, seconds, centiseconds;
    public double speed, time;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_speedotbor);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        // start_volume and speedotbor_conv are read from this file.
        preferences = getSharedPreferences("mysettings", MODE_PRIVATE);
        handler = new Handler(Looper.getMainLooper());

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 12));

        amountInput = findViewById(R.id.speedotbor_amount);
        volumeInput = findViewById(R.id.speedotbor_volume);
        startButton = findViewById(R.id.speedotbor_start);
        stopButton = findViewById(R.id.speedotbor_stop);
        countdownView = findViewById(R.id.speedotbor_drops);
        measureButton = findViewById(R.id.speedotbor_metronome);
        resetButton = findViewById(R.id.speedotbor_reset);
        minutesText = findViewById(R.id.speedotbor_min);
        secondsText = findViewById(R.id.speedotbor_sec);
        centisecondsText = findViewById(R.id.speedotbor_cs);
        firstLabel = findViewById(R.id.speedotbor_speed_label);
        secondLabel = findViewById(R.id.speedotbor_time_label);
        speedView = findViewById(R.id.speedotbor_speed);
        timeView = findViewById(R.id.speedotbor_time);
        statusView = findViewById(R.id.speedotbor_status);
        perHourCheck = findViewById(R.id.speedotbor_per_hour);

        // Read as an int, so the restored amount is always a whole number.
        if (preferences.contains("start_volume"))
            amountInput.setText(String.valueOf(preferences.getInt("start_volume", 0)));
        // sem_headbody sends litres * 1000
        if (getIntent().hasExtra("fullvolume"))
            volumeInput.setText(String.valueOf(Math.round(getIntent().getDoubleExtra("fullvolume", 0))));
        // Only the checked case relabels, because the unchecked labels are the layout's own.
        perHourCheck.setChecked(preferences.getBoolean("speedotbor_conv", false));
        if (perHourCheck.isChecked()) {
            firstLabel.setText(R.string.speed_per_hour);
            secondLabel.setText(R.string.time_in_hours);
        }

        startButton.setOnClickListener(new SpeedotborClickListener(this, 0));
        stopButton.setOnClickListener(new SpeedotborClickListener(this, 1));
        countdownView.setOnClickListener(new SpeedotborClickListener(this, 2));
        resetButton.setOnClickListener(new SpeedotborClickListener(this, 3));
        measureButton.setOnClickListener(new SpeedotborClickListener(this, 4));
        findViewById(R.id.speedotbor_clear_amount).setOnClickListener(new SpeedotborClickListener(this, 5));
        findViewById(R.id.speedotbor_clear_volume).setOnClickListener(new SpeedotborClickListener(this, 6));
        // Stop starts out unclickable, before any measurement has begun.
        stopButton.setClickable(false);
        speedView.setOnLongClickListener(new SpeedotborLongClickListener(this, 0));
        findViewById(R.id.speedotbor_amount_label).setOnLongClickListener(new SpeedotborLongClickListener(this, 1));
        // Attached after setChecked above, so restoring the saved state does not trigger this
        // listener.
        perHourCheck.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Drops every pending tick and delay Runnable before leaving, so none of them runs
            // after finish.
            handler.removeCallbacksAndMessages(null);
            finish();
            overridePendingTransition(R.anim.hold, R.anim.slideoutdown);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Shows the clock time at which a take-off of the given minutes, started now, ends. */
    public static void applyResult(sem_Speedotbor speedotbor, double time) throws ParseException {
        // Minutes times 60000 gives milliseconds, truncated by the cast: 45 minutes started at
        // 14:10 shows 14:55. HH:mm carries no date, so an end past midnight shows only the clock
        // time.
        speedotbor.statusView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + (long) (time * 60000))));
    }

    /** Speed from the volume taken (ml) in the stopwatch time: l/min, l/h with the box checked. */
    public static void prepareInputs(sem_Speedotbor speedotbor) {
        // With no elapsed time there is no speed: returning here avoids dividing by zero and
        // leaves speed and its view unchanged.
        if (speedotbor.elapsedMillis == 0)
            return;
        // Millilitres / 1000 gives litres and milliseconds / 60000 gives minutes: 150 ml in 90000
        // ms is 0.15 / 1.5 = 0.100 l/min.
        speedotbor.speed = InputHelper.readDouble(speedotbor.amountInput) / 1000.0 / (speedotbor.elapsedMillis / 60000.0);
        // Per hour multiplies by 60, so the same measurement shows 6.000.
        if (speedotbor.perHourCheck.isChecked())
            speedotbor.speed *= 60.0;
        // Shows three decimals in the default locale.
        speedotbor.speedView.setText(String.format("%.3f", speedotbor.speed));
    }

    /** On each tick of the stopwatch: the speed so far. */
    public static void updateResults(sem_Speedotbor speedotbor) {
        prepareInputs(speedotbor);
    }
}
