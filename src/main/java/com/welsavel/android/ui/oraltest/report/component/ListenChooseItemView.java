/*
 * Builds the report card for one listening choice question: the question text, one ChooseItemView
 * row per option, a verdict on the user's answer, the correct answer, and the listening
 * transcript. setData fills everything from a QuestionResult. It appends rows to choiceLay without
 * clearing it, so a second call would duplicate the options. showListeningText toggles the
 * transcript block, and setIndex overwrites the title that setData set.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;

public class ListenChooseItemView extends LinearLayout {

    @BindView(R.id.que_title)
    TextView titleTxt;
    @BindView(R.id.choice_layout)
    LinearLayout choiceLay;
    @BindView(R.id.result_txt)
    TextView resultTxt;  //正确的答案
    @BindView(R.id.original_layout)
    LinearLayout originalView;

    @BindView(R.id.original_txt)
    TextView originalTxt;
    @BindView(R.id.aplayview)
    PlayAudioView audioView;
    @BindView(R.id.result_mine_txt)
    TextView result_mine_txt; //我的答案


    private int rightTxtColor = Color.parseColor("#06c1ae");
    private int errorTxtColor = Color.parseColor("#E44D5B");

    public ListenChooseItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.mokao_report_cal_item_view, this, true);
        ButterKnife.bind(this);
    }

    public void setData(String pagerID, String sectionID, QuestionResult result, String imgPath) {
        titleTxt.setText(result.quesContent);

        // When options is null, only the title is filled. The verdict, the correct answer and the
        // transcript keep their layout defaults.
        if (result.options != null) {
            if (result.options.size() > 0) {
                boolean isImage = result.options.get(0).content.startsWith("img://");

            }

            for (QuestionResult.OptionInfo option : result.options) {
                ChooseItemView tmp = new ChooseItemView(getContext());
                // standardAnswer fills ChooseItemView's comparison argument, so the row for the
                // correct answer gets the check-mark style whatever the user chose.
                tmp.show(pagerID, sectionID, result.userAnswer, result.standardAnswer, option, imgPath);
                choiceLay.addView(tmp);
            }

            // There are three outcomes. A null or empty answer shows "not answered", an answer
            // equal to standardAnswer shows "correct", and any other shows the user's choice. For
            // example, user "A" with standard "C" gives "您的答案  A" in the error color, above "正确答案
            // C".
            if (!StringUtils.isEmpty(result.userAnswer)) {
                //如果答案正确,显示绿色
                if (StringUtils.equals(result.userAnswer, result.standardAnswer)) {
                    result_mine_txt.setText("回答正确");
                    result_mine_txt.setTextColor(getResources().getColor(R.color.choose_right_green));


                } else {
                    result_mine_txt.setText(String.format("您的答案  %s", result.userAnswer));
                    result_mine_txt.setTextColor(getResources().getColor(R.color.choose_error_red));
                }

                //不论对错均显示正确答案
                resultTxt.setText(String.format("正确答案  %s", result.standardAnswer));
            } else {
                resultTxt.setText(String.format("正确答案  %s", result.standardAnswer));
                result_mine_txt.setText("您未作答");
                result_mine_txt.setTextColor(getResources().getColor(R.color.choose_error_red));
            }


            originalTxt.setText(result.listeningTxt);

            // The audio player in this card is always hidden, leaving only the transcript.
            audioView.setVisibility(GONE);

        }
    }


    public void showListeningText(boolean isShow) {
        originalView.setVisibility(isShow ? VISIBLE : GONE);
    }


    public void setIndex(String index) {
        titleTxt.setText(index);
    }

}
