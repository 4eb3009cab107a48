/*
 * Renders a column of CategoryBean names and draws the row whose name matches the value from
 * setCheckTag as selected: bold text, a white ll_bg background and a visible marker view. Every
 * other row gets the #f7f7f7 background, normal weight and an invisible marker. setCheckTag
 * rebinds every row, and taps go to the listener set with setOnClickListener.
 */
package com.welsavel.android.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.CategoryBean;
import com.welsavel.android.common.GlobalVariable;

import java.util.List;

public class CategoryGroupListAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    String name = "";

    public CategoryGroupListAdapter(int layoutResId, List<CategoryBean> data) {
        super(layoutResId, data);
    }

    OnTagClickListener onClick;
    public void setOnClickListener(OnTagClickListener onClick){
        this.onClick = onClick;
    }
    @Override
    protected void convert(BaseViewHolder helper, final CategoryBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        if(item.getName().equals(name)){
            tvName.setTextColor(Color.parseColor("#EA5B24"));
            // The marker starts in text_new_red. For a logged-in user whose role is 1, both text
            // and marker are then switched to teacher_blue, so the later setters win.
            helper.getView(R.id.view).setBackgroundColor(mContext.getResources().getColor(R.color.text_new_red));
            if(GlobalVariable.getLoginUser()!=null&&GlobalVariable.getLoginUser().getRole()==1)
            {
                tvName.setTextColor(mContext.getResources().getColor(R.color.teacher_blue));
                helper.getView(R.id.view).setBackgroundColor(mContext.getResources().getColor(R.color.teacher_blue));
            }

            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_bg).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // Every styled property is set in both branches because recycled holders carry over
            // the previous row's weight, background and marker state.
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else
            {
            tvName.setTextColor(Color.parseColor("#333333"));
            helper.getView(R.id.ll_bg).setBackgroundColor(Color.parseColor("#f7f7f7"));
            // Unlike GONE, INVISIBLE keeps the marker's space in the layout.
            helper.getView(R.id.view).setVisibility(View.INVISIBLE);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              onClick.onTagClick(item);
            }
        });
    }

    public void setCheckTag(String name) {
        this.name = name;
        notifyDataSetChanged();
    }

    public interface OnTagClickListener {
        void onTagClick(CategoryBean bean);
    }
}
