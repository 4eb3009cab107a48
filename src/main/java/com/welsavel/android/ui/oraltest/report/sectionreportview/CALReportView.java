/*
 * Reports a section as a list of ListenChooseItemView rows, one per question result that has a
 * chapter and options. With no results it shows the no-answer panel instead and hides the header
 * and the list. It also builds a map from each chapter index to the position of that chapter's
 * last question.
 */
package com.welsavel.android.ui.oraltest.report.sectionreportview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;
import com.welsavel.android.ui.oraltest.report.component.ListenChooseItemView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CALReportView extends BaseReportView {

    @BindView(R.id.question_container)
    LinearLayout quesContainer;

    @BindView(R.id.rl_noanswer)
    RelativeLayout rl_noanswer;

    @BindView(R.id.header)
    LinearLayout header;


    protected LinearLayout getHeadContainer() {
        return header;
    }


    public CALReportView(Context context, String bookID, String paperID, SectionResult sectionResult) {
        super(context, bookID, paperID, sectionResult);
    }

    public CALReportView(Context context, String bookID, String paperID, SectionResult sectionResult, boolean isShowColor) {
        super(context, bookID, paperID, sectionResult, isShowColor);
    }


    protected void initView() {

        // The header was already filled by the base constructor, and this branch hides it again.
        if (mSectionResult.quesResults == null || mSectionResult.quesResults.size() == 0) {
            rl_noanswer.setVisibility(VISIBLE);
            header.setVisibility(GONE);
            quesContainer.setVisibility(GONE);
            return;
        }
        // Row order is the iteration order of the quesResults map.
        Iterator<Map.Entry<Integer, QuestionResult>> iterator = mSectionResult.quesResults.entrySet().iterator();

        HashMap<Integer, Integer> indexOfEachChapter = getLastQuesIndexOfEachChapter();

        while (iterator.hasNext()) {
            Map.Entry<Integer, QuestionResult> item = iterator.next();
            QuestionResult questionResult = item.getValue();
            // Entries without a chapter are skipped. A row is built and given the section ID, but
            // it is added only when options is non-null.
            if (questionResult != null && questionResult.chapter != null){
                ListenChooseItemView listenChooseItemView = new ListenChooseItemView(getContext());
                listenChooseItemView.setData(bookID,paperID,questionResult,mSectionResult.sectionID);
                if (questionResult.options!=null){
                    quesContainer.addView(listenChooseItemView);
                }

            }
        }
    }

    /**
     * Later entries overwrite earlier ones for the same chapter, so each key keeps its last
     * position, and the position counts every entry, skipped ones included. Example: chapter
     * indexes 1, 1, 2 at positions 0, 1, 2 give {1=1, 2=2}.
     */
    private HashMap<Integer, Integer> getLastQuesIndexOfEachChapter(){
        HashMap<Integer, Integer> result = new HashMap<>();
        int index = 0;
        Iterator<Map.Entry<Integer, QuestionResult>> iterator = mSectionResult.quesResults.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<Integer, QuestionResult> item = iterator.next();
            QuestionResult questionResult = item.getValue();
            if (questionResult != null && questionResult.chapter != null){
                result.put(questionResult.chapter.index,index);
            }
            index++;
        }
        return result;
    }

    /**
     * Shares its layout with RPGReportView.
     */
    protected int getLayoutID() {
        return R.layout.mokao_report_common_multiitem;
    }
}
