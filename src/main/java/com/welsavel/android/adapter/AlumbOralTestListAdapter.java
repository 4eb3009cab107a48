/*
 * Binds oral-test resource rows: the name, a position number, a divider that is hidden on the last
 * row, and two buttons, tv_moni and tv_zhuanxiang. The buttons are shown and get click listeners
 * only when GlobalVariable.APP_FIND_MENU_NAME is empty; otherwise both are hidden.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.bean.Music;
import com.welsavel.android.common.GlobalVariable;

import java.util.List;

/**
 * 专辑资源列表的适配器
 */
public class AlumbOralTestListAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    public boolean sort = true;//true：正序  false：倒序

    public AlumbOralTestListAdapter(Context mContext, List<Music> data) {
        super(R.layout.adapter_alumb_oral_list, data);
        this.mContext = mContext;
    }

    public void sort(boolean sort) {
        this.sort = sort;
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        helper.setText(R.id.res_name, item.getCurriculumName());
        if (sort) {
            helper.setText(R.id.index, helper.getAdapterPosition() + 1 + "");
        } else {
            // With 6 items in reverse order, position 0 shows 6 and position 5 shows 1.
            helper.setText(R.id.index, getData().size() - helper.getAdapterPosition() + "");
        }

        // With 5 items, only the row at adapter position 4 loses its divider. The else branch
        // restores the divider on recycled rows.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.divider, false);
        } else {
            helper.setGone(R.id.divider, true);
        }

        if (!TextUtils.isEmpty(GlobalVariable.APP_FIND_MENU_NAME)) {
            helper.setGone(R.id.tv_moni, false);
            helper.setGone(R.id.tv_zhuanxiang, false);
        } else {
            helper.setGone(R.id.tv_moni, true);
            helper.setGone(R.id.tv_zhuanxiang, true);
            helper.addOnClickListener(R.id.tv_moni);
            helper.addOnClickListener(R.id.tv_zhuanxiang);
        }

    }
}
