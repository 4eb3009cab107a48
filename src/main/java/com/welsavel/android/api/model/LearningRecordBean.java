package com.welsavel.android.api.model;

/**
 * A study record's learning record (openAmount, taskTime), as TaskDetailsTimeInfoBean.
 */
public class LearningRecordBean extends TaskDetailsTimeInfoBean {}
