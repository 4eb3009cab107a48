/*
 * Binds one row per day with its date and the day's total online minutes, which its own calDur
 * formats with the 总时长 prefix.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.DeviceOnlineTimeResponse;

import java.util.List;

public class DeviceOnlineTimeListAdapter extends BaseQuickAdapter<DeviceOnlineTimeResponse.RowsList, BaseViewHolder> {
    public DeviceOnlineTimeListAdapter(Context mContext, List<DeviceOnlineTimeResponse.RowsList> data) {
        super(R.layout.adapter_device_online_time, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceOnlineTimeResponse.RowsList item) {
        helper.setText(R.id.tv_time, item.date);
        helper.setText(R.id.tv_dur, calDur(item.totalDuration));

    }

    /**
     * Uses the same hour and minute split as the detail adapter, plus the prefix, so 75 gives
     * 总时长:1小时15分钟; zero and negative values take the minutes-only branch.
     */
    public String calDur(int node) {
        if (node >= 60) {
            return "总时长:" + node / 60 + "小时" + node % 60 + "分钟";
        } else {
            return "总时长:" + node + "分钟";

        }
    }
}
