/*
 * Binds category names in a grid, colouring selected ones red and the rest grey. Selection is
 * looked up by the category id converted to a string.
 */
package com.welsavel.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.CategoryBean;

import java.util.List;

public class CategoryGridListAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    private List<String> selectedItem;

    public CategoryGridListAdapter(List<CategoryBean> data, List<String> selectedItem) {
        super(R.layout.layout_category_first_list_item, data);
        this.selectedItem = selectedItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.category_name, item.getClassificationName());
        // Names containing 更多 (more) or 收起 (collapse) always stay grey, even if their id is in the
        // selection.
        if (item.getClassificationName().contains("更多") || item.getClassificationName().contains("收起")) {
            helper.setTextColor(R.id.category_name, 0xff696969);
        } else {
            // An id of 7 is matched against the string "7", so selectedItem must hold ids as
            // strings.
            if (selectedItem.contains(item.getId()+"")) {
                helper.setTextColor(R.id.category_name, 0xffff0031);
            } else {
                helper.setTextColor(R.id.category_name, 0xff696969);
            }
        }
    }
}
