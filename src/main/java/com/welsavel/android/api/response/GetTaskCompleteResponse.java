/*
 * Carries a list of TaskCompleteDetailBean entries in rows. The getter returns the stored list
 * itself, without copying, and it is null until set.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.TaskCompleteDetailBean;

import java.util.List;

import me.hz.framework.http.BaseResponse;

/**
 * @Describe: 获取任务清单完成情况
 */

public class GetTaskCompleteResponse extends BaseResponse {

    private List<TaskCompleteDetailBean> rows;

    public List<TaskCompleteDetailBean> getRows() {
        return rows;
    }

    public void setRows(List<TaskCompleteDetailBean> rows) {
        this.rows = rows;
    }
}
