/*
 * Turns a TextView into a timer that reposts itself as a Runnable every 1000 ms and shows the
 * seconds left. currentSecond doubles as the running flag, and reaching zero or calling
 * stopCountdown brings back the saved text and enables the view.
 */
package com.mb.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Send-code button: startCountdown disables it and counts down once a second, then restores the
 * original text.
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /**
     * Read at each start, so a change applies from the next countdown.
     */
    public int totalSecond = 60;
    private int currentSecond;
    private CharSequence recordText;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountdown() {
        // A running countdown is left alone, so repeated taps neither restart it nor overwrite the
        // saved text.
        if (currentSecond > 0) {
            return;
        }
        recordText = getText();
        setEnabled(false);
        currentSecond = totalSecond;
        post(this);
    }

    public void stopCountdown() {
        removeCallbacks(this);
        currentSecond = 0;
        setText(recordText);
        setEnabled(true);
    }

    @Override
    public void run() {
        if (currentSecond == 0) {
            stopCountdown();
        } else {
            // Post-decrement shows the value before lowering it. With 60, the first text is "60 s"
            // and the last is "1 s", and the run after that finds 0 and stops.
            setText(currentSecond-- + " s");
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
