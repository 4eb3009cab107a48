/*
 * Shows a full-screen failure dialog that the back key and outside taps cannot close. It always
 * has a retry-read button, and can also show cancel and retry-score buttons. Every show overload
 * passes its defaults to the four-argument version. That version closes any earlier dialog, builds
 * a new Dialog from the layout, wires the buttons to the Callback and shows it. Only one Dialog is
 * kept, in mDialog.
 */
package com.welsavel.android.ui.oraltest.speech;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.welsavel.android.R;

/**
 * 评测失败弹窗。
 * 提供「重新朗读」，以及可选的「取消」/「重新评分」。
 */
public class EvalFailDialog {

    private final Context mContext;

    /**
     * onRetryRead runs after the dialog has closed. onRetryEvaluate returns true when re-scoring
     * has started, and in that case the dialog stays open.
     */
    public interface Callback {
        void onRetryRead();
        /** @return false 表示无法重新评分，需重新朗读 */
        boolean onRetryEvaluate();
    }

    private final Callback mCallback;
    private Dialog mDialog;

    public EvalFailDialog(Context context, Callback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    // ── 统一入口 ──

    public void show() {
        show(null, null);
    }

    public void show(String title, String message) {
        show(title, message, true);
    }

    /**
     * @param showActions true=显示取消/重新评分  false=仅「重新朗读」
     */
    public void show(String title, String message, boolean showActions) {
        show(title, message, showActions, null);
    }

    /**
     * @param retryReadText null 则不修改「重新朗读」按钮文字
     */
    public void show(String title, String message, boolean showActions,
            String retryReadText) {
        // Showing a Dialog on a finishing or destroyed Activity's window fails, so the call
        // returns without building anything. A non-Activity context skips this check.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // Closes the previous dialog before mDialog is overwritten, so repeated calls leave at
        // most one on screen.
        dismiss();

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.pop_eval_fail);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // The transparent background lets the layout draw its own card, and MATCH_PARENT makes the
        // dialog fill the window.
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        final TextView tvRetryRead = mDialog.findViewById(R.id.tv_retry_read);
        final TextView tvCancel    = mDialog.findViewById(R.id.tv_cancel);
        final TextView tvRetryEval = mDialog.findViewById(R.id.tv_retry_eval);

        // Dismisses before calling back, so the callback can open another dialog right away.
        tvRetryRead.setOnClickListener(v -> {
            mDialog.dismiss();
            mCallback.onRetryRead();
        });
        tvCancel.setOnClickListener(v -> mDialog.dismiss());
        // The dialog stays open here. On false a toast asks the user to read again and the button
        // stays usable. On true the button is disabled, greyed out and relabelled until the caller
        // dismisses. The next show builds fresh views, so this state does not carry over.
        tvRetryEval.setOnClickListener(v -> {
            boolean cacheHit = mCallback.onRetryEvaluate();
            if (!cacheHit) {
                ToastUtils.showShort("无法重新评分，请重新朗读");
            } else {
                tvRetryEval.setEnabled(false);
                tvRetryEval.setTextColor(Color.parseColor("#999999"));
                tvRetryEval.setText("正在获取分数…");
            }
        });

        // With showActions false, both cancel and retry-score are GONE, leaving only retry-read.
        tvRetryEval.setVisibility(showActions ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(showActions ? View.VISIBLE : View.GONE);
        // Null keeps the label from the layout.
        if (retryReadText != null) {
            tvRetryRead.setText(retryReadText);
        }

        // A null title or message keeps the layout's text. Each view is looked up only when needed
        // and skipped if absent.
        if (title != null) {
            TextView tvTitle = mDialog.findViewById(R.id.tv_eval_fail_title);
            if (tvTitle != null) tvTitle.setText(title);
        }
        if (message != null) {
            TextView tvMsg = mDialog.findViewById(R.id.tv_eval_fail_message);
            if (tvMsg != null) tvMsg.setText(message);
        }

        mDialog.show();
    }

    /**
     * Does nothing when no dialog has been built or it is already hidden.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void reset() {
    }
}
