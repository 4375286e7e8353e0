/*
 * Drives the speed-measuring screen: each instance holds one action code and, on click, reads and
 * rewrites the public fields and views of the sem_Speedotbor activity it was given. Repeated
 * measuring taps move phase from 0 through 3 and store three lap times in milliseconds. The last
 * tap derives a speed from the laps and, when volumeInput has text, a time shown as mm:ss and
 * passed to applyResult. Stopping the tick timer computes the same time from the stored speed.
 * Start, stop, reset and the delayed start lock and unlock each other's controls through
 * clickability and the on/off button backgrounds, so which actions a user can reach depends on
 * which one ran last.
 */
package app.listeners;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telnonix.moonshinecalculator.sem_Speedotbor;
import com.telnonix.moonshinecalculator.R;

import java.text.ParseException;

/**
 * Click handler shared by the Speedotbor screen's controls. The action is fixed at construction: 0
 * starts the tick timer, 1 stops it, 2 is a measuring tap, 3 resets, 4 toggles the delayed start,
 * 5 clears amountInput, and any other value clears volumeInput.
 */
public final class SpeedotborClickListener
  implements View.OnClickListener
{
  public final int action;
  /**
   * The activity whose state every action reads and writes; listeners built on the same activity
   * share phase, laps, speed and the handler tasks between clicks.
   */
  public final sem_Speedotbor speedotbor;

  public SpeedotborClickListener(sem_Speedotbor speedotbor, int action)
  {
    this.action = action;
    this.speedotbor = speedotbor;
  }

  @Override
  public final void onClick(View view)
  {
    // phase is read once into a local, so the if chain below sees the value from before this click
    // and each tap advances exactly one step even though a branch rewrites the field.
    int phase;
    switch (this.action)
    {
    // Clears volumeInput, focuses it and asks for the soft keyboard with flag 1 (SHOW_IMPLICIT).
    default:
      this.speedotbor.volumeInput.setText(null);
      this.speedotbor.volumeInput.requestFocus();
      ((InputMethodManager)this.speedotbor.getSystemService("input_method")).showSoftInput(this.speedotbor.volumeInput, 1);
      return;
    case 5:
      this.speedotbor.amountInput.setText(null);
      this.speedotbor.amountInput.requestFocus();
      ((InputMethodManager)this.speedotbor.getSystemService("input_method")).showSoftInput(this.speedotbor.amountInput, 1);
      return;
    case 2:
      phase = this.speedotbor.phase;
      if (phase == 0)
      {
        // The first tap starts timing the first lap and shows "3"; the keyboard is hidden with
        // flag 2 (HIDE_NOT_ALWAYS).
        this.speedotbor.startTime = System.currentTimeMillis();
        this.speedotbor.countdownView.setBackgroundColor(-3932160);
        this.speedotbor.phase = 1;
        this.speedotbor.countdownView.setText("3");
        ((InputMethodManager)this.speedotbor.getSystemService("input_method")).hideSoftInputFromWindow(this.speedotbor.startButton.getWindowToken(), 2);
        // The three buttons get blank text and weight 2, while countdownView gets weight 0 and
        // wrap-content height with 100sp text, so it keeps its natural size and the buttons share
        // the extra space.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2, 2.0F);
        params.setMargins(0, 0, 0, 0);
        this.speedotbor.startButton.setText("");
        this.speedotbor.startButton.setLayoutParams(params);
        this.speedotbor.stopButton.setText("");
        this.speedotbor.stopButton.setLayoutParams(params);
        this.speedotbor.measureButton.setText("");
        this.speedotbor.measureButton.setLayoutParams(params);
        this.speedotbor.countdownView.setTextSize(100.0F);
        this.speedotbor.countdownView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 0.0F));
        return;
      }
      if (phase == 1)
      {
        // Each later tap stores the milliseconds since the previous tap and restarts startTime, so
        // each lap is the interval between consecutive taps rather than the time since the first.
        this.speedotbor.lap1 = (System.currentTimeMillis() - this.speedotbor.startTime);
        this.speedotbor.startTime = System.currentTimeMillis();
        this.speedotbor.countdownView.setBackgroundColor(-3141376);
        this.speedotbor.phase = 2;
        this.speedotbor.countdownView.setText("2");
        return;
      }
      if (phase == 2)
      {
        this.speedotbor.lap2 = (System.currentTimeMillis() - this.speedotbor.startTime);
        this.speedotbor.startTime = System.currentTimeMillis();
        this.speedotbor.countdownView.setBackgroundColor(-2350592);
        this.speedotbor.phase = 3;
        this.speedotbor.countdownView.setText("1");
        return;
      }
      if (phase == 3)
      {
        // startTime is not restarted after the third lap, because the measurement ends here.
        this.speedotbor.lap3 = (System.currentTimeMillis() - this.speedotbor.startTime);
        this.speedotbor.countdownView.setText(this.speedotbor.getString(R.string.countdown_done));
        // Masking uiMode with 48 (UI_MODE_NIGHT_MASK) leaves 16 for day and 32 for night; any
        // other value keeps the background set in phase 2.
        switch (48 & this.speedotbor.getResources().getConfiguration().uiMode)
        {
        default:
          break;
        case 16:
          this.speedotbor.countdownView.setBackgroundResource(R.color.countdown_done_day);
          break;
        case 32:
          this.speedotbor.countdownView.setBackgroundResource(R.color.countdown_done_night);
        }
        // Laps of 2000, 2000 and 2000 ms average to 2.0 s, so speed is 0.0012 / 2.0 = 0.0006; with
        // the per-hour box checked the shown speed is 0.0006 * 60 = 0.036.
        this.speedotbor.speed = (0.0012000000000000001D / ((this.speedotbor.lap1 + this.speedotbor.lap2 + this.speedotbor.lap3) / 3.0D / 1000.0D));
        double shownSpeed = this.speedotbor.speed;
        if (this.speedotbor.perHourCheck.isChecked())
          shownSpeed = this.speedotbor.speed * 60.0D;
        this.speedotbor.speedView.setText(String.format("%.3f", new Object[] { Double.valueOf(shownSpeed) }));
        if (FieldValidator.inputLength(this.speedotbor.volumeInput) > 0)
        {
          // With 500 in volumeInput and a shown speed of 0.036, this is 500 / 1000 / 0.036 * 60 =
          // 833.3.
          this.speedotbor.time = (Double.parseDouble(this.speedotbor.volumeInput.getText().toString()) / 1000.0D / shownSpeed * 60.0D);
          // The time is cut to whole seconds before dividing: 833.3 gives 833 / 60.0 = 13.88, so
          // 13 minutes, and 833.3 % 60 gives 53 seconds, shown as "13:53". Single digits get a
          // leading zero; minutes over 99 print in full.
          String minutes = "" + (int)((int)this.speedotbor.time / 60.0D);
          String seconds = "" + (int)(this.speedotbor.time % 60.0D);
          if (minutes.length() == 1)
            minutes = "0" + minutes;
          if (seconds.length() == 1)
            seconds = "0" + seconds;
          this.speedotbor.timeView.setText(minutes + ":" + seconds);
          try
          {
            // applyResult gets the time divided by 60 unless the per-hour box is checked.
            if (!this.speedotbor.perHourCheck.isChecked())
              sem_Speedotbor.applyResult(this.speedotbor, this.speedotbor.time / 60.0D);
            else
              sem_Speedotbor.applyResult(this.speedotbor, this.speedotbor.time);
          }
          catch (ParseException e)
          {
            // onClick cannot throw a checked exception, so the ParseException from applyResult is
            // rethrown unchecked.
            throw new RuntimeException(e);
          }
        }
        // countdownView is disabled, so another measurement needs action 3, which enables it
        // again. The per-hour box stays locked until action 1 or 3, keeping the result tied to
        // the unit it was computed in.
        this.speedotbor.phase = 0;
        this.speedotbor.countdownView.setEnabled(false);
        this.speedotbor.countdownView.setBackgroundResource(R.drawable.timer_button_off);
        // Five dp converted to pixels for the current display (unit 1 is COMPLEX_UNIT_DIP); both
        // margins use the same value.
        int horizontalMargin = (int)TypedValue.applyDimension(1, 5.0F, this.speedotbor.getResources().getDisplayMetrics());
        int verticalMargin = (int)TypedValue.applyDimension(1, 5.0F, this.speedotbor.getResources().getDisplayMetrics());
        // Restores the layout: start, stop and countdownView get weight 1, and the measure button
        // gets the wider weight 1.2.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2, 1.0F);
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        LinearLayout.LayoutParams wideParams = new LinearLayout.LayoutParams(-1, -2, 1.2F);
        wideParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        this.speedotbor.startButton.setText(R.string.timer_start);
        this.speedotbor.startButton.setLayoutParams(params);
        this.speedotbor.stopButton.setText(R.string.timer_stop);
        this.speedotbor.stopButton.setLayoutParams(params);
        this.speedotbor.measureButton.setText("M");
        this.speedotbor.measureButton.setLayoutParams(wideParams);
        this.speedotbor.countdownView.setLayoutParams(params);
        this.speedotbor.countdownView.setTextSize(20.0F);
        this.speedotbor.perHourCheck.setEnabled(false);
        return;
      }
      break;
    case 1:
      // Cancels the pending tick and unlocks per-hour, start, reset and amountInput, turning the
      // timer digits blue.
      this.speedotbor.handler.removeCallbacks(this.speedotbor.tickTask);
      this.speedotbor.running = false;
      this.speedotbor.perHourCheck.setEnabled(true);
      this.speedotbor.startButton.setClickable(true);
      this.speedotbor.startButton.setBackgroundResource(R.drawable.timer_button_on);
      this.speedotbor.amountInput.setEnabled(true);
      this.speedotbor.resetButton.setClickable(true);
      this.speedotbor.minutesText.setTextColor(Color.parseColor("#0000ff"));
      this.speedotbor.secondsText.setTextColor(Color.parseColor("#0000ff"));
      this.speedotbor.centisecondsText.setTextColor(Color.parseColor("#0000ff"));
      // The time is computed only when amountInput has text, and prepareInputs runs before
      // volumeInput is read.
      if (FieldValidator.inputLength(this.speedotbor.amountInput) != 0)
      {
        sem_Speedotbor.prepareInputs(this.speedotbor);
        if (FieldValidator.inputLength(this.speedotbor.volumeInput) > 0)
        {
          // This uses the speed field as it stands, not the shown value used in phase 3.
          this.speedotbor.time = (Double.parseDouble(this.speedotbor.volumeInput.getText().toString()) / 1000.0D / this.speedotbor.speed * 60.0D);
          // Whole minutes come from integer division: 65.4 s gives 65 / 60 = 1 and 65.4 % 60 gives
          // 5, shown as "01:05".
          String minutes = "" + (int)this.speedotbor.time / 60;
          String seconds = "" + (int)(this.speedotbor.time % 60.0D);
          if (minutes.length() == 1)
            minutes = "0" + minutes;
          if (seconds.length() == 1)
            seconds = "0" + seconds;
          this.speedotbor.timeView.setText(minutes + ":" + seconds);
        }
        ((InputMethodManager)this.speedotbor.getSystemService("input_method")).hideSoftInputFromWindow(this.speedotbor.startButton.getWindowToken(), 2);
        try
        {
          // The stored time itself is divided by 60 when the per-hour box is unchecked.
          // applyResult runs only if volumeInput has text.
          if (!this.speedotbor.perHourCheck.isChecked())
            this.speedotbor.time /= 60.0D;
          if (this.speedotbor.volumeInput.getText().length() > 0)
            sem_Speedotbor.applyResult(this.speedotbor, this.speedotbor.time);
        }
        catch (ParseException e)
        {
          throw new RuntimeException(e);
        }
      }
      break;
    case 0:
      // resetButton is clicked before the empty-amount check, so it fires even when the start is
      // refused.
      this.speedotbor.resetButton.performClick();
      // With an empty amount the start is refused with a short toast and amountInput is focused;
      // no other control changes.
      if (FieldValidator.inputLength(this.speedotbor.amountInput) == 0)
      {
        Toast.makeText(this.speedotbor.getApplicationContext(), R.string.speedotbor_no_volume, 0).show();
        this.speedotbor.amountInput.requestFocus();
        return;
      }
      // Locks every control except stop, which becomes the only way out besides action 4, and
      // turns the digits green.
      this.speedotbor.perHourCheck.setEnabled(false);
      this.speedotbor.startButton.setBackgroundResource(R.drawable.timer_button_off);
      this.speedotbor.startButton.setClickable(false);
      this.speedotbor.stopButton.setBackgroundResource(R.drawable.timer_button_on);
      this.speedotbor.stopButton.setClickable(true);
      this.speedotbor.countdownView.setBackgroundResource(R.drawable.timer_button_off);
      this.speedotbor.countdownView.setClickable(false);
      this.speedotbor.measureButton.setClickable(false);
      this.speedotbor.measureButton.setBackgroundResource(R.drawable.timer_button_off);
      this.speedotbor.amountInput.setEnabled(false);
      this.speedotbor.resetButton.setClickable(false);
      this.speedotbor.minutesText.setTextColor(Color.parseColor("#00ff00"));
      this.speedotbor.secondsText.setTextColor(Color.parseColor("#00ff00"));
      this.speedotbor.centisecondsText.setTextColor(Color.parseColor("#00ff00"));
      // startTime is taken before the task is posted with no delay, so the first tick runs on the
      // next handler turn. The new task replaces tickTask, which is the instance actions 1 and 3
      // cancel.
      this.speedotbor.startTime = System.currentTimeMillis();
      this.speedotbor.running = false;
      this.speedotbor.tickTask = new SpeedotborTimerTask(this.speedotbor, 0);
      this.speedotbor.handler.postDelayed(this.speedotbor.tickTask, 0L);
      ((InputMethodManager)this.speedotbor.getSystemService("input_method")).hideSoftInputFromWindow(this.speedotbor.startButton.getWindowToken(), 2);
      return;
    case 3:
      // Cancels the tick and unlocks every control except stop, which stays off because nothing is
      // running.
      this.speedotbor.handler.removeCallbacks(this.speedotbor.tickTask);
      this.speedotbor.running = false;
      this.speedotbor.countdownView.setEnabled(true);
      this.speedotbor.countdownView.setClickable(true);
      this.speedotbor.countdownView.setBackgroundResource(R.drawable.timer_button_on);
      this.speedotbor.amountInput.setEnabled(true);
      this.speedotbor.resetButton.setClickable(true);
      this.speedotbor.startButton.setClickable(true);
      this.speedotbor.measureButton.setClickable(true);
      this.speedotbor.perHourCheck.setEnabled(true);
      this.speedotbor.startButton.setBackgroundResource(R.drawable.timer_button_on);
      this.speedotbor.stopButton.setBackgroundResource(R.drawable.timer_button_off);
      this.speedotbor.measureButton.setBackgroundResource(R.drawable.timer_button_on);
      this.speedotbor.stopButton.setClickable(false);
      // Clears the result views and timer digits to their zero texts, with the digits turned red.
      this.speedotbor.speedView.setText("000");
      this.speedotbor.timeView.setText("00:00");
      this.speedotbor.statusView.setText("");
      this.speedotbor.minutesText.setText("00");
      this.speedotbor.secondsText.setText("00");
      this.speedotbor.centisecondsText.setText("00");
      this.speedotbor.minutesText.setTextColor(Color.parseColor("#ff0000"));
      this.speedotbor.secondsText.setTextColor(Color.parseColor("#ff0000"));
      this.speedotbor.centisecondsText.setTextColor(Color.parseColor("#ff0000"));
      // Any exception while cancelling the delayed start is swallowed, so speed and time below are
      // still cleared.
      try
      {
        this.speedotbor.handler.removeCallbacks(this.speedotbor.delayTask);
        this.speedotbor.delayRunning = false;
      }
      catch (Exception ignored)
      {
      }
      // Both stored results go back to zero, so a later stop computes its time from a zero speed
      // until a new measurement sets it.
      this.speedotbor.speed = 0.0D;
      this.speedotbor.time = 0.0D;
      return;
    case 4:
      // A press while a delay is pending cancels it and unlocks the controls.
      if (this.speedotbor.delayRunning)
      {
        this.speedotbor.handler.removeCallbacks(this.speedotbor.delayTask);
        this.speedotbor.delayRunning = false;
        this.speedotbor.startButton.setClickable(true);
        this.speedotbor.startButton.setBackgroundResource(R.drawable.timer_button_on);
        this.speedotbor.stopButton.setClickable(true);
        this.speedotbor.countdownView.setClickable(true);
        this.speedotbor.countdownView.setBackgroundResource(R.drawable.timer_button_on);
      }
      else
      {
        // The first press locks start, stop and countdownView and posts delayTask, mode 1, to run
        // 1000 ms later; delayRunning makes the next press take the cancelling branch.
        this.speedotbor.startButton.setClickable(false);
        this.speedotbor.startButton.setBackgroundResource(R.drawable.timer_button_off);
        this.speedotbor.stopButton.setClickable(false);
        this.speedotbor.stopButton.setBackgroundResource(R.drawable.timer_button_off);
        this.speedotbor.countdownView.setClickable(false);
        this.speedotbor.countdownView.setBackgroundResource(R.drawable.timer_button_off);
        this.speedotbor.delayRunning = true;
        this.speedotbor.delayTask = new SpeedotborTimerTask(this.speedotbor, 1);
        this.speedotbor.handler.postDelayed(this.speedotbor.delayTask, 1000L);
      }
      return;
    }
  }
}
