package com.telnonix.moonshinecalculator;

import android.widget.EditText;

import base.ActivityHost;

/**
 * Second mixing calculator. It holds the members its listeners use; its layout, wiring and
 * calculation come with issue 8.
 */
public class sem_smeshivane2 extends ActivityHost {

    public EditText firstInput, secondInput, thirdInput, fourthInput;

    // TODO(issue 8): the mixing calculation.
    public void calculate() {
    }
}
