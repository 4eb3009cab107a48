/*
 * Shows TagBean names as tags and highlights one by name. That name is preselected in the
 * constructor from a list of chosen tags and can be changed later through setCheckTag. Taps go to
 * the listener registered through onClickListener.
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

public class CategorySchoolTypeListAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    String name = "";

    /**
     * Finds the preselected name by comparing the id of every data item with every selectList
     * entry, and the last match in that nested order wins. For data ids 1,2,3 and selectList [id 3
     * 'A', id 1 'B'], i=0 sets 'B' and i=2 later sets 'A', so 'A' is kept. A null selectList or no
     * id match leaves name empty. data must be non-null here.
     */
    public CategorySchoolTypeListAdapter(int layoutResId, List<TagBean> data, List<TagBean> selectList) {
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
        // Selection is by name, so several items sharing a name are all highlighted.
        if(item.getName().equals(name)){
            tvName.setTextColor(Color.parseColor("#EA5B24"));
            if(GlobalVariable.getLoginUser()!=null&&GlobalVariable.getLoginUser().getRole()==1)
            tvName.setTextColor(mContext.getResources().getColor(R.color.teacher_blue));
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
        void onTagClick(TagBean bean);
    }
}
