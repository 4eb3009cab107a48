/*
 * Text view used as a countdown button. startTime disables it, shows the remaining seconds through
 * a format string once per second and re-enables it when time runs out, telling the listener at
 * start and end. At most one CountDownTimer is kept, and detaching from the window stops it.
 */
package com.welsavel.android.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时按钮：startTime 后每秒按格式显示剩余秒数，倒计时期间不可点击，结束后恢复可点击并回调。
 */
public class CountDownTextView extends AppCompatTextView {

    public interface OnTimeViewListener {
        void onTimeStart();

        void onTimeEnd();
    }

    private OnTimeViewListener listener;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimeViewListener(OnTimeViewListener listener) {
        this.listener = listener;
    }

    /**
     * @param seconds 倒计时秒数
     * @param format  显示格式，如 "%d秒后获取"
     */
    public void startTime(long seconds, final String format) {
        // Restarting cancels the running timer first, so two timers never write the text; the
        // cancelled countdown gets no onTimeEnd.
        cancelTimer();
        setEnabled(false);
        // Shows the full count at once, before the first tick arrives.
        setText(String.format(Locale.getDefault(), format, seconds));
        if (listener != null) listener.onTimeStart();
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 4,980 ms left gives (4,980 + 999) / 1000 = 5, so a 5-second countdown
                // starts on 5 rather than 4.
                setText(String.format(Locale.getDefault(), format, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared so onDetachedFromWindow sees no running countdown and leaves the enabled
                // state alone.
                timer = null;
                setEnabled(true);
                if (listener != null) listener.onTimeEnd();
            }
        };
        timer.start();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** A countdown cut short by leaving the screen stops; the screen is gone, so its listener is not called. */
    @Override
    protected void onDetachedFromWindow() {
        // Re-enables only when a countdown was running, so a view disabled for another reason
        // stays disabled.
        if (timer != null) {
            cancelTimer();
            setEnabled(true);
        }
        super.onDetachedFromWindow();
    }
}
