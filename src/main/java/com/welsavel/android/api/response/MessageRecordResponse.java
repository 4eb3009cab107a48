/*
 * Carries one page of message records: rows is a Rows page whose pageData items are the nested
 * Rows.PageData, each four strings for type, smsbody, phoneNumber and messageTime.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class MessageRecordResponse extends BaseResponse {
    private Rows rows;

    public Rows getRows() {
        return rows;
    }

    public void setRows(Rows rows) {
        this.rows = rows;
    }

    /**
     * PageData is nested inside Rows and extends nothing, so refer to it as
     * MessageRecordResponse.Rows.PageData; it is not the same class as
     * CourseAlumbResponse.PageData or DeviceOnlineTimeResponse.PageData.
     */
    public static class Rows extends PageRows<Rows.PageData> {
        public static class PageData {
            private String type;
            private String smsbody;
            private String phoneNumber;
            /**
             * messageTime stays a string and is never parsed here.
             */
            private String messageTime;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSmsbody() {
                return smsbody;
            }

            public void setSmsbody(String smsbody) {
                this.smsbody = smsbody;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getMessageTime() {
                return messageTime;
            }

            public void setMessageTime(String messageTime) {
                this.messageTime = messageTime;
            }
        }
    }
}
