package com.telnonix.moonshinecalculator;

import android.widget.Button;
import android.widget.EditText;

import base.ActivityHost;

/**
 * Mixing two liquids of different strength. It holds the members its listeners use; its layout,
 * wiring and calculation come with issue 8.
 */
public class sem_smeshivanie extends ActivityHost {

    public EditText firstInput, secondInput, thirdInput, fourthInput;
    public Button calculateButton;

    // TODO(issue 8): the mixing calculation.
    public void calculate() {
    }

    // TODO(issue 8): what a long press (MixingLongClickListener) does.
    public static void handleLongClick(sem_smeshivanie smeshivanie) {
    }
}
