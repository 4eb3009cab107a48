/*
 * Carries one PresignBean under rows, not a list or a page. The bean holds two separate address
 * strings, uploadUrl and url, through plain accessors. Nothing checks either value, so both stay
 * null until they are set.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class PresignUploadResponse extends BaseResponse {
    private PresignBean rows;

    public PresignBean getRows() {
        return rows;
    }

    public void setRows(PresignBean rows) {
        this.rows = rows;
    }

    public static class PresignBean {
        private String uploadUrl;
        private String url;

        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
