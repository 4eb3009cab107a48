/*
 * Holds task groups for a list whose rows use the grouped-task layout. The constructor stores the
 * caller's context, the group list and a type on the adapter.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.GetHomeStudentTaskTimeResponse;

import java.util.List;

public class StudyMissionDataAdapter extends BaseQuickAdapter<GetHomeStudentTaskTimeResponse.StudentTaskBeanData, BaseViewHolder> {

    int type;
    List<GetHomeStudentTaskTimeResponse.StudentTaskBeanData> data;

    public StudyMissionDataAdapter(Context mContext, List<GetHomeStudentTaskTimeResponse.StudentTaskBeanData> data,
                                   int type){
        // The row layout is fixed, so callers pass only the context, the groups and the type.
        super(R.layout.adapter_studymission_time, data);
        this.mContext = mContext;
        this.type=type;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHomeStudentTaskTimeResponse.StudentTaskBeanData item) {
    }



}
