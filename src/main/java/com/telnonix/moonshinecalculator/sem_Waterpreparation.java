package com.telnonix.moonshinecalculator;

import X1.WaterPrepClickListener;
import X1.BackPressCallback2;
import X1.WaterPrepKeyListener;
import X1.WaterPrepWatcher;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import f.G_2;
import f.i_2;

/**
 * Screen with three inputs, three plus buttons and a calculate button. Listeners of one class
 * differ only by the index passed with this activity, so each view/index pairing must be kept.
 */
public class sem_Waterpreparation extends i_2 {

    /**
     * Boxed Doubles, null until assigned.
     */
    public Double x1, y1, x2;
    public ImageButton buttonplus1;
    public ImageButton buttonplus2;
    public ImageButton buttonplus3;
    public EditText editText_1;
    public EditText editText_2;
    public EditText editText_3;
    public TextView textViewResult;
    public Button calcButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sem_waterpreparation);
        G_2 supportActionBar = e();
        supportActionBar.f0();
        supportActionBar.c0(true);

        getSharedPreferences("mysettings", MODE_PRIVATE);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback2(
                this, 1));

        editText_1 = findViewById(R.id.editText_wp1);
        editText_2 = findViewById(R.id.editText_wp2);
        editText_3 = findViewById(R.id.editText_wp3);

        buttonplus1 = findViewById(R.id.button1);
        buttonplus2 = findViewById(R.id.button2);
        buttonplus3 = findViewById(R.id.button3);
        calcButton = findViewById(R.id.button);
        textViewResult = findViewById(R.id.textViewresult);

        editText_1.addTextChangedListener(new WaterPrepWatcher(
                this, 0));

        editText_2.addTextChangedListener(new WaterPrepWatcher(
                this, 1));

        editText_3.addTextChangedListener(new WaterPrepWatcher(
        this, 2));

        editText_1.setOnKeyListener(new WaterPrepKeyListener(
                this, 0));

        editText_2.setOnKeyListener(new WaterPrepKeyListener(
        this, 1));

        editText_3.setOnKeyListener(new WaterPrepKeyListener(
        this, 2));

        // Index order is not view order: buttonplus1→2, buttonplus2→3, buttonplus3→0,
        // calcButton→1.
        buttonplus1.setOnClickListener(new WaterPrepClickListener(
                this, 2));

        buttonplus2.setOnClickListener(new WaterPrepClickListener(
                this, 3));

        buttonplus3.setOnClickListener(new WaterPrepClickListener(
                this, 0));

        calcButton.setOnClickListener(new WaterPrepClickListener(
                this, 1));

        // The dispatcher tries the most recently added enabled callback first. While this one
        // (index 0) is enabled, it takes precedence over index 1.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback2(
                this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.hold,
                    R.anim.slideoutdown);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
