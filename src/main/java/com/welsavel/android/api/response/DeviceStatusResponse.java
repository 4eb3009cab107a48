/*
 * Wraps a single DeviceStatus object, not a list, in rows; its int status defaults to 0 when never
 * set, so 0 cannot be told apart from an unset value.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class DeviceStatusResponse extends BaseResponse {
    private DeviceStatus rows;

    public DeviceStatus getRows() {
        return rows;
    }

    public void setRows(DeviceStatus rows) {
        this.rows = rows;
    }

    public static class DeviceStatus {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
