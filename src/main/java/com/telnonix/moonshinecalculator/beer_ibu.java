package com.telnonix.moonshinecalculator;

import android.widget.EditText;

import base.ActivityHost;

/**
 * Bitterness (IBU). It holds the members its listeners use; its layout, wiring and calculation
 * come with issue 10.
 */
public class beer_ibu extends ActivityHost {

    public EditText firstInput, secondInput;
}
