/*
 * Shows the detailed score report for one section of an oral test result passed in the launching
 * intent. initViewAndData reads the result, takes the first entry of its section map and hands it
 * to showContentView. showContentView builds the report view that matches the section's type and
 * makes it the only child of ll_content. ll_content and mScrollView are filled by
 * ReportSpecialDetailActivity_ViewBinding, so they must be bound before showContentView runs.
 */
package com.welsavel.android.ui.oraltest.report;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.welsavel.android.R;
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

import java.util.ArrayList;
import java.util.List;

public class ReportSpecialDetailActivity extends BaseDbActivity {
    @BindView(R.id.scroll_view)
    MyScrollView mScrollView;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    OralTestResult oralTestResult;

    @Override
    public void initViewAndData() {
        setCenterText("得分详细报告");
        // "_data" must carry a serialized OralTestResult. If it is missing, oralTestResult is null
        // and showing its first section throws.
        oralTestResult = ((OralTestResult) getIntent().getSerializableExtra("_data"));
        // Only the first section is shown, and which one that is depends on the iteration order of
        // the map behind sectionResultList; an empty map throws NoSuchElementException.
        showContentView(oralTestResult.sectionResultList.values().iterator().next());
    }
    List<SectionResult> sectionResultList=new ArrayList<>();
    public void showContentView(SectionResult section) {
            BaseReportView baseReportView=null;
            // A switch over an enum throws NullPointerException when section.type is null.
            switch (section.type){
                case RPG:
                    // Every report view gets the same book and paper ids from the whole result,
                    // plus the one section it draws.
                    baseReportView=new RPGReportView(this,oralTestResult.bookID,oralTestResult.paperID,section);
                    break;
                case SOA:
                    baseReportView=new SOAReportView(this,oralTestResult.bookID,oralTestResult.paperID,section);
                    break;
                case RTL:
                        baseReportView=new RTLReportView(this,oralTestResult.bookID,oralTestResult.paperID,section);
                    break;
                case CAL:
                    baseReportView=new CALReportView(this,oralTestResult.bookID,oralTestResult.paperID,section);
                    break;
                case SAC:
                        baseReportView=new SACReportView(this,oralTestResult.bookID,oralTestResult.paperID,section);
                    break;
                // Any type other than these five leaves baseReportView null, so whatever
                // ll_content already shows stays on screen.
                default:
                    break;
            }
            if (baseReportView!=null) {
                // Clearing first keeps at most one report view in ll_content; it fills the width
                // and wraps its height so the enclosing scroll view can scroll it.
                ll_content.removeAllViews();
                ll_content.addView(baseReportView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
    }
    @Override
    public int getLayoutId() {
        // This layout must contain both scroll_view and ll_content, or the binding fails when the
        // activity starts.
        return R.layout.activity_report_score_detail;
    }
}
