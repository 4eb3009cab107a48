/*
 * Carries three int values, id, openAmount and taskTime, and is nested inside TaskDetailBean as
 * its taskDetails. It is Serializable so that it is serialized along with that bean.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class TaskDetailsTimeInfoBean implements Serializable {
    private int id;
    private int openAmount;
    /**
     * taskTime is a plain int with no unit fixed in this class, and it starts at 0 until set.
     */
    private int taskTime;

    private static final long serialVersionUID = 1L;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOpenAmount() {
        return openAmount;
    }

    public void setOpenAmount(int openAmount) {
        this.openAmount = openAmount;
    }

    public int getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(int taskTime) {
        this.taskTime = taskTime;
    }
}
