/*
 * Response type extending BaseResponse whose rows is one RegStatus holding an int status code.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class CheckOpenRegResponse extends BaseResponse {
    private RegStatus rows;

    public RegStatus getRows() {
        return rows;
    }

    public void setRows(RegStatus rows) {
        this.rows = rows;
    }

    public static class RegStatus {
        /**
         * Reads 0 when unset, so an absent status and a status of 0 look the same.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
