/*
 * Binds teacher rows with the teacher's name, the school name and the phone number taken from each
 * response row.
 */
package com.welsavel.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.GetTeacherListResponse;

import java.util.List;

public class TeacherClazzListAdapter extends BaseQuickAdapter<GetTeacherListResponse.RowsBean, BaseViewHolder> {

    /**
     * Starts at -1, which means no row is chosen.
     */
    private int selectedPosition = -1;

    public TeacherClazzListAdapter(List<GetTeacherListResponse.RowsBean> data) {
        super(R.layout.layout_teacher_clazz_list_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetTeacherListResponse.RowsBean item) {
        helper.setText(R.id.tv_teacher_name, item.getName());
        helper.setText(R.id.clazz_name, item.getSchoolName());
        helper.setText(R.id.phone, item.getPhone());
    }

    /**
     * Only stores the position; it does not ask the list to redraw.
     */
    public void setSelected(int position) {
        selectedPosition = position;
    }
}
