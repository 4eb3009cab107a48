/*
 * Shows image-translation regions as list rows, each pairing a Region's recognized source text
 * with its translated text; the caller supplies the row layout.
 */
package com.welsavel.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.youdao.sdk.ydonlinetranslate.Region;

import java.util.List;

public class PicTranAdapter extends BaseQuickAdapter<Region, BaseViewHolder> {
    public PicTranAdapter(int layoutResId, List<Region> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Region item) {
        helper.setText(R.id.tv_content,item.getContext());
        helper.setText(R.id.tv_trancontent,item.getTranContent());
    }
}
