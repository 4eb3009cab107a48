/*
 * Serializable description of one task given to a student: String ids for the task, its content
 * and album, a title and cover image, completion text, creation, start and end times as Strings,
 * progress and remarks, an optional score limit and several int codes. Most members are plain
 * accessors; the one static method lets code that holds a task only as an Object read its cover
 * URL.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class StudentTaskBean implements Serializable {
    /**
     * id and taskId are separate String fields, and nothing here keeps them in step.
     */
    private String id;
    private String taskId;
    private String contentId;
    private String albumId;
    /**
     * An int code with no range check; it reads 0 until set.
     */
    private int type;
    private String title;
    private String coverImageUrl;
    private String completionMethod;
    private String completionMethodDepict;
    /**
     * All three times are Strings, so comparing a start with an end means parsing them first;
     * comparing raw text only orders correctly when both share the same fixed-width format.
     */
    private String createTime;
    private String startTime;
    private String endTime;
    private String detail;
    private String progress;
    private String remarks;
    /**
     * Boxed, so an absent value (null) differs from a limit of 0; unboxing a null here throws
     * NullPointerException.
     */
    private Integer scoreLimit;
    /**
     * This and the next four ints hold codes or flags as set; none is checked, and each reads 0
     * when absent.
     */
    private int enableSubmit;
    private int recite;
    private int startStatus;
    private int canTimeoutLearn;
    private int isTimeoutFulfill;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getScoreLimit() {
        return scoreLimit;
    }

    public void setScoreLimit(Integer scoreLimit) {
        this.scoreLimit = scoreLimit;
    }

    public int getEnableSubmit() {
        return enableSubmit;
    }

    public void setEnableSubmit(int enableSubmit) {
        this.enableSubmit = enableSubmit;
    }

    public int getRecite() {
        return recite;
    }

    public void setRecite(int recite) {
        this.recite = recite;
    }

    public int getStartStatus() {
        return startStatus;
    }

    public void setStartStatus(int startStatus) {
        this.startStatus = startStatus;
    }

    public int getCanTimeoutLearn() {
        return canTimeoutLearn;
    }

    public void setCanTimeoutLearn(int canTimeoutLearn) {
        this.canTimeoutLearn = canTimeoutLearn;
    }

    public int getIsTimeoutFulfill() {
        return isTimeoutFulfill;
    }

    public void setIsTimeoutFulfill(int isTimeoutFulfill) {
        this.isTimeoutFulfill = isTimeoutFulfill;
    }

    /** Cover of a task given as Object, for ResourceCoverFilter.CoverGetter method references. */
    public static String getCoverImageUrl(Object task) {
        // The cast accepts a StudentTaskBean or subclass; any other type throws
        // ClassCastException, and null passes the cast but then throws NullPointerException on the
        // call.
        return ((StudentTaskBean) task).getCoverImageUrl();
    }
}
