/*
 * Wraps a single VersionInfoBean in the field data, returned exactly as set and null until setData
 * is called.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.VersionInfoBean;

import me.hz.framework.http.BaseResponse;

public class GetVersionResponse extends BaseResponse {

    private VersionInfoBean data;

    public VersionInfoBean getData() {
        return data;
    }

    public void setData(VersionInfoBean data) {
        this.data = data;
    }
}
