/*
 * Wraps a list of StudentTaskListDetailBean items one level down: rows is a TaskDetailRows object
 * whose list field holds them, so callers read getRows().getList().
 */
package com.welsavel.android.api.response;

import com.welsavel.android.model.StudentTaskListDetailBean;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetHomeStudentTaskListResponse extends BaseResponse {
    private TaskDetailRows rows;

    public TaskDetailRows getRows() {
        return rows;
    }

    public void setRows(TaskDetailRows rows) {
        this.rows = rows;
    }

    /**
     * Unlike GetHomeStudentTaskResponse.TaskRows, this wrapper carries no count field.
     */
    public static class TaskDetailRows {
        private List<StudentTaskListDetailBean> list;

        public List<StudentTaskListDetailBean> getList() {
            return list;
        }

        public void setList(List<StudentTaskListDetailBean> list) {
            this.list = list;
        }
    }
}
