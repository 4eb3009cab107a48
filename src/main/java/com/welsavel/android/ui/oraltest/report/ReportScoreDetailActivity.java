/*
 * Shows the score detail of a multi-section test as tabs. The intent supplies the OralTestResult
 * and the colour flag. showType copies the sections into a list, shows their titles as a one-row
 * grid and fills ll_content with the first section's report view. A tab tap replaces that view,
 * marks the tab and scrolls to the top, and TTS playback is stopped on pause and destroy.
 */
package com.welsavel.android.ui.oraltest.report;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.welsavel.android.R;
import com.welsavel.android.adapter.OralTestTypeTitleAdapter;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.OralTestResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;
import com.welsavel.android.ui.oraltest.report.component.MyScrollView;
import com.welsavel.android.ui.oraltest.report.sectionreportview.BaseReportView;
import com.welsavel.android.ui.oraltest.report.sectionreportview.CALReportView;
import com.welsavel.android.ui.oraltest.report.sectionreportview.RPGReportView;
import com.welsavel.android.ui.oraltest.report.sectionreportview.RTLReportView;
import com.welsavel.android.ui.oraltest.report.sectionreportview.SACReportView;
import com.welsavel.android.ui.oraltest.report.sectionreportview.SOAReportView;
import com.welsavel.android.utils.TtsConvertUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportScoreDetailActivity extends BaseDbActivity  {
    @BindView(R.id.recyview_title)
    RecyclerView recyview_title;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.scroll_view)
    MyScrollView mScrollView;

    OralTestResult oralTestResult;
    OralTestTypeTitleAdapter oralTestTypeTitleAdapter;

    /**
     * Filled once from the map in iteration order; tab positions and the sections shown follow
     * this order.
     */
    List<SectionResult> sectionResultList = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.activity_report_score_detail;
    }

    @Override
    public void initViewAndData() {

        setCenterText("得分详细报告");

        oralTestResult = (OralTestResult) getIntent().getSerializableExtra("_data");
        // Keys match MKReportActivity.showReportScoreDetail; the flag defaults to true when
        // absent, and it is set before showType, so every view built afterwards sees it.
        isShowColor = getIntent().getBooleanExtra("isShowColor", true);
        LogUtils.d("ReportScoreDetail", "isShowColor: " + isShowColor);
        showType();

    }

    public void showType() {
        for(Map.Entry<String, SectionResult> entry : oralTestResult.sectionResultList.entrySet())
        {
            sectionResultList.add(entry.getValue());
        }

        oralTestTypeTitleAdapter = new OralTestTypeTitleAdapter(R.layout.adapter_oraltest_type_title, sectionResultList);
        recyview_title.setAdapter(oralTestTypeTitleAdapter);
        recyview_title.setHasFixedSize(true);
        recyview_title.setNestedScrollingEnabled(false);

        // The span count equals the number of sections, so all titles share one row; the list must
        // not be empty, since get(0) below and a span count of 0 both fail.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, sectionResultList.size());
        recyview_title.setLayoutManager(gridLayoutManager);

        oralTestTypeTitleAdapter.setChecked(sectionResultList.get(0).title);
        // The first section is selected and shown before any tap, so the screen opens with
        // content.
        showContentView(sectionResultList.get(0));
        oralTestTypeTitleAdapter.onClickListener(new OralTestTypeTitleAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(SectionResult sectionResult) {
                showContentView(sectionResult);
                oralTestTypeTitleAdapter.setChecked(sectionResult.title);
                // Scrolls back to the top because the new view replaces the old one in the same
                // scroll view.
                mScrollView.scrollTo(0,0);
            }
        });
    }
    boolean isShowColor = true;
    /**
     * Builds a fresh view on every call and, unlike MKReportActivity, passes isShowColor to every
     * type; a type outside the five cases leaves the current content in place.
     */
    public void showContentView(SectionResult sectionResult) {
        BaseReportView reportPage = null;
        switch (sectionResult.type) {
            case RPG:
                LogUtils.d("ReportScoreDetail", "Creating RPGReportView with isShowColor: " + isShowColor);
                reportPage = new RPGReportView(this, oralTestResult.bookID, oralTestResult.paperID, sectionResult,isShowColor);
                break;
            case SOA:
                reportPage = new SOAReportView(this, oralTestResult.bookID, oralTestResult.paperID, sectionResult,isShowColor);
                break;
            case RTL:
                reportPage = new RTLReportView(this, oralTestResult.bookID, oralTestResult.paperID, sectionResult,isShowColor);
                break;
            case CAL:
                reportPage = new CALReportView(this, oralTestResult.bookID, oralTestResult.paperID, sectionResult,isShowColor);
                break;
            case SAC:
                reportPage = new SACReportView(this, oralTestResult.bookID, oralTestResult.paperID, sectionResult,isShowColor);
                break;
        }
        if (reportPage != null) {
            // Old content is removed first, so one section view is shown at a time.
            ll_content.removeAllViews();
            ll_content.addView(reportPage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // TTS is stopped without checking its play status, on pause as well as on destroy.
        TtsConvertUtil.stopPlayConvertVoice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TtsConvertUtil.stopPlayConvertVoice();
    }

}
