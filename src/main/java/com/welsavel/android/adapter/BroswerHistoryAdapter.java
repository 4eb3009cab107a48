/*
 * Binds one browsing-history entry: the album title, a source label, the cover image, and a click
 * listener on the delete icon that the adapter's owner handles.
 */
package com.welsavel.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.BroswerHistoryBean;
import com.welsavel.android.utils.GlideUtils;

import java.util.List;

public class BroswerHistoryAdapter extends BaseQuickAdapter<BroswerHistoryBean, BaseViewHolder> {

    public BroswerHistoryAdapter(int layoutResId, List<BroswerHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BroswerHistoryBean item) {
        helper.setText(R.id.tv_bookname, item.getAlbumTitle()).addOnClickListener(R.id.iv_delete);

        // A useType of "0" shows APP; any other value shows the smart-device label.
        if (item.getUseType().equals("0")) {
            helper.setText(R.id.tv_from, "APP");
        } else {
            helper.setText(R.id.tv_from, "智能设备");
        }

        ImageView imageView = helper.getView(R.id.iv_book_cover);
        GlideUtils.displayImage(mContext, imageView, item.getAlbumUrl());
    }
}
