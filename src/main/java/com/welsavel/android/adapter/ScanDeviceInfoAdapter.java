/*
 * Lists Wi-Fi scan results, showing only each network's SSID; the caller supplies the row layout
 * and the ScanResult list.
 */
package com.welsavel.android.adapter;

import android.net.wifi.ScanResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;

import java.util.List;

public class ScanDeviceInfoAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {

    public ScanDeviceInfoAdapter(int layoutResId, List<ScanResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanResult item) {
        helper.setText(R.id.tv_ssid, item.SSID);
    }
}
