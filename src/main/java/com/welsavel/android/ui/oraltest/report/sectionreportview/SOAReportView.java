/*
 * Builds the scoring report for a description section: when the result map is empty it shows only
 * the no-answer panel, otherwise it adds one SOAItemView per question result to a single
 * container. The question keys are first copied into a list in the map's iteration order, and each
 * item is told its position in that list and the list size. Both constructors pass false as the
 * color flag to the base class.
 */
package com.welsavel.android.ui.oraltest.report.sectionreportview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;
import com.welsavel.android.ui.oraltest.report.component.SOAItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述板块打分page
 */
public class SOAReportView extends BaseReportView {
    @BindView(R.id.question_container)
    LinearLayout quesContainer;
    @BindView(R.id.rl_noanswer)
    RelativeLayout rl_noanswer;
    @BindView(R.id.header)
    LinearLayout header;

    public SOAReportView(Context context, String bookID, String paperID, SectionResult sectionResult) {
        super(context, bookID, paperID, sectionResult,false);
    }

    public SOAReportView(Context context, String bookID, String paperID, SectionResult sectionResult, boolean isShowColor) {
        super(context, bookID, paperID, sectionResult,false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.mokao_report_common_multiitem;
    }

    @Override
    protected LinearLayout getHeadContainer() {
        return header;
    }

    @Override
    protected void initView() {
        if (mSectionResult.quesResults==null||mSectionResult.quesResults.size() == 0) {
            rl_noanswer.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
            quesContainer.setVisibility(View.GONE);
            return;
        }

        // Keys are read into a list so each result can be fetched by position and numbered.
        List<Integer> quesList = getQuesIndexList();
        // The loop runs over the map size, which equals the key list size, so quesList.get(i)
        // stays in range.
        for (int i = 0; i < mSectionResult.quesResults.size(); i++) {
            QuestionResult quesResult = mSectionResult.quesResults.get(quesList.get(i));
            // A null value is skipped, but i still advances, so the following items keep their
            // positions; with keys 3, 5 and 7 the items get positions 0, 1 and 2 of 3.
            if (quesResult != null) {
                SOAItemView item = new SOAItemView(getContext(), isShowColor);
                item.show(bookID, paperID, quesResult, i, quesList.size());
                quesContainer.addView(item);
            }
        }

    }

    //获取排序题目号
    private List<Integer> getQuesIndexList() {
        // Copies the keys in the map's iteration order; no sorting happens here, so the order
        // shown is whatever the map yields.
        List<Integer> quesList = new ArrayList<>();
        for (Map.Entry<Integer, QuestionResult> entry : mSectionResult.quesResults.entrySet()) {
            quesList.add(entry.getKey());
        }
        return quesList;
    }
}
