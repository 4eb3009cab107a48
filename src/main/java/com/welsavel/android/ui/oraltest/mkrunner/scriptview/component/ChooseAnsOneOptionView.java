/*
 * Shows one answer option of a choice question: an option label plus either text or an image
 * loaded from a local folder, and tracks whether that option is selected. showOption fills the
 * view and sets its selection. A tap on the option row reports the question number and option id
 * to the registered listener. refreshChecked lets a parent re-sync the selected state after
 * another option is chosen. Fields are bound through ButterKnife in the constructor, so the layout
 * must contain every bound id.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.R;
import com.welsavel.android.utils.GlideUtils;

import java.io.File;

/**
 * 选择题的单个选项视图，内容可以是文字或图片
 */
public class ChooseAnsOneOptionView extends LinearLayout {
    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#000000");
    private static final int CHECKED_TEXT_COLOR = Color.parseColor("#ffffff");

    @BindView(R.id.option_id)
    TextView mOptionIdTxt;
    @BindView(R.id.content)
    TextView mContentTxt;
    @BindView(R.id.content_img)
    ImageView mContentImg;
    @BindView(R.id.txt_layout)
    RelativeLayout mChooseLayout;
    @BindView(R.id.card_view)
    CardView card_view;

    /**
     * Question number and option id remembered from showOption and passed back in onSelected.
     */
    private String mOption;
    private int mQuesNo;
    private boolean isChecked = false;

    public ChooseAnsOneOptionView(Context context) {
        this(context, null);
    }

    public ChooseAnsOneOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mokao_choice_oneoption_view, this);
        ButterKnife.bind(this);
    }


    /**
     * The tag caches quesNo + optionId, so 3 and "B" give "3B". When the tag matches, content is
     * not reloaded, but the checked state is still recomputed from myChoice on every call.
     */
    public void showOption(Context context, int quesNo, String optionId, String content, String myChoice, String rootPath) {
        if (this.getTag() == null
                || !StringUtils.equals((String) this.getTag(), quesNo + optionId)) {
            this.mQuesNo = quesNo;
            this.mOption = optionId;
            if (content.startsWith("img://")) {
                content = content.substring("img://".length());
                content = rootPath + File.separator + content;
                GlideUtils.displayImage(context, mContentImg, content);
                mContentTxt.setVisibility(GONE);
                mContentImg.setVisibility(VISIBLE);
            } else {
                mContentTxt.setText(content);
                mContentTxt.setVisibility(VISIBLE);
                mContentImg.setVisibility(GONE);
            }
            mOptionIdTxt.setText(optionId);
            this.setTag(quesNo + optionId);
        }
        // A null myChoice leaves a non-null option unchecked.
        setChecked(StringUtils.equals(optionId, myChoice));
    }

    /**
     * Enables or disables the option row, which is the only view wired to optionClicked.
     */
    public void setEnable(boolean enable) {
        mChooseLayout.setEnabled(enable);
        mChooseLayout.setClickable(enable);
    }

    public void refreshChecked(String optionId) {
        setChecked(StringUtils.equals(mOption, optionId));
    }

    /**
     * The listener fires only when this option was not already checked, so repeated taps on the
     * selected option report nothing. The view marks itself checked even with no listener set.
     * Other options are unchecked only when the parent calls refreshChecked.
     */
    @OnClick(R.id.txt_layout)
    public void optionClicked() {
        if (mListener != null && !isChecked) {
            mListener.onSelected(mQuesNo, mOption);
        }
        setChecked(true);
    }

    /**
     * Checked shows white label text on the selected background. Unchecked restores black label
     * text on white and also resets the content text color.
     */
    private void setChecked(boolean isChecked) {
        this.isChecked = isChecked;

        if (isChecked) {
            mOptionIdTxt.setTextColor(CHECKED_TEXT_COLOR);
            mOptionIdTxt.setBackground(getResources().getDrawable(R.drawable.bg_choose_select_item));
        } else {
            mOptionIdTxt.setTextColor(NORMAL_TEXT_COLOR);
            mContentTxt.setTextColor(NORMAL_TEXT_COLOR);
            mOptionIdTxt.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }


    private OnSelectedListener mListener;

    public void setCheckedListener(OnSelectedListener listener) {
        this.mListener = listener;
    }

    public String getOption() {
        return mOption;
    }

    public interface OnSelectedListener {
        void onSelected(int quesNo, String optionId);
    }
}
