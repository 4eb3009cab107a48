/*
 * Holds one task detail row for a student: its detail and student ids plus the rate, taskTime and
 * state counters, each read and written through a plain getter and setter.
 */
package com.welsavel.android.model;

public class BatchTaskInfoBean {
    /**
     * Package-private fields; the two Long ids stay null until set, and the ints start at zero.
     */
    Long taskDetailsId;
    Long studentId;
    int rate;
    int taskTime;
    int state;

    public Long getTaskDetailsId() {
        return taskDetailsId;
    }

    public void setTaskDetailsId(Long taskDetailsId) {
        this.taskDetailsId = taskDetailsId;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(int taskTime) {
        this.taskTime = taskTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
