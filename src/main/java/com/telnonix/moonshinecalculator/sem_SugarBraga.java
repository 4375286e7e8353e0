package com.telnonix.moonshinecalculator;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import base.ActivityHost;

/**
 * Sugar wash. It holds the members its listeners use; its layout, wiring and calculation come
 * with issue 8.
 */
public class sem_SugarBraga extends ActivityHost {

    public static final int stateCode = 0;

    public EditText firstInputField, secondInputField;
    public TextView unitLabel;
    public SharedPreferences settings;

    // TODO(issue 8): the sugar wash calculation.
    public void calculate() {
    }
}
