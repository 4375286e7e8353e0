/*
 * Computes figures for a fruit mash from a selected type and three numeric inputs, and lets the
 * user save and restore those inputs. onCreate binds the views and attaches decimal text watchers,
 * key listeners and click listeners, each told apart by an integer; the click listener created
 * with 0 sits on the calculate button. calculate checks the volume, fills empty sugar and weight
 * fields with zero, picks a factor from the spinner position, then writes four formatted results
 * and hides the keyboard. The options menu stores the spinner position and input texts in the
 * mysettings preferences, and can restore them and recalculate.
 */
package com.telnonix.moonshinecalculator;

import util.InputHelper;

import app.listeners.FruitBragaKeyListener;
import app.listeners.FruitBragaClickListener;
import app.listeners.DecimalTextWatcher;
import app.listeners.FieldValidator;
import app.listeners.BackPressCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class sem_fruitbraga extends AppCompatActivity {
    public static final int DEFAULT_OPTION = 0;

    public Spinner typeSpinner;
    public EditText volumeInput, sugarInput, weightInput;
    public ImageButton volumeClearButton, sugarClearButton, weightClearButton;
    public Button calculateButton;
    public TextView abvResult, totalVolumeResult, ratioResult, yieldResult;

    /**
     * calculate writes these on every run; typeFactor keeps its previous value (0.0 before the
     * first run) when the spinner position matches no case.
     */
    public double volumeValue, weightValue, typeFactor;

    /**
     * The save and reset actions share this preferences file under the keys fruitbraga_1 to
     * fruitbraga_4.
     */
    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruit_braga);
        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);

        preferences = getSharedPreferences("mysettings", Context.MODE_PRIVATE);

        overridePendingTransition(R.anim.left_side_in, R.anim.right_side_out);
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 18));

        typeSpinner = findViewById(R.id.wine_type_spinner);
        volumeInput = findViewById(R.id.volume_input_field);
        sugarInput = findViewById(R.id.volume_input_bar);
        weightInput = findViewById(R.id.volume_input_fruits);
        volumeClearButton = findViewById(R.id.imageButton_1);
        sugarClearButton = findViewById(R.id.imageButton_2);
        weightClearButton = findViewById(R.id.imageButton_3);
        calculateButton = findViewById(R.id.button);
        abvResult= findViewById(R.id.abv_number_view);
        totalVolumeResult= findViewById(R.id.braga_volume_number);
        ratioResult= findViewById(R.id.ratio_number_view);
        yieldResult= findViewById(R.id.yield_number_view);

        // Each input gets its own watcher instance, marked by index 0, 1 or 2.
        volumeInput.addTextChangedListener(new DecimalTextWatcher(this, 0));
        sugarInput.addTextChangedListener(new DecimalTextWatcher(this, 1));
        weightInput.addTextChangedListener(new DecimalTextWatcher(this, 2));


        // Indices 1 to 3 go to the three clear buttons; index 0 is used by the calculate button
        // below.
        volumeClearButton.setOnClickListener(new FruitBragaClickListener(this, 1));
        sugarClearButton.setOnClickListener(new FruitBragaClickListener(this, 2));
        weightClearButton.setOnClickListener(new FruitBragaClickListener(this, 3));


        // The weight field takes index 0 and the volume and sugar fields take 1 and 2, so these
        // indices do not follow the order used by the text watchers.
        volumeInput.setOnKeyListener(new FruitBragaKeyListener(this, 1));
        sugarInput.setOnKeyListener(new FruitBragaKeyListener(this, 2));
        weightInput.setOnKeyListener(new FruitBragaKeyListener(this, 0));

        /* Calculate */
        calculateButton.setOnClickListener(new FruitBragaClickListener(this, 0));

    }

    public final void calculate() {
        // Volume is the only required input: when it is empty the user gets a toast, focus moves
        // to the field, and no result or keyboard change happens.
        if (FieldValidator.textLength(volumeInput) == 0) {
            Toast.makeText(getApplicationContext(), "NO_VOLUME_DATA", Toast.LENGTH_SHORT).show();
            volumeInput.requestFocus();
            return;
        }
        // Empty sugar and weight are written back as "0", so the reads below and the visible
        // fields agree.
        if (FieldValidator.textLength(sugarInput) == 0) sugarInput.setText("0");
        if (FieldValidator.textLength(weightInput) == 0) weightInput.setText("0");

        // The spinner position selects the factor. Positions outside 0 to 49, including the -1
        // returned when nothing is selected, fall to the empty default and reuse the last factor.
        // Position 21 sets 0, which reduces fermentableTotal to the weight alone.
        switch (typeSpinner.getSelectedItemPosition()) {

            case 0:
                typeFactor = 6.0;
                break;
            case 1:
                typeFactor = 10.0;
                break;
            case 2:
                typeFactor = 7.1;
                break;
            case 3:
                typeFactor = 0.8;
                break;
            case 4:
                typeFactor = 9.0;
                break;
            case 5:
                typeFactor = 21;
                break;
            case 6:
                typeFactor = 12.8;
                break;
            case 7:
                typeFactor = 7.0;
                break;
            case 8:
                typeFactor = 10.5;
                break;
            case 9:
                typeFactor = 5.0;
                break;
            case 10:
                typeFactor = 10.0;
                break;
            case 11:
                typeFactor = 16.0;
                break;
            case 12:
                typeFactor = 5.5;
                break;
            case 13:
                typeFactor = 7.25;
                break;
            case 14:
                typeFactor = 4.3;
                break;
            case 15:
                typeFactor = 7.8;
                break;
            case 16:
                typeFactor = 6.0;
                break;
            case 17:
                typeFactor = 9.6;
                break;
            case 18:
                typeFactor = 3.6;
                break;
            case 19:
                typeFactor = 8.2;
                break;
            case 20:
                typeFactor = 4.0;
                break;
            case 21:
                typeFactor=0;
                break;
            case 22:
                typeFactor=7.5;
                break;
            case 23:
                typeFactor=7.3;
                break;
            case 24:
                typeFactor=7.5;
                break;
            case 25:
                typeFactor=3.0;
                break;
            case 26:
                typeFactor=2;
                break;
            case 27:
                typeFactor=4.5;
                break;
            case 28:
                typeFactor=4.6;
                break;
            case 29:
                typeFactor=5;
                break;
            case 30:
                typeFactor=10.9;
                break;
            case 31:
                typeFactor=10.0;
                break;
            case 32:
                typeFactor=13.0;
                break;
            case 33:
                typeFactor=13.5;
                break;
            case 34:
                typeFactor=10.0;
                break;
            case 35:
                typeFactor=7.5;
                break;
            case 36:
                typeFactor=7.3;
                break;
            case 37:
                typeFactor=11.2;
                break;
            case 38:
                typeFactor=13.2;
                break;
            case 39:
                typeFactor=10.6;
                break;
            case 40:
                typeFactor=13.5;
                break;
            case 41:
                typeFactor=6.25;
                break;
            case 42:
                typeFactor=5.8;
                break;
            case 43:
                typeFactor=12.3;
                break;
            case 44:
                typeFactor=10.0;
                break;
            case 45:
                typeFactor=15.0;
                break;
            case 46:
                typeFactor=6.0;
                break;
            case 47:
                typeFactor=6.0;
                break;
            case 48:
                typeFactor=20.0;
                break;
            case 49:
                typeFactor=18.0;
                break;
            default:
        }

        volumeValue =InputHelper.readDouble(volumeInput);
        weightValue = InputHelper.readDouble(weightInput);
        double sugarValue = InputHelper.readDouble(sugarInput);

        // Worked example used below: volume 10, sugar 1, weight 2 and factor 10 give mashVolume
        // 2*0.63 + 11 = 12.26.
        double mashVolume = weightValue * 0.63 + (sugarValue + volumeValue);

        // Continuing the example: alcoholVolume 10*10/100 = 1.0, distillateVolume 1.0 + (10 -
        // 0.63) = 10.37, fermentableTotal 10.37/100*10 + 2 = 3.037, and distillateWeight
        // 0.647*3.037 ≈ 1.965.
        double alcoholVolume = typeFactor*volumeValue / 100.0;
        double distillateVolume = alcoholVolume + (volumeValue-(alcoholVolume*0.63));
        double fermentableTotal = distillateVolume / 100.0 * typeFactor + weightValue;
        double distillateWeight = 0.647 * fermentableTotal;

        // Continuing the example: 1.965/12.26*100 ≈ 16.03. When volume, sugar and weight are all
        // zero, mashVolume is 0 and the double division yields NaN rather than an exception.
        double yield = (distillateWeight/mashVolume)*100.0;
        //Displaying results
        abvResult.setText(String.format("%.1f", yield));
        // The example values show as 12.260 here, 16.0 above, 1:4.0 for the ratio (12.26/3.037)
        // and 3.684 for the last figure (12.26*16.03/40*0.75).
        totalVolumeResult.setText(String.format("%.3f", mashVolume));
        // If fermentableTotal is 0 (factor 0 with weight 0), this divides by zero and prints
        // Infinity or NaN instead of throwing.
        ratioResult.setText(String.format("1:%.1f", mashVolume/fermentableTotal));
        yieldResult.setText(String.format("%.3f", mashVolume*yield/40*0.75));

        // The keyboard is hidden only on the success path, after the results are written.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(calculateButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.corn_mash_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.action_save){
            // Each value is written in its own edit-and-apply transaction; apply stores
            // asynchronously, so the toast can appear before the writes reach disk.
            preferences.edit().putInt("fruitbraga_1", typeSpinner.getSelectedItemPosition()).apply();
            preferences.edit().putString("fruitbraga_2", volumeInput.getText().toString()).apply();
            preferences.edit().putString("fruitbraga_3", sugarInput.getText().toString()).apply();
            preferences.edit().putString("fruitbraga_4", weightInput.getText().toString()).apply();

            Toast.makeText(this, R.string.saved_message, Toast.LENGTH_SHORT).show();
            return true;
        }
        if(id == R.id.action_reset){
            // Missing keys fall back to position 0 and "0" texts, so without a prior save, reset
            // fills the form with zeros and the recalculation below passes the volume check.
            typeSpinner.setSelection(preferences.getInt("fruitbraga_1", 0));
            volumeInput.setText(preferences.getString("fruitbraga_2", "0"));
            sugarInput.setText(preferences.getString("fruitbraga_3", "0"));
            weightInput.setText(preferences.getString("fruitbraga_4", "0"));
            // Recalculating makes the result fields match the restored inputs; if an empty volume
            // text was saved, calculate shows its toast and leaves the old results.
            calculate();

            Toast.makeText(this, R.string.reset_message, Toast.LENGTH_SHORT).show();
            return true;
        }
        // Up closes the activity with the slide pair that mirrors the one played in onCreate.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_side_in, R.anim.left_side_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
