/*
 * Renders study report groups, each row showing the group's time and a nested vertical list of its
 * reports built with StudyReportListAdapter. The context passed in is stored on the adapter and
 * used to build the nested layout managers.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.StudyReportList;

import java.util.List;

public class StudyRecordReportTimeAdapter extends BaseQuickAdapter<StudyReportList, BaseViewHolder> {

    int type;
    List<StudyReportList> data;
    public StudyRecordReportTimeAdapter(Context mContext, List<StudyReportList> data){
        super(R.layout.adapter_studyreport_time, data);
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyReportList item) {

        helper.setText(R.id.tv_time,item.getTime());
        RecyclerView view = helper.getView(R.id.recyview);
        // A fresh layout manager and child adapter are created on every bind, so a recycled row
        // shows only the current group's reports. Nested scrolling is turned off on the inner
        // list.
        view.setLayoutManager(new LinearLayoutManager(mContext));
        view.setNestedScrollingEnabled(false);
        view.setAdapter(new StudyReportListAdapter(item.getList()));

    }
}
