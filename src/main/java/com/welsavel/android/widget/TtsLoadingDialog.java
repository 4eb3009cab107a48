/*
 * A borderless, centered loading dialog that, when it has a window, is set not to cancel on back
 * or outside touch. Thirty seconds after each show it reveals a cancel button. Cancelling marks
 * the dialog cancelled, notifies the optional listener and then dismisses it. Every dismiss
 * removes the pending timeout, so a dialog that has already been closed does not reveal the button
 * later.
 */
package com.welsavel.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.welsavel.android.R;

public class TtsLoadingDialog extends Dialog {

    /**
     * Created with no Looper argument, so it posts to the thread that built the dialog, which must
     * have a Looper.
     */
    private Handler mHandler = new Handler();
    private OnCancelListener mOnCancelListener;
    /**
     * Set by cancel() and never cleared, so it stays true if the dialog is shown again.
     */
    private boolean isCancelled = false;

    // shows the cancel button once loading takes too long
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Looked up at run time; the null check covers a layout without this view.
            TextView tvCancel = findViewById(R.id.tv_cancel);
            if (tvCancel != null) {
                tvCancel.setVisibility(View.VISIBLE);
            }
        }
    };

    public TtsLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tts_loading);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            // With back and outside touch disabled, the cancel button is the user's only way to
            // close the dialog.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 30000 ms = 30 s, counted from onStart, which runs on every show.
        mHandler.postDelayed(mTimeoutRunnable, 30000);
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;
    }

    @Override
    public void cancel() {
        // Set before the listener runs, so the listener already sees isCancelled() as true.
        isCancelled = true;
        mHandler.removeCallbacks(mTimeoutRunnable);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
        }
        dismiss();
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    @Override
    public void dismiss() {
        // Removes the pending timeout on every dismiss, including the one at the end of cancel().
        mHandler.removeCallbacks(mTimeoutRunnable);
        super.dismiss();
    }

    /**
     * setOnCancelListener here takes this nested type; its onCancel is called from cancel() just
     * before the dialog is dismissed.
     */
    public interface OnCancelListener {
        void onCancel();
    }
}
