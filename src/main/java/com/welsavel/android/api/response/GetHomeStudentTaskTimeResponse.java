/*
 * Groups StudentTaskBean items by date: rows is a list of StudentTaskBeanData, each a date string
 * with the list of tasks under it, the same shape GetBrowseHistoryListResponse uses for its
 * entries.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.StudentTaskBean;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetHomeStudentTaskTimeResponse extends BaseResponse {
    private List<StudentTaskBeanData> rows;

    public List<StudentTaskBeanData> getRows() {
        return rows;
    }

    public void setRows(List<StudentTaskBeanData> rows) {
        this.rows = rows;
    }

    public static class StudentTaskBeanData {
        /**
         * Kept as a string and never parsed, so any date comparison must parse it first.
         */
        private String date;
        private List<StudentTaskBean> list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<StudentTaskBean> getList() {
            return list;
        }

        public void setList(List<StudentTaskBean> list) {
            this.list = list;
        }
    }
}
