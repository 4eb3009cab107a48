/*
 * Response type extending BaseResponse whose rows is a single BindResult carrying one deviceNum
 * String; getRows() is null until set, so check it before reading deviceNum.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class BindDeviceSuccessResponse extends BaseResponse {
    private BindResult rows;

    public BindResult getRows() {
        return rows;
    }

    public void setRows(BindResult rows) {
        this.rows = rows;
    }

    public static class BindResult {
        private String deviceNum;

        public String getDeviceNum() {
            return deviceNum;
        }

        public void setDeviceNum(String deviceNum) {
            this.deviceNum = deviceNum;
        }
    }
}
