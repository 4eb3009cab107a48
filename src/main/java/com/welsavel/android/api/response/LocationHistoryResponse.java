/*
 * Carries a list of MapHistoryLocation entries in rows; getRows returns the stored list itself, or
 * null if setRows was never called.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.MapHistoryLocation;

import java.util.List;

import me.hz.framework.http.BaseResponse;

/**
 * 地址列表数据
 */
public class LocationHistoryResponse extends BaseResponse {
    private List<MapHistoryLocation> rows;

    public List<MapHistoryLocation> getRows() {
        return rows;
    }

    public void setRows(List<MapHistoryLocation> rows) {
        this.rows = rows;
    }
}
