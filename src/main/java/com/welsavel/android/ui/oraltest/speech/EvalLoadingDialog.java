/*
 * Shows a waiting dialog that cannot be cancelled, either at once or after SHOW_DELAY_MS. After
 * SLOW_HINT_DELAY_MS on screen, it reveals a retry row. show, showWithDelay and dismiss each bump
 * the generation counter mShowGen. A delayed show builds the dialog only if its captured
 * generation is still current, so a dismiss or a newer show during the delay stops it. All delayed
 * work runs on a main-looper Handler, and dismissing removes both the pending show and the slow
 * hint.
 */
package com.welsavel.android.ui.oraltest.speech;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welsavel.android.R;

/**
 * 评测等待弹窗。
 * {@link #showWithDelay} 延迟 1.5s 再展示，延迟期间可 {@link #dismiss()} 取消。
 */
public class EvalLoadingDialog {

    /** 延迟展示时长 */
    static final long SHOW_DELAY_MS = 1500L;

    /**
     * Both methods are called after the dialog has already been dismissed: onCancel from the close
     * icon, onRetry from the retry text.
     */
    public interface Listener {
        void onCancel();
        void onRetry();
    }

    private final Context mContext;
    private Dialog mDialog;
    private Listener mListener;
    /**
     * Bound to the main looper, so delayed shows and the slow hint touch views on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so cancelPendingShow can remove the queued runnable from the handler.
     */
    private Runnable mPendingShow;
    /** 与 {@link #showWithDelay} 配对，避免快速先 dismiss 再 show 后延迟任务误弹 */
    private int mShowGen = 0;

    /** 弹窗展示超过该时长后显示重试入口 */
    static final long SLOW_HINT_DELAY_MS = 10_000L;

    /**
     * Returns if the dialog has since closed; otherwise it reveals the retry row that buildAndShow
     * hid.
     */
    private final Runnable mSlowHintRunnable = new Runnable() {
        @Override
        public void run() {
            if (mDialog == null || !mDialog.isShowing()) {
                return;
            }
            View retryLayout = mDialog.findViewById(R.id.ll_retry);
            if (retryLayout != null) {
                retryLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    public EvalLoadingDialog(Context context) {
        this.mContext = context;
    }

    // ── 统一入口 ──

    public void show(String message) {
        show(message, null);
    }

    /**
     * 延迟 {@link #SHOW_DELAY_MS} 后展示。仍在延迟内若已 {@link #dismiss()}，则不再展示。
     */
    public void showWithDelay(final String msg, final Listener listener) {
        // Example: this call takes gen 3. If dismiss runs within 1.5 s, mShowGen becomes 4 and the
        // runnable is removed. If it still runs, 3 != 4 makes it return without building.
        final int gen = ++mShowGen;
        cancelPendingShow();
        mPendingShow = new Runnable() {
            @Override
            public void run() {
                // Cleared before the check, so a later cancelPendingShow does not try to remove a
                // runnable that has already run.
                mPendingShow = null;
                if (gen != mShowGen) {
                    return;
                }
                buildAndShow(msg, listener);
            }
        };
        mMainHandler.postDelayed(mPendingShow, SHOW_DELAY_MS);
    }

    public void show(String message, Listener listener) {
        // Invalidates any pending delayed show, so an immediate show is not followed by a second
        // dialog.
        mShowGen++;
        cancelPendingShow();
        buildAndShow(message, listener);
    }

    private void buildAndShow(String message, Listener listener) {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // Closes the old dialog and its slow hint but leaves mShowGen alone, because the caller
        // has already set it.
        dismissDialogOnly();

        this.mListener = listener;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.pop_eval_loading);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView tvMsg = mDialog.findViewById(R.id.tv_msg);
        if (tvMsg != null && message != null) {
            tvMsg.setText(message);
        }

        final View imgClose = mDialog.findViewById(R.id.img_close);
        final View llRetry = mDialog.findViewById(R.id.ll_retry);

        // Without a listener, the close icon is hidden, the retry text is not wired and no slow
        // hint is posted, so only dismiss() closes the dialog.
        final boolean hasListener = mListener != null;
        if (imgClose != null) {
            imgClose.setVisibility(hasListener ? View.VISIBLE : View.GONE);
            if (hasListener) {
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMainHandler.removeCallbacks(mSlowHintRunnable);
                        dismiss();
                        mListener.onCancel();
                    }
                });
            }
        }
        if (llRetry != null) {
            // The retry row starts hidden on every build; only mSlowHintRunnable makes it visible.
            llRetry.setVisibility(View.GONE);
            if (hasListener) {
                TextView tvRetry = mDialog.findViewById(R.id.tv_retry);
                if (tvRetry != null) {
                    tvRetry.setEnabled(true);
                    tvRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMainHandler.removeCallbacks(mSlowHintRunnable);
                            // The listener is read into a local before dismiss, and onRetry is
                            // called on that copy.
                            final Listener listenerForRetry = mListener;
                            dismiss();
                            if (listenerForRetry != null) {
                                listenerForRetry.onRetry();
                            }
                        }
                    });
                }
            }
        }

        mDialog.show();
        // Posted after show, so the runnable's isShowing check passes. Example: after 10 000 ms on
        // screen, the retry row appears.
        if (hasListener) {
            mMainHandler.postDelayed(mSlowHintRunnable, SLOW_HINT_DELAY_MS);
        }
    }

    public void dismiss() {
        // Bumping the generation also stops a delayed show that has been dequeued but not yet
        // checked.
        mShowGen++;
        cancelPendingShow();
        dismissDialogOnly();
    }

    private void cancelPendingShow() {
        if (mPendingShow != null) {
            mMainHandler.removeCallbacks(mPendingShow);
            mPendingShow = null;
        }
    }

    private void dismissDialogOnly() {
        // Removes the slow hint even when no dialog is showing.
        mMainHandler.removeCallbacks(mSlowHintRunnable);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
