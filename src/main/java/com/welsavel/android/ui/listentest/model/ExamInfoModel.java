/*
 * Carries the details of one listening exam task through plain getters and setters: learning type,
 * completion description, test paper, title, album and course ids and names, and a
 * ListenTestTaskBean. None of the setters check their input, so any field may be null. It
 * implements Serializable, so an instance can go through Java serialization as a whole.
 */
package com.welsavel.android.ui.listentest.model;

import com.welsavel.android.bean.ListenTestTaskBean;

import java.io.Serializable;

public class ExamInfoModel implements Serializable {
    /**
     * Fixed version number, so serialized copies stay readable only while the field set stays
     * compatible.
     */
    private static final long serialVersionUID=1l;
    String learnType;
    String completionMethodDepict;
    String testPaper;
    String title;
    String albumId;
    String courseId;
    String albumName;
    String courseName;
    /**
     * Serializing this model also writes this bean, so a non-null value whose class is not
     * Serializable makes serialization throw.
     */
    ListenTestTaskBean taskBean;

    public ListenTestTaskBean getTaskBean() {
        return taskBean;
    }

    public void setTaskBean(ListenTestTaskBean taskBean) {
        this.taskBean = taskBean;
    }

    public String getLearnType() {
        return learnType;
    }

    public void setLearnType(String learnType) {
        this.learnType = learnType;
    }

    public String getCompletionMethodDepict() {
        return completionMethodDepict;
    }

    public void setCompletionMethodDepict(String completionMethodDepict) {
        this.completionMethodDepict = completionMethodDepict;
    }

    public String getTestPaper() {
        return testPaper;
    }

    public void setTestPaper(String testPaper) {
        this.testPaper = testPaper;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
