/*
 * Binds downloaded album entries to rows of the download item layout. For each bound row, convert
 * fills the title, intro, play count, episode count and author, then loads the cover through Glide
 * using the context passed to the constructor.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.bean.data.DownloadAlumbBean;

import java.util.List;

public class DownloadedMusicAdapter extends BaseQuickAdapter<DownloadAlumbBean, BaseViewHolder> {
    private List<DownloadAlumbBean> musicList;

    public DownloadedMusicAdapter(Context mContext, List<DownloadAlumbBean> musicList) {
        super(R.layout.item_download_alumb, musicList);
        // mContext is the superclass field, and setting it here gives convert the context it hands
        // to Glide.
        this.mContext = mContext;
        this.musicList = musicList;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadAlumbBean item) {
        // The play-count views are hidden only when getShowOpenNum is exactly 1; null or any other
        // value shows them. Both branches set visibility because a recycled holder keeps the
        // previous row's state.
        if (item.getShowOpenNum()!=null&&item.getShowOpenNum()==1){
            helper.getView(R.id.play_count).setVisibility(View.GONE);
            helper.getView(R.id.img_playcount).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.play_count).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_playcount).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.alumb_name, item.getTitle())
                .setText(R.id.alumb_desc,item.getIntroduce())
                .setText(R.id.play_count,item.getOpenAmount()+"次")
                .setText(R.id.period_num,item.getCurriculumAmount()+"集")
                .setText(R.id.author,item.getManagerName());

        Glide.with(mContext).load(item.getCover()).into((ImageView) helper.getView(R.id.icon));
    }
}
