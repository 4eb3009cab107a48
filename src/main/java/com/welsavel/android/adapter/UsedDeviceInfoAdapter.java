/*
 * Binds each UsedDeviceInfo to a list row, showing the device SSID, or, when the record carries a
 * new phone number, a notice that the device is bound to that number as returned by
 * TextSetUtil.hidePhoneNum.
 */
package com.welsavel.android.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.model.UsedDeviceInfo;
import com.welsavel.android.utils.TextSetUtil;

import java.util.List;

public class UsedDeviceInfoAdapter extends BaseQuickAdapter<UsedDeviceInfo, BaseViewHolder> {
    public UsedDeviceInfoAdapter(int layoutResId, List<UsedDeviceInfo> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UsedDeviceInfo item) {

        // TextUtils.isEmpty treats null and "" the same, so either one falls back to showing the
        // SSID.
        if (TextUtils.isEmpty(item.getNewPhone())){
            helper.setText(R.id.tv_ssid,item.getSSID());
        }else {
            helper.setText(R.id.tv_ssid,"您的设备已被"+ TextSetUtil.hidePhoneNum(item.getNewPhone())+"绑定");
        }
    }
}
