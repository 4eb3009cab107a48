/*
 * Pausable countdown built on android.os.CountDownTimer that ticks each second and reports start,
 * tick and finish to one listener. onStart runs the full duration set by setMillisInFuture.
 * onPause cancels the platform timer but keeps the remaining time from the last tick, and
 * onReStart resumes from it. onStop also clears that time, so a later onReStart does nothing.
 */
package com.welsavel.android.ui.oraltest.mkrunner.mkmedia;

import com.blankj.utilcode.util.LogUtils;

public class CountDownTimer {

    static final int ONE_SECOND = 1000;

    private MyCountDownTimer mCountDownTimer = null;

    private OnTimeCountDownListener mListener = null;
    private long mMillisInFuture = 0;
    private long mMillisLeft = 0;
    /**
     * Guards onReStart so it does not start a second platform timer while one is running.
     */
    private boolean mIsStart = false;

    /**
     * 设置倒计时总时间
     * @param millisInFuture	毫秒
     */
    public void setMillisInFuture (long millisInFuture) {
        this.mMillisInFuture = millisInFuture;
    }

    public void setListener (OnTimeCountDownListener onDownTimerListener) {
        this.mListener = onDownTimerListener;
    }

    public void onStart () {
        // Any running timer is cancelled first, so repeated starts never stack.
        onStop();
        mIsStart = true;
        mCountDownTimer = new MyCountDownTimer(mMillisInFuture, ONE_SECOND);
        if (this.mListener != null) {
            LogUtils.d(this.getClass().getSimpleName(), "onDownTimerStart:" + mMillisInFuture);
            this.mListener.onDownTimerStart(mMillisInFuture);
        }
        mCountDownTimer.start();
    }

    public void onReStart () {
        // Only the remaining time from the last tick is used, and the listener gets no start
        // callback here.
        if (!mIsStart && 0 != mMillisLeft) {
            mIsStart = true;
            mCountDownTimer = new MyCountDownTimer(mMillisLeft, ONE_SECOND);
            mCountDownTimer.start();
        }
    }

    public void onPause () {
        mIsStart = false;
        if (this.mCountDownTimer != null) {
            this.mCountDownTimer.cancel();
            this.mCountDownTimer = null;
        }
    }

    public void onStop () {
        mIsStart = false;
        onPause();
        mMillisLeft = 0;
    }

    private class MyCountDownTimer extends android.os.CountDownTimer {

        private static final int TIME_BIAS = 50;


        public MyCountDownTimer (
                long millisInFuture,
                long countDownInterval) {
            // 50 ms is added, so a 10000 ms request runs for 10050 ms.
            super(millisInFuture + TIME_BIAS, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Saved so that onPause can be followed by onReStart from this point.
            mMillisLeft = millisUntilFinished;
            if (CountDownTimer.this.mListener != null) {
                CountDownTimer.this.mListener.onDownTimerTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (CountDownTimer.this.mListener != null) {
                CountDownTimer.this.mListener.onDownTimerFinish();
            }
        }
    }

    public interface OnTimeCountDownListener{
        void onDownTimerStart(long millisInFuture);
        void onDownTimerTick(long millisUntilFinished);
        void onDownTimerFinish();
    }

}
