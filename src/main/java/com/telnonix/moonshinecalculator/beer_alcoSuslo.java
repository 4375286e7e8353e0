/*
 * Builds the beer-alcohol screen. onCreate inflates the layout, shows the action bar with an up
 * arrow, sets the entry animation and registers the back callback. It then looks up every view
 * into public fields and gives the three clear buttons and the calculate button one
 * SusloClickListener each, which work on those fields. The up arrow, handled in
 * onOptionsItemSelected, finishes the screen with a slide-down.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;
import app.listeners.SusloClickListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Alcohol of a beer from its gravities (SusloClickListener computes it): ogInput holds the
 * original gravity, fgInput the final one, weightInput the divisor of the weight formula
 * (modeCheck). Three clear buttons (modes 0 to 2) and the calculate button (mode 3).
 */
public class beer_alcoSuslo extends AppCompatActivity {

    /**
     * Public so the listeners built with this activity can reach them; null until onCreate has
     * looked them up.
     */
    public EditText ogInput, fgInput, weightInput;
    public CheckBox correctionCheck, modeCheck;
    public TextView resultText;
    public View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beer_alco_suslo);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        // Called during onCreate, so it sets the animation of this screen opening.
        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        // beer_alco, the same screen under the name the menus open, has back mode 1.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, this instanceof beer_alco ? 1 : 2));

        // The lookups must follow setContentView; before it the layout is not inflated and
        // findViewById returns null.
        rootView = findViewById(R.id.beer_alco_root);
        ogInput = findViewById(R.id.beer_alco_og);
        fgInput = findViewById(R.id.beer_alco_fg);
        weightInput = findViewById(R.id.beer_alco_weight);
        correctionCheck = findViewById(R.id.beer_alco_plato);
        modeCheck = findViewById(R.id.beer_alco_mode);
        resultText = findViewById(R.id.beer_alco_result);

        findViewById(R.id.beer_alco_clear_og).setOnClickListener(new SusloClickListener(
                this, 0));

        findViewById(R.id.beer_alco_clear_fg).setOnClickListener(new SusloClickListener(
                this, 1));

        findViewById(R.id.beer_alco_clear_weight).setOnClickListener(new SusloClickListener(
                this, 2));

        findViewById(R.id.beer_alco_calc).setOnClickListener(new SusloClickListener(
                this, 3));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.hold,
                    R.anim.slideoutdown);
            // True marks the item as handled; other items go to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
