/*
 * Lists the option strings of an ordering question, writing each string into the row's option text
 * view. The constructor fixes the row layout and sets the base adapter's context.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;

import java.util.List;

public class QuestionLcmOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QuestionLcmOptionAdapter(Context mContext, List<String> list) {
        super(R.layout.item_question_lcm_option, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_option = helper.itemView.findViewById(R.id.tv_option);
        tv_option.setText(item);
    }
}
