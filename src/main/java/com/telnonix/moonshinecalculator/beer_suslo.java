package com.telnonix.moonshinecalculator;

import android.widget.EditText;

import base.ActivityHost;

/**
 * Wort. It holds the members its listeners use; its layout, wiring and calculation come with
 * issue 10.
 */
public class beer_suslo extends ActivityHost {

    public static final int DEFAULT_FLAG = 0;

    public EditText firstInput, secondInput, thirdInput;

    // TODO(issue 10): the wort calculation.
    public void calculate() {
    }
}
