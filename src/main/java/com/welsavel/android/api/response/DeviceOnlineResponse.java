/*
 * Wraps one OnLineStatus object in rows, whose only value is a nullable Integer status read
 * through getRows().getStatus().
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class DeviceOnlineResponse extends BaseResponse {

    private OnLineStatus rows;

    public OnLineStatus getRows() {
        return rows;
    }

    public void setRows(OnLineStatus rows) {
        this.rows = rows;
    }

    public class OnLineStatus {
        /**
         * Public, so it can be changed without the setter; as an Integer it stays null when never
         * set, and unboxing it into an int then throws NullPointerException.
         */
        public Integer status;

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
