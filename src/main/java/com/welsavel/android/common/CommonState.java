package com.welsavel.android.common;

/**
 * 共有通用常量
 * 可用于各种的列表切换
 * 子类实现则会自动继承常量
 */
public interface CommonState {

    //课程列表状态
    int RES_TYPE_ALBUM = -1;//相册列表
    int RES_TYPE_TEACHER_TASK = 2;//老师布置的任务
    int RES_TYPE_STUDENT_TASK = 3;//学生可以自己完成的内容


    /**
     * Values repeat across groups: TEST, AUDIO, ISTASK and LOGIN_NOUSER_STUDENT are all 1, and
     * FOLLOUPREAD equals RES_TYPE_STUDENT_TASK. Compare only within one group.
     */
    int ORALLEARM = 0; //口语
    int TEST = 1; //题库
    int FOLLOUPREAD = 3; //跟读
    int VIDEO = 4; //视频

    int AUDIO = 1;//音频
    int ISTASK = 1;//发布任务


    // 登录的时候返回的是用户还是学生或者是老师
    int LOGIN_WRONG_PWD = 5210;// 密码错误
    int LOGIN_SUCCESS = 200;// 登录正确
    int LOGIN_NOUSER_TEACHER = -9;//老师登录
    int LOGIN_NOUSER_STUDENT = 1;//学生登录

    //充值的是月份还是周还是更多
    int TIME_PART_WEEK = 1;//周
    int TIME_PART_MONTH = 2;//月
    int TIME_PART_MORE = 3;//3个月

    //是跟读还是答题还是直接开始练习
    int BTN_NEXTSTARTDUBBING = 0;//跟读
    int BTN_PREVIEWSTARTDUBBING = 1;//答题


}
