/*
 * Renders each Music entry as an album-detail row with its curriculum name, sort number, a
 * transfer-status label and a download-status label. The transfer label comes from the item's
 * status code. The download label is looked up per row from DownloadStatusUtil by curriculum URL,
 * so a rebind shows the current download state.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.bean.Music;
import com.welsavel.android.ui.oraltest.utils.DownloadStatusUtil;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    private int resType;
    private int mAlbumType;//专辑类型
    private int size = 0;
    public boolean sort = true;

    public VideoListAdapter(Context context, List<Music> data, int _resType, int albumType) {
        super(R.layout.layout_alumb_detail_video_list_item, data);
        mContext = context;
        resType = _resType;
        mAlbumType = albumType;
    }

    public void sort(boolean _sort) {
        sort = _sort;
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        helper.setText(R.id.res_name, item.getCurriculumName());
        helper.setText(R.id.index, "" + item.getSortNum());
        // Only the last row hides its divider: with 5 items, position 4 equals size - 1 and gets
        // setGone(divider, false), while positions 0–3 keep it visible.
        if (helper.getAdapterPosition() == this.getData().size() - 1) {
            helper.setGone(R.id.divider, false);
        } else {
            helper.setGone(R.id.divider, true);
        }
        // The default label is set first, so status 0 or any code outside 1–3 shows it, and a
        // recycled row never keeps an earlier row's label.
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
        DownloadStatusUtil.STATE downLoadState = DownloadStatusUtil.getDownLoadState(item.getCurriculumUrl());
        if (downLoadState == DownloadStatusUtil.STATE.DOWNLOADED) {
            helper.setText(R.id.download_status, "已下载");
        } else if (downLoadState == DownloadStatusUtil.STATE.DOWNLOADING) {
            helper.setText(R.id.download_status, "下载中");
        } else {
            helper.setText(R.id.download_status, "未缓存");
        }
    }
}
