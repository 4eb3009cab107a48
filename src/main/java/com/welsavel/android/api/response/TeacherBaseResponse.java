/*
 * Keeps rows as a plain Object, so callers must check its type and cast it before use.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class TeacherBaseResponse extends BaseResponse {

    private Object rows;

    public Object getRows() {
        return rows;
    }

    public void setRows(Object rows) {
        this.rows = rows;
    }

}
