/*
 * Reports a section as a stack of RPGItemView rows, one per non-null question result, and passes
 * the color flag from the base class to each row. With no results it shows the no-answer panel and
 * hides the header and the list. Each row is told whether the section holds a single question and
 * whether to draw its solid line.
 */
package com.welsavel.android.ui.oraltest.report.sectionreportview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;
import com.welsavel.android.ui.oraltest.report.component.RPGItemView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RPGReportView extends BaseReportView {

    @BindView(R.id.question_container)
    LinearLayout quesContainer;

    @BindView(R.id.header)
    LinearLayout header;

    @BindView(R.id.rl_noanswer)
    RelativeLayout rl_noanswer;

    protected LinearLayout getHeadContainer() {
        return header;
    }


    public RPGReportView(Context context, String bookID, String paperID, SectionResult sectionResult, boolean isShowColor) {
        super(context, bookID, paperID, sectionResult, isShowColor);
    }

    public RPGReportView(Context context, String bookID, String paperID, SectionResult sectionResult) {
        super(context, bookID, paperID, sectionResult);
    }


    /**
     * The header was filled by the base constructor before this runs, and the empty branch hides
     * it.
     */
    protected void initView() {
        if (mSectionResult.quesResults == null || mSectionResult.quesResults.size() == 0) {
            rl_noanswer.setVisibility(VISIBLE);
            header.setVisibility(GONE);
            quesContainer.setVisibility(GONE);
            return;
        }

        LogUtils.d("RPGReportView", "isShowColor: " + isShowColor);
        List<Integer> questionIndexList = getQuesIndexList();
        // One key means exactly one map entry, so this is the same as quesResults.size() == 1.
        boolean isSingleQuestion = questionIndexList.size() == 1;
        Iterator<Map.Entry<Integer, QuestionResult>> iterator = mSectionResult.quesResults.entrySet().iterator();
        // index tracks the map position and counts null entries that produce no row.
        int index = 0;
        while (iterator.hasNext()) {
            Map.Entry<Integer, QuestionResult> item = iterator.next();
            QuestionResult questionResult = item.getValue();
            if (questionResult != null) {
                LogUtils.d("RPGReportView", "Creating RPGItemView with isShowColor: " + isShowColor);
                RPGItemView rpgItemView = new RPGItemView(getContext(), isShowColor);
                rpgItemView.setData(bookID, paperID, questionResult, isSingleQuestion);
                // Only the entry at the map's last position hides its line; with three entries,
                // index 2 equals 3 - 1.
                if (index == mSectionResult.quesResults.size() - 1) {
                    rpgItemView.setSolidLineVisible(false);
                } else {
                    rpgItemView.setSolidLineVisible(true);
                }
                quesContainer.addView(rpgItemView);
            }
            index++;
        }
    }

    /**
     * Collects the map's keys in iteration order, and only its size is read here.
     */
    private List<Integer> getQuesIndexList() {
        List<Integer> result = new ArrayList<>();
        Iterator<Map.Entry<Integer, QuestionResult>> iterator = mSectionResult.quesResults.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, QuestionResult> item = iterator.next();
            result.add(item.getKey());
        }
        return result;
    }

    /**
     * Same layout as CALReportView, so both bind the same three ids.
     */
    protected int getLayoutID() {
        return R.layout.mokao_report_common_multiitem;
    }
}
