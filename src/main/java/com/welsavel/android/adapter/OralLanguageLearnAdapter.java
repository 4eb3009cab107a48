/*
 * Binds sentence entries to list rows that show the English text, with the Chinese translation
 * below it. Two settings apply to every row, translation visibility and font size, and each setter
 * calls notifyDataSetChanged so rows already on screen rebind. One row can also be marked through
 * the pos field.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.OralLanguageBean;

import java.util.List;

public class OralLanguageLearnAdapter extends BaseQuickAdapter<OralLanguageBean, BaseViewHolder> {
    /**
     * Shared by all rows; it decides whether the Chinese line is visible.
     */
    boolean showT = false;
    /**
     * Text size in the TextView default unit (sp), applied to both the English and the Chinese
     * views of every row.
     */
    float size = 16f;

    /**
     * Matched against each item's getPos(). At -1, a row is marked only if its item also reports
     * -1.
     */
    int pos = -1;

    public OralLanguageLearnAdapter(Context mContext, List<OralLanguageBean> data) {
        super(R.layout.adapter_oral_language, data);
        this.mContext = mContext;
    }

    public void showTranslate(boolean showT) {
        this.showT = showT;
        notifyDataSetChanged();
    }

    public void setFont(float size) {
        this.size = size;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, OralLanguageBean item) {
        View rootView = holder.itemView;
        TextView tv_english = (TextView) rootView.findViewById(R.id.tv_english);
        TextView tv_chinese = (TextView) rootView.findViewById(R.id.tv_chinese);
        TextView tv_count = (TextView) rootView.findViewById(R.id.tv_countdown);
        // The size is set on every bind, not once per view holder, because recycled views must
        // pick up a changed setFont value.
        tv_english.setTextSize(size);
        tv_chinese.setTextSize(size);
        holder.setText(R.id.tv_english, item.getData());
        holder.setText(R.id.tv_chinese, item.getTran());

        if (showT) {
            tv_chinese.setVisibility(View.VISIBLE);
        } else {
            tv_chinese.setVisibility(View.GONE);
        }

        // The matching row gets red English text and a visible countdown view. Every other row is
        // reset to black_333 with the countdown GONE, which clears state left from an earlier
        // binding of a recycled view.
        if(pos == item.getPos()){
            tv_english.setTextColor(mContext.getResources().getColor(R.color.text_new_red));
            tv_count.setVisibility(View.VISIBLE);
        }else {
            tv_english.setTextColor(mContext.getResources().getColor(R.color.black_333));
            tv_count.setVisibility(View.GONE);
        }
    }
}
