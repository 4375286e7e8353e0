package com.telnonix.moonshinecalculator;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import base.ActivityHost;

/**
 * Heads, body and tails of a run. It holds the members its listeners use (CalcClickListener holds
 * the formula); its layout and wiring come with issue 9.
 * TODO(issue 9): several of these names stand for one view (e.g. volumeInput / firstInput /
 * fullVolumeInput): join them to one field per view when the layout is written.
 */
public class sem_headbody extends ActivityHost {

    public EditText volumeInput, startStrengthInput, finalStrengthInput;
    public EditText firstInput, secondInput, strengthOutInput, fullVolumeInput;
    public Spinner heartPercentSpinner, tailsPercentSpinner;
    public SeekBar progressBar;
    public TextView progressValue;
    public TextView heartFirstText, heartSecondText, bodyMainText, bodyRestText;
    public TextView tailsFirstText, tailsSecondText, sumVolText, heartText, bodyText, tailsText;
    public View firstRow, secondRow, thirdRow;
    public View rootView;
    public Button calculateButton;
}
