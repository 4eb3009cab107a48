/*
 * Shows one section of the test: an optional rich-text title and tips, then one GroupView per
 * group, each filled by showGroup and appended to the exam layout. Content appears only when the
 * Sections constructor is used. With the XML constructors sections stays null, and showSections
 * returns early.
 */
package com.welsavel.android.ui.listentest.view;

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
import com.welsavel.android.ui.listentest.model.Sections;

/**
 * Sections
 */
public class SectionsView extends LinearLayout {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.exam_layout)
    LinearLayout mRootView;

    Sections sections;
    Context context;

    public SectionsView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SectionsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public SectionsView(Context context, Sections sections) {
        super(context);

        initView(context);
        this.context = context;
        this.sections = sections;
    }

    private void initView(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tingli_sectionview, this);
        ButterKnife.bind(view);
    }

    public void showSections() {
        if (sections == null) return;
        // An empty or null title is hidden rather than left as a blank row. Tips below follow the
        // same rule.
        if (!TextUtils.isEmpty(sections.title)) {
            ImagePreviewDialog.bindRichTextWithPreview(tv_title, sections.title);
        } else {
            tv_title.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(sections.tips)) {
            ImagePreviewDialog.bindRichTextWithPreview(tv_tips, sections.tips);
        } else {

            tv_tips.setVisibility(GONE);
        }
        // A null group list shows only the header texts. Otherwise groups appear in list order.
        if (sections.groups != null) {
            for (int i = 0; i < sections.groups.size(); i++) {
                // Uses the context stored by the Sections constructor.
                final GroupView groupView = new GroupView(context, sections.groups.get(i));
                groupView.showGroup();
                mRootView.addView(groupView);
            }
        }
    }

}
