/*
 * Holds the parsed answer to a call-record request. It is the framework's BaseResponse plus a rows
 * page. Rows binds PageRows to the nested PageData type, so each item in the page is one call.
 * Each call has a name, a number, an int type, a nullable duration and a time string.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class PhoneRecordResponse extends BaseResponse {
    private Rows rows;

    public Rows getRows() {
        return rows;
    }

    public void setRows(Rows rows) {
        this.rows = rows;
    }

    public static class Rows extends PageRows<Rows.PageData> {
        public static class PageData {
            private String callName;
            private String callPhone;
            private int callType;
            /**
             * Unlike callType, this is a boxed Integer, so an unset duration stays null rather
             * than 0. Callers must check it before unboxing.
             */
            private Integer callDuration;
            private String callTime;

            public String getCallName() {
                return callName;
            }

            public void setCallName(String callName) {
                this.callName = callName;
            }

            public String getCallPhone() {
                return callPhone;
            }

            public void setCallPhone(String callPhone) {
                this.callPhone = callPhone;
            }

            public int getCallType() {
                return callType;
            }

            public void setCallType(int callType) {
                this.callType = callType;
            }

            public Integer getCallDuration() {
                return callDuration;
            }

            public void setCallDuration(Integer callDuration) {
                this.callDuration = callDuration;
            }

            public String getCallTime() {
                return callTime;
            }

            public void setCallTime(String callTime) {
                this.callTime = callTime;
            }
        }
    }
}
