/*
 * Holds the teacher client's request paths as string constants, grouped by area: login and
 * account, admin check, classes and class groups, resources and lessons, shared type and tag
 * lookups, tasks, notifications and device control. Every value is a relative path with no leading
 * slash. Appending one to a base address that ends in '/', as GlobalConfig.getBaseUrl's default
 * does, therefore yields a single separator. The class has no state or behavior, and callers read
 * the fields directly.
 */
package com.welsavel.android.api.teacher;

/**
 * 教师端网络请求地址常量
 */
public class TeacherApi {

    // -------- 登录相关 --------

    public static final String LOGIN_BY_PASSWORD = "system/account/teacherLoginByPassword";
    /**
     * Login has two paths, one by password and one by code, and SEND_CODE is a separate path for
     * requesting a code.
     */
    public static final String LOGIN_BY_CODE = "system/account/teacherLoginByCode";
    public static final String SEND_CODE = "system/account/sendCode";
    public static final String REFRESH_TOKEN = "system/account/teacherRefreshToken";
    public static final String GET_TIME_STAMP = "system/account/getTimeStamp";
    /**
     * Each string is sent exactly as written, so any edit to its spelling changes the requested
     * path.
     */
    public static final String GET_SALT_BY_PHONE = "system/account/getSlatByPhoneCode";
    /**
     * Unlike the paths above, these two start at 'account/' with no 'system/' prefix, so they
     * resolve under a different path tree from the same base.
     */
    public static final String GET_USER_DETAIL = "account/getUserDetail";
    public static final String CHANGE_PASSWORD = "account/changePassword";

    // -------- 权限相关 --------

    public static final String ADMIN_CHECK_IS_ADMIN = "system/adminTeacher/checkIsAdmin";

    // -------- 教师首页/班级 --------

    public static final String TEACHER_MY_CLASSES = "system/teacher/myClasses";
    /**
     * Starts with the same text as TEACHER_MY_CLASSES but is a separate path, because the whole
     * string is requested as it stands.
     */
    public static final String TEACHER_MY_CLASSES_DETAIL = "system/teacher/myClassesDetail";
    public static final String CLASSES_GET_STUDENTS = "system/classes/getStudentsByClassId";

    /**
     * These are the class-group paths: group paging, add, update and delete, then a group's
     * student list and adding or removing a student.
     */
    public static final String CLASS_GROUPS_GET_PAGE = "system/classGroups/getPage";
    public static final String CLASS_GROUPS_ADD = "system/classGroups/add";
    public static final String CLASS_GROUPS_UPDATE = "system/classGroups/updateClassGroupsById";
    public static final String CLASS_GROUPS_DELETE = "system/classGroups/deleteClassGroupsById";
    public static final String CLASS_GROUPS_GET_STUDENT_LIST = "system/classGroups/getGroupStudentList";
    public static final String CLASS_GROUPS_ADD_STUDENT = "system/classGroups/addStudentToGroupByGroupId";
    public static final String CLASS_GROUPS_DELETE_STUDENT = "system/classGroups/deleteStudentById";

    // -------- 资源 --------

    public static final String ALBUM_GET_PAGE = "system/album/getPage";
    public static final String ALBUM_MY_AUDIO_COLLECTION = "system/album/myAudioCollection";
    public static final String ALBUM_GET = "system/album/get";

    // 获取课时列表
    public static final String COURSE_VIDEO_PAGE = "courseVideo/page";
    public static final String EXAM_PREVIEW_PAPER = "exam/previewExamPaper"; // 试卷选题预览
    public static final String COURSE_PHONETIC_SYMBOL_PAGE = "system/coursePhoneticSymbol/page"; // 音标课时

    // 跟读课时
    public static final String COURSE_SPOKEN_PAGE = "system/courseSpoken/page";
    // 配音课时
    public static final String COURSE_DUB_PAGE = "system/courseDub/page";
    // 获取听测课时列表
    public static final String COURSE_LISTEN_EXAM_PAGE = "system/courseListenExam/page";

    // -------- 通用 --------

