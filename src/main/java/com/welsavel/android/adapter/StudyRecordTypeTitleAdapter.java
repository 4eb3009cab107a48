/*
 * Draws a row of category tags and highlights the tag whose name equals the string last passed to
 * setChecked. Each bind compares the item's name with that stored name and picks either the
 * highlighted or the plain icon, background and text colour. A role check on the logged-in user
 * chooses between two highlight palettes. Tapping a row hands its item to the listener given to
 * onClickListener, which has to be registered before the first tap because the click handler calls
 * it without a check.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.SpeakRecordTypeResponse;
import com.welsavel.android.common.GlobalVariable;

import java.util.List;

public class StudyRecordTypeTitleAdapter extends BaseQuickAdapter<SpeakRecordTypeResponse.RowsBean, BaseViewHolder> {
    Context context;
    /**
     * Name of the selected tag. It starts empty, so no real name matches it and every row draws
     * plain until setChecked is called.
     */
    String name ="";
    OnTagClickListener onClick;
    public StudyRecordTypeTitleAdapter(int layoutResId, List<SpeakRecordTypeResponse.RowsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    public interface OnTagClickListener{
        void onTagClick(SpeakRecordTypeResponse.RowsBean data);
    }

    public void onClickListener(OnTagClickListener onClickListener){
        this.onClick = onClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, SpeakRecordTypeResponse.RowsBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView img = helper.getView(R.id.img);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // The "全部" entry hides its icon and every other entry shows one. Setting visibility in
        // both branches also resets views that the list recycles.
        if (item.getName().equals("全部")){
            img.setVisibility(View.GONE);
        }else {
            img.setVisibility(View.VISIBLE);
        }
        if (name.equals(item.getName())){
            // A selected "全部" row keeps the background it already has; only other selected rows
            // switch to the category drawable.
            if (!name.equals("全部")){
                ll_bg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_category_unselect));
            }
            // Role 1 gets the blue icon and text colour. Any other role, or no logged-in user at
            // all, gets the orange palette.
            if (GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1) {
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_category_h_teahcer));
                tv_name.setTextColor(context.getResources().getColor(R.color.teacher_blue));
            }else {
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_category_h));
                tv_name.setTextColor(Color.parseColor("#EA5B24"));
            }
        }else {
            // Unselected rows always reset background, icon and colour, so a recycled row never
            // keeps an old highlight.
            ll_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
            img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_category_n));
            tv_name.setTextColor(Color.parseColor("#333333"));
        }
        tv_name.setText(item.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onTagClick(item);
            }
        });
    }
    /**
     * Stores the name and rebinds the whole list, because both the old and the new selected rows
     * must be redrawn. Matching is by name, so two items with the same name would both highlight.
     */
    public void setChecked(String name) {
        this.name = name;
        notifyDataSetChanged();
    }
}
