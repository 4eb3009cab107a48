/*
 * Response type extending BaseResponse whose rows holds one ApkVersion: a version String, info
 * text, an int status and a download URL.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class ApkVersionResponse extends BaseResponse {
    private ApkVersion rows;

    public ApkVersion getRows() {
        return rows;
    }

    public void setRows(ApkVersion rows) {
        this.rows = rows;
    }

    public static class ApkVersion {
        /**
         * Text; compared as Strings "2.10" sorts before "2.9", so numeric parts must be compared
         * separately.
         */
        private String appVersion;
        private String appInfo;
        /**
         * An int code that reads 0 when unset; nothing checks its range.
         */
        private int status;
        private String downloadUrl;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppInfo() {
            return appInfo;
        }

        public void setAppInfo(String appInfo) {
            this.appInfo = appInfo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
