/*
 * Lists follow-up reading sentences with a status label. An item with a record score is marked
 * "已练习" in red, and one without is marked "未练习" in dark grey.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.FollowUpReadBean;

import java.util.List;

public class FollowUpReadCardHistoryListAdapter extends BaseQuickAdapter<FollowUpReadBean, BaseViewHolder> {

    public FollowUpReadCardHistoryListAdapter(Context mContext, List<FollowUpReadBean> list) {
        super(R.layout.adapter_followup_read_card_history, list);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, FollowUpReadBean item) {

        //设置内容
        helper.setText(R.id.tv_content,item.getContent());

        // Each branch sets both the text and the colour, so a recycled row cannot keep the other
        // state's colour.
        if(item.getRecordScore()!=null){
            helper.setText(R.id.tv_status,"已练习");
            helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.text_new_red));
        }else{
            helper.setText(R.id.tv_status,"未练习");
            helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.black_333));
        }
    }
}
