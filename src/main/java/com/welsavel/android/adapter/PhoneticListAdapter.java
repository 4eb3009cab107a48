/*
 * Binds phonetic category rows, showing the symbol and its subtype text. The voice control is
 * registered as a child-click view, so taps go to the host's item-child click listener.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.PhoneticListBean;

import java.util.List;

public class PhoneticListAdapter extends BaseQuickAdapter<PhoneticListBean, BaseViewHolder> {

    public PhoneticListAdapter(Context mContext, List<PhoneticListBean> date) {
        super(R.layout.adapter_phonetic_list, date);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhoneticListBean item) {
        holder.setText(R.id.tv_typename, item.getPhoneticSymbol());
        holder.setText(R.id.tv_tips, item.getSonType());
        // The tap is reported with the row position through the adapter's item-child click
        // callback.
        holder.addOnClickListener(R.id.ll_voice);
    }
}
