/*
 * Binds Music items into rows of an album's audio list, showing the name, its sort number, a
 * transform status label and a download state looked up from DownloadStatusUtil by the item's URL.
 * Rows also toggle two action buttons by resource type and hide the divider after the last item.
 * Clicks on those buttons reach the adapter's child-click listener.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.bean.Music;
import com.welsavel.android.ui.oraltest.utils.DownloadStatusUtil;

import java.util.List;

public class Mp3ListAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    private int size = 0;
    public boolean sort = true;
    private int resType;
    private int mAlbumType;

    public Mp3ListAdapter(Context context, List<Music> data, int resType, int albumType) {
        super(R.layout.layout_alumb_detail_mp3_list_item, data);
        this.mContext = context;
        this.resType = resType;
        this.mAlbumType = albumType;
    }

    public void sort(boolean sort) {
        this.sort = sort;
    }


    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        helper.setText(R.id.res_name, item.getCurriculumName());
        helper.setText(R.id.index, item.getSortNum()+"");
        // setGone with false hides the view, so only the last row loses its divider.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.divider, false);
        } else {
            helper.setGone(R.id.divider, true);
        }
        helper.addOnClickListener(R.id.tv_moni);
        helper.addOnClickListener(R.id.tv_zhuanxiang);
        // The two action buttons are shown only when resType is 2.
        if (resType == 2) {
            helper.setGone(R.id.tv_moni, true);
            helper.setGone(R.id.tv_zhuanxiang, true);
        } else {
            helper.setGone(R.id.tv_moni, false);
            helper.setGone(R.id.tv_zhuanxiang, false);
        }

        // The default label is set first, so any status other than 1, 2 or 3 keeps the
        // not-transformed text.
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

        // Any state other than downloaded or downloading shows as not cached.
        DownloadStatusUtil.STATE downLoadState = DownloadStatusUtil.getDownLoadState(item.getCurriculumUrl());
        if (downLoadState == DownloadStatusUtil.STATE.DOWNLOADED) {
            helper.setText(R.id.download_status, "已下载");
        } else if (downLoadState == DownloadStatusUtil.STATE.DOWNLOADING){
            helper.setText(R.id.download_status, "下载中");
        } else {
            helper.setText(R.id.download_status, "未缓存");
        }
    }
}
