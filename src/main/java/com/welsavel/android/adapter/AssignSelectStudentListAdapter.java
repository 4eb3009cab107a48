/*
 * Lists students to pick for an assignment, showing name, a 1-based index, class name and a
 * selection mark taken from the caller's selectedStudent list.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.UserBean;

import java.util.List;

public class AssignSelectStudentListAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    /**
     * The caller's list reference is stored, so its changes appear when rows are rebound.
     * List.contains relies on UserBean's equals.
     */
    private List<UserBean> selectedStudent;

    public AssignSelectStudentListAdapter(Context mContext, List<UserBean> data, List<UserBean> selectedStudent) {
        super(R.layout.item_assign_select_student, data);
        this.mContext = mContext;
        this.selectedStudent = selectedStudent;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        helper.setText(R.id.student_name, item.getStudentName());
        helper.setText(R.id.index, helper.getAdapterPosition() + 1 + "");
        // A null or empty class name is bound as an empty string.
        helper.setText(R.id.student_class, TextUtils.isEmpty(item.getClassName()) ? "" : item.getClassName());
        if (selectedStudent.contains(item)) {
            helper.setImageResource(R.id.selected, R.drawable.teacher_selected);
        } else {
            helper.setImageResource(R.id.selected, R.drawable.teacher_normal);
        }
    }
}
