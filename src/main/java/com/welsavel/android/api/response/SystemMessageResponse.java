/*
 * Carries a page of system messages under data, not under rows as most of the other response types
 * here do. DataBean only binds PageRows to PageData. PageData is a sibling nested class rather
 * than being nested in DataBean. Each message holds a Long id, title, message, creation time,
 * value, valueType and an int status.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class SystemMessageResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends PageRows<PageData> {}

    public static class PageData {
        /**
         * Boxed Long, so the id can be null when unset. Unboxing it without a check throws
         * NullPointerException.
         */
        private Long id;
        private String title;
        private String message;
        private String createTime;
        /**
         * value and valueType are both plain strings; this class neither checks nor converts
         * either one.
         */
        private String value;
        private String valueType;
        private int status;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValueType() {
            return valueType;
        }

        public void setValueType(String valueType) {
            this.valueType = valueType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
