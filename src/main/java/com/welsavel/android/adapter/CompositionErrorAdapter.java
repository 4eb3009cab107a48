/*
 * Lists error entries from a YoudaoError result, showing each one's original text chunk and its
 * reason. The reason is first passed through StrMatchUtil.changeTextColorStyle, and tv_tips
 * displays the returned value.
 */
package com.welsavel.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.utils.StrMatchUtil;
import com.welsavel.android.youdao.bean.YoudaoError;

import java.util.List;

public class CompositionErrorAdapter extends BaseQuickAdapter<YoudaoError.ErrorPosInfos, BaseViewHolder> {
    public CompositionErrorAdapter(int layoutResId, List<YoudaoError.ErrorPosInfos> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,YoudaoError.ErrorPosInfos item) {
        helper.setText(R.id.tv_content,item.getOrgChunk());
        helper.setText(R.id.tv_tips, StrMatchUtil.changeTextColorStyle(item.getReason()));
    }
}
