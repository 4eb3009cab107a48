/*
 * Shows tag names and marks as selected every tag that appears in a selection list shared with the
 * caller.
 */
package com.welsavel.android.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.TagBean;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    /**
     * Kept by reference, so callers change the selection by editing this list and refreshing the
     * adapter. Membership relies on TagBean's equals.
     */
    private List<TagBean> mSelList;

    public TagAdapter(int layoutResId, List<TagBean> data, List<TagBean> selList) {
        super(layoutResId, data);
        mSelList = selList;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getName());

        // The selected state is set in both branches, so a recycled view never keeps an old
        // selection.
        if (mSelList.contains(item)) {
            tvContent.setSelected(true);
        } else {
            tvContent.setSelected(false);
        }
    }
}
