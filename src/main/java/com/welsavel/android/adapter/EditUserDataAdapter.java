/*
 * Binds profile fields as title and content rows, showing "未填写" when the content is empty. The
 * right arrow appears on every row except the one whose title equals the edit_userdata_class
 * string; the caller supplies the layout id.
 */
package com.welsavel.android.adapter;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.model.EditUserDataItemEntity;

import java.util.List;

public class EditUserDataAdapter extends BaseQuickAdapter<EditUserDataItemEntity, BaseViewHolder> {

    public EditUserDataAdapter(@LayoutRes int layoutResId, @Nullable List<EditUserDataItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditUserDataItemEntity item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, TextUtils.isEmpty(item.getContent()) ? "未填写" : item.getContent());

        // setGone with false hides the arrow. The match uses the displayed title text, so the
        // title must equal the resource string exactly.
        if (item.getTitle().equals(mContext.getResources().getString(R.string.edit_userdata_class))) {
            helper.setGone(R.id.iv_rightarrow, false);
        } else {
            helper.setGone(R.id.iv_rightarrow, true);
        }
    }
}
