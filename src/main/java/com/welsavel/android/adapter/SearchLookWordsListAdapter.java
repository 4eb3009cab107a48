/*
 * Binds a list of strings to rows of the given layout, one string per row. The string is written
 * into the row's tv_name view.
 */
package com.welsavel.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;

import java.util.List;

/**
 * Rows of the word-lookup history: one looked-up word per row.
 */
public class SearchLookWordsListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The layoutId layout must contain a view with id tv_name, or binding a row fails.
     */
    public SearchLookWordsListAdapter(int layoutId, List<String> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null entry is shown as an empty string.
        helper.setText(R.id.tv_name, item == null ? "" : item);
    }
}
