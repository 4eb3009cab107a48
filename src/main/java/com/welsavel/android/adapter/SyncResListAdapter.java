/*
 * Binds album rows that show title, introduction, play count, episode count, manager name and a
 * cover loaded through GlideUtils. Taps on the delete icon are forwarded to the host's child-click
 * listener.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.model.DeviceInfoAlumbBean;
import com.welsavel.android.utils.GlideUtils;

import java.util.List;

public class SyncResListAdapter extends BaseQuickAdapter<DeviceInfoAlumbBean, BaseViewHolder> {
    public SyncResListAdapter(Context mContext, List<DeviceInfoAlumbBean> data) {
        super(R.layout.layout_alumb_sync_list_item, data);
        // Sets the inherited context, which the cover load below uses.
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfoAlumbBean item) {
        helper.setText(R.id.alumb_name, item.getTitle());
        helper.setText(R.id.alumb_desc, item.getIntroduce());
        // Concatenating with an empty string turns the numeric play count into text. A bare int
        // would select the string-resource overload of setText.
        helper.setText(R.id.play_count, "" + item.getPlayAmount());
        // The episode count is shown with a unit suffix.
        helper.setText(R.id.period_num, item.getCurriculumAmount() + "集");
        helper.setText(R.id.author, item.getManagerName());
        // Taps on the delete icon go to the item-child-click listener, not the row click.
        helper.addOnClickListener(R.id.iv_del);

        GlideUtils.displayImage(mContext, (ImageView) helper.getView(R.id.icon), item.getCoverUrl());

    }
}
