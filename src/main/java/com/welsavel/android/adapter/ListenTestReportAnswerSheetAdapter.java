/*
 * Colors answer sheet cells by result. A score whose integer part is not zero gets the green
 * "right" style. A zero score with at least one answer gets the red "error" style. An unanswered
 * cell returns to the layout's original style, which is cached on the view so that recycled cells
 * can be reset.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.ui.listentest.model.Questions;

import java.math.BigDecimal;
import java.util.List;

/**
 * 听力测试报告答题卡适配器
 */
public class ListenTestReportAnswerSheetAdapter extends BaseQuickAdapter<Questions, BaseViewHolder> {

    public ListenTestReportAnswerSheetAdapter(Context mContext, List<Questions> mData) {
        super(R.layout.item_answer_sheet, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Questions item) {

        TextView tvNum = helper.itemView.findViewById(R.id.tv_num);
        tvNum.setText(item.questionNum);
        // The original background and text colors are captured on the first bind and stored under
        // the view's own id as a tag. A recycled cell can then be restored instead of keeping the
        // colors of its last question.
        Object[] defaults = (Object[]) tvNum.getTag(R.id.tv_num);
        if (defaults == null) {
            defaults = new Object[]{tvNum.getBackground(), tvNum.getTextColors()};
            tvNum.setTag(R.id.tv_num, defaults);
        }

        BigDecimal bigDecimal;
        // A null or non-numeric score counts as zero.
        if (item.userScore == null) {
            bigDecimal = BigDecimal.ZERO;
        } else {
            try {
                bigDecimal = new BigDecimal(item.userScore);
            } catch (NumberFormatException e) {
                bigDecimal = BigDecimal.ZERO;
            }
        }
        // intValue truncates, so a score of "0.5" gives 0 and is not shown as right.
        if (bigDecimal.intValue() != 0) {
            tvNum.setBackground(mContext.getDrawable(R.drawable.bg_report_answer_sheet_right));
            tvNum.setTextColor(Color.parseColor("#3DC076"));
        } else if (item.userAnswerArray.size() > 0){
            tvNum.setBackground(mContext.getDrawable(R.drawable.bg_report_answer_sheet_error));
            tvNum.setTextColor(Color.parseColor("#F95354"));
        } else {
            tvNum.setBackground((Drawable) defaults[0]);
            tvNum.setTextColor((ColorStateList) defaults[1]);
        }
    }
}
