/*
 * Binds call-log rows: the caller name, or the phone number when the name is empty, a status label
 * mapped from the call type, the call time, and a duration text. Missed and rejected calls colour
 * the name or number red. The duration comes from convertMill, which splits a count of seconds
 * into hours, minutes and seconds.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.PhoneRecordResponse;

import java.util.List;

public class PhoneRecordListAdapter extends BaseQuickAdapter<PhoneRecordResponse.Rows.PageData, BaseViewHolder> {

    /**
     * Stored by sort(boolean); convert does not read it.
     */
    public boolean sort = true;

    public PhoneRecordListAdapter(Context mContext, List<PhoneRecordResponse.Rows.PageData> date) {
        super(R.layout.adapter_phone_record, date);
        this.mContext = mContext;
    }

    public void sort(boolean sort) {
        this.sort = sort;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhoneRecordResponse.Rows.PageData item) {
        // Uses the number only when the call name is null or empty.
        if (!TextUtils.isEmpty(item.getCallName())){
            holder.setText(R.id.tv_phonenum, item.getCallName());
        }else {
            holder.setText(R.id.tv_phonenum, item.getCallPhone());
        }

        String status = "";
        // Types 1, 2, 3, 5 and 7 map to labels. Any other type leaves status empty, so the status
        // cell is blank and the name stays black.
        switch (item.getCallType()) {
            case 1:
                status = "呼入";
                break;

            case 2:
                status = "呼出";
                break;

            case 3:
                status = "未接来电";
                break;

            case 5:
                status = "拒接";
                break;

            case 7:
                status = "已接通";
                break;

        }

        // Only the missed (3) and rejected (5) labels turn the name red. Every other case resets
        // it to black_333, which clears recycled rows.
        if (!TextUtils.isEmpty(status) && status.equals("未接来电")) {
            holder.setTextColor(R.id.tv_phonenum, Color.parseColor("#EE4653"));
        } else if (!TextUtils.isEmpty(status) && status.equals("拒接")) {
            holder.setTextColor(R.id.tv_phonenum, Color.parseColor("#EE4653"));
        } else {
            holder.setTextColor(R.id.tv_phonenum, mContext.getResources().getColor(R.color.black_333));
        }

        // A null or non-positive duration shows the not-connected label instead of a time. For
        // example, 0 seconds gives 未接通.
        if (item.getCallDuration() != null && item.getCallDuration() > 0) {
            holder.setText(R.id.tv_time, convertMill(item.getCallDuration()));
        } else {
            holder.setText(R.id.tv_time, "未接通");
        }
        holder.setText(R.id.tv_call_status, status);
        holder.setText(R.id.tv_call_time, item.getCallTime());
    }

    /**
     * 时长
     */
    public String convertMill(int avgLearnTime) {
        int avg_second = 0;
        // Seconds left over after whole hours; used only when the input is at least one hour.
        int last = avgLearnTime % 3600;

        int hour = 0;
        int miute = 0;

        // For 3725: hour is 1 and last is 125, so the minute is 2 and the second is 5, giving
        // 1时2分5秒. For exactly 3600, last is 0, giving 1时0分0秒.
        if (avgLearnTime >= 3600) {
            hour = avgLearnTime / 3600;
            if (last != 0) {
                if (last >= 60) {
                    miute = last / 60;
                    if (last % 60 == 0) {
                        avg_second = 0;
                    }
                    avg_second = last % 60;
                } else {
                    avg_second = last;
                }
            } else {
                avg_second = 0;
            }
        } else {
            // Under an hour, 125 gives 2分5秒 and 45 gives 45秒.
            miute = avgLearnTime / 60;
            if (avgLearnTime % 60 == 0) {
                avg_second = 0;
            }
            avg_second = avgLearnTime % 60;
        }

        // Higher units are omitted only when they are zero, so a zero minute inside an hour still
        // prints as 0分.
        if (hour == 0) {
            if (miute == 0) {
                return avg_second + "秒";
            }
            return miute + "分" + avg_second + "秒";
        }
        return hour + "时" + miute + "分" + avg_second + "秒";
    }

}
