/*
 * Shows a screen whose seek bar is driven by the boilingTemperature table and which reports the
 * device's pressure sensor reading in mmHg. onCreate binds the views, hides the pressure label,
 * looks up the default pressure sensor, and hands the activity to the click, long-click,
 * back-press and seek-bar listener objects; the seek-bar listener also receives the table.
 * Readings reach onSensorChanged only between onResume and onPause, and each reading rewrites and
 * reveals the pressure label. Entering the screen and leaving it through Up use mirrored slide
 * animations.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BoilingClickListener;
import app.listeners.BoilingLongClickListener;
import app.listeners.BoilingSeekBarListener;
import app.listeners.BackPressCallback;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class sem_boiling extends AppCompatActivity implements SensorEventListener {
    public static final int DEFAULT_STATE = 0;

    public SeekBar seekBar;
    public TextView pressureText, tapLabel, valueLabel, unitLabel;
    public Button startButton, stopButton;

    public SensorManager sensorManager;
    public Sensor pressureSensor;

    public double pressureValue, maxPressure, minPressure;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boiling);
        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Slides this screen in on entry; onOptionsItemSelected plays the mirrored pair when
        // leaving through Up.
        overridePendingTransition(R.anim.left_side_in, R.anim.right_side_out);
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it
        // automatically when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 17));

        seekBar = findViewById(R.id.seekBar2);
        tapLabel = findViewById(R.id.tap_text_view);
        valueLabel = findViewById(R.id.seek_bar_text_field);
        unitLabel = findViewById(R.id.unit_text_field);
        pressureText = findViewById(R.id.pressure_text_view);
        startButton = findViewById(R.id.button_1_start);
        stopButton = findViewById(R.id.button_2_stop);

        // The label stays hidden until a reading arrives in onSensorChanged, so nothing is shown
        // while no reading has come in.
        pressureText.setVisibility(View.INVISIBLE);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no pressure sensor, and the
        // registration in onResume then delivers no readings.
        pressureSensor= sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);

        // One click-listener class serves three views, told apart by the integer passed with the
        // activity.
        tapLabel.setOnClickListener(new BoilingClickListener(this, 0));
        stopButton.setOnClickListener(new BoilingClickListener(this, 1));
        startButton.setOnClickListener(new BoilingClickListener(this, 2));
        stopButton.setOnLongClickListener(new BoilingLongClickListener());

        /* SeekBar */
        final double[][] boilingTemperature = {
                {78.95, 89.49, 92.01},
                {79.1, 88.71, 91.5},
                {79.2, 88.41, 91.18},
                {79.3, 87.12, 90.8},
                {79.4, 86.31, 90.49},
                {79.5, 85.49, 90.11},
                {79.55, 84.67, 89.8},
                {79.65, 83.84, 89.91},
                {79.7, 83.0, 89.1},
                {79.72, 82.16, 88.78},
                {79.75, 81.31, 88.55},
                {79.85, 80.45, 88.23},
                {79.93, 79.59, 87.99},
                {80.0, 78.71, 87.76},
                {80.1, 77.81, 87.11},
                {80.2, 76.95, 87.2},
                {80.3, 76.56, 87.03},
                {80.4, 75.16, 86.79},
                {80.45, 74.25, 86.55},
                {80.5, 73.31, 86.31},
                {80.6, 72.42, 86.15},
                {80.65, 71.5, 85.9},
                {80.75, 70.57, 85.74},
                {80.85, 69.63, 85.49},
                {80.95, 68.69, 85.25},
                {81.0, 67.74, 85.08},
                {81.1, 66.78, 84.84},
                {81.2, 65.82, 84.67},
                {81.25, 64.86, 84.42},
                {81.3, 63.88, 84.26},
                {81.4, 62.89, 84.01},
                {81.5, 61.91, 83.84},
                {81.6, 60.91, 83.59},
                {81.7, 59.91, 83.42},
                {81.8, 58.9, 83.25},
                {81.9, 57.89, 83.09},
                {82.0, 56.87, 82.89},
                {82.15, 55.84, 82.58},
                {82.3, 54.81, 82.41},
                {82.35, 53.77, 82.24},
                {82.45, 52.72, 82.07},
                {82.5, 51.67, 81.82},
                {82.65, 50.61, 81.65},
                {82.78, 49.55, 81.39},
                {82.95, 48.47, 81.14},
                {83.1, 47.4, 80.96},
                {83.3, 46.31, 80.71},
                {83.4, 45.22, 80.45},
                {83.5, 44.12, 80.28},
                {83.7, 43.01, 80.01},
                {83.75, 41.9, 79.76},
                {83.85, 40.79, 79.5},
                {84.2, 39.66, 79.15},
                {84.3, 38.53, 78.8},
                {84.5, 37.4, 78.45},
                {84.7, 36.25, 78.1},
                {84.8, 35.11, 77.66},
                {85.0, 33.95, 77.21},
                {85.2, 32.6, 76.77},
                {85.4, 31.63, 76.33},
                {85.7, 30.16, 75.7},
                {85.95, 29.29, 75.16},
                {86.2, 28.11, 74.52},
                {86.4, 26.92, 73.89},
                {86.7, 25.74, 73.16},
                {87.0, 24.55, 72.42},
                {87.4, 23.35, 71.78},
                {87.7, 22.15, 70.75},
                {87.9, 20.95, 69.82},
                {88.3, 19.74, 68.78},
                {89.0, 18.53, 67.71},
                {89.2, 17.32, 66.59},
                {89.7, 16.1, 65.21},
                {90.5, 14.89, 63.68},
                {90.8, 13.66, 62.01},
                {91.3, 12.44, 60.11},
                {91.9, 11.21, 57.89},
                {92.6, 9.98, 55.43},
                {93.35, 8.75, 52.3},
                {94.15, 7.51, 48.58},
                {94.95, 6.27, 44.12},
                {95.8, 5.02, 40.0},
                {96.65, 3.77, 33.03},
                {97.65, 2.52, 24.19},
                {98.75, 1.26, 13.36},
                {98.9, 1.12, 12.32},
                {99.0, 1.0, 11.21},
                {99.1, 0.88, 10.11},
                {99.2, 0.76, 8.87},
                {99.3, 0.63, 7.63},
                {99.4, 0.5, 6.14},
                {99.5, 0.37, 4.77},
                {99.6, 0.25, 3.27},
                {99.7, 0.19, 2.46},
                {99.8, 0.13, 1.64},
                {99.9, 0.01, 0.17},
                {100.0, 0.0, 0.0}
        };

        // Each row of the table holds three values; down the rows the first column rises from
        // 78.95 to 100.0 and the second falls from 89.49 to 0.0.
        seekBar.setOnSeekBarChangeListener(new BoilingSeekBarListener(this, boilingTemperature));
    }

    
    @Override
    public final void onSensorChanged(SensorEvent event) {
        // hPa to mmHg
        double pressure = event.values[0] * 0.7501;
        // Example: a reading of 1013.25 hPa times 0.7501 gives about 760.04, which %.0f shows as
        // "Pressure sensor: 760 mmHg".
        pressureText.setText(String.format("Pressure sensor: %.0f mmHg", pressure));
        // This runs on every reading because onCreate starts the label hidden.
        pressureText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means updates arrive only while the screen
        // is in the foreground.
        sensorManager.registerListener(this, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes this listener from every sensor it was registered for, so no readings arrive
        // while the activity is paused.
        sensorManager.unregisterListener(this);
    }

    /**
     * SensorEventListener requires this method; accuracy changes are ignored, and the label keeps
     * showing the last reading.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up in the action bar closes the activity, and the reversed slide pair undoes the entry
        // animation.
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_side_in, R.anim.left_side_out);
            return true;
        }
        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
