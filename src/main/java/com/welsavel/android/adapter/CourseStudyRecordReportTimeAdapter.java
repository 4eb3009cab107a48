/*
 * Shows report records grouped by time. Each outer row shows a time label and hosts a vertical
 * nested RecyclerView, whose CourseStudyReportListAdapter lists that group's records. selectTime
 * replaces the whole group list in place and redraws.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.StudyReportList;

import java.util.ArrayList;
import java.util.List;

//报告中心的adapter
public class CourseStudyRecordReportTimeAdapter extends BaseQuickAdapter<StudyReportList, BaseViewHolder> {
    /**
     * The constructor replaces this with the caller's list, and selectTime then edits that
     * reference in place rather than assigning a new one.
     */
    List<StudyReportList> data = new ArrayList<>();
    int type;

    public CourseStudyRecordReportTimeAdapter(Context mContext, List<StudyReportList> data) {
        super(R.layout.adapter_studyreport_time, data);
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * Clears and then refills the held list, so the argument must be a different list object;
     * passing the same one would empty it before addAll reads it.
     */
    public void selectTime(List<StudyReportList> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, StudyReportList item) {
        helper.setText(R.id.tv_time, item.getTime());

        RecyclerView recyclerView = helper.getView(R.id.recyview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);// 布局管理器。

        recyclerView.setLayoutManager(layoutManager);

        // With nested scrolling off, the inner list does not scroll by itself and the outer list
        // handles scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        // A new inner adapter is built on every bind, so a recycled row always shows the records
        // of the group it is bound to.
        CourseStudyReportListAdapter reportListAdapter = new CourseStudyReportListAdapter(item.getList());

        recyclerView.setAdapter(reportListAdapter);

    }

}
