/*
 * Lists phone book entries, one row per entry, showing each entry's name and number.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.PhoneBookResponse;

import java.util.List;

public class FamilyPhoneMangeAdapter extends BaseQuickAdapter<PhoneBookResponse.PhoneBook, BaseViewHolder> {

    public FamilyPhoneMangeAdapter(Context mContext, List<PhoneBookResponse.PhoneBook> list) {
        super(R.layout.adapter_family_phone_manage, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneBookResponse.PhoneBook item) {
        // Both values are set on every bind, so a recycled row never shows another entry's name or
        // number.
        helper.setText(R.id.tv_name, item.getPhoneName());
        helper.setText(R.id.tv_phone,item.getPhone());
    }
}
