/*
 * Binds a student's task rows with book title, start and end times, progress and cover image.
 * Every text field falls back to an empty string when its value is null or empty.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.utils.GlideUtils;

import java.util.List;

public class StudentTaskListAdapter extends BaseQuickAdapter<StudentTaskBean, BaseViewHolder> {

    boolean noDes = false;

    public StudentTaskListAdapter(Context mcontext, List<StudentTaskBean> data, boolean nodes) {
        super(R.layout.item_mission_uncomplete_content, data);
        this.mContext = mcontext;
        noDes = nodes;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentTaskBean item) {
        // The empty fallback clears text left in a recycled holder and keeps a null out of the
        // view.
        helper.setText(R.id.tv_bookname, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        helper.setText(R.id.tv_startTime, TextUtils.isEmpty(item.getStartTime()) ? "" : item.getStartTime());
        helper.setText(R.id.tv_endTime, TextUtils.isEmpty(item.getEndTime()) ? "" : item.getEndTime());
        helper.setText(R.id.tv_progress, !TextUtils.isEmpty(item.getProgress()) ? item.getProgress() : "");

        ImageView bookcover = helper.getView(R.id.iv_book_cover);
        // The cover is loaded through GlideUtils with the context set in the constructor.
        GlideUtils.displayImage(mContext, bookcover, item.getCoverImageUrl());

    }
}
