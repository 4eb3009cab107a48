/*
 * Reuses CourseAlumbResponse.PageData as the type of rows, so any change to that nested class
 * changes this answer too.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class ListenTestLearnAgainResponse extends BaseResponse {
    private CourseAlumbResponse.PageData rows;

    public CourseAlumbResponse.PageData getRows() {
        return rows;
    }

    public void setRows(CourseAlumbResponse.PageData rows) {
        this.rows = rows;
    }
}
