/*
 * Binds local Music items into the same row layout as the online album list. Rows are numbered by
 * position instead of by stored sort number, and every row is labelled downloaded. The flag set by
 * sort() picks ascending or descending numbering, and resType toggles the two action buttons whose
 * clicks reach the child-click listener.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.bean.Music;

import java.util.List;

public class Mp3ListLocalAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    private int size = 0;
    public boolean sort = true;
    private int resType;
    private int mAlbumType;

    public Mp3ListLocalAdapter(Context context, List<Music> data, int resType, int albumType) {
        super(R.layout.layout_alumb_detail_mp3_list_item, data);
        this.mContext = context;
        this.resType = resType;
        this.mAlbumType = albumType;
    }

    /**
     * This only changes numbering on rows bound after the call, so the list must be refreshed for
     * visible rows to be renumbered.
     */
    public void sort(boolean sort) {
        this.sort = sort;
    }


    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        helper.setText(R.id.res_name, item.getCurriculumName());
        if (sort) {
            helper.setText(R.id.index, "" + (helper.getAdapterPosition() + 1));
        } else {
            // Descending numbering: with 5 items, position 0 shows 5 and position 4 shows 1.
            helper.setText(R.id.index, "" + (getData().size() - helper.getAdapterPosition()));
        }
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.divider, false);
        } else {
            helper.setGone(R.id.divider, true);
        }
        helper.addOnClickListener(R.id.tv_moni);
        helper.addOnClickListener(R.id.tv_zhuanxiang);
        if (resType == 2) {
            helper.setGone(R.id.tv_moni, true);
            helper.setGone(R.id.tv_zhuanxiang, true);
        } else {
            helper.setGone(R.id.tv_moni, false);
            helper.setGone(R.id.tv_zhuanxiang, false);
        }

        // Statuses other than 1, 2 or 3 keep this default text.
        helper.setText(R.id.trans_status, "未同传");
        switch (item.getTransformStatus()) {
            case 1:
                helper.setText(R.id.trans_status, "同传中");
                break;
            case 2:
                helper.setText(R.id.trans_status, "已同传");
                break;
            case 3:
                helper.setText(R.id.trans_status, "同传失败");
                break;
        }

        helper.setText(R.id.download_status, "已下载");
    }
}
