/*
 * Binds SMS record rows. Body and time are shown as given, and the phone number gets a "回复:"
 * prefix unless the type is "1".
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.MessageRecordResponse;

import java.util.List;

public class MessageRecordAdapter extends BaseQuickAdapter<MessageRecordResponse.Rows.PageData, BaseViewHolder> {
    public MessageRecordAdapter(Context mContext, List<MessageRecordResponse.Rows.PageData> mData) {
        super(R.layout.adapter_sms_list, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageRecordResponse.Rows.PageData item) {
        // String comparison on type: any value other than "1" takes the reply branch.
        if (item.getType().equals("1")) {
            helper.setText(R.id.tv_content, item.getSmsbody());
            helper.setText(R.id.tv_phonenum, item.getPhoneNumber());
        } else {
            helper.setText(R.id.tv_content, item.getSmsbody());
            helper.setText(R.id.tv_phonenum, "回复:" + item.getPhoneNumber());
        }
        helper.setText(R.id.tv_time, item.getMessageTime());
    }
}
