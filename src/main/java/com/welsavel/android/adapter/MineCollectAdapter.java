/*
 * Binds collected album rows with title, introduction, open count with a "次" suffix and cover
 * image. The cancel button is registered as a child click, so the host's child-click listener
 * handles its taps.
 */
package com.welsavel.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.utils.GlideUtils;

import java.util.List;

public class MineCollectAdapter extends BaseQuickAdapter<AlumbBean, BaseViewHolder> {
    public MineCollectAdapter(int layoutId, List<AlumbBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlumbBean item) {
        helper.setText(R.id.tv_mine_collect_bookname, item.getTitle())
                .setText(R.id.tv_mine_collect_desc, item.getIntroduce())
                .setText(R.id.tv_play_amount, String.valueOf(item.getOpenAmount()) +"次")
                .addOnClickListener(R.id.tv_mine_collect_cancel);

        ImageView cover = helper.getView(R.id.iv_mine_collect_book_cover);
        // Uses the base adapter's context, which this constructor does not set itself.
        GlideUtils.displayImage(mContext, cover, item.getCoverUrl());
    }
}
