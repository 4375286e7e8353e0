package com.telnonix.moonshinecalculator;

import android.widget.Button;
import android.widget.EditText;

import base.ActivityHost;

/**
 * Drink strength screen. It holds the members its listeners use; its layout, wiring and
 * calculation come with issue 7.
 */
public class sem_Napitok extends ActivityHost {

    public EditText firstInput, secondInput, thirdInput;
    public Button calcButton;
    public double strength, volume;

    // TODO(issue 7): the drink calculation from the three inputs.
    public void calculate() {
    }

    // TODO(issue 7): whether the form is filled (calc asks before computing only then).
    public static boolean isFilled(sem_Napitok napitok) {
        return false;
    }

    // TODO(issue 7): the input check of the long press (ItemLongClickListener 2).
    public static boolean validateInput(sem_Napitok napitok) {
        return false;
    }
}
