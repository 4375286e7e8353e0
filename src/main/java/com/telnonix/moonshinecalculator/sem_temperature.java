package com.telnonix.moonshinecalculator;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import base.ActivityHost;

/**
 * Temperature of a mix. It holds the members its listeners use; its layout, wiring and
 * calculation come with issue 8.
 */
public class sem_temperature extends ActivityHost {

    public static final int stateCode = 0;

    public EditText firstField, secondField, thirdField, fourthField;
    public Button calculateButton;
    public TextView firstLabel, secondLabel;

    // TODO(issue 8): the mix temperature calculation.
    public void calculate() {
    }
}
