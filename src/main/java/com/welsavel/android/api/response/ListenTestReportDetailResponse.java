/*
 * Wraps one ListenReport with a courseId and an answerJson string.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class ListenTestReportDetailResponse extends BaseResponse {
    private ListenReport rows;

    public ListenReport getRows() {
        return rows;
    }

    public void setRows(ListenReport rows) {
        this.rows = rows;
    }

    public static class ListenReport {
        private String courseId;
        /**
         * Held as raw text: nothing here parses the JSON, so a caller must decode it, and a
         * malformed value is only found at that point.
         */
        private String answerJson;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getAnswerJson() {
            return answerJson;
        }

        public void setAnswerJson(String answerJson) {
            this.answerJson = answerJson;
        }
    }
}
