/*
 * Wraps a full-screen, non-cancellable Dialog that reports how many of a fixed number of items
 * have uploaded. Call show with the total first, then updateProgress as items finish, then
 * dismiss. The total is kept between calls. Every update is clamped to the range from 0 to the
 * total before it reaches the bar, the count text and the percent text.
 */
package com.welsavel.android.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welsavel.android.R;

/**
 * 上传进度弹框
 */
public class UploadProgressDialog {

    private final Dialog mDialog;
    private final ProgressBar mProgressBar;
    private final TextView mTvProgress;
    private final TextView mTvPercent;
    /**
     * Set by show and never below 1, so the percent division has a non-zero divisor once show has
     * run.
     */
    private int mTotal;

    public UploadProgressDialog(Context context) {
        mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.pop_upload);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Back presses and outside touches cannot close it, so only dismiss() ends it.
        mDialog.setCancelable(false);
        mProgressBar = mDialog.findViewById(R.id.progress_bar);
        mTvProgress = mDialog.findViewById(R.id.tv_progress);
        mTvPercent = mDialog.findViewById(R.id.tv_percent);
    }

    public void show(int total) {
        // A total of 0 or less becomes 1, so the bar and the text always have a positive maximum.
        mTotal = Math.max(total, 1);
        mProgressBar.setMax(mTotal);
        updateProgress(0);
        mDialog.show();
    }

    public void updateProgress(int current) {
        // With a total of 10, current 15 shows 10/10 and current -2 shows 0/10.
        int clamped = Math.min(Math.max(current, 0), mTotal);
        mProgressBar.setProgress(clamped);
        mTvProgress.setText("已上传 " + clamped + "/" + mTotal + " 份，请稍候");
        // Float division then truncation. For example, 1 of 3 gives 33.33, shown as 33%, and 3 of
        // 10 gives 30%.
        int percent = (int) (clamped * 100f / mTotal);
        mTvPercent.setText(percent + "%");
    }

    public void dismiss() {
        // Checking first makes repeated dismiss calls harmless.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
