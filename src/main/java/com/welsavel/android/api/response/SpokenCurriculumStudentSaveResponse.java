/*
 * Carries a Rows object with two String fields, id and curriculumUrl, stored and returned
 * unchanged.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class SpokenCurriculumStudentSaveResponse extends BaseResponse {

    private Rows rows;

    public Rows getRows() {
        return rows;
    }

    public void setRows(Rows rows) {
        this.rows = rows;
    }

    /**
     * Inner, not static, so each Rows needs an enclosing response instance and is created as
     * outer.new Rows().
     */
    public class Rows {

        private String curriculumUrl;
        private String id;

        public String getCurriculumUrl() {
            return curriculumUrl;
        }

        public void setCurriculumUrl(String curriculumUrl) {
            this.curriculumUrl = curriculumUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
