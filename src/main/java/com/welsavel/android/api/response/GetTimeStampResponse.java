/*
 * Wraps one TimeStamp whose time field is a string, kept as given and never parsed, so any numeric
 * or date use must convert it first.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class GetTimeStampResponse extends BaseResponse {
    private TimeStamp rows;

    public TimeStamp getRows() {
        return rows;
    }

    public void setRows(TimeStamp rows) {
        this.rows = rows;
    }

    public static class TimeStamp {
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
