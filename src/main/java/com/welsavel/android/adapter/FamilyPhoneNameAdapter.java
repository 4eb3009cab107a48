/*
 * Shows contact name choices, each row with a name text and an image taken from the entry's getPic
 * value.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.PhoneName;

import java.util.List;

public class FamilyPhoneNameAdapter extends BaseQuickAdapter<PhoneName, BaseViewHolder> {

    public FamilyPhoneNameAdapter(Context mContext, List<PhoneName> list) {
        super(R.layout.adapter_phone_name, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneName item) {
        helper.setText(R.id.tv_name, item.getName());
        // getPic must return a drawable resource id, because setImageResource loads that id
        // directly.
        helper.setImageResource(R.id.img, item.getPic());
    }
}
