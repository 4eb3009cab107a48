/*
 * Holds one LocationRule object in a field named rows; despite the plural name it is a single
 * object, null until set.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.LocationRule;

import me.hz.framework.http.BaseResponse;

public class LocationRuleResponse extends BaseResponse {
    private LocationRule rows;

    public LocationRule getRows() {
        return rows;
    }

    public void setRows(LocationRule rows) {
        this.rows = rows;
    }
}
