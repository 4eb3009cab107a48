/*
 * Groups browsing history by date: each row shows a date and a nested list of that date's entries,
 * bound by a new BroswerHistoryAdapter. Tapping an entry's delete icon calls deleteHistoryById on
 * the hosting ListenStudyRecordActivity with that entry's id.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.GetBrowseHistoryListResponse;
import com.welsavel.android.ui.mine.ListenStudyRecordActivity;

import java.util.List;

public class BroswerHistoryTimeAdapter extends BaseQuickAdapter<GetBrowseHistoryListResponse.StudyRecordData, BaseViewHolder> {

    public BroswerHistoryTimeAdapter(Context mContext, List<GetBrowseHistoryListResponse.StudyRecordData> data) {
        super(R.layout.adapter_studyrecord_time, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBrowseHistoryListResponse.StudyRecordData item) {
        helper.setText(R.id.tv_time, item.getDate());
        RecyclerView recyclerView = helper.getView(R.id.recyview);
        // A new layout manager and nested adapter are created on each bind, so a recycled row
        // shows the current date's entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BroswerHistoryAdapter broswerHistoryAdapter = new BroswerHistoryAdapter(R.layout.item_broswer_history_content, item.getList());
        broswerHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Only a ListenStudyRecordActivity context handles deletion; in any other
                        // host the tap does nothing. The position indexes item.getList(), the same
                        // list the nested adapter was built from.
                        if (mContext instanceof ListenStudyRecordActivity) {
                            ((ListenStudyRecordActivity) mContext).deleteHistoryById(item.getList().get(position).getId());
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(broswerHistoryAdapter);
    }
}
