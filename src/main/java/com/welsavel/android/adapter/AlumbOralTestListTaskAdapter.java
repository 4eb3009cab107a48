/*
 * Uses the same row layout as the oral-test list, bound from task details. The completion method
 * decides which of tv_moni and tv_zhuanxiang is shown, and rows are numbered in either direction
 * with a divider on all but the last row.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.model.StudentTaskListDetailBean;

import java.util.List;

/**
 * 专辑资源列表的适配器
 */
public class AlumbOralTestListTaskAdapter extends BaseQuickAdapter<StudentTaskListDetailBean, BaseViewHolder> {
    public boolean sort = true;//true：正序  false：倒序

    public AlumbOralTestListTaskAdapter(Context mContext, List<StudentTaskListDetailBean> data) {
        super(R.layout.adapter_alumb_oral_list, data);
        this.mContext = mContext;
    }

    public void sort(boolean sort) {
        this.sort = sort;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentTaskListDetailBean item) {
        helper.setText(R.id.res_name, item.getCurriculumName());
        if (sort) {
            helper.setText(R.id.index, helper.getAdapterPosition() + 1 + "");
        } else {
            helper.setText(R.id.index, getData().size() - helper.getAdapterPosition() + "");
        }

        // With 3 items, only position 2 hides the divider; every other row sets it visible again.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.divider, false);
        } else {
            helper.setGone(R.id.divider, true);
        }

        if (!TextUtils.isEmpty(item.getCompletionMethod())) {
            // The match is case-insensitive and by substring, so "MOCK_TEST" or "Test" shows only
            // tv_moni. Any other non-empty value shows only tv_zhuanxiang, and an empty or null
            // value shows both.
            if (item.getCompletionMethod().toLowerCase().contains("test")) {
                helper.setGone(R.id.tv_moni, true);
                helper.setGone(R.id.tv_zhuanxiang, false);
            } else {
                helper.setGone(R.id.tv_moni, false);
                helper.setGone(R.id.tv_zhuanxiang, true);
            }
        } else {
            helper.setGone(R.id.tv_moni, true);
            helper.setGone(R.id.tv_zhuanxiang, true);
        }
        // Listeners are added to both buttons in every case; a button set to gone receives no
        // taps.
        helper.addOnClickListener(R.id.tv_moni);
        helper.addOnClickListener(R.id.tv_zhuanxiang);
    }
}
