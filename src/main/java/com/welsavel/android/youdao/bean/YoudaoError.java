/*
 * Describes the errors found in one sentence: where the sentence starts, and a list of error
 * spans. Each span gives a start and end position, the text it covers and a reason. Positions are
 * kept as strings, so callers must parse them. The outer list is null until set.
 */
package com.welsavel.android.youdao.bean;

import java.util.List;

public class YoudaoError {
    private String sentStartPos;
    private List<ErrorPosInfos> errorPosInfos;

    public String getSentStartPos() {
        return sentStartPos;
    }

    public void setSentStartPos(String sentStartPos) {
        this.sentStartPos = sentStartPos;
    }

    public List<ErrorPosInfos> getErrorPosInfos() {
        return errorPosInfos;
    }

    public void setErrorPosInfos(List<ErrorPosInfos> errorPosInfos) {
        this.errorPosInfos = errorPosInfos;
    }

    /**
     * One error span within the sentence.
     */
    public static class ErrorPosInfos {
        private String startPos;
        private String endPos;
        private String orgChunk;
        private String reason;

        public String getStartPos() {
            return startPos;
        }

        public void setStartPos(String startPos) {
            this.startPos = startPos;
        }

        public String getEndPos() {
            return endPos;
        }

        public void setEndPos(String endPos) {
            this.endPos = endPos;
        }

        public String getOrgChunk() {
            return orgChunk;
        }

        public void setOrgChunk(String orgChunk) {
            this.orgChunk = orgChunk;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
