/*
 * Lists devices matched to a phone and shows each as online or offline. Two public flags hold the
 * online state, one for type 0 devices and one for all other types. Each setter changes a flag and
 * then redraws every row, so one call updates all devices of that kind at once.
 */
package com.welsavel.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.GetByPhoneResponse;

import java.util.List;

public class DeviceListAdapter extends BaseQuickAdapter<GetByPhoneResponse.DeviceMatchInfoBean, BaseViewHolder> {
    /**
     * Online state used for every row whose device type is 0.
     */
    public boolean flagT1 = false;
    /**
     * Online state used for every row whose device type is not 0.
     */
    public boolean flagT2 = false;

    public DeviceListAdapter(int layoutResId, List<GetByPhoneResponse.DeviceMatchInfoBean> data) {
        super(layoutResId, data);

    }

    public void setT1OnLine(boolean flag) {
        flagT1 = flag;
        notifyDataSetChanged();
    }

    public void setT2OnLine(boolean flag) {
        flagT2 = flag;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetByPhoneResponse.DeviceMatchInfoBean item) {
        // Type 0 uses the T1 flag and icon; any other type, not just 1, falls into the second
        // branch with the T2 flag.
        if (item.getDeviceType() == 0) {
            if (flagT1) {
                helper.setText(R.id.tv_status, "在线");
                // Text and color are both set on each bind, so a recycled row never keeps another
                // device's status; online uses text_new_red and offline uses black_999.
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_new_red));
            } else {
                helper.setText(R.id.tv_status, "离线");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.black_999));

            }
            helper.setImageResource(R.id.img, R.mipmap.ic_device_t1);
            // The device number is put in front of the fixed model label.
            helper.setText(R.id.tv_name, item.getDeviceNumber() + "智能听力棒T1");

        } else {
            if (flagT2) {
                helper.setText(R.id.tv_status, "在线");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_new_red));
            } else {
                helper.setText(R.id.tv_status, "离线");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.black_999));

            }
            helper.setImageResource(R.id.img, R.mipmap.ic_device_t2);
            helper.setText(R.id.tv_name, item.getDeviceNumber() + "智能设备");
        }
    }
}
