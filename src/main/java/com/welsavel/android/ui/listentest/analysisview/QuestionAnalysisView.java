/*
 * Renders the review of one question: an optional rich-HTML title, then a body chosen by
 * questions.type. SOA and MOA add one option view per entry of questions.options, coloured from
 * the user's and correct answer lists, and print the correct answers below. LCM and SAC hide that
 * line and hand off to a single child view that prints both answer lists. GroupAnalysisView
 * creates one instance per question and calls showQuestion once before adding it.
 */
package com.welsavel.android.ui.listentest.analysisview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsavel.android.R;
import com.welsavel.android.ui.listentest.model.Questions;
import com.welsavel.android.utils.RichTextUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnalysisView extends LinearLayout {
    /**
     * Forwarded only to the LCM child. The three-argument constructor replaces this empty list
     * with the caller's.
     */
    List<String> options=new ArrayList<>();

    Questions questions;
    Context context;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler_view)
    LinearLayout optionsView;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    /**
     * Holds the SOA option views built by the latest showQuestion call, since that branch clears
     * it first.
     */
    private List<QuestionAnalysisSOAView> optionViewList = new ArrayList<>();

    public QuestionAnalysisView(Context context) {
        this(context, null);
    }

    public QuestionAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuestionAnalysisView(Context context, Questions questions,List<String> optionList) {
        super(context);
        initView(context);
        this.questions = questions;
        this.context = context;
        this.options=optionList;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.tingli_analysis_question_view, this);
        ButterKnife.bind(view);
    }

    public void showQuestion() {

        if (!TextUtils.isEmpty(questions.title)) {
            RichTextUtils.showRichHtmlWithImageContent(tv_title,questions.title);
        } else {
            tv_title.setVisibility(GONE);
        }
        // A switch on a String throws NullPointerException when type is null. A type that matches
        // no case leaves only the title, with tv_answer showing whatever its layout sets.
        switch (questions.type) {
            case "SOA":
                String answer="";
                if (questions.options != null) {
                    optionViewList.clear();
                    for (int i = 0; i < questions.options.size(); i++) {
                        QuestionAnalysisSOAView quesitonSOAView = new QuestionAnalysisSOAView(context, questions.options.get(i));
                        // Every option view gets the same two lists, so each can tell whether it
                        // was picked and whether it is correct.
                        quesitonSOAView.showOption(questions.userAnswerArray,questions.answers);
                        optionsView.addView(quesitonSOAView);
                        optionViewList.add(quesitonSOAView);
                    }
                }

                // Labels are joined with no separator, e.g. [B] shows "正确答案:B". If the user picked
                // any option, showOption has already sorted questions.answers in place, so several
                // labels would print in sorted order.
                for(String option:questions.answers){
                    answer=answer+option;
                }
                tv_answer.setText("正确答案:"+answer);
                break;
            case "LCM":
                    // The LCM child prints its own correct-answer line, so this one is hidden.
                    tv_answer.setVisibility(GONE);
                    QuestionAnalysisLCMView quesitonLCMView = new QuestionAnalysisLCMView(context, questions,options);
                    quesitonLCMView.show();
                    optionsView.addView(quesitonLCMView);
                break;
            case "MOA":
                String answermoa="";
                // Unlike the SOA branch, these option views are not recorded in optionViewList.
                if (questions.options != null) {
                    for (int i = 0; i < questions.options.size(); i++) {
                        QuestionAnalysisMOAView quesitonMOAView = new QuestionAnalysisMOAView(context, questions.options.get(i));
                        quesitonMOAView.showOption(questions.userAnswerArray,questions.answers);
                        optionsView.addView(quesitonMOAView);
                    }
                }
                // e.g. [A,C] shows "正确答案:AC". The list may already be sorted in place by the
                // option views above.
                for(String option:questions.answers){
                    answermoa=answermoa+option;
                }
                tv_answer.setText("正确答案:"+answermoa);

                break;
            case "SAC":
                // The SAC child prints the correct answers itself, one per line, so this line is
                // hidden.
                tv_answer.setVisibility(GONE);
                    QuestionAnalysisSACView questionSACView = new QuestionAnalysisSACView(context, questions);
                    questionSACView.show();
                    optionsView.addView(questionSACView);
                break;
        }
    }
}
