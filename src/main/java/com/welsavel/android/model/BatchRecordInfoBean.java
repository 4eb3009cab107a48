/*
 * Groups the identifiers and counters for one batch record entry (author, album, curriculum,
 * author role, rate and task attempt number) behind plain accessors.
 */
package com.welsavel.android.model;

public class BatchRecordInfoBean {
    /**
     * These five fields are package-private while taskTimes is private; the Long ids are null
     * until set and the ints default to zero.
     */
    Long authorId;
    Long albumId;
    Long curriculumId;
    int authorRole;
    int rate;
    private int taskTimes;       // 任务次数(第几次)

    public Long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public Long getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(Long curriculumId) {
        this.curriculumId = curriculumId;
    }

    public int getAuthorRole() {
        return authorRole;
    }

    public void setAuthorRole(int authorRole) {
        this.authorRole = authorRole;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getTaskTimes() {
        return taskTimes;
    }

    public void setTaskTimes(int taskTimes) {
        this.taskTimes = taskTimes;
    }
}