    public static final String CURRICULUM_GET_PAGE = "system/curriculum/getPage";
    /**
     * Type lookups are split by content kind (test, dub, spoken, audio), each with its own path,
     * and tags are fetched through two further paths.
     */
    public static final String TYPE_GET_TEST_ALL = "system/type/getTestAll";
    public static final String TYPE_GET_DUB_ALL = "system/type/getDubAll";
    public static final String TAG_GET_BY_SON_TYPE_ID = "system/tag/getBySonTypeId";
    public static final String TAG_GET_SCHOOL_TAG_LIST = "system/tag/getSchoolTagList";
    public static final String TYPE_GET_SPOKEN_ALL = "system/type/getSpokenAll";
    public static final String TYPE_GET_AUDIO_ALL = "system/type/getAudioAll";

    // -------- 任务 --------

    public static final String TASK_PAGE = "task/page";
    /**
     * Task list queries come in three variants with separate paths, and which one applies is
     * chosen by the caller.
     */
    public static final String TASK_PAGE_BY_TEACHER_CLASSES = "task/pageByTeacherClasses";
    public static final String TASK_PAGE_BY_TEACHER_ID = "task/pageByTeacherId";
    public static final String TASK_ADD = "task/addTask";
    public static final String TASK_GET_COMPLETION_METHOD = "task/getCompletionMethod";
    public static final String TASK_GET_TASK_MY_CLASSES = "task/getTaskMyClasses";
    public static final String TASK_GET_TASK_ALL_CLASSES = "task/getTaskAllClasses";
    public static final String TASK_CLOSE = "task/close";
    public static final String TASK_CLOSE_BY_TASK_IDS = "task/closeByTaskIds";
    public static final String TASK_RESET = "task/resetTaskByTaskRecordId";
    public static final String TASK_GET_CONTENT_LIST = "task/getTaskContentList";
    public static final String TASK_GET_EXECUTOR_DETAIL = "task/getExecutorDetail";
    /**
     * This is a separate path from TASK_GET_EXECUTOR_DETAIL, and both stay defined, so changing
     * one does not affect callers of the other.
     */
    public static final String TASK_GET_EXECUTOR_DETAIL_NEW = "task/getExecutorDetailNew";
    public static final String TASK_GET_USER_CONTENT_DETAIL = "task/getUserTaskContentDetail";
    public static final String TASK_GET_RECORD_LIST = "task/getRecordList";
    public static final String TASK_EXPORT_RECORD_LIST = "task/exportRecordListByTeacher";
    public static final String TASK_SEND_BACK = "task/sendBackTaskByTaskIdAndStudentIds";
    public static final String TASK_DETAIL_PAGE = "task/detailPage";
    public static final String TASK_NOTIFY_STUDENT = "task/notifyStudent";
    /**
     * Differs from TASK_NOTIFY_STUDENT only by a trailing 's', so the two are easy to swap by
     * mistake.
     */
    public static final String TASK_NOTIFY_STUDENTS = "task/notifyStudents";
    public static final String TASK_ARRANGE_RECORD = "task/arrangeRecord";
    // -------- 通知 --------

    public static final String TASK_NOTIFY_UNFINISH = "task/notifyUnFinish";

    // 任务发布
    public static final String TASK_ASSIGNMENTS = "task/assignments";

    /**
     * These are the device-control paths: add, update, remove, close and start a control, plus
     * getMyControl, a lookup by id and the usage-duration query.
     */
    public static final String DEVICE_ADD_CONTROL = "system/device/addDeviceControl";
    public static final String DEVICE_UPDATE_CONTROL = "system/device/updateControl";
    public static final String DEVICE_REMOVE_CONTROL = "system/device/removeControl";
    public static final String DEVICE_CLOSE_CONTROL = "system/device/closeControl";
    public static final String DEVICE_START_CONTROL = "system/device/startControl";
    public static final String DEVICE_GET_MY_CONTROL = "system/device/getMyControl";
    public static final String DEVICE_GET_BY_ID = "system/device/getById";
    public static final String DEVICE_GET_USER_USE_DURATION ="system/device/getUserUseDuration" ;
}
