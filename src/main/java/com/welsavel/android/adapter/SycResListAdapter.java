/*
 * Shows synced resource entries with the book id and resource type as labelled text and a status
 * word. Taps on the delete view go to the host through the adapter's child-click callback.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.bean.SycResModel;

import java.util.List;

public class SycResListAdapter extends BaseQuickAdapter<SycResModel, BaseViewHolder> {
    public SycResListAdapter(Context mContext, List<SycResModel> data) {
        super(R.layout.layout_syc_res_list_item, data);
        // Fills the inherited context field from the constructor argument before any row is bound.
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, final SycResModel item) {
        helper.setText(R.id.alumb_name, "bookid:" + item.getBookid());

        helper.setText(R.id.alumb_desc, "resType:" + item.getRestype());
        // Statuses 0, 1 and 2 each map to a label. Any other value leaves whatever text the
        // recycled view already had.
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
        // Registers the delete view as a child view, so its taps reach the host's item-child-click
        // listener and not the row click.
        helper.addOnClickListener(R.id.delete);

    }
}
