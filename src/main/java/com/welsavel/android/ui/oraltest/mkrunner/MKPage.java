/*
 * Builds one exam page view: it inflates the exam layout into itself, binds the controls, and
 * forwards button taps to a single OnBtnClickListener. The mode given to builder decides which
 * controls appear. Only exercise mode shows the bottom bar, the quit link and submit, and the
 * enable and show or hide methods act only in that mode, except showSubmitBtn, which shows submit
 * in any mode. Previous, next, skip and pause taps are forwarded only while the media view reports
 * it is working.
 */
package com.welsavel.android.ui.oraltest.mkrunner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.MKConstants;
import com.welsavel.android.ui.oraltest.mkrunner.controller.PaperDirector;
import com.welsavel.android.ui.oraltest.mkrunner.mkmedia.IMKMediaView;
import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;
import com.welsavel.android.utils.ClickUtils;

/**
 * Page是单页显示的View
 */

public class MKPage extends LinearLayout {
    @BindView(R.id.exam_center)
    LinearLayout scriptViewContainer;
    @BindView(R.id.exam_uc_media)
    IMKMediaView mMKMediaView;   //播放器
    @BindView(R.id.pause_btn)
    Button mBtnPause;
    @BindView(R.id.exam_pre_step)
    Button mBtnPrevious;
    @BindView(R.id.exam_next_step)
    Button mBtnNext;
    @BindView(R.id.exercise_mode_bottom)
    LinearLayout mExerciseModeBottomBar; //练习模式下的下部控制条

    @BindView(R.id.submit_btn) LinearLayout mSubmitBtn;
    @BindView(R.id.quit_ask) TextView mTvQuitAsk;
    /**
     * Compared with MKConstants.EXERCISE_MODE to gate the manual controls; fixed at construction.
     */
    private int mode = 0;
    /**
     * A value of 0, combined with exercise mode, lets setOnclickQustionType pass the director on
     * to the media view.
     */
    int sectionMode = 0;
    private OnBtnClickListener mClickListener;

    Context context;
    PaperInfo paper;
    PaperDirector mPaperDirector;

    private MKPage(Context context, int mode, int sectionMode, PaperInfo paper) {
        super(context);
        this.mode = mode;
        this.sectionMode = sectionMode;
        this.paper = paper;
        this.context = context;
        initView();
    }

    public static MKPage builder(Context context, int mode, int sectionMode,
                                 PaperInfo paper) {
        return new MKPage(context, mode, sectionMode, paper);
    }

    /**
     * Always stores the director, but only exercise mode with sectionMode 0 lets the media view
     * set question visibility from the paper and director.
     */
    public void setOnclickQustionType(PaperDirector mPaperDirector) {
        this.mPaperDirector = mPaperDirector;
        if (mode == MKConstants.EXERCISE_MODE && sectionMode == 0) {
            mMKMediaView.setQuestionVisibility(paper, mPaperDirector);
        }
    }

    /**
     * Inflating with attach set to true makes this LinearLayout the layout's parent.
     * ButterKnife.bind must run after that, or the bound fields find nothing. All five controls
     * share buttonClickListener.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.mokao_exam_layout, this, true);

        ButterKnife.bind(this);

        if (mode == MKConstants.EXERCISE_MODE) {
            mExerciseModeBottomBar.setVisibility(VISIBLE);
            mTvQuitAsk.setVisibility(VISIBLE);
            mSubmitBtn.setVisibility(VISIBLE);
        }

        mBtnPrevious.setOnClickListener(buttonClickListener);
        mBtnNext.setOnClickListener(buttonClickListener);
        mBtnPause.setOnClickListener(buttonClickListener);
        mSubmitBtn.setOnClickListener(buttonClickListener);
        mTvQuitAsk.setOnClickListener(buttonClickListener);
    }

    /**
     * @param l 点击回调
     */
    public MKPage setOnClickListener(final OnBtnClickListener l) {
        // Overloads View.setOnClickListener with a different parameter type and returns this for
        // chaining; while the listener is null, taps are dropped.
        this.mClickListener = l;
        return this;
    }

    /**
     * @return 获取文字布局
     */
    public ViewGroup getActionViewHolder() {
        return scriptViewContainer;
    }

    /**
     * @return 获取媒体视图（播放器）
     */
    public IMKMediaView getMediaView() {
        return mMKMediaView;
    }

    /**
     * 释放资源
     */
    public void release() {
        mMKMediaView.release();
    }

