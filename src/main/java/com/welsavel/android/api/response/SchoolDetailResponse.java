/*
 * Carries one SchoolBean under rows, holding a school name and a logo address as strings. Nothing
 * here validates them, and either field stays null if never set, so views that read them must
 * handle null.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class SchoolDetailResponse extends BaseResponse {
    private SchoolBean rows;

    public SchoolBean getRows() {
        return rows;
    }

    public void setRows(SchoolBean rows) {
        this.rows = rows;
    }

    public static class SchoolBean {
        private String schoolName;
        private String logoUrl;

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
