/*
 * Wraps one PhoneticListBean in rows, returned as the same reference that was set, or null if
 * never set.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.PhoneticListBean;

import me.hz.framework.http.BaseResponse;

/**
 * 音标课程列表数据
 */
public class PhoneticCourseResponse extends BaseResponse {
    private PhoneticListBean rows;

    public PhoneticListBean getRows() {
        return rows;
    }

    public void setRows(PhoneticListBean rows) {
        this.rows = rows;
    }
}
