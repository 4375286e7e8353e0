package com.telnonix.moonshinecalculator;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import base.ActivityHost;

/**
 * Mixing by mass. It holds the members its listeners use; its layout, wiring and calculation come
 * with issue 8.
 */
public class sem_massmixing extends ActivityHost {

    public static final int DEFAULT_FLAG = 0;

    public EditText firstInput, secondInput, thirdInput;
    public Button calcButton;
    public TextView resultView;

    // TODO(issue 8): the mixing calculation.
    public void calculate() {
    }

    // TODO(issue 8): the input check before the confirm dialog (ButtonClickHandler 0).
    public static boolean checkInput(sem_massmixing massmixing) {
        return false;
    }

    // TODO(issue 8): the input check of the long press (ItemLongClickListener).
    public static boolean validateInput(sem_massmixing massmixing) {
        return false;
    }

    // TODO(issue 8): the value typed in the dialog applied to resultView (DialogConfirmListener 3).
    public static double convertInput(double typed, double current) {
        return current;
    }
}
