/*
 * Same shape as LocationHistoryResponse: a list of MapHistoryLocation entries in rows, returned as
 * the same reference that was set, or null.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.MapHistoryLocation;

import java.util.List;

import me.hz.framework.http.BaseResponse;

public class MapLocationResponse extends BaseResponse{

    private List<MapHistoryLocation> rows;

    public List<MapHistoryLocation> getRows() {
        return rows;
    }

    public void setRows(List<MapHistoryLocation> rows) {
        this.rows = rows;
    }
}
