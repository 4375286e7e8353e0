package com.telnonix.moonshinecalculator;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import base.ActivityHost;

/**
 * Dilution with water. It holds the members its listeners use; its layout, wiring and
 * calculation come with issue 7.
 */
public class sem_razbavka extends ActivityHost {

    public static final int DEFAULT_VALUE = 0;

    public EditText firstInput, secondInput, thirdInput;
    public Button calculateButton;
    public TextView resultView;

    // TODO(issue 7): the dilution calculation.
    public void calculate() {
    }

    // TODO(issue 7): clears every field (long press 0).
    public void clearAll() {
    }

    // TODO(issue 7): whether the form is filled.
    public static boolean isFilled(sem_razbavka razbavka) {
        return false;
    }
}
