/*
 * Renders a row of TagBean titles, each with an icon. The title equal to the value from setChecked
 * is highlighted in text color and icon. The item whose name is the fixed literal tested in
 * convert has its icon hidden. Taps report both the bean and its name to the listener set through
 * onClickListener. Drawables come from the context passed to the constructor, and the role 1 text
 * color comes from mContext.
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
import com.welsavel.android.api.model.TagBean;
import com.welsavel.android.common.GlobalVariable;

import java.util.List;

public class CategoryTypeSchoolShareTitleListAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    String name = "";
    Context context;

    public CategoryTypeSchoolShareTitleListAdapter(int layoutResId, List<TagBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    OnTagClickListener onClick;
    public void onClickListener(OnTagClickListener onClick){
        this.onClick = onClick;
    }
    @Override
    protected void convert(BaseViewHolder helper, final TagBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView img = helper.getView(R.id.img);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);

        // Visibility is set in both branches so a recycled view never keeps another item's hidden
        // state.
        if(item.getName().equals("综合排序")){
            img.setVisibility(View.GONE);
        }else{
            img.setVisibility(View.VISIBLE);
        }
        // The check is written as name.equals(...), so setChecked must not be given null.
        if(name.equals(item.getName())){
            img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_category_h));
            tvName.setTextColor(Color.parseColor("#EA5B24"));
            if(GlobalVariable.getLoginUser()!=null&&GlobalVariable.getLoginUser().getRole()==1){
                tvName.setTextColor(mContext.getResources().getColor(R.color.teacher_blue));
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_category_h_teahcer));
            }
        }else{
            img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_category_n));
            tvName.setTextColor(Color.parseColor("#333333"));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The title passed is the item's own name, which a caller can pass back to
              // setChecked to move the highlight.
              onClick.onTagClick(item,item.getName());
            }
        });

        tvName.setText(item.getName());
    }

    public void setChecked(String name) {
        this.name = name;
        notifyDataSetChanged();
    }

    public interface OnTagClickListener {
        void onTagClick(TagBean bean,String title);
    }
}
