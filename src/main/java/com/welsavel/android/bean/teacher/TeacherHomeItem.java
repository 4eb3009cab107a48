/*
 * Plain holder for one home card: a title, an icon resource id, an action string and an int type
 * value, all set by the constructor.
 */
package com.welsavel.android.bean.teacher;

/**
 * 教师端首页卡片项数据模型
 */
public class TeacherHomeItem {

    public String title;
    public int iconRes;
    public String action;
    public int typeValue;

    public TeacherHomeItem(String title, int iconRes, String action, int typeValue) {
        this.title = title;
        this.iconRes = iconRes;
        this.action = action;
        this.typeValue = typeValue;
    }
}
