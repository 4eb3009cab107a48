/*
 * Builds one analysis card per question group, holding the group's answer view, a label for its
 * question type and its explanation text.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.ui.listentest.analysisview.GroupAnalysisView;
import com.welsavel.android.ui.listentest.model.Groups;

import java.util.List;

public class ProblemAnalysisAdapter extends BaseQuickAdapter<Groups, BaseViewHolder> {

    public ProblemAnalysisAdapter(Context mContext, List<Groups> list) {
        super(R.layout.adapter_problem_analysis, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Groups item) {
        LinearLayout examLayout = helper.getView(R.id.exam_layout);
        // The layout is cleared first because holders are recycled; otherwise a reused card would
        // stack the previous group's view above the new one.
        examLayout.removeAllViews();
        String typeName = "";
        // Maps the type code to a Chinese label: single choice, multiple choice, fill in the
        // blank, or ordering. Any other code leaves the label empty.
        switch (item.type) {
            case "SOA":
                typeName = "单选题";
                break;
            case "MOA":
                typeName = "多选题";
                break;
            case "SAC":
                typeName = "填空题";
                break;
            case "LCM":
                typeName = "排序题";
                break;
        }
        GroupAnalysisView groupView = new GroupAnalysisView(mContext, item);
        groupView.showGroup();
        examLayout.addView(groupView);
        helper.setText(R.id.tv_type, typeName);
        // A null or empty analysis shows a "no analysis yet" placeholder instead.
        if (TextUtils.isEmpty(item.analysis)) {
            helper.setText(R.id.tv_analysis, "暂无解析");
        } else {
            helper.setText(R.id.tv_analysis, item.analysis);
        }
    }

}
