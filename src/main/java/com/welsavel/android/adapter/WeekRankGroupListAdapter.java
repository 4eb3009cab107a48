/*
 * Shows weekly ranking groups: each row receives one list of AlumbBean and fills a nested vertical
 * RecyclerView with it through WeekRankItemListAdapter.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.AlumbBean;

import java.util.List;

public class WeekRankGroupListAdapter extends BaseQuickAdapter<List<AlumbBean>, BaseViewHolder> {

    public WeekRankGroupListAdapter(Context context, List<List<AlumbBean>> list) {
        super(R.layout.adapter_weekrank_group, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<AlumbBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recyview_content);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the inner list does not scroll on its own and lets the
        // outer list handle the gesture.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //adapter 实例化
        WeekRankItemListAdapter mAdapter = new WeekRankItemListAdapter(mContext, item);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // always shows the group it is now bound to.
        recyclerView.setAdapter(mAdapter);
    }
}
