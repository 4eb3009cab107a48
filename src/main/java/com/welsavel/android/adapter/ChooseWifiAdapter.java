/*
 * Lists ScanResult entries from a Wi-Fi scan by writing each result's SSID field into tv_classname
 * of the given layout; no other field of the result is shown.
 */
package com.welsavel.android.adapter;

import android.net.wifi.ScanResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;

import java.util.List;

public class ChooseWifiAdapter extends BaseQuickAdapter<ScanResult,BaseViewHolder>{
    public ChooseWifiAdapter(int layoutResId, List<ScanResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanResult item) {
        helper.setText(R.id.tv_classname,item.SSID);
    }
}
