/*
 * Renders each home category as a titled section whose body is a nested vertical list of that
 * category's data items, built with a new FineDataListAdapter on every bind. Tapping the "all"
 * label posts a HomeCategorySeeAll event with the category name on the default RxBus. Whichever
 * subscriber listens there decides what happens next; the adapter itself does not navigate.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.HomeCategoryBean;
import com.welsavel.android.msg.HomeCategorySeeAll;

import java.util.List;

public class HomeCategoryAdapter extends BaseQuickAdapter<HomeCategoryBean,BaseViewHolder> {
    public HomeCategoryAdapter(Context mContext, List<HomeCategoryBean> mData){
        super(R.layout.adapter_home_category, mData);
        // mContext is the base adapter's own field; convert needs it for the nested layout manager
        // and adapter.
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCategoryBean item) {
        helper.setText(R.id.tv_name,item.getName());
        RecyclerView recycler = helper.getView(R.id.recyview_content);
        recycler.setHasFixedSize(true);
        // With nested scrolling off, the inner list does not scroll by itself; the outer list
        // carries the scroll.
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh inner adapter is made on each bind, so a recycled row always shows the current
        // item's data list.
        recycler.setAdapter(new FineDataListAdapter(mContext,item.getData()));
        TextView tvALl=helper.getView(R.id.tv_all);
        tvALl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new HomeCategorySeeAll(item.getName()));
            }
        });
    }
}
