/*
 * Unlike the list responses, rows here holds a single MapHistoryLocation, so callers get one
 * object or null rather than a list.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.MapHistoryLocation;

import me.hz.framework.http.BaseResponse;

/**
 * 最近的一条地址
 */
public class NowLocationResponse extends BaseResponse {
    private MapHistoryLocation rows;

    public MapHistoryLocation getRows() {
        return rows;
    }

    public void setRows(MapHistoryLocation rows) {
        this.rows = rows;
    }
}
