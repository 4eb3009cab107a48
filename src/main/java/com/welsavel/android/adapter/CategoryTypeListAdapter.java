/*
 * Displays TagBean names as tags whose text color and background drawable show selection. The item
 * whose name equals the current name gets the highlighted drawable, and every other item gets the
 * normal one. The first name comes from the selectList given to the constructor and later ones
 * from setCheckTag. Taps go to the listener set with onClickListener.
 */
package com.welsavel.android.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.TagBean;
import com.welsavel.android.common.GlobalVariable;

import java.util.List;

public class CategoryTypeListAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    String name = "";

    /**
     * Compares each data id against each selectList id and keeps the name of the last match. A
     * null list or no match leaves name empty, so no item is highlighted until setCheckTag is
     * called.
     */
    public CategoryTypeListAdapter(int layoutResId, List<TagBean> data, List<TagBean> selectList) {
        super(layoutResId, data);
        if(selectList!=null){
            for (int i=0;i<data.size();i++){
                for (int j=0;j<selectList.size();j++){
                    if(data.get(i).getId()==selectList.get(j).getId()){
                        name = selectList.get(j).getName();
                    }
                }
            }
        }
    }

    OnTagClickListener onClick;
    public void onClickListener(OnTagClickListener onClick){
        this.onClick = onClick;
    }
    @Override
    protected void convert(BaseViewHolder helper, final TagBean item) {
        TextView tvName = helper.getView(R.id.tv_content);
        tvName.setText(item.getName());
        if(item.getName().equals(name)){
            tvName.setTextColor(Color.parseColor("#EA5B24"));
            tvName.setBackground(mContext.getDrawable(R.drawable.bg_category_item_h));
            // For a logged-in user with role 1, the text color and drawable set just above are
            // replaced by the teacher variants.
            if(GlobalVariable.getLoginUser()!=null&&GlobalVariable.getLoginUser().getRole()==1){
                tvName.setTextColor(mContext.getResources().getColor(R.color.teacher_blue));
                tvName.setBackground(mContext.getDrawable(R.drawable.bg_category_item_teacher_h));
            }
        }else{
            tvName.setTextColor(Color.parseColor("#333333"));
            // The normal drawable is set explicitly so a recycled view never keeps a highlighted
            // background.
            tvName.setBackground(mContext.getDrawable(R.drawable.bg_category_item_n));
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
        void onTagClick(TagBean bean);
    }
}
