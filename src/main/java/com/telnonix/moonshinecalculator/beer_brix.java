package com.telnonix.moonshinecalculator;

import android.widget.Button;
import android.widget.EditText;

import base.ActivityHost;

/**
 * Brix and specific gravity, one conversion per button. It holds the members its listeners use;
 * its layout, wiring and conversions come with issue 10.
 */
public class beer_brix extends ActivityHost {

    public EditText firstInput, secondInput;
    public Button firstButton, secondButton;
}
