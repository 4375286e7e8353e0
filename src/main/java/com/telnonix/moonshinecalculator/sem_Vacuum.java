/*
 * Estimates a temperature from an alcohol strength and a pressure by two-way linear interpolation
 * in a fixed table. onCreate binds the two inputs, restores the pressure unit switch and attaches
 * watchers, key listeners and click listeners, each built with this activity and an index. The
 * static pressureButton does the work on an activity passed to it: it reads the activity's input
 * fields and writes its result view and its strength and pressure fields. Pressure is handled in
 * the table's unit, and a checked switch converts the entered value into it first.
 */
package com.telnonix.moonshinecalculator;

import util.InputHelper;

import app.listeners.FieldValidator;
import app.listeners.CheckChangeListener;
import app.listeners.BackPressCallback;
import app.listeners.VacuumFieldClickListener;
import app.listeners.VacuumDecimalWatcher;
import app.listeners.VacuumKeyListener;

import calc.SpiritCalculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Fields are public so the static pressureButton and the listener objects, which receive the
 * activity, can reach them.
 */
public class sem_Vacuum extends AppCompatActivity {

    public double strength, pressure;
    public EditText firstInput, secondInput;
    public ImageButton strengthButtonPlus, strengthButtonMinus;
    public TextView textViewResult;
    public TextView mp_tv;
    public Button calcButton;
    public Switch unitSwitch;
    public final SpiritCalculator calculator = new SpiritCalculator(18);
    public SharedPreferences mySettings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_vacuum);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        // Preferences are read here only for the unit switch state.
        mySettings = getSharedPreferences("mysettings", MODE_PRIVATE);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 16));

        firstInput = findViewById(R.id.editText_vacuum_1);

        secondInput = findViewById(R.id.editText_vacuum_2);
        strengthButtonPlus = findViewById(R.id.button1);
        strengthButtonMinus = findViewById(R.id.button2);

        unitSwitch = findViewById(R.id.switch_c);

        calcButton = findViewById(R.id.vacuum_calc);
        textViewResult = findViewById(R.id.textViewresult_11);

        mp_tv = findViewById(R.id.textView_mp);
        // The switch state comes from the stored "vacuum_1" flag and picks the unit label; the
        // CheckChangeListener is attached only at the end, so this setChecked does not trigger it.
        unitSwitch.setChecked(mySettings.getBoolean("vacuum_1", false));
        if (!unitSwitch.isChecked()) {
            mp_tv.setText(R.string.mm);
        } else {
            mp_tv.setText(R.string.hpa);
        }

        // Each input gets two VacuumDecimalWatcher instances and one VacuumKeyListener, told apart
        // only by index.
        firstInput.addTextChangedListener(new VacuumDecimalWatcher(
                this, 0));

        secondInput.addTextChangedListener(new VacuumDecimalWatcher(
                this, 1));

        firstInput.setOnKeyListener(new VacuumKeyListener(
                this, 0));

        secondInput.setOnKeyListener(new VacuumKeyListener(
                this, 1));


        firstInput.addTextChangedListener(new VacuumDecimalWatcher(
                this, 2));

        secondInput.addTextChangedListener(new VacuumDecimalWatcher(
        this, 3));

        calcButton.setOnClickListener(new VacuumFieldClickListener(
                this, 1));

        strengthButtonPlus.setOnClickListener(new VacuumFieldClickListener(
                this, 2));

        strengthButtonMinus.setOnClickListener(new VacuumFieldClickListener(
                this, 0));

        unitSwitch.setOnCheckedChangeListener(
                new CheckChangeListener(this, 4));

    }

    /**
     * Checks run in order: empty strength, then empty pressure, each with a toast and focus moved
     * to the empty field; then parsing, unit conversion and range checks. The interpolation and
     * the result follow only if all of these pass.
     */
    public static void pressureButton(sem_Vacuum vacuum) {
        boolean strValid = (FieldValidator.textLength(vacuum.firstInput) != 0);
        boolean prsValid = (FieldValidator.textLength(vacuum.secondInput) != 0);
        if (!strValid) {
            Toast.makeText(vacuum.getApplicationContext(), "NO_STRONG_DATA", Toast.LENGTH_SHORT).show();
            vacuum.firstInput.requestFocus();
        }
        else if (!prsValid) {
            Toast.makeText(vacuum.getApplicationContext(), "NO_PRESSURE_DATA", Toast.LENGTH_SHORT).show();
            vacuum.secondInput.requestFocus();
        } else {

            boolean validData = true;

            // Strength nodes, ascending from 0 to 100; the table has one row per node, 14 in all.
            double[] strengths = {
                    0, 12.45, 24.54, 36.25, 47.39, 57.89, 67.64, 76.95, 81.31, 85.49, 89.48, 93.27, 96.79, 100
            };
            // Pressure nodes, ascending from 50 to 1495; the table has one column per node, 11 in
            // all.
            double[] pressures = {
                    50, 100, 150, 200, 400, 600, 760, 943, 1126, 1310, 1495
            };
            // temperatures[i][j] is the value at strengths[i] and pressures[j].
            double[][] temperatures = {
                    {37.9, 51.2, 59.8, 66.5, 83.3, 93.2, 100.0, 106.3, 111.4, 115.8, 120.1},
                    {32.5, 45.2, 53.3, 60.5, 76.7, 87.0, 91.0, 100.6, 105.8, 110.3, 114.3},
                    {29.5, 42.0, 49.9, 56.2, 72.0, 82.0, 87.0, 94.7, 100.0, 104.5, 108.8},
                    {27.7, 40.0, 47.8, 54.0, 69.3, 79.3, 84.5, 91.2, 96.5, 100.8, 104.6},
                    {26.4, 38.6, 46.4, 53.5, 67.7, 77.7, 83.0, 89.5, 94.3, 98.4, 102.2},
                    {25.5, 37.7, 45.4, 51.2, 66.0, 75.0, 82.0, 88.0, 92.8, 96.8, 100.6},
                    {24.7, 36.9, 44.6, 50.5, 64.9, 74.6, 81.0, 87.0, 91.9, 96.0, 99.7},
                    {24.0, 36.1, 43.9, 49.8, 64.5, 74.2, 80.0, 86.1, 91.1, 95.2, 98.8},
                    {23.7, 35.8, 43.5, 49.5, 64.3, 74.0, 79.7, 85.6, 90.7, 94.7, 98.4},
                    {23.3, 35.4, 43.1, 49.2, 63.8, 73.7, 79.5, 85.3, 90.4, 94.4, 98.0},
                    {23.0, 35.0, 42.7, 48.9, 63.6, 73.5, 79.3, 85.0, 90.0, 93.7, 97.5},
                    {22.6, 34.8, 42.4, 48.6, 63.6, 73.2, 79.0, 84.8, 89.7, 93.5, 97.2},
                    {22.4, 34.6, 42.2, 48.3, 63.3, 72.8, 78.6, 84.4, 89.3, 93.1, 96.7},
                    {22.2, 34.4, 42.1, 48.1, 63.2, 72.6, 78.4, 84.2, 89.0, 92.8, 96.4}
            };

            // Валидация вводимых данных
            try {
                // Double.valueOf throws NumberFormatException for text it cannot read, such as a
                // lone sign or dot; the catch clears validData and shows DATA_ERROR.
                Double.valueOf(vacuum.firstInput.getText().toString());
                Double.valueOf(vacuum.secondInput.getText().toString());
            } catch (NumberFormatException nfe) {
                validData = false;
                Toast.makeText(vacuum.getApplicationContext(), "DATA_ERROR", Toast.LENGTH_SHORT).show();
            }

            if (validData) {
                vacuum.strength = InputHelper.parseDouble(vacuum.firstInput);
                vacuum.pressure = InputHelper.parseDouble(vacuum.secondInput);

                if (vacuum.unitSwitch.isChecked()) {
                    // A checked switch scales the entry by this factor; e.g. 101.325 becomes
                    // 760.0, which is a table node. The OUT_OF_RANGE 7-199 toast below is the
                    // table range 50-1495 divided by this factor.
                    vacuum.pressure = vacuum.pressure * 7.500616827041698;
                }

                // Non-short-circuit | tests both bounds; the checks are inclusive, so exactly 0,
                // 100, 50 and 1495 pass.
                if ((0 > vacuum.strength) | (vacuum.strength > 100)) {
                    Toast.makeText(vacuum.getApplicationContext(), "OUT_OF_RANGE 0-100", Toast.LENGTH_SHORT).show();
                } else {
                    if ((50 > vacuum.pressure) | (vacuum.pressure > 1495)) {
                        if (vacuum.unitSwitch.isChecked()) {
                            Toast.makeText(vacuum.getApplicationContext(), "OUT_OF_RANGE 7-199", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(vacuum.getApplicationContext(), "OUT_OF_RANGE 50-1495", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        vacuum.calculator.getClass();
                        double strength = vacuum.strength;
                        double pressure = vacuum.pressure;

                        // Находим индексы соседних узлов таблицы по крепости и по давлению, между которыми находится введенное значение
                        int i = 0, iLower;
                        double upperStrength, lowerStrength;
                        // Stops at the first node not below the strength, so i is the upper node
                        // and iLower the one below it; e.g. 40 stops at 47.39 with lower node
                        // 36.25. A strength of 0 stops at node 0 with iLower set to 1, since i - 1
                        // would be -1; the interpolation still returns row 0, because its ratio (0
                        // - 12.45) / (0 - 12.45) is 1.
                        while (true) {
                            if (i > strengths.length) {
                                upperStrength = 0;
                                lowerStrength = 0;
                                i = 0;
                                iLower = 0;
                                break;
                            }
                            upperStrength = strengths[i];
                            if (strength == 0) {
                                iLower = i + 1;
                                lowerStrength = strengths[iLower];
                                break;
                            }
                            if (strength <= upperStrength) {
                                iLower = i - 1;
                                lowerStrength = strengths[iLower];
                                break;
                            }
                            i++;
                        }

                        int j = 0, jLower;
                        double upperPressure, lowerPressure;
                        // Same search over pressures; a pressure of exactly 50 takes columns 0 and
                        // 1 for the same reason, and the ratio (50 - 100) / (50 - 100) = 1 gives
                        // column 0.
                        while (true) {
                            if (j > pressures.length) {
                                lowerPressure = 0;
                                upperPressure = 0;
                                jLower = 0;
                                j = 0;
                                break;
                            }
                            upperPressure = pressures[j];
                            if (pressure == 50) {
                                jLower = j + 1;
                                lowerPressure = pressures[jLower];
                                break;
                            }
                            if (pressure <= upperPressure) {
                                jLower = j - 1;
                                lowerPressure = pressures[jLower];
                                break;
                            }
                            j++;
                        }

                        // Выполняем операцию двумерной линейной интерполяции
                        double[] lowerRow = temperatures[iLower];
                        double lowerRowLow = lowerRow[jLower];
                        double lowerRowHigh = lowerRow[j];
                        // Interpolates along pressure in the lower row, then in the upper row,
                        // then between those two along strength. E.g. strength 100 and pressure
                        // 680 use rows 12 and 13 and columns 5 and 6, with ratio 80 / 160 = 0.5;
                        // this gives 75.7 and 75.5, and a strength ratio of 1 yields 75.5.
                        double pressureRatio = (pressure - lowerPressure) / (upperPressure - lowerPressure);
                        double lowerTemp = (lowerRowHigh - lowerRowLow) * pressureRatio + lowerRowLow;
                        double[] upperRow = temperatures[i];
                        double upperRowLow = upperRow[jLower];
                        double r = ((upperRow[j] - upperRowLow) * pressureRatio + upperRowLow - lowerTemp)
                                * ((strength - lowerStrength) / (upperStrength - lowerStrength)) + lowerTemp;

                        // One decimal in the default locale, with no comma replacement; the
                        // keyboard is hidden only on this successful path.
                        vacuum.textViewResult.setText(String.format("%.1f", r));
                        ((InputMethodManager)
                                vacuum.getSystemService(INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(
                                        vacuum.calcButton.getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }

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
