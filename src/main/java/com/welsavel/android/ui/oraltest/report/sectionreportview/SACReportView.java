/*
 * Builds the report for a listening section in two parts from mSectionResult.quesResults, using
 * views that SACReportView_ViewBinding assigns to the annotated fields. initView either shows only
 * the no-answer panel when there are no results, or runs initPartA and then initPartB. Part A
 * merges the chapter-index-0 questions into one question text, one answer comparison line, one
 * transcript, one audio button and one score header. Part B adds a ListenChooseItemView for each
 * chapter-index-1 question and totals those scores into a second header. The two parts fill
 * separate containers, so neither one reads what the other writes.
 */
package com.welsavel.android.ui.oraltest.report.sectionreportview;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.ui.oraltest.report.component.ListenChooseItemView;
import com.welsavel.android.ui.oraltest.report.component.PlayAudioView;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;

import java.io.File;
import java.util.Map;

/**
 * 选择题，选择描述的聆听板块reportView
 */
public class SACReportView extends BaseReportView {
    /**
     * Part A header, set at the end of initPartA to the chapter name with the summed score and
     * full score.
     */
    @BindView(R.id.que_index)
    TextView indexTxt;
    /**
     * Container that receives the part A question text view built in initPartA.
     */
    @BindView(R.id.choice_layout)
    LinearLayout choiceLay;
    /**
     * Line comparing the joined user answers with the joined correct answers for part A.
     */
    @BindView(R.id.mul_select_result)
    TextView resultTxt;
    /**
     * Part B header, filled at the end of initPartB.
     */
    @BindView(R.id.second_que_index)
    TextView secondIndexTxt;
    /**
     * Container for the ListenChooseItemView rows of part B.
     */
    @BindView(R.id.question_container)
    LinearLayout quesContainer;
    /**
     * Panel shown instead of all content when the section has no question results.
     */
    @BindView(R.id.rl_noanswer)
    RelativeLayout rl_noanswer;
    @BindView(R.id.header)
    LinearLayout header;
 /**
  * Shows only the first transcript segment for part A, as cut by setListeningText.
  */
 @BindView(R.id.retell_answer)
    TextView retell_answer;
    /**
     * Plays the part A listening audio, or shows a placeholder label when no audio path is
     * present.
     */
    @BindView(R.id.playmy)
    PlayAudioView playAudioView;

    public SACReportView(Context context, String bookID, String paperID, SectionResult sectionResult) {
        super(context, bookID, paperID, sectionResult);
    }

    public SACReportView(Context context, String bookID, String paperID, SectionResult sectionResult, boolean isShowColor) {
        super(context, bookID, paperID, sectionResult, isShowColor);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.mokao_report_sac;
    }

    @Override
    protected LinearLayout getHeadContainer() {
        return header;
    }

    @Override
    protected void initView() {
        // A null or empty map hides every content view and shows the no-answer panel; returning
        // here also keeps both parts from iterating a null map.
        if (mSectionResult.quesResults == null || mSectionResult.quesResults.size() == 0) {
            rl_noanswer.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
            indexTxt.setVisibility(View.GONE);
            secondIndexTxt.setVisibility(View.GONE);
            quesContainer.setVisibility(View.GONE);
            resultTxt.setVisibility(View.GONE);
            choiceLay.setVisibility(View.GONE);
            return;
        }
        initPartA();
        initPartB();
    }
    /**
     * Keeps only the text before the first "</br>", trimmed, and drops a leading "1." marker, so
     * "1. Hello</br>2. Bye" becomes "Hello"; a null argument leaves the view unchanged.
     */
    private void setListeningText(String listeningTxt) {
        if(listeningTxt!=null){
            String text=listeningTxt;
            if(listeningTxt.contains("</br>")){
                String[] texts=listeningTxt.split("</br>");
                if(texts.length>0){
                    text=texts[0].trim();
                    // Only a marker at position 0 is removed, so a "1." later in the text stays.
                    if(text.indexOf("1.")==0){
                        text=text.replaceFirst("1.","").trim();
                    }
                }

            }
            retell_answer.setText(text);
        }

    }

