package com.telnonix.moonshinecalculator;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import base.ActivityHost;

/**
 * Alcohol of a beer from its gravities (SusloClickListener computes it). It holds the members its
 * listeners use; its layout and wiring come with issue 10.
 */
public class beer_alcoSuslo extends ActivityHost {

    public EditText volumeInput, sugarInput, weightInput;
    public CheckBox correctionCheck, modeCheck;
    public TextView resultText;
    public View rootView;
}
