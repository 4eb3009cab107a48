/*
 * Shows one scored retell question in a report: an optional header with score and 1-based number,
 * one accuracy bar, the first part of the standard answer, and the user's recording. The
 * constructor inflates the layout into this view and binds its fields, and then setData fills
 * them. The accuracy bar shows the user's score as a percentage of the full score, not a value
 * from the evaluation engine. The recording player is disabled when there is no evaluation result
 * or sound id.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.content.Context;
import android.text.TextUtils;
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
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;

public class RTLItemView extends LinearLayout {

    @BindView(R.id.que_index_layout)
    LinearLayout indexLayout;

    @BindView(R.id.que_index)
    TextView indexTxt;

    @BindView(R.id.item_score)
    TextView scoreTxt;

    @BindView(R.id.accuracy_bar)
    EvalDimensPercentBar accuracyPercentBar;

    @BindView(R.id.retell_image)
    ImageView retellImgView;

    @BindView(R.id.retell_answer)
    TextView myAnswerTxtView;

    @BindView(R.id.playmy)
    PlayAudioView myAudioView;

    @BindView(R.id.item_solid)
    View solidView;

    private String rootPath;

    /**
     * Inflation must come before ButterKnife.bind, because the lookups search this view's
     * children.
     */
    public RTLItemView(Context ctx) {
        super(ctx);
        LayoutInflater.from(ctx).inflate(R.layout.mokao_report_rtl_item_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * rootPath is stored before the null check, so it is kept even when queInfo is null.
     */
    public void setData(String rootPath, QuestionResult queInfo,boolean hideIndex) {
        this.rootPath = rootPath;
        if(queInfo==null)return;
        if (hideIndex) {
            indexLayout.setVisibility(GONE);
            solidView.setVisibility(GONE);
        } else {
            indexLayout.setVisibility(VISIBLE);
            scoreTxt.setText(ScoreUtil.getStrHalfUp(queInfo.userScore) + "分");
            indexTxt.setText("第" + (queInfo.quesNo + 1) + "题");
        }
        // The percentage is the score over the full score, truncated; 7.5 out of 10 gives 75. With
        // a fullScore of 0, float division yields Infinity or NaN, and the int cast turns these
        // into Integer.MAX_VALUE or 0.
        accuracyPercentBar.showData("准确度", (int) (queInfo.userScore * 100.0F / queInfo.fullScore));
        showStandardAnswer(queInfo);
        //audio
        if (queInfo.evalResult != null && !TextUtils.isEmpty(queInfo.evalResult.soundID)) {
            String localPath = MKPathUtil.getRecordLocalPath(queInfo.evalResult.soundID);
            myAudioView.setParams(
                    localPath,
                    StringUtils.isEmpty(queInfo.recordObsPath) ? null : MKPathUtil.getRecordUrl(queInfo.recordObsPath),
                    "我的录音");
        } else {
            // disable mine audio view if not finish this question
            myAudioView.setEnable(false);
            myAudioView.setParams("", "", "尚未答题");
        }
    }

    /**
     * Keeps only the text before the first "</br>", trimmed, and strips one leading "1."; so "1.
     * Hello</br>2. Bye" shows "Hello". Text without the tag is shown whole. If the text holds only
     * separators, split returns an empty array and the original string is kept.
     */
    private void showStandardAnswer(QuestionResult queInfo) {
        String str = queInfo.standardAnswer;
        if (str != null && str.contains("</br>")) {
            String[] ss = str.split("</br>");
            if (ss.length > 0) {
                str = ss[0].trim();
                if (str.indexOf("1.") == 0) {
                    str = str.replaceFirst("1.", "").trim();
                }
            }
        }
        myAnswerTxtView.setText(str);
    }

    public void setSolidLineVisible(boolean visible) {
        solidView.setVisibility(visible ? VISIBLE : GONE);
    }
}