    /**
     * Walks the results from the start and merges every chapter-0 question: answers are
     * concatenated, scores summed, and the last non-empty content, transcript, audio and chapter
     * name are kept.
     */
    private void initPartA() {
        float fullScore = 0;
        float score = 0;
        String msg = "";
        String ans = "";
        String listeningTxt="";
        String quesContent = "";
        String audioUrl="";
        String chapterName = "";

        for (Map.Entry<Integer, QuestionResult> resultEntry : mSectionResult.quesResults.entrySet()) {
            QuestionResult quesResult = resultEntry.getValue();
            // Stops at the first entry whose chapter index is not 0, so chapter-0 entries that
            // come after it in map order are not counted.
            if (quesResult.chapter.index != 0)
                break;
            else {
                // Answers are joined with no separator, e.g. correct "A" and "C" give "AC"; empty
                // user answers are skipped, so answering only the second question gives "C", which
                // does not match.
                msg += quesResult.standardAnswer;
                if (!StringUtils.isEmpty(quesResult.userAnswer))
                    ans += quesResult.userAnswer;
                fullScore += quesResult.fullScore;
                score += quesResult.userScore;
                if(!StringUtils.isEmpty(quesResult.quesContent))
                    quesContent = quesResult.quesContent;

                if(!StringUtils.isEmpty(quesResult.listeningTxt))
                    listeningTxt = quesResult.listeningTxt;
                if(!StringUtils.isEmpty(quesResult.listeningAudio))
                    audioUrl = quesResult.listeningAudio;
                if(!StringUtils.isEmpty(quesResult.chapter.name))
                    chapterName = quesResult.chapter.name;
            }
        }

        //题目内容
        final TextView queTxt = new TextView(getContext());
        // Turns the markup line breaks in the question text into real newlines.
        queTxt.setText(quesContent.replaceAll("</br>","\n"));
        queTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getContext().getResources().getDimension(R.dimen.px45));
        choiceLay.addView(queTxt);

        String resultMsg;
        if (!StringUtils.isEmpty(ans)) {
            Spanned spanned = new SpannableStringBuilder();
            // The whole joined strings are compared, so one wrong or missing answer marks the
            // entire part as wrong.
            boolean equals = StringUtils.equals(ans, msg);
            resultMsg = String.format("您的答案是%s，正确答案是%s，回答%s", ans, msg, equals ? "正确" : "错误");
            SpannableString newContent = new SpannableString(resultMsg);
            // Colors the last two characters of the message, which are always the right/wrong
            // verdict, e.g. the final "正确" of "您的答案是AC，正确答案是AC，回答正确".
            newContent.setSpan(new ForegroundColorSpan(equals ? rightTxtColor : errorTxtColor), resultMsg.length() - 2, resultMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned = (Spanned) TextUtils.concat(spanned, newContent);
            resultTxt.setText(spanned);
        } else
            resultTxt.setText(String.format("正确答案为%s,您未作答", msg));

        setListeningText(listeningTxt);

        playAudioView.setVisibility(VISIBLE);
        // The audio path is resolved under the paper's directory for this book and paper.
        if (StringUtils.isEmpty(audioUrl))
            playAudioView.setParams("暂无原音");
        else
            playAudioView.setParams(MKPathUtil.getPaperDir(bookID, paperID) + File.separator + audioUrl, "", "原音");
        // Score and full score are formatted by ScoreUtil and shown after the chapter name.
        String answerTxt = String.format("%s  得分%s分（满分%s分）", chapterName,
                ScoreUtil.getStrHalfUp(score), ScoreUtil.get1Decimal(fullScore));
        indexTxt.setText(answerTxt);
    }

    /**
     * Adds one item view per chapter-1 question and sums their scores for the second header.
     */
    private void initPartB() {
        float fullScore = 0;
        float score = 0;
        String chapterName = "";
        for (Map.Entry<Integer, QuestionResult> resultEntry : mSectionResult.quesResults.entrySet()) {
            // Unlike part A there is no break, so chapter-1 entries are found wherever they sit in
            // map order.
            if (resultEntry.getValue().chapter.index == 1) {
                QuestionResult quesResult = resultEntry.getValue();
                if (quesResult != null) {
                    ListenChooseItemView item = new ListenChooseItemView(getContext());
                    item.setData(bookID, paperID, quesResult, mSectionResult.sectionID);
                    // The transcript is hidden on each part B item.
                    item.showListeningText(false);
                    quesContainer.addView(item);

                    fullScore += quesResult.fullScore;
                    score += quesResult.userScore;
                    if (!StringUtils.isEmpty(quesResult.chapter.name))
                        chapterName = quesResult.chapter.name;
                }
            }
        }
        String answerTxt = String.format("%s  得分%s分（满分%s分）", chapterName,
                ScoreUtil.getStrHalfUp(score), ScoreUtil.get1Decimal(fullScore));
        secondIndexTxt.setText(answerTxt);
    }
}
