/*
 * Serializable summary row for one student: a long id, the student and class names, a portrait
 * URL, an added time and albumNum, all stored as given with no validation.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class StudentRecordBean implements Serializable {
    private long id;
    private String studentName;
    private String className;
    private String portraitUrl;
    /**
     * Stored as text, not a date type, so ordering by time needs parsing first.
     */
    private String addTime;
    /**
     * A String rather than a number, so arithmetic on it needs parsing first, and a null value
     * makes Integer.parseInt throw.
     */
    private String albumNum;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAlbumNum() {
        return albumNum;
    }

    public void setAlbumNum(String albumNum) {
        this.albumNum = albumNum;
    }
}
