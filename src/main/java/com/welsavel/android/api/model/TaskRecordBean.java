/*
 * Serializable record of a student's result on one task: String ids for task, content and course,
 * a title, an int type, result texts and a highest score as Strings, boxed isPass, status and
 * totalTime values, and a carryOutTime String. Accessors store and return values unchanged.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class TaskRecordBean implements Serializable {
    private String taskId;
    private String contentId;
    private String courseId;
    private String title;
    /**
     * An int, so it reads 0 when unset, unlike the boxed fields below.
     */
    private int type;
    private String detail;
    private String result;
    private String totalResult;
    private String firstRecord;
    /**
     * Kept as a String; Integer.parseInt("85.5") throws, so decimal text needs Double.parseDouble.
     */
    private String highestScore;
    /**
     * isPass, status and totalTime are Integer, so each is null when absent; comparing one with ==
     * to an int literal or unboxing it throws NullPointerException on null.
     */
    private Integer isPass;
    private Integer status;
    private Integer totalTime;
    private String carryOutTime;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public String getFirstRecord() {
        return firstRecord;
    }

    public void setFirstRecord(String firstRecord) {
        this.firstRecord = firstRecord;
    }

    public String getHighestScore() {
        return highestScore;
    }

    public void setHighestScore(String highestScore) {
        this.highestScore = highestScore;
    }

    public Integer getIsPass() {
        return isPass;
    }

    public void setIsPass(Integer isPass) {
        this.isPass = isPass;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public String getCarryOutTime() {
        return carryOutTime;
    }

    public void setCarryOutTime(String carryOutTime) {
        this.carryOutTime = carryOutTime;
    }
}
