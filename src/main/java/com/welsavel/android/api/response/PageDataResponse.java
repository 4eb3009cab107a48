/*
 * Holds CourseAlumbResponse.PageData in rows; the field has package access, so classes in this
 * package can read or assign it without the accessors.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

/**
 * 课程列表数据
 */
public class PageDataResponse extends BaseResponse {
    CourseAlumbResponse.PageData rows;

    public CourseAlumbResponse.PageData getRows() {
        return rows;
    }

    public void setRows(CourseAlumbResponse.PageData rows) {
        this.rows = rows;
    }
}
