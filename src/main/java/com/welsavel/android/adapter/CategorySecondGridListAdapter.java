/*
 * Binds second-level CategoryBean names into a fixed layout. The row whose id, as text, equals the
 * value passed to setSelectedId gets a selected label and a visible indicator. While binding that
 * row, it records the row's adapter position for getmSelPosition.
 */
package com.welsavel.android.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.CategoryBean;
import com.welsavel.android.common.GlobalVariable;

import java.util.List;

public class CategorySecondGridListAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public CategorySecondGridListAdapter(List<CategoryBean> data) {
        super(R.layout.layout_category_second_list_item, data);
    }

    private String mSelId;
    private int mSelPosition;
    @Override
    protected void convert(BaseViewHolder helper, CategoryBean bean) {
        helper.setText(R.id.category_name, bean.getName());
        // The id is turned into text with + "" so it can be compared with the String selection.
        if (!TextUtils.isEmpty(mSelId) && mSelId.equals(bean.getId() + "")) {
            helper.getView(R.id.category_name).setSelected(true);
            helper.getView(R.id.indicator).setVisibility(View.VISIBLE);
            mSelPosition = helper.getAdapterPosition();
        } else {
            helper.getView(R.id.category_name).setSelected(false);
            helper.getView(R.id.indicator).setVisibility(View.INVISIBLE);
        }
        // This runs after the selection branch on every row, so for a logged-in user with role 1
        // every label and indicator gets teacher_blue whether it is selected or not.
        if(GlobalVariable.getLoginUser()!=null&&GlobalVariable.getLoginUser().getRole()==1){
            helper.setTextColor(R.id.category_name,mContext.getResources().getColor(R.color.teacher_blue));
            helper.getView(R.id.indicator).setBackgroundColor(mContext.getResources().getColor(R.color.teacher_blue));
        }
    }

    public void setSelectedId(String mSelId) {
        this.mSelId = mSelId;
        notifyDataSetChanged();
    }

    /**
     * Returns the position from the most recent bind of the selected row, or 0 before any such
     * bind. The value is not reset when the selection changes.
     */
    public int getmSelPosition() {
        return mSelPosition;
    }
}
