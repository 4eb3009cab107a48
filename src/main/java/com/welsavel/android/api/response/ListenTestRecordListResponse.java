/*
 * Carries one page of listening-test records: rows is a ListenRecordPage, which binds PageRows to
 * ListenTestRecord, so callers read getRows().getPageData() for the records and
 * getRows().getCount() for the count. Each record is a flat set of seven strings.
 */
package com.welsavel.android.api.response;

import java.io.Serializable;
import me.hz.framework.http.BaseResponse;

public class ListenTestRecordListResponse extends BaseResponse {
    private ListenRecordPage rows;

    public ListenRecordPage getRows() {
        return rows;
    }

    public void setRows(ListenRecordPage rows) {
        this.rows = rows;
    }

    public static class ListenRecordPage extends PageRows<ListenTestRecord> {}

    /**
     * Serializable with only String fields, so a record can be written by Java serialization as a
     * whole.
     */
    public static class ListenTestRecord implements Serializable {
        private String id;
        private String courseId;
        private String courseName;
        private String albumName;
        /**
         * createTime is a string, not a date type; it is stored and returned as given.
         */
        private String createTime;
        /**
         * result and totalResult are strings as well, so any numeric use needs parsing first, and
         * a null means the setter was never called.
         */
        private String result;
        private String totalResult;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getAlbumName() {
            return albumName;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getTotalResult() {
            return totalResult;
        }

        public void setTotalResult(String totalResult) {
            this.totalResult = totalResult;
        }
    }
}
