package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

/**
 * Response type extending BaseResponse whose rows is one ReportStatus with two boolean flags, each
 * read through an is-prefixed getter.
 */
public class CheckStatusResponse extends BaseResponse {
    private ReportStatus rows;

    public ReportStatus getRows() {
        return rows;
    }

    public void setRows(ReportStatus rows) {
        this.rows = rows;
    }

    public static class ReportStatus {
        /**
         * Public as well as having accessors, so code may read or write them directly, bypassing
         * the setters; both are false until set.
         */
        public boolean status;
        public boolean reportStatus;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(boolean reportStatus) {
            this.reportStatus = reportStatus;
        }
    }
}
