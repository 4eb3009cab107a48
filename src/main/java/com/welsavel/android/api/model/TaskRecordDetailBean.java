/*
 * Holds one record's result: totalScore and report as Strings, albumId and courseId as nullable
 * Longs, and URLs and identifiers for the curriculum and the report. Unlike TaskDetailBean, it is
 * not Serializable.
 */
package com.welsavel.android.api.model;

public class TaskRecordDetailBean {

    /**
     * The fields have package access, so classes in com.welsavel.android.api.model can read and
     * write them directly without going through the setters.
     */
    String totalScore;
    String report;
    Long albumId;
    Long courseId;
    String curriculumUrl;
    String reportId;
    String sectionType;
    String reportUrl;

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    /**
     * albumId and courseId are boxed Longs that stay null until set, and unboxing a null value to
     * long throws NullPointerException.
     */
    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getCurriculumUrl() {
        return curriculumUrl;
    }

    public void setCurriculumUrl(String curriculumUrl) {
        this.curriculumUrl = curriculumUrl;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getSectionType() {
        return sectionType;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
