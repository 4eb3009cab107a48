package com.welsavel.android.ui.oraltest.xml.model;

/** The same download-task row as bean.TasksManagerModel, under the name the oral-test code imports. */
public class TasksManagerModel extends com.welsavel.android.bean.TasksManagerModel {
}
