/*
 * Shows the review of one short-answer question: its number, the user's answers on one line, and
 * the correct answers one per line under a label. It is built with the Context-and-Questions
 * constructor and then filled by show. show reads questions unchecked, so instances from the other
 * constructors must not call it.
 */
package com.welsavel.android.ui.listentest.analysisview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsavel.android.R;
import com.welsavel.android.ui.listentest.model.Questions;

import java.util.Iterator;

public class QuestionAnalysisSACView extends LinearLayout {
    Questions questions;
    Context context;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    @BindView(R.id.tv_useranswer)
    TextView tv_useranswer;

    public QuestionAnalysisSACView(Context context) {
        this(context, (AttributeSet) null);
    }

    public QuestionAnalysisSACView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuestionAnalysisSACView(Context context, Questions questions) {
        super(context);
        initView(context);
        this.questions = questions;
        this.context = context;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.tingli_analysis_question_sac_view, this);
        ButterKnife.bind(view);
    }

    public void show() {
        tv_num.setText(questions.questionNum);
        String answer="";
        String useranswer="";
        // User answers are space-separated with a trailing space, e.g. ["x","y"] gives "x y ".
        Iterator it = questions.userAnswerArray.iterator();
        while (it.hasNext()) {
            useranswer= useranswer+it.next()+" ";
        }

        for(String option:questions.answers){
            // Correct answers each end with a newline, so ["a","b"] becomes "a\nb\n" and the label
            // below puts them on separate lines.
            answer=answer+option + "\n";
        }
        tv_useranswer.setText(useranswer);
        // e.g. ["a"] shows the label, a line break, then "a" with a trailing line break.
        tv_answer.setText("正确答案:\n" + answer);
    }
}
