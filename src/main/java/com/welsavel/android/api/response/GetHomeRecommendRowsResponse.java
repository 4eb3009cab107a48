/*
 * Carries one page of AlumbBean items through RecommendPage, which only binds PageRows to
 * AlumbBean, so rows exposes count and pageData.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;
import me.hz.framework.http.BaseResponse;

public class GetHomeRecommendRowsResponse extends BaseResponse {
    private RecommendPage rows;

    public RecommendPage getRows() {
        return rows;
    }

    public void setRows(RecommendPage rows) {
        this.rows = rows;
    }

    public static class RecommendPage extends PageRows<AlumbBean> {}
}
