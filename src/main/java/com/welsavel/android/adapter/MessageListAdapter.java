/*
 * Binds message rows with title, content, a relative date and a read indicator, which is visible
 * when the state is 1. The edit time is parsed as "yyyy-MM-dd HH:mm" and turned into a label by
 * getDateStr.
 */
package com.welsavel.android.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.MessageBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageListAdapter(int layoutId, List<MessageBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // "今天" stays as the label when the edit time is null or has another format; the error is
        // logged.
        String dataTime = "今天";
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = dataFormat.parse(item.getEditTime());
            dataTime = getDateStr(date);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        helper.setText(R.id.tv_message_type, item.getTitle())
                .setText(R.id.tv_message_content, item.getContent())
                .setText(R.id.tv_message_date, dataTime);
        TextView tv = helper.getView(R.id.tv_read);
        tv.setVisibility(item.getState() == 1 ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * 获取时间：当天两小时内显示时分，当天更早的显示xx小时前，之前的显示xx天前
     */

    private String getDateStr(Date editing_time) {
        // Returns HH:mm for gaps under two hours, "N小时前" for 2 to 23 hours, and "N天前" after that.
        // Days count whole 24-hour periods, not calendar days.
        String date;

        SimpleDateFormat timeDf = new SimpleDateFormat("HH:mm");
        date = timeDf.format(editing_time);

        Date now = new Date();
        long gap = now.getTime() - editing_time.getTime();

        // With integer division, a gap of 90 minutes gives hour 1, so HH:mm is shown. Five hours
        // gives "5小时前", and 26 hours gives day 1, so "1天前".
        long day = gap / (1000 * 60 * 60 * 24);
        long hour = (gap % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

        if (day == 0) {
            if (hour >= 2) {
                date = String.format("%d小时前", hour);
            }
        } else {
            date = String.format("%d天前", day);
        }
        return date;
    }
}
