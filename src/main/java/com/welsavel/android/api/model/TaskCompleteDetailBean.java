/*
 * Serializable row for one student on a task: a boxed Long student id, the student name, and two
 * int values, rate and taskTime.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class TaskCompleteDetailBean implements Serializable {
    /**
     * Long rather than long, so it is null when never set, and unboxing it then throws
     * NullPointerException.
     */
    private Long studentId;
    private String studentName;
    /**
     * Both ints read 0 when unset.
     */
    private int rate;
    private int taskTime;

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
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
}
