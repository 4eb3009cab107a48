/*
 * Binds one student task per row: title, detail and creation time as text, plus a cover image
 * loaded through GlideUtils with the adapter's context. The caller chooses the row layout.
 */
package com.welsavel.android.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.utils.GlideUtils;

import java.util.List;

public class StudyManageCompleteAdapter extends BaseQuickAdapter<StudentTaskBean, BaseViewHolder> {

    public StudyManageCompleteAdapter(int layoutResId, List<StudentTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentTaskBean item) {
        // A null or empty value becomes "", so a recycled row never keeps the previous item's
        // text.
        helper.setText(R.id.tv_bookname,TextUtils.isEmpty(item.getTitle())?"":item.getTitle());
        helper.setText(R.id.tv_desc,TextUtils.isEmpty(item.getDetail())?"":item.getDetail());

        helper.setText(R.id.tv_addtime,TextUtils.isEmpty(item.getCreateTime())?"":item.getCreateTime());

        //封面
        ImageView view = helper.getView(R.id.iv_book_cover);
        GlideUtils.displayImage(mContext,view,item.getCoverImageUrl());

    }
}
