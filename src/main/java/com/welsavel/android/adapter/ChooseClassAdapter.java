/*
 * Binds each String in the list unchanged into the tv_classname text view of the given layout; it
 * has no selection state or click listener of its own.
 */
package com.welsavel.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;

import java.util.List;

public class ChooseClassAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public ChooseClassAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_classname,item);
    }
}
