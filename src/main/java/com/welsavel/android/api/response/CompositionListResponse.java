/*
 * Response type extending BaseResponse whose rows is one CompositionPage, a paged list of
 * CompositionDetail entries built on PageRows. Each detail keeps an id, the original text, a total
 * score, a full score and a creation time, all as Strings.
 */
package com.welsavel.android.api.response;

import java.io.Serializable;
import me.hz.framework.http.BaseResponse;

public class CompositionListResponse extends BaseResponse {
    private CompositionPage rows;

    public CompositionPage getRows() {
        return rows;
    }

    public void setRows(CompositionPage rows) {
        this.rows = rows;
    }

    /**
     * A named subclass that fixes PageRows's type argument to CompositionDetail, so the rows field
     * has a non-generic type.
     */
    public static class CompositionPage extends PageRows<CompositionDetail> {}

    public static class CompositionDetail implements Serializable {
        private String id;
        private String originalText;
        /**
         * Both scores are Strings, so a ratio needs parsing each first: "45" over "50" gives 0.9
         * with Double.parseDouble, and a null in either throws.
         */
        private String totalScore;
        private String fullScore;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOriginalText() {
            return originalText;
        }

        public void setOriginalText(String originalText) {
            this.originalText = originalText;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getFullScore() {
            return fullScore;
        }

        public void setFullScore(String fullScore) {
            this.fullScore = fullScore;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
