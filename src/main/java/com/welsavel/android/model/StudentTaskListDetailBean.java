/*
 * Holds the details of one entry in a student's task list: ids linking it to its task, task
 * content, album and course, plus the text, links, flags and files a screen needs for it. Each
 * field is a plain value read and written through its own getter and setter, with no checks and no
 * derived values. It implements Serializable, so the whole object can be written and read back
 * through Java object serialization, for example as an Intent extra.
 */
package com.welsavel.android.model;

import java.io.Serializable;

public class StudentTaskListDetailBean implements Serializable {
    private String taskId;
    private String taskContentId;
    private String albumId;
    private String courseId;
    private String title;
    private String type;
    private String curriculumName;
    private String curriculumUrl;
    private String completionMethod;
    private String completionMethodDepict;
    /**
     * An int, so it reads 0 when never set, not null like the string fields.
     */
    private int enableSubmit;
    /**
     * Kept as text, so sorting by it compares characters: "10" comes before "9" unless the caller
     * parses it to a number first.
     */
    private String sortNum;
    private String lrcFile;
    private String material;
    /**
     * Every string field is stored as given; null or empty values pass through the setters
     * unchanged.
     */
    private String materialType;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskContentId() {
        return taskContentId;
    }

    public void setTaskContentId(String taskContentId) {
        this.taskContentId = taskContentId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getCompletionMethod() {
        return completionMethod;
    }

    public void setCompletionMethod(String completionMethod) {
        this.completionMethod = completionMethod;
    }

    public String getCompletionMethodDepict() {
        return completionMethodDepict;
    }

    public void setCompletionMethodDepict(String completionMethodDepict) {
        this.completionMethodDepict = completionMethodDepict;
    }

    public int getEnableSubmit() {
        return enableSubmit;
    }

    public void setEnableSubmit(int enableSubmit) {
        this.enableSubmit = enableSubmit;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getLrcFile() {
        return lrcFile;
    }

    public void setLrcFile(String lrcFile) {
        this.lrcFile = lrcFile;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }
}
