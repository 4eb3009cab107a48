/*
 * Reuses the synced-resource row layout but labels the resource id and the book id, maps the
 * status to the same three words, and hides the delete control, so the rows are read-only.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.bean.SycResModel;

import java.util.List;

public class SycResListDetailAdapter extends BaseQuickAdapter<SycResModel, BaseViewHolder> {
    public SycResListDetailAdapter(Context mContext, List<SycResModel> data) {
        super(R.layout.layout_syc_res_list_item, data);
        // Fills the inherited context field from the constructor argument.
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, final SycResModel item) {
        helper.setText(R.id.alumb_name, "resId:" + item.getResId());

        helper.setText(R.id.alumb_desc, "bookid:" + item.getBookid());

        // Only statuses 0, 1 and 2 set a label; any other value keeps the recycled row's old text.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.play_count, "同步中");
                break;
            case 1:
                helper.setText(R.id.play_count, "成功");
                break;
            case 2:
                helper.setText(R.id.play_count, "失败");
                break;
        }
        // BaseViewHolder.setGone with false makes the delete view GONE, so it takes no space.
        helper.setGone(R.id.delete,false);

    }
}
