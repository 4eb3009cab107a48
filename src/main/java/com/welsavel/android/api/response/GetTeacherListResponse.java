/*
 * Holds a single RowsBean in rows rather than a list, with four string fields: id, name, phone and
 * schoolName.
 */
package com.welsavel.android.api.response;

import java.io.Serializable;
import me.hz.framework.http.BaseResponse;

public class GetTeacherListResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    /**
     * Serializable, with only String fields, so a whole instance can be written by Java
     * serialization. This RowsBean is separate from the RowsBean classes nested in LoginResponse
     * and GetBannerListResponse; import it or qualify it by the outer class to pick the right one.
     */
    public static class RowsBean implements Serializable {
        private String id;
        private String name;
        private String phone;
        private String schoolName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }
    }
}
