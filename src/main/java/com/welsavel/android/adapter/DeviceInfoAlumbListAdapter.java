/*
 * Binds album entries to rows that show the title, introduction, open count, manager name and a
 * cover image loaded through GlideUtils, and registers the delete icon as a child click target.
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

public class DeviceInfoAlumbListAdapter extends BaseQuickAdapter<DeviceInfoAlumbBean, BaseViewHolder> {

    public DeviceInfoAlumbListAdapter(Context mContext, List<DeviceInfoAlumbBean> data) {
        super(R.layout.layout_device_res_list_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfoAlumbBean item) {
        helper.setText(R.id.alumb_name, item.getTitle());
        helper.setText(R.id.alumb_desc, item.getIntroduce());
        // Concatenating with an empty string turns the count into a String before it is set as
        // text.
        helper.setText(R.id.play_count, "" + item.getOpenAmount());
        helper.setText(R.id.author, item.getManagerName());

        ImageView ivPic = helper.getView(R.id.icon);
        GlideUtils.displayImage(mContext, ivPic, item.getCoverUrl());
        // Taps on iv_del go to the adapter's item child click listener set by the caller; this
        // adapter does no other click handling.
        helper.addOnClickListener(R.id.iv_del);

    }
}
