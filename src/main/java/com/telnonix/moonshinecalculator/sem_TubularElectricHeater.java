/*
 * Sizes up a tubular heater from its rated figures, then works out a figure from batch volume and
 * temperature rise and what the power costs. onCreate binds the input fields, attaches text
 * watchers and click listeners to them and restores the saved price. calculate derives the missing
 * rated values at 220 V, gets the actual heat power from the entered voltage and then hands over
 * to calculateFlow, which reads heatpower from the shared field. An accelerometer listener,
 * registered in onCreate and onResume and removed in onPause, clears the inputs when the device is
 * shaken. Menu items save and restore the inputs in the "mysettings" preferences.
 */
package com.telnonix.moonshinecalculator;

import util.InputHelper;

import app.listeners.FieldValidator;
import app.listeners.CheckChangeListener;
import app.listeners.BackPressCallback;
import app.listeners.FieldEnableWatcher;
import app.listeners.HeaterFieldClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Implements SensorEventListener itself so it can be passed straight to the SensorManager; all
 * fields are public so the listener objects built with this activity can read and write them.
 */
public class sem_TubularElectricHeater extends AppCompatActivity implements SensorEventListener {

    public EditText voltageField, fourthInput, secondInput, thirdInput, volumeField, startTempField, endTempField, fifthInput;
    public Button button;
    /**
     * Last parsed or derived values; they persist between calls, so a branch that sets only some
     * of them leaves the rest from the previous run.
     */
    public double voltage, current, power, resistance, volume, startTemp;
    public TextView result_heatpower, result_5, result_6;
    public SharedPreferences mySettings;
    public CheckBox saveCheckBox;
    public static final int FLAG = 0;

