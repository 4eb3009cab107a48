/*
 * Carries a list of TaskRecordBean entries in rows, which stays null until set and is returned by
 * reference, so changes a caller makes are visible to other readers.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.TaskRecordBean;

import java.util.List;

import me.hz.framework.http.BaseResponse;

/**
 * @Describe: 获取老师布置的任务记录列表
 */

public class GetTaskRecordResponse extends BaseResponse {

    private List<TaskRecordBean> rows;

    public List<TaskRecordBean> getRows() {
        return rows;
    }

    public void setRows(List<TaskRecordBean> rows) {
        this.rows = rows;
    }
}
