/*
 * Holds a plain list of study records under rows, not a page. Each RowsBean ties together an album
 * and a course by id and name. Its course type, creation time and total score are all kept as
 * strings, and it has two int fields, spokenType and subscript. RowsBean implements Serializable,
 * and every field it declares is a String or an int, so a record can be written whole by Java
 * serialization.
 */
package com.welsavel.android.api.response;

import java.io.Serializable;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class StudyRecordListResponse extends BaseResponse {
    /**
     * Null when unset. The getter returns the stored list itself, not a copy.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {
        private String id;
        private String albumId;
        private String albumName;
        private String courseId;
        private String courseName;
        private String courseType;
        private String createTime;
        /**
         * A String here, while StudyReportResponse.StudyReport keeps its totalScore as an int.
         * Code moving a score between the two must convert it.
         */
        private String totalScore;
        /**
         * Primitive ints: an unset spokenType or subscript reads as 0 and cannot be told apart
         * from a real 0.
         */
        private int spokenType;
        private int subscript;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAlbumId() {
            return albumId;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public String getAlbumName() {
            return albumName;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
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

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public int getSpokenType() {
            return spokenType;
        }

        public void setSpokenType(int spokenType) {
            this.spokenType = spokenType;
        }

        public int getSubscript() {
            return subscript;
        }

        public void setSubscript(int subscript) {
            this.subscript = subscript;
        }
    }
}
