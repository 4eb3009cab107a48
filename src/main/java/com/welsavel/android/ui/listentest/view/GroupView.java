/*
 * Renders one question group by inflating its layout into itself and showing the group's title and
 * tips as rich text with tappable images. Below them it appends one QuestionView per question. A
 * caller builds it with the Groups constructor and then calls showGroup. The other constructors
 * leave the group and context unset, so showGroup draws nothing for them.
 */
package com.welsavel.android.ui.listentest.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsavel.android.R;
import com.welsavel.android.ui.listentest.model.Groups;

public class GroupView extends LinearLayout {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.exam_layout)
    LinearLayout mRootView;
    Groups groups;
    Context context;

    public GroupView(Context context) {
        this(context,(AttributeSet) null);
    }

    public GroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupView(Context context, Groups groups) {
        super(context);
        initView(context);
        this.groups=groups;
        this.context=context;
    }
    private void initView(Context context){
        // Inflating with this view as root attaches the layout to this view and returns it, so the
        // bound fields come from this view's own children.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.tingli_groupsview,this));
    }
    public void showGroup(){
        if(groups!=null){
            if (!TextUtils.isEmpty(groups.title)){
                ImagePreviewDialog.bindRichTextWithPreview(tv_title, groups.title);
            }else {
                tv_title.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(groups.tips)){
                ImagePreviewDialog.bindRichTextWithPreview(tv_tips, groups.tips);
            }else {
                tv_tips.setVisibility(GONE);
            }
            // Each call appends a fresh set of question views, so showGroup should run only once
            // per instance. Every question receives the group's shared remarkAnswer list.
            if (groups.questions!=null) {
                for (int i = 0; i < groups.questions.size(); i++) {
                    QuestionView questionView = new QuestionView(context, groups.questions.get(i), groups.remarkAnswer);
                    questionView.showQuestion();
                    mRootView.addView(questionView);
                }
            }
        }
    }
}
