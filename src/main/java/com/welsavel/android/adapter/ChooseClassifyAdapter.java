/*
 * Lists CategoryBean entries by showing each one's classification name, not its plain name, in
 * tv_classify_name of the given layout. The adapter keeps no selection state and sets no listener.
 */
package com.welsavel.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.CategoryBean;

import java.util.List;

public class ChooseClassifyAdapter extends BaseQuickAdapter<CategoryBean,BaseViewHolder>{


    public ChooseClassifyAdapter(int layoutResId, List<CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_classify_name,item.getClassificationName());
    }
}