    public SensorManager sensorManager;
    public Sensor mAccelerometer;
    /**
     * Time of the last processed sensor sample and the axis values read then; both start at 0, so
     * the first sample sees a huge interval and a tiny speed and never clears the fields.
     */
    public long lastUpdate = 0;
    public float last_x, last_y, last_z;
    /**
     * Set by calculate and read by calculateFlow; it starts at 0.0, so calculateFlow run before
     * any heat power is known divides by zero, which for doubles gives Infinity rather than an
     * exception.
     */
    public double heatpower;
    public double flowRate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_tubularelectricheater);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 15));

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Registered here and again in onResume, which follows onCreate; onPause unregisters this
        // listener from every sensor.
        sensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);

        voltageField = findViewById(R.id.editText_e_heater_voltage);

        secondInput = findViewById(R.id.editText_e_heater_power);
        thirdInput = findViewById(R.id.editText_e_heater_resistance);
        fourthInput = findViewById(R.id.editText_e_heater_current);
        fifthInput = findViewById(R.id.editText_price);
        volumeField = findViewById(R.id.editText_e_heater_volume);
        startTempField = findViewById(R.id.editText_e_heater_1);
        endTempField = findViewById(R.id.editText_e_heater_2);
        result_heatpower = findViewById(R.id.textViewresult_11);
        result_5 = findViewById(R.id.textViewresult_5);
        result_6 = findViewById(R.id.textViewresult_6);

        // Each field gets watchers that differ only by the index handed to FieldEnableWatcher;
        // power, resistance and current get a second one below, and the price field gets another
        // further down.
        voltageField.addTextChangedListener(new FieldEnableWatcher(this, 4));
        secondInput.addTextChangedListener(new FieldEnableWatcher(this,5));
        thirdInput.addTextChangedListener(new FieldEnableWatcher(this, 6));
        fourthInput.addTextChangedListener(new FieldEnableWatcher(this, 7));
        fifthInput.addTextChangedListener(new FieldEnableWatcher(this, 8));
        volumeField.addTextChangedListener(new FieldEnableWatcher(this, 9));
        startTempField.addTextChangedListener(new FieldEnableWatcher(this, 10));
        endTempField.addTextChangedListener(new FieldEnableWatcher(this, 11));

        secondInput.addTextChangedListener(new FieldEnableWatcher(this, 0));
        thirdInput.addTextChangedListener(new FieldEnableWatcher(this, 1));
        fourthInput.addTextChangedListener(new FieldEnableWatcher(this, 2));

        saveCheckBox = findViewById(R.id.elheater_save);
        button = findViewById(R.id.button);
        button.setOnClickListener(new HeaterFieldClickListener(
                this, 0));

        fifthInput.addTextChangedListener(new FieldEnableWatcher(
                this, 3));

        ImageButton buttonVP = findViewById(R.id.button1);
        buttonVP.setOnClickListener(new HeaterFieldClickListener(
                this, 1));

        ImageButton buttonCP = findViewById(R.id.button2);
        buttonCP.setOnClickListener(new HeaterFieldClickListener(
                this, 2));

        ImageButton buttonRP = findViewById(R.id.button3);
        buttonRP.setOnClickListener(new HeaterFieldClickListener(
                this, 3));

        ImageButton buttonSTEPS = findViewById(R.id.button4);
        buttonSTEPS.setOnClickListener(new HeaterFieldClickListener(
                this, 4));

        ImageButton buttonDCO = findViewById(R.id.button5);
        buttonDCO.setOnClickListener(new HeaterFieldClickListener(
                this, 5));

        ImageButton buttonACO = findViewById(R.id.button6);
        buttonACO.setOnClickListener(new HeaterFieldClickListener(
                this, 6));

        // The checkbox state comes from the stored flag; only when it is set is the stored price
        // copied into the price field, with an empty string as the default.
        mySettings = getSharedPreferences("mysettings", MODE_PRIVATE);
        saveCheckBox.setChecked(mySettings.getBoolean(
                "tubularelectricheater_save", false));
        if (saveCheckBox.isChecked()) {
            mySettings = getSharedPreferences("mysettings", MODE_PRIVATE);
            fifthInput.setText(
                    mySettings.getString("tubularelectricheater_price", ""));
            saveCheckBox.setChecked(true);
        }
        // Attached after the stored state is applied, so the setChecked calls above do not fire
        // it.
        saveCheckBox.setOnCheckedChangeListener(
                new CheckChangeListener(this, 3));
    }

    /**
     * Public so code holding this activity can run it, as the restore menu item does. It picks one
     * of three paths by which fields are filled, and every path except the one for missing rated
     * data ends in calculateFlow.
     */
    public final void calculate() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(button.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        // Non-short-circuit & evaluates every length check; the result is true only when power,
        // resistance and current all hold text.
        boolean preparedData = FieldValidator.textLength(secondInput)
                != 0 & FieldValidator.textLength(fourthInput) != 0 & FieldValidator.textLength(thirdInput) != 0;

        if (preparedData) {
            voltage = InputHelper.parseDouble(voltageField);
            power = InputHelper.parseDouble(secondInput);
            resistance = InputHelper.parseDouble(thirdInput);
            // Heat power uses only voltage and resistance, P = V²/R; e.g. 220 V over 24.2 ohm
            // gives 2000 W. The power field is read but does not enter the result.
            heatpower = voltage * voltage / resistance;
            // String.format follows the default locale, which may write a decimal comma; replacing
            // it keeps a dot as the decimal mark in every locale.
            result_heatpower.setText(String.format("%.0f", heatpower).replace(',', '.'));
            calculateFlow();
        } else if ((FieldValidator.textLength(voltageField) > 0)) {
            voltage = InputHelper.parseDouble(voltageField);
            // Паспортные мощность, ток и сопротивление ТЭНа приводятся к сети 220 В
            if ((FieldValidator.textLength(secondInput) > 0) & secondInput.isEnabled()) {
                power = InputHelper.parseDouble(secondInput);
                current = power/220;
                fourthInput.setText(String.format("%.2f", current).replace(',', '.'));
                resistance = 220/current;
                thirdInput.setText(String.format("%.2f", resistance).replace(',', '.'));
                heatpower = voltage * voltage / resistance;
                result_heatpower.setText(String.format("%.0f",heatpower).replace(',', '.'));
            } else if ((FieldValidator.textLength(fourthInput) > 0) & fourthInput.isEnabled()){
                current = InputHelper.parseDouble(fourthInput);
                resistance = 220/current;
                thirdInput.setText(String.format("%.2f",resistance).replace(',', '.'));
                power = 220*220/resistance;
                secondInput.setText(String.format("%.0f",power).replace(',', '.'));
                heatpower = voltage * voltage / resistance;
                result_heatpower.setText(String.format("%.0f",heatpower).replace(',', '.'));
            } else if ((FieldValidator.textLength(thirdInput) > 0) & thirdInput.isEnabled()){
                resistance = InputHelper.parseDouble(thirdInput);
                power = 220*220/resistance;
                secondInput.setText(String.format("%.0f",power).replace(',', '.'));
                current = power/220;
                fourthInput.setText(String.format("%.2f",current).replace(',', '.'));
                heatpower = voltage * voltage / resistance;
                result_heatpower.setText(String.format("%.0f",heatpower).replace(',', '.'));
            }
            // Checked after the fill-in, so one filled field is enough; if all three are empty, a
            // toast asks for one and the flow step is skipped.
            boolean lastCondition = (FieldValidator.textLength(secondInput) == 0) & (FieldValidator.textLength(fourthInput) == 0) & (FieldValidator.textLength(thirdInput) == 0);
            if (lastCondition) {
                Toast.makeText(getApplicationContext(), "NEED_DATA: P or R or I", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            calculateFlow();
        } else {
            Toast.makeText(getApplicationContext(), "NO_DATA", Toast.LENGTH_SHORT)
                    .show();
            // Without a voltage the flow is still computed, with heatpower left from the last run
            // that set it, or 0.0.
            calculateFlow();
        }
    }

    /**
     * Runs only when volume and both temperatures are filled and the start is below the end;
     * otherwise the result views keep their earlier text. Example: volume 20, 20 to 100 degrees
     * and 2000 W give 80 · 0.0234 / 2 · 60 ≈ 56.
     */
    public final void calculateFlow() {
        if (FieldValidator.textLength(volumeField) > 0) {
            volume = InputHelper.parseDouble(volumeField);

            if ((FieldValidator.textLength(startTempField) > 0) & (FieldValidator.textLength(endTempField) > 0)) {
                startTemp = InputHelper.parseDouble(startTempField);
                double endTemp = InputHelper.parseDouble(endTempField);
                if (startTemp < endTemp) {
                    double flow = ((endTemp - startTemp) * (volume * 0.00117)/((heatpower /1000)))*60;
                    flowRate = flow;
                    result_5.setText(String.format("%.0f",flow).replace(',', '.'));
                    if (FieldValidator.textLength(fifthInput) > 0) {
                        double price = InputHelper.parseDouble(fifthInput);
                        // Divides out the factor of 60, then multiplies by price and kilowatts:
                        // with 56.16, a price of 5 and 2000 W, 0.936 · 5 · 2 = 9.36. An empty
                        // price shows 0.00.
                        double cost = flowRate/60* price * (heatpower/1000);
                        result_6.setText(String.format("%.2f",cost).replace(",", "."));
                    } else {
                        result_6.setText(String.format("%.2f",0.0).replace(",", "."));
                    }
                }
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            long curTime = System.currentTimeMillis();
            if ((curTime - lastUpdate) > 100) {
                long diffTime = (curTime - lastUpdate); lastUpdate = curTime;
                // Встряхивание устройства очищает поля ввода
                double speed = Math.abs(x + y + z - last_x - last_y - last_z) / diffTime * 5000;
                if (speed > 600) {
                    voltageField.setText(null);
                    secondInput.setText(null);
                    thirdInput.setText(null);
                    fourthInput.setText(null);
                    volumeField.setText(null);
                    startTempField.setText(null);
                    endTempField.setText(null);
                }
                // Updated on every processed sample, shake or not, so each comparison is against
                // the previous processed sample.
                last_x = x; last_y = y; last_z = z;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume(); sensorManager.registerListener(this, mAccelerometer,
                SensorManager.SENSOR_DELAY_NORMAL);
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Stops sensor delivery while the screen is not in front; onResume registers again.
        sensorManager.unregisterListener(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_settings_calc, menu);
        return true;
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
        } else if (itemId == R.id.action_settings_save) {
            // Saves voltage, power, resistance and current through InputHelper.saveField and the
            // volume as plain text; apply writes in the background. The temperatures and the price
            // are not stored here.
            mySettings = getSharedPreferences("mysettings",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = mySettings.edit();

            InputHelper.saveField(voltageField, editor, "tubularelectricheater_1");
            InputHelper.saveField(secondInput, editor, "tubularelectricheater_2");
            InputHelper.saveField(thirdInput, editor, "tubularelectricheater_3");
            InputHelper.saveField(fourthInput, editor, "tubularelectricheater_4");

            editor.putString("tubularelectricheater_5", volumeField.getText().toString());
            editor.apply();
            Toast.makeText(this, R.string.action_save_toast, Toast.LENGTH_SHORT).show();
            return true;
        } else if (itemId == R.id.action_settings_restore) {
            // Reads the same keys the save item writes, empty when absent, then recalculates;
            // setting the text also fires the watchers attached in onCreate.
            mySettings = getSharedPreferences("mysettings", MODE_PRIVATE);

            voltageField.setText(mySettings.getString("tubularelectricheater_1", ""));
            secondInput.setText(mySettings.getString("tubularelectricheater_2", ""));
            thirdInput.setText(mySettings.getString("tubularelectricheater_3", ""));
            fourthInput.setText(mySettings.getString("tubularelectricheater_4", ""));
            volumeField.setText(mySettings.getString("tubularelectricheater_5", ""));
            calculate();
            Toast.makeText(this, R.string.action_settings_restore_toast, Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