    /**
     * @param enabled 是否可点击
     */
    public void enableNextBtn(boolean enabled) {
        // Outside exercise mode nothing changes; inside it, the red style marks the enabled state
        // and the grey style the disabled one.
        if (mode == MKConstants.EXERCISE_MODE) {
            if (enabled) {
                mBtnNext.setBackgroundResource(R.drawable.bg_mokao_red);
                mBtnNext.setTextColor(getResources().getColor(R.color.text_new_red));
            } else {
                mBtnNext.setBackgroundResource(R.drawable.bg_mokao_f2);
                mBtnNext.setTextColor(getResources().getColor(R.color.black_999));
            }
            mBtnNext.setEnabled(enabled);
        }
    }

    /**
     * @param enabled 是否可点击
     */
    public void enablePreviousBtn(boolean enabled) {
        // Same rule as enableNextBtn, applied to the previous button.
        if (mode == MKConstants.EXERCISE_MODE) {
            if (enabled) {
                mBtnPrevious.setBackgroundResource(R.drawable.bg_mokao_red);
                mBtnPrevious.setTextColor(getResources().getColor(R.color.text_new_red));
            } else {
                mBtnPrevious.setBackgroundResource(R.drawable.bg_mokao_f2);
                mBtnPrevious.setTextColor(getResources().getColor(R.color.black_999));
            }
            mBtnPrevious.setEnabled(enabled);
        }
    }

    /**
     * 隐藏底部手动操作控制栏
     */
    public void hideManualOperateBottomBar() {
        // Hides the same three controls that initView shows in exercise mode; in other modes they
        // were never shown.
        if (mode == MKConstants.EXERCISE_MODE) {
            mExerciseModeBottomBar.setVisibility(GONE);
            mTvQuitAsk.setVisibility(GONE);
            mSubmitBtn.setVisibility(GONE);
        }
    }

    /**
     * 显示底部手动操作控制栏
     */
    public void showManualOperateBottomBar() {
        if (mode == MKConstants.EXERCISE_MODE) {
            mExerciseModeBottomBar.setVisibility(VISIBLE);
            mTvQuitAsk.setVisibility(VISIBLE);
            mSubmitBtn.setVisibility(VISIBLE);
        }
    }

    /**
     * Unlike showManualOperateBottomBar, this shows the submit button in any mode; the bar and
     * quit link still need exercise mode.
     */
    public void showSubmitBtn() {
        if (mode == MKConstants.EXERCISE_MODE) {
            mExerciseModeBottomBar.setVisibility(VISIBLE);
            mTvQuitAsk.setVisibility(VISIBLE);
        }
        mSubmitBtn.setVisibility(VISIBLE);
    }

    /**
     * Receiver of the page's taps; buttonClickListener decides which taps reach it.
     */
    interface OnBtnClickListener {
        void onPreviousBtnClicked(); // 上一题

        void onNextBtnClicked(); // 下一题

        void onPauseBtnClicked();// 暂停

        void onSkipBtnClicked(); // 结束本题

        void onSubmitBtnClicked();// 提交试卷

        void onShowReportBtnClicked();
    }

    /**
     * 按钮点击事件控制
     */
    private OnClickListener buttonClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Quit, previous and next ignore fast double taps, make the media view visible, and
            // call back only when a listener exists and the media view is working. Submit calls
            // back whenever a listener is set. Pause skips the double-tap check but still needs
            // the media view to be working.
            switch (v.getId()) {
                case R.id.quit_ask:
                    if (!ClickUtils.isFastDoubleClick()) {
                        mMKMediaView.setVisibility(true);
                        if (mClickListener != null && mMKMediaView.isWorking()) {
                            mClickListener.onSkipBtnClicked();
                        }
                    }
                    break;
                case R.id.submit_btn:
                    if (mClickListener != null) {
                        mClickListener.onSubmitBtnClicked();
                    }
                    break;
                case R.id.exam_pre_step:
                    if (!ClickUtils.isFastDoubleClick()) {
                        mMKMediaView.setVisibility(true);
                        if (mClickListener != null && mMKMediaView.isWorking()) {
                            mClickListener.onPreviousBtnClicked();
                        }
                    }
                    break;
                case R.id.exam_next_step:
                    if (!ClickUtils.isFastDoubleClick()) {
                        mMKMediaView.setVisibility(true);
                        if (mClickListener != null && mMKMediaView.isWorking()) {
                            mClickListener.onNextBtnClicked();
                        }
                    }
                    break;
                case R.id.pause_btn:
                    if (mClickListener != null && mMKMediaView.isWorking()) {
                        mClickListener.onPauseBtnClicked();
                    }
                    break;
            }
        }
    };
}
