/*
 * Holds a plain list of CategoryBean items in rows, with no paging count, unlike the
 * PageRows-based answers.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.CategoryBean;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetCategoryListResponse extends BaseResponse {
    private List<CategoryBean> rows;

    public List<CategoryBean> getRows() {
        return rows;
    }

    public void setRows(List<CategoryBean> rows) {
        this.rows = rows;
    }
}
