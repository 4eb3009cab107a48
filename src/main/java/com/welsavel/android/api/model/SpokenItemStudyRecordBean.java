/*
 * Serializable record of one study attempt that ties an album and a curriculum item, each given by
 * numeric id and name, to when it was added, its score, and a report given both as text and as a
 * URL. Every field goes through a plain getter and setter with no checks.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class SpokenItemStudyRecordBean implements Serializable {
    /**
     * The record's own id is a String, while albumId and curriculumId are long, so the two kinds
     * of id cannot be compared without conversion.
     */
    private String id;
    /**
     * Reads 0 until set.
     */
    private long albumId;
    private String albumName;
    private long curriculumId;
    private String curriculumName;
    private String curriculumUrl;
    private String addTime;
    /**
     * Kept as a String, so numeric use needs parsing; Integer.parseInt("92.5") throws
     * NumberFormatException, and parsing null throws too.
     */
    private String score;
    private String report;
    private String reportUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public long getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(long curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public String getCurriculumUrl() {
        return curriculumUrl;
    }

    public void setCurriculumUrl(String curriculumUrl) {
        this.curriculumUrl = curriculumUrl;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
