/*
 * Wraps a count and a list of StudentTaskBean items inside TaskRows, reached as
 * getRows().getCount() and getRows().getList().
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.StudentTaskBean;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetHomeStudentTaskResponse extends BaseResponse {
    private TaskRows rows;

    public TaskRows getRows() {
        return rows;
    }

    public void setRows(TaskRows rows) {
        this.rows = rows;
    }

    public static class TaskRows {
        /**
         * Set independently of list, so nothing here keeps count equal to list.size(); read each
         * from its own getter, and expect 0 if count was never set.
         */
        private int count;
        private List<StudentTaskBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<StudentTaskBean> getList() {
            return list;
        }

        public void setList(List<StudentTaskBean> list) {
            this.list = list;
        }
    }
}
