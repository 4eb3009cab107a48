/*
 * Displays one choice question (its text, an optional picture, and one option view per option
 * entry) and keeps a single selected answer across the options. show rebuilds the option list from
 * scratch. Each option's tap goes through a listener that notifies the registered
 * OnChooseListener, records the new answer and re-syncs every option's checked state through
 * refreshOptionViews. The picture name comes from the constructor, while the image root folder and
 * the starting answer come with each show call.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择题题目选项
 */
public class ChooseQuestionView extends LinearLayout {

    @BindView(R.id.que_no)
    TextView mQuesTxt;
    @BindView(R.id.recycler_view)
    LinearLayout optionsView;
    @BindView(R.id.img)
    ImageView img;
    private int quesNo;
    private String mRootPath;
    private String mUserAnswer;
    private List<ChooseAnsOneOptionView> optionViewList = new ArrayList<>();
    private boolean mEnable = false;

    public ChooseQuestionView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ChooseQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Picture file name relative to rootPath. It stays empty unless the constructor taking a
     * String is used, and show skips loading the picture when it is empty.
     */
    String pic = "";

    public ChooseQuestionView(Context context, String pic) {
        super(context);
        initView(context);
        this.pic = pic;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.mokao_choice_question_view, this);
        // inflate with this as parent attaches the layout and returns this view, so binding fills
        // this object's fields.
        ButterKnife.bind(view);
    }

    public void show(int quesNo, String question, List<QuestionResult.OptionInfo> optionInfos, String
            myChoice, String rootPath, boolean enable) {
        mQuesTxt.setText(question);

        if (!TextUtils.isEmpty(pic)) {
            GlideUtils.displayImage(getContext(), img, rootPath + File.separator + pic);
        }

        this.quesNo = quesNo;
        this.mUserAnswer = myChoice;
        this.mEnable = enable;
        this.mRootPath = rootPath;
        // Clearing both the container and the list first keeps optionViewList matching the views
        // on screen, so a repeated show does not duplicate options.
        optionsView.removeAllViews();
        optionViewList.clear();

        for (QuestionResult.OptionInfo option : optionInfos) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.mokao_choose_quetion_item, null);
            ChooseAnsOneOptionView optionView = view.findViewById(R.id.choose_option);
            optionView.showOption(getContext(), quesNo, option.option, option.content,
                    this.mUserAnswer, this.mRootPath);
            optionView.setEnable(mEnable);
            optionView.setCheckedListener((quesNo1, optionId) -> {
                // Choosing the answer already held is ignored. Otherwise the listener is told
                // first, then mUserAnswer is updated and every option is refreshed, so the
                // previously chosen option becomes unchecked.
                if (StringUtils.equals(this.mUserAnswer, optionId)) return;
                if (mListener != null) mListener.onChoose(quesNo1, option.option);
                this.mUserAnswer = optionId;
                refreshOptionViews();
            });
            optionsView.addView(view);
            optionViewList.add(optionView);
        }
    }

    /**
     * Each option compares its own id with mUserAnswer, and only options whose id equals it stay
     * checked.
     */
    private void refreshOptionViews() {
        for (ChooseAnsOneOptionView optionView : optionViewList) {
            optionView.refreshChecked(mUserAnswer);
        }
    }

    private OnChooseListener mListener;

    public void setOnChooseListener(OnChooseListener listener) {
        this.mListener = listener;
    }

    public interface OnChooseListener {
        void onChoose(int quesNo, String optionId);
    }
}
