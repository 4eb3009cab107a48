/*
 * Renders TagBean titles with an icon. The one whose name equals the value from setChecked is
 * styled as selected, and all others get the normal icon and the #666666 text color. Unlike the
 * share-title variant, every item shows its icon, and all resources are read from the context
 * given to the constructor. A tap forwards the bean and its name to the listener registered with
 * onClickListener.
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

public class CategoryTypeTitleListAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    String name = "";
    Context context;

    public CategoryTypeTitleListAdapter(int layoutResId, List<TagBean> data,Context context) {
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

        // name must not be null here, because setChecked with null would make this call throw.
        if(name.equals(item.getName())){
            // As in the sibling adapters, a missing login user falls back to the default style.
            if(GlobalVariable.getLoginUser()!=null && GlobalVariable.getLoginUser().getRole()==1){
                // A single if/else picks between the teacher icon and color and the default
                // highlight, so exactly one selected style is applied.
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_category_h_teahcer));
                tvName.setTextColor(context.getResources().getColor(R.color.teacher_blue));
            }else{
                img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_category_h));
                tvName.setTextColor(Color.parseColor("#EA5B24"));
            }
        }else{
            img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_category_n));
            // Both branches set icon and color because recycled holders keep the previous row's
            // state.
            tvName.setTextColor(Color.parseColor("#666666"));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
