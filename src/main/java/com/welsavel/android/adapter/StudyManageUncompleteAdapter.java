/*
 * Binds one student task per row, the same way as the completed-task adapter: title, detail and
 * creation time, with empty text for null or empty fields, plus a GlideUtils cover. A constructor
 * flag can hide the detail line on every row.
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

public class StudyManageUncompleteAdapter extends BaseQuickAdapter<StudentTaskBean, BaseViewHolder> {
    /**
     * When true, tv_desc is hidden on each bind. When false, convert never changes its visibility.
     */
    boolean noDes;

    public StudyManageUncompleteAdapter(int layoutResId, List<StudentTaskBean> data, boolean noDes) {
        super(layoutResId, data);
        this.noDes=noDes;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentTaskBean item) {
        helper.setText(R.id.tv_bookname,TextUtils.isEmpty(item.getTitle())?"":item.getTitle());
        helper.setText(R.id.tv_desc,TextUtils.isEmpty(item.getDetail())?"":item.getDetail());

        helper.setText(R.id.tv_addtime,TextUtils.isEmpty(item.getCreateTime())?"":item.getCreateTime());

        //封面
        ImageView view = helper.getView(R.id.iv_book_cover);
        GlideUtils.displayImage(mContext,view,item.getCoverImageUrl());
        // Only the hiding is applied here. With the flag false, tv_desc keeps the visibility it
        // already has.
        if (noDes){
            helper.setGone(R.id.tv_desc,false);
        }

    }
}
