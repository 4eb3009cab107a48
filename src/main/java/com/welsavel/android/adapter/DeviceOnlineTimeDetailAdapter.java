/*
 * Binds online sessions to rows that show a start-end clock range and the session length, which
 * calDur formats as hours and minutes.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.DeviceOnlineTimeResponse;

import java.util.List;

public class DeviceOnlineTimeDetailAdapter extends BaseQuickAdapter<DeviceOnlineTimeResponse.PageData, BaseViewHolder> {
    public DeviceOnlineTimeDetailAdapter(Context mContext, List<DeviceOnlineTimeResponse.PageData> data) {
        super(R.layout.adapter_device_online_time_detail, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceOnlineTimeResponse.PageData item) {
        // If either time is empty, tv_time is cleared on this bind.
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            // Takes the text after the first whitespace run and keeps its first two colon fields,
            // so a time part of 08:30:15 yields 08:30; the text needs a space and at least one
            // colon after it, or the index access throws.
            String start = item.getStartTime().split("\\s+")[1].split(":")[0] + ":" + item.getStartTime().split("\\s+")[1].split(":")[1];
            String end = item.getEndTime().split("\\s+")[1].split(":")[0] + ":" + item.getEndTime().split("\\s+")[1].split(":")[1];
            helper.setText(R.id.tv_time, start + "-" + end);
        } else {
            helper.setText(R.id.tv_time, "");
        }
        helper.setText(R.id.tv_dur, calDur(item.getDuration()));

    }

    /**
     * Splits a minute count into hours and remaining minutes: 135 gives 2小时15分钟, 45 gives 45分钟,
     * and exactly 60 gives 1小时0分钟.
     */
    public String calDur(int node) {
        if (node >= 60) {
            return node / 60 + "小时" + node % 60 + "分钟";
        } else {
            return node + "分钟";

        }
    }
}
