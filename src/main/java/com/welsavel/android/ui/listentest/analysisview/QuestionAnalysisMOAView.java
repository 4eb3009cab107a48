/*
 * Draws one option of a multiple-answer question in review mode and colours it by comparing the
 * user's picks with the correct answers. The caller builds it with an Options object, then calls
 * showOption with two lists of option labels. A picked option is marked right only when the whole
 * pick set equals the answer set. An unpicked correct option is also marked right. compareToResult
 * does the set comparison by sorting both lists in place.
 */
package com.welsavel.android.ui.listentest.analysisview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsavel.android.R;
import com.welsavel.android.ui.listentest.model.Options;
import com.welsavel.android.utils.RichTextUtils;

import java.util.Collections;
import java.util.List;

public class QuestionAnalysisMOAView extends LinearLayout {
    /**
     * Opaque black for unmarked options and opaque white for marked ones, applied to both the
     * label and the content text.
     */
    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#000000");
    private static final int CHECKED_TEXT_COLOR = Color.parseColor("#ffffff");
    private boolean isChecked = false;
    Options options;
    Context context;
    @BindView(R.id.content)
    TextView tv_content;
    @BindView(R.id.option_id)
    TextView tv_option;
    @BindView(R.id.txt_layout)
    RelativeLayout mChooseLayout;
    @BindView(R.id.card_view)
    CardView card_view;

    public QuestionAnalysisMOAView(Context context) {
        this(context, (AttributeSet) null);
    }

    public QuestionAnalysisMOAView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuestionAnalysisMOAView(Context context, Options options) {
        super(context);
        initView(context);
        this.options = options;
        this.context = context;
    }

    private void initView(Context context) {
        // Shares its layout with the single-answer option view, so both bind the same four ids.
        View view = LayoutInflater.from(context).inflate(R.layout.tingli_analysis_question_soc_view, this);
        ButterKnife.bind(view);
    }

    public void showOption(List<String> myanswer, List<String> answer) {
        tv_option.setText(options.option);
        if (!TextUtils.isEmpty(options.content)) {
            RichTextUtils.showRichHtmlWithImageContent(tv_content, options.content);
        } else {
            tv_content.setVisibility(GONE);
        }
        // Text colour and background are reset to the unmarked state first, so an option that is
        // neither picked nor correct keeps black text on white.
        tv_option.setTextColor(NORMAL_TEXT_COLOR);
        tv_content.setTextColor(NORMAL_TEXT_COLOR);
        tv_option.setBackgroundColor(getResources().getColor(R.color.white));
        // With answer [A,C] and picks [A], option A is picked but the lists differ in size, so it
        // gets the select drawable. C is unpicked but correct, so it gets the right drawable, and
        // B stays unmarked.
        if (myanswer.contains(options.option)) {
            setWhiteColor();
            // The verdict depends on the whole lists, not on this option, so every picked option
            // of a question gets the same drawable.
            if (compareToResult(myanswer, answer)) {
                //正确
                tv_option.setBackground(getResources().getDrawable(R.drawable.bg_choose_right_item));

            } else {
                //错误
                tv_option.setBackground(getResources().getDrawable(R.drawable.bg_choose_select_item));

            }
        } else if (answer.contains(options.option)) {
            setWhiteColor();
            tv_option.setBackground(getResources().getDrawable(R.drawable.bg_choose_right_item));
        }
    }

    /**
     * Turns both the label and the content text white. showOption's reset turns them back to
     * black.
     */
    public void setWhiteColor() {
        tv_option.setTextColor(CHECKED_TEXT_COLOR);
        tv_content.setTextColor(CHECKED_TEXT_COLOR);
    }

    /**
     * Sorts both lists in place, so the caller's lists are reordered whenever a picked option is
     * shown, and a null entry makes compareTo throw. It returns false on a size mismatch,
     * otherwise compares position by position, so [C,A] matches [A,C].
     */
    public boolean compareToResult(List<String> myanswer, List<String> answer) {

        Collections.sort(myanswer, (o1, o2) -> o1.compareTo(o2));
        Collections.sort(answer, (o1, o2) -> o1.compareTo(o2));

        if (myanswer.size() != answer.size())
            return false;
        for (int i = 0; i < answer.size(); i++) {

            if (!answer.get(i).equals(myanswer.get(i)))
                return false;

        }
        return true;
    }

}
