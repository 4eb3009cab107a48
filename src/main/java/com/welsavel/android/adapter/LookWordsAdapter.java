/*
 * Splits each non-empty string at spaces. The first token goes to the tip view, and the remaining
 * tokens are joined with no separator into the content view.
 */
package com.welsavel.android.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;

import java.util.List;

public class LookWordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LookWordsAdapter(int layoutId, List<String> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (!TextUtils.isEmpty(item)) {
            // For "a b c", the tip is "a" and the content is "bc".
            String[] strings = item.split(" ");
            String content = "";
            for (int i = 1; i < strings.length; i++) {
                content += strings[i];
            }
            helper.setText(R.id.tv_content, content)
                    .setText(R.id.tv_tip, strings[0]);
        }
    }
}
