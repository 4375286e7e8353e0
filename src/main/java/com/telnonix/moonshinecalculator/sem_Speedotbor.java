package com.telnonix.moonshinecalculator;

import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import base.ActivityHost;

import java.text.ParseException;

/**
 * Take-off speed with a stopwatch. It holds the members its listeners use; its layout, wiring and
 * the statics below come with issue 9.
 * TODO(issue 9): some names likely stand for one view (perMinuteCheck / convertCheckBox /
 * unitSwitch; the time views): join them to one field per view when the layout is written.
 */
public class sem_Speedotbor extends ActivityHost {

    public Handler handler;
    public Runnable tickTask, delayTask, updateRunnable;
    public boolean running, delayRunning, isRunning, timerRunning, beepRunning;

    public EditText amountInput, timeInput, startVolumeView;
    public Button startButton, stopButton, lapButton, measureButton, modeButton, calculateButton;
    public TextView countdownView, speedView, timeView, statusView;
    public TextView hoursView, minutesView, secondsView;
    public TextView minutesText, secondsText, centisecondsText;
    public TextView firstLabel, secondLabel;
    public CheckBox perMinuteCheck, convertCheckBox;
    public CompoundButton unitSwitch;
    public SharedPreferences settings, preferences;

    public int phase;
    public long startTime, elapsedMillis, lap1, lap2, lap3;
    public long minutes, seconds, centiseconds;
    public double speed, time;

    // TODO(issue 9): shows the result for the given time.
    public static void applyResult(sem_Speedotbor speedotbor, double time) throws ParseException {
    }

    // TODO(issue 9): reads the inputs before a recalculation (SpeedotborClickListener 1).
    public static void prepareInputs(sem_Speedotbor speedotbor) {
    }

    // TODO(issue 9): refreshes the results on each timer tick (SpeedotborTimerTask 0).
    public static void updateResults(sem_Speedotbor speedotbor) {
    }
}
