/*
 * Lists each student's completion detail for a task: name, time spent, completion rate, and a
 * reminder button whose taps reach the hosting list as a child click.
 */
package com.welsavel.android.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.TaskCompleteDetailBean;

import java.util.List;

public class StudyCompleteDetailAdapter extends BaseQuickAdapter<TaskCompleteDetailBean, BaseViewHolder> {
    public StudyCompleteDetailAdapter(int layoutResId, List<TaskCompleteDetailBean> list) {
        super(layoutResId, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskCompleteDetailBean item) {
        // Seconds below 3600 are shown as minutes and larger values as hours, each to one decimal,
        // so 150 gives 2.5 minutes and 7200 gives 2.0 hours.
        int time = item.getTaskTime();
        String strTime = "";
        if (time < 3600) {
            strTime = String.format("%.1f分钟", time / 60D);
        } else {
            strTime = String.format("%.1f小时", time / 3600D);
        }

        helper.setText(R.id.tv_student_name, item.getStudentName())
                .setText(R.id.tv_time, strTime)
                .setText(R.id.tv_rate, String.format("已完成%d%%", item.getRate()))
                .addOnClickListener(R.id.tv_send_message)
        ;
        // The button's label, white text and shape_bg_yellow background are set on every bind, so
        // a recycled row always shows the same style.
        TextView sendmsg = helper.getView(R.id.tv_send_message);
        sendmsg.setText("提醒");
        sendmsg.setTextColor(mContext.getResources().getColor(R.color.white));
        sendmsg.setBackgroundResource(R.drawable.shape_bg_yellow);
        helper.addOnClickListener(R.id.tv_send_message);
    }
}
