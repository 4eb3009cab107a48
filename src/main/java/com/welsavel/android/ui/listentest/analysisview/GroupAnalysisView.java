/*
 * Renders one group of listening-test items for review. It shows a title and a tips line, each as
 * rich HTML or hidden when empty, then one QuestionAnalysisView per question appended to the
 * exam_layout container. Only the Context-and-Groups constructor stores data, and showGroup must
 * be called after construction to fill the view. With the other constructors groups stays null and
 * showGroup does nothing.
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
import com.welsavel.android.ui.listentest.model.Groups;
import com.welsavel.android.utils.RichTextUtils;

public class GroupAnalysisView extends LinearLayout {
    Groups groups;

    Context context;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.exam_layout)
    LinearLayout mRootView;

    public GroupAnalysisView(Context context) {
        this(context, (AttributeSet) null);
    }

    public GroupAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupAnalysisView(Context context, Groups groups) {
        super(context);
        initView(context);
        // Set after initView, which reads neither field. context is needed later to build the
        // child question views.
        this.groups = groups;
        this.context =context;
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children to this LinearLayout and
        // returns this, so bind then fills the @BindView fields. Every use of tv_title, tv_tips
        // and mRootView depends on this having run.
        View view = LayoutInflater.from(context).inflate(R.layout.tingli_analysis_groupsview, this);
        ButterKnife.bind(view);
    }

    public void showGroup() {
        if (groups == null)
            return;

        // An empty or null title hides the TextView instead of leaving a blank row. Tips follow
        // the same rule below.
        if (!TextUtils.isEmpty(groups.title)) {
            RichTextUtils.showRichHtmlWithImageContent(tv_title, groups.title);
        } else {
            tv_title.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(groups.tips)) {
            RichTextUtils.showRichHtmlWithImageContent(tv_tips, groups.tips);
        } else {
            tv_tips.setVisibility(GONE);
        }
        // Each child gets the group's shared remarkAnswer list rather than anything per question,
        // and is filled by showQuestion before addView. Children are appended, so calling
        // showGroup twice adds every question a second time.
        for (int i = 0; i < groups.questions.size(); i++) {
            QuestionAnalysisView questionView = new QuestionAnalysisView(context, groups.questions.get(i), groups.remarkAnswer);
            questionView.showQuestion();
            mRootView.addView(questionView);
        }
    }
}
