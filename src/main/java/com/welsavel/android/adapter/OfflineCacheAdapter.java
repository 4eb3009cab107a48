/*
 * Binds AlumbBean albums into cached-album rows, filling title, introduction and play count
 * through chained setText calls, with fixed text in the rate field.
 */
package com.welsavel.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.AlumbBean;

import java.util.List;

public class OfflineCacheAdapter extends BaseQuickAdapter<AlumbBean, BaseViewHolder> {

    public OfflineCacheAdapter(int layoutResId, List<AlumbBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlumbBean item) {
        helper.setText(R.id.tv_bookname, item.getTitle())
                .setText(R.id.tv_desc, item.getIntroduce())
                .setText(R.id.tv_play_amount, String.valueOf(item.getPlayAmount()))
                .setText(R.id.tv_rate, "已播30%");
    }
}
