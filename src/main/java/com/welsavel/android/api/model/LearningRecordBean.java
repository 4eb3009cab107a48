package com.welsavel.android.api.model;

import java.io.Serializable;

public class LearningRecordBean implements Serializable {
    private int openAmount;
    private int taskTime;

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
