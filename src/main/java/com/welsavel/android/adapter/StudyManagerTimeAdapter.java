/*
 * Renders task groups, each row showing a time heading and a nested vertical list of that group's
 * tasks. The heading is the creation time of the group's first task. The constructor's type picks
 * the child adapter: 1 gives completed-task rows, and any other value gives uncompleted-task rows
 * with the detail line kept.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.api.response.GetHomeStudentTaskTimeResponse;

import java.util.ArrayList;
import java.util.List;

public class StudyManagerTimeAdapter extends BaseQuickAdapter<GetHomeStudentTaskTimeResponse.StudentTaskBeanData, BaseViewHolder> {

    int type;
    List<GetHomeStudentTaskTimeResponse.StudentTaskBeanData> data;

    public StudyManagerTimeAdapter(Context mContext, List<GetHomeStudentTaskTimeResponse.StudentTaskBeanData> data,
                                   int type){
        super(R.layout.adapter_studymission_time, data);
        this.mContext = mContext;
        this.type=type;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHomeStudentTaskTimeResponse.StudentTaskBeanData item) {

        // A null group list is treated as empty. With an empty list, tv_time is cleared.
        List<StudentTaskBean> list = item.getList() == null ? new ArrayList<>() : item.getList();
        if (!list.isEmpty()){
            // Only the first task's creation time is shown, even when later tasks in the group
            // were created at other times.
            String time = list.get(0).getCreateTime();
            helper.setText(R.id.tv_time, TextUtils.isEmpty(time) ? ""  : time);
        } else {
            helper.setText(R.id.tv_time, "");
        }

        RecyclerView listview = helper.getView(R.id.recyview);
        // A new layout manager and child adapter are built on every bind, so a recycled row shows
        // only the current group's tasks. Nested scrolling is off, so the outer list does the
        // scrolling.
        listview.setLayoutManager(new LinearLayoutManager(mContext));
        listview.setNestedScrollingEnabled(false);
        if (type == 1){
            listview.setAdapter(new StudyManageCompleteAdapter(R.layout.item_manage_complete,list));
        }else {
            listview.setAdapter(new StudyManageUncompleteAdapter(R.layout.item_manage_uncomplete,list,false));
        }
    }

}
