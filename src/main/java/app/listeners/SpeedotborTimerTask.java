/*
 * Self-rescheduling timer ticks for the sem_Speedotbor screen, posted on the activity's handler.
 * Mode 0 reposts itself every 10 ms, derives minutes, seconds and hundredths from the time since
 * startTime, shows them and refreshes the results. Any other mode reposts every second and plays a
 * beep. Each mode sets its own running flag on every tick and clears it if the tick throws.
 */
package app.listeners;

import android.media.ToneGenerator;

import com.telnonix.moonshinecalculator.sem_Speedotbor;

public final class SpeedotborTimerTask implements Runnable {
    public final sem_Speedotbor activity;
    public final int mode;
    /** One generator plays every beep; a new one each second would use up the audio resources. */
    private static ToneGenerator tone;

    public SpeedotborTimerTask(sem_Speedotbor sem_speedotbor, int i) {
        this.mode = i;
        this.activity = sem_speedotbor;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    this.activity.running = true;
                    // Reposting before the work keeps the cadence. Elapsed time comes from the
                    // wall clock rather than a tick count, so late ticks do not skew the display.
                    this.activity.handler.postDelayed(this, 10L);
                    this.activity.elapsedMillis = System.currentTimeMillis() - this.activity.startTime;
                    sem_Speedotbor sem_speedotbor = this.activity;
                    // For example, 75,430 ms gives 75430 / 60000 = 1 minute, 75430 / 1000 % 60 =
                    // 15 seconds and 7543 % 100 = 43 hundredths. Minutes wrap back to 00 after an
                    // hour.
                    sem_speedotbor.minutes = (sem_speedotbor.elapsedMillis / 60000) % 60;
                    sem_speedotbor.seconds = (sem_speedotbor.elapsedMillis / 1000) % 60;
                    sem_speedotbor.centiseconds = (sem_speedotbor.elapsedMillis / 10) % 100;
                    sem_speedotbor.minutesText.setText(String.format("%02d", Long.valueOf(sem_speedotbor.minutes)));
                    sem_speedotbor.secondsText.setText(String.format("%02d", Long.valueOf(sem_speedotbor.seconds)));
                    sem_speedotbor.centisecondsText.setText(String.format("%02d", Long.valueOf(sem_speedotbor.centiseconds)));
                    sem_Speedotbor.updateResults(sem_speedotbor);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed tick clears running, so the activity sees the stopwatch as stopped.
                    this.activity.running = false;
                    return;
                }
            default:
                try {
                    this.activity.delayRunning = true;
                    this.activity.handler.postDelayed(this, 1000L);
                    // The generator is created on the first beep and kept in the static field,
                    // shared by every instance. Stream 4 is AudioManager.STREAM_ALARM.
                    if (tone == null) tone = new ToneGenerator(4, 200);
                    // Each tone lasts 200 ms, well inside the one-second repost interval, so beeps
                    // do not overlap.
                    tone.startTone(93, 200);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    this.activity.delayRunning = false;
                    return;
                }
        }
    }
}
