/*
 * Works out how much of a second liquid to add to a first so that the mix reaches a wanted
 * strength, together with the volume of the mix. onCreate binds four fields and four clear buttons
 * to listener objects numbered 0 to 3 in field order. There is no calculate button; calculate is
 * reached through the listeners. It checks, in turn, that no field is empty, that every field
 * parses, the strength ranges, the first volume, and that the wanted strength lies between the two
 * strengths. It then writes the added and total volumes and hides the keyboard.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;
import app.listeners.FieldValidator;
import app.listeners.SemSmeshivaneEnterKeyListener;
import app.listeners.Smeshivane2ClickListener;
import app.listeners.SmeshivaneTextWatcher;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Second mixing calculator: how much of a second liquid brings a first one to a wanted strength.
 * Inputs: volume and strength of the first liquid, strength of the second, wanted strength; Enter
 * on the last field calculates.
 */
public class sem_smeshivane2 extends AppCompatActivity {

    /**
     * Public so the listeners handed this activity can read and clear the views.
     */
    public EditText firstInput, secondInput, thirdInput, fourthInput;
    public ImageButton clearButton1, clearButton2, clearButton3, clearButton4;
    public TextView outputView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_smeshivane2);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 24));

        firstInput = findViewById(R.id.smesh2_volume1);
        secondInput = findViewById(R.id.smesh2_strength1);
        thirdInput = findViewById(R.id.smesh2_strength2);
        fourthInput = findViewById(R.id.smesh2_target);
        clearButton1 = findViewById(R.id.smesh2_clear1);
        clearButton2 = findViewById(R.id.smesh2_clear2);
        clearButton3 = findViewById(R.id.smesh2_clear3);
        clearButton4 = findViewById(R.id.smesh2_clear4);
        outputView = findViewById(R.id.smesh2_result);

        // Watchers, Enter listeners and clear-button listeners all use index 0 to 3 in the order
        // volume, first strength, second strength, wanted strength.
        firstInput.addTextChangedListener(new SmeshivaneTextWatcher(this, 0));
        secondInput.addTextChangedListener(new SmeshivaneTextWatcher(this, 1));
        thirdInput.addTextChangedListener(new SmeshivaneTextWatcher(this, 2));
        fourthInput.addTextChangedListener(new SmeshivaneTextWatcher(this, 3));

        firstInput.setOnKeyListener(new SemSmeshivaneEnterKeyListener(this, 0));
        secondInput.setOnKeyListener(new SemSmeshivaneEnterKeyListener(this, 1));
        thirdInput.setOnKeyListener(new SemSmeshivaneEnterKeyListener(this, 2));
        fourthInput.setOnKeyListener(new SemSmeshivaneEnterKeyListener(this, 3));

        clearButton1.setOnClickListener(new Smeshivane2ClickListener(this, 0));
        clearButton2.setOnClickListener(new Smeshivane2ClickListener(this, 1));
        clearButton3.setOnClickListener(new Smeshivane2ClickListener(this, 2));
        clearButton4.setOnClickListener(new Smeshivane2ClickListener(this, 3));
    }

    /**
     * The alcohol balance V1*S1 + V2*S2 = (V1 + V2)*S gives the volume to add,
     * V2 = V1*(S1 - S) / (S - S2), and the mix volume V1 + V2. The wanted strength must lie
     * between the two strengths (it may equal the first, which needs nothing added).
     */
    public void calculate() {
        // Returns at once on any empty field, before any parsing.
        if (FieldValidator.anyEmpty(firstInput, secondInput, thirdInput, fourthInput)) {
            return;
        }
        double v1, s1, s2, s;
        try {
            v1 = Double.parseDouble(firstInput.getText().toString());
            s1 = Double.parseDouble(secondInput.getText().toString());
            s2 = Double.parseDouble(thirdInput.getText().toString());
            s = Double.parseDouble(fourthInput.getText().toString());
        } catch (NumberFormatException nfe) {
            Toast.makeText(getApplicationContext(), "DATA_ERROR", Toast.LENGTH_SHORT).show();
            return;
        }
        // All three strengths must lie within 0 to 100 % vol.
        if (s1 < 0 || s1 > 100 || s2 < 0 || s2 > 100 || s < 0 || s > 100) {
            Toast.makeText(getApplicationContext(), "OUT_OF_RANGE 0-100", Toast.LENGTH_SHORT).show();
            return;
        }
        // A zero first volume is rejected even though the formula could handle it.
        if (v1 <= 0) {
            Toast.makeText(getApplicationContext(), "OUT_OF_RANGE > 0", Toast.LENGTH_SHORT).show();
            return;
        }
        // s == s2 would divide by zero. A negative product means the wanted strength lies outside
        // the two strengths. The rule works both ways: 10 l at 30 % with 90 % added to reach 40 %
        // gives (30 - 40) * (40 - 90) = 500 > 0, so it is accepted.
        if (s == s2 || (s1 - s) * (s - s2) < 0) {
            Toast.makeText(getApplicationContext(), "STRENGTH_ERROR", Toast.LENGTH_SHORT).show();
            return;
        }
        // For 10 l at 60 % with water (0 %) to reach 40 %: 10 * (60 - 40) / (40 - 0) = 5 l added,
        // 15 l in all. In the 30/90/40 case, 10 * (-10) / (-50) = 2 l.
        double added = v1 * (s1 - s) / (s - s2);
        // Format arguments are the added volume and the mix volume. The keyboard is hidden only
        // once a result has been written.
        outputView.setText(getString(R.string.smesh2_result_text, added, v1 + added));
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(fourthInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
