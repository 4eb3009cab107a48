/*
 * Carries the fields of one listening-test task as a Serializable value, with plain getters and
 * setters and no checks. Being Serializable lets a whole instance travel wherever Java
 * serialization is used, such as an Android Intent extra or Bundle.
 */
package com.welsavel.android.bean;

import java.io.Serializable;

/**
 * 听测任务实体类
 */
public class ListenTestTaskBean implements Serializable {
    /**
     * Java serialization compares this version id on read, so changing it makes instances written
     * earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unset ints read as 0, so a bean built without this value reports a limit of 0.
     */
    private int scoreLimit; //任务达标的得分限制
    private String albumId;            // 相册Id
    private String courseId;           // 课程Id
    private String completionMethod;   // 完成方式
    private String contentId;          // 任务内容的Id
    private String type;               // 任务的类型
    private String taskId;             // 任务id
    /**
     * This flag is an int rather than a boolean. The setter stores any value unchanged, and the
     * default is 0.
     */
    private int enableSubmit;          // 是否可以提交

    public int getScoreLimit() {
        return scoreLimit;
    }

    public void setScoreLimit(int scoreLimit) {
        this.scoreLimit = scoreLimit;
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

    public String getCompletionMethod() {
        return completionMethod;
    }

    public void setCompletionMethod(String completionMethod) {
        this.completionMethod = completionMethod;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getEnableSubmit() {
        return enableSubmit;
    }

    public void setEnableSubmit(int enableSubmit) {
        this.enableSubmit = enableSubmit;
    }
}
