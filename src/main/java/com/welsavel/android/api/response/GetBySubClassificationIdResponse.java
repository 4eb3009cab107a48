/*
 * Carries a list of TagBean entries in rows, which is package-private and so also reachable
 * directly from code in the same package.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.TagBean;

import java.util.List;

import me.hz.framework.http.BaseResponse;

public class GetBySubClassificationIdResponse extends BaseResponse {

    List<TagBean> rows;

    public List<TagBean> getRows() {
        return rows;
    }

    public void setRows(List<TagBean> rows) {
        this.rows = rows;
    }

}
