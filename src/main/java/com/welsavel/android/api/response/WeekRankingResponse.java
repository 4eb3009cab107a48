/*
 * Holds AlumbBean entries in rows typed as List rather than ArrayList, returned as the same
 * reference that was set, or null.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;

import java.util.List;

import me.hz.framework.http.BaseResponse;

public class WeekRankingResponse extends BaseResponse{

    private List<AlumbBean> rows;

    public List<AlumbBean> getRows() {
        return rows;
    }

    public void setRows(List<AlumbBean> rows) {
        this.rows = rows;
    }


}
