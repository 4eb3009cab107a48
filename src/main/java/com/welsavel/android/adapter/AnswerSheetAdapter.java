/*
 * Colours each answer-sheet cell by whether its question has an answer: answered cells get the
 * highlighted background and orange text, unanswered ones the normal background and dark text.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.ui.listentest.model.Questions;

import java.util.List;

public class AnswerSheetAdapter extends BaseQuickAdapter<Questions, BaseViewHolder> {
    public AnswerSheetAdapter(Context mContext, List<Questions> data) {
        super(R.layout.item_answer_sheet, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, Questions item) {
        TextView textView = helper.itemView.findViewById(R.id.tv_num);
        textView.setText(item.questionNum);
        // Both branches reset background and colour, so a recycled cell never keeps the answered
        // look. An empty or null userAnswer counts as unanswered.
        if (!TextUtils.isEmpty(item.userAnswer)) {
            textView.setBackground(mContext.getDrawable(R.drawable.bg_answer_sheet_h));
            textView.setTextColor(Color.parseColor("#EA5B24"));
        } else {
            textView.setBackground(mContext.getDrawable(R.drawable.bg_answer_sheet_n));
            textView.setTextColor(mContext.getResources().getColor(R.color.black_333));
        }
    }
}
