/*
 * Holds a plain list of UserBean items in rows, with no count or paging fields.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.UserBean;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetStudentListResponse extends BaseResponse {
    private List<UserBean> rows;

    public List<UserBean> getRows() {
        return rows;
    }

    public void setRows(List<UserBean> rows) {
        this.rows = rows;
    }
}
