/*
 * Carries a list of CategoryBean entries in rows; rows stays null until set, so callers must check
 * it before iterating.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.CategoryBean;

import java.util.List;

import me.hz.framework.http.BaseResponse;

/**
 * @Describe: 获取所有分类response
 */

public class GetAllClassificationResponse extends BaseResponse {

    private List<CategoryBean> rows;

    public List<CategoryBean> getRows() {
        return rows;
    }

    public void setRows(List<CategoryBean> rows) {
        this.rows = rows;
    }
}
