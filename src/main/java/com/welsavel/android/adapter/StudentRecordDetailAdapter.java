/*
 * Binds a student's study records per book: title, introduction, play count, playback rate, time
 * spent and cover. The delete icon is registered as a child click.
 */
package com.welsavel.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.StudyRecordBean;
import com.welsavel.android.utils.GlideUtils;

import java.util.List;

public class StudentRecordDetailAdapter extends BaseQuickAdapter<StudyRecordBean, BaseViewHolder> {
    public StudentRecordDetailAdapter(int layoutResId, List<StudyRecordBean> list) {
        super(layoutResId, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, StudyRecordBean item) {
        // Time is divided as seconds. Values below 3600 are shown in minutes and larger values in
        // hours, each to one decimal, so 90 gives 1.5 minutes and 5400 gives 1.5 hours.
        int time = item.getLearningRecord().getTaskTime();
        String strTime = "";
        if (time < 3600) {
            strTime = String.format("%.1f分钟", time / 60D);
        } else {
            strTime = String.format("%.1f小时", time / 3600D);
        }
        // The rate is an integer percentage, and %% prints a literal percent sign after it.
        helper.setText(R.id.tv_bookname, item.getTitle())
                .setText(R.id.tv_desc, item.getIntroduce())
                .setText(R.id.tv_play_amount, String.format("播放:%d次", item.getLearningRecord().getOpenAmount()))
                .setText(R.id.tv_rate, String.format("已播%d%%", item.getRate()))
                .setText(R.id.tv_time, strTime)
                .addOnClickListener(R.id.iv_delete)
        ;
        ImageView cover = helper.getView(R.id.iv_book_cover);
        GlideUtils.displayImage(mContext, cover, item.getCoverUrl());

    }
}
