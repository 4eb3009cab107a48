/*
 * Binds study records: title, introduction, play count, played percentage and total study time,
 * plus a GlideUtils cover. A delete icon reports its clicks through the adapter's item-child
 * listener.
 */
package com.welsavel.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.StudyRecordBean;
import com.welsavel.android.utils.GlideUtils;

import java.util.List;

/**
 * @Description :
 * 播放记录，试听记录
 */

public class StudyRecordAdapter extends BaseQuickAdapter<StudyRecordBean, BaseViewHolder> {

    public StudyRecordAdapter(int layoutResId, List<StudyRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyRecordBean item) {
        // taskTime is treated as seconds. Under 3600 it is shown in minutes, otherwise in hours,
        // both to one decimal: 90 gives "1.5分钟" and 5400 gives "1.5小时".
        int times = item.getLearningRecord().getTaskTime();
        String time = "";
        if (times<3600){
            time =String.format("%.1f分钟", (double) times / 60) ;
        }else{
            time =String.format("%.1f小时", (double) times / 3600) ;
        }
        // In the rate format, %% prints a literal percent sign, so a rate of 40 gives "已播40%".
        helper.setText(R.id.tv_bookname,item.getTitle())
                .setText(R.id.tv_desc,item.getIntroduce())
                .setText(R.id.tv_play_amount,String.format("播放:%d次",item.getLearningRecord().getOpenAmount()))
                .setText(R.id.tv_rate,String.format("已播%d%%",item.getRate()))
                .setText(R.id.tv_time,time)
                .addOnClickListener(R.id.iv_delete);


        //封面
        ImageView view = helper.getView(R.id.iv_book_cover);
        GlideUtils.displayImage(mContext,view,item.getCoverUrl());

    }

}
