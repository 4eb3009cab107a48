/*
 * Renders a list of CategoryBean names as tappable tags and marks the one whose name equals the
 * value given to setCheckTag. Each bind recolors its row from scratch and passes taps on the whole
 * row to the listener set through setOnClickListener, which must be set before the first tap.
 */
package com.welsavel.android.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.CategoryBean;
import com.welsavel.android.common.GlobalVariable;

import java.util.List;

public class CategoryGroupItemListAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    /**
     * Name of the selected tag. It is compared with equals, so every row with exactly this name is
     * highlighted, and a value that no item has highlights none.
     */
    String name = "";

    public CategoryGroupItemListAdapter(int layoutResId, List<CategoryBean> data) {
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
        // Both branches set the color because a recycled holder keeps the color of the row it
        // showed before.
        if(item.getName().equals(name)){
            tvName.setTextColor(Color.parseColor("#EA5B24"));
            if(GlobalVariable.getLoginUser()!=null&&GlobalVariable.getLoginUser().getRole()==1){
                tvName.setTextColor(mContext.getResources().getColor(R.color.teacher_blue));
            }
        }else{
            tvName.setTextColor(Color.parseColor("#333333"));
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
