/*
 * Binds task rows for an album: a position number counted in either direction, the title, and a
 * tv_read button whose label changes for items with the REPEAT completion method.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.model.StudentTaskListDetailBean;

import java.util.List;

/**
 * 专辑资源列表的适配器
 */
public class AlumbCourseListTaskAdapter extends BaseQuickAdapter<StudentTaskListDetailBean, BaseViewHolder> {
    public boolean sort = true;//true：正序  false：倒序

    public AlumbCourseListTaskAdapter(Context mContext, List<StudentTaskListDetailBean> data) {
        super(R.layout.adapter_alumb_course_follow_up_list, data);
        this.mContext = mContext;
    }

    public void sort(boolean sort) {
        this.sort = sort;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentTaskListDetailBean item) {
        if (sort) {
            helper.setText(R.id.index, helper.getAdapterPosition() + 1 + "");
        } else {
            // Reverse numbering: with 4 items, position 0 shows 4 and position 3 shows 1.
            helper.setText(R.id.index, getData().size() - helper.getAdapterPosition() + "");
        }

        helper.setText(R.id.res_name, item.getTitle());

        helper.addOnClickListener(R.id.tv_read);
        TextView tvRead = helper.getView(R.id.tv_read);
        // The tag is set only once per view, before any label change. It therefore keeps the
        // layout's label even after this view was bound to a REPEAT row and then recycled.
        if (tvRead.getTag() == null) {
            tvRead.setTag(tvRead.getText());
        }
        if ("REPEAT".equals(item.getCompletionMethod())) {
            // The label changes only for "REPEAT". Other rows get back the original text of
            // tv_read.
            helper.setText(R.id.tv_read, "跟读");
        } else {
            helper.setText(R.id.tv_read, (CharSequence) tvRead.getTag());
        }
    }
}
