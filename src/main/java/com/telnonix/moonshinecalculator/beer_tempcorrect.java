package com.telnonix.moonshinecalculator;

import android.widget.Button;
import android.widget.EditText;

import base.ActivityHost;

/**
 * Hydrometer reading corrected for temperature. It holds the members its listeners use; its
 * layout, wiring and calculation come with issue 10.
 */
public class beer_tempcorrect extends ActivityHost {

    public EditText firstInput, secondInput, thirdInput;
    public Button calcButton;

    // TODO(issue 10): the corrected reading.
    public void calculate() {
    }
}
