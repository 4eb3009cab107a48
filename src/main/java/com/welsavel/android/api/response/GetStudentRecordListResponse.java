/*
 * Holds a plain list of StudentRecordBean items in rows; there is no count, so the list's size is
 * the only total.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.StudentRecordBean;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetStudentRecordListResponse extends BaseResponse {
    private List<StudentRecordBean> rows;

    public List<StudentRecordBean> getRows() {
        return rows;
    }

    public void setRows(List<StudentRecordBean> rows) {
        this.rows = rows;
    }
}
