/*
 * Wraps a page of AlumbBean search results under rows. SearchPage only binds PageRows to that item
 * type.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;
import me.hz.framework.http.BaseResponse;

public class SearchAlumListResponse extends BaseResponse {
    private SearchPage rows;

    public SearchPage getRows() {
        return rows;
    }

    public void setRows(SearchPage rows) {
        this.rows = rows;
    }

    public static class SearchPage extends PageRows<AlumbBean> {}
}
