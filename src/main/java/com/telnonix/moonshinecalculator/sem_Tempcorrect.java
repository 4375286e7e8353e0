package com.telnonix.moonshinecalculator;

import android.widget.EditText;

import base.ActivityHost;

/**
 * Strength correction by temperature. It holds the members its listeners use; its layout, wiring
 * and calculation come with issue 7.
 */
public class sem_Tempcorrect extends ActivityHost {

    public EditText firstField, secondField;

    // TODO(issue 7): the corrected strength from the two inputs.
    public void calculate() {
    }
}
