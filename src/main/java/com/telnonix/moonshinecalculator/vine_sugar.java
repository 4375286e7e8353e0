package com.telnonix.moonshinecalculator;

import android.widget.Button;
import android.widget.EditText;

import base.ActivityHost;

/**
 * Sugar for wine. It holds the members its listeners use; its layout, wiring and calculation come
 * with issue 10.
 */
public class vine_sugar extends ActivityHost {

    public EditText firstInput, secondInput, thirdInput;
    public Button calculateButton;

    // TODO(issue 10): the sugar calculation.
    public void calculate() {
    }
}
