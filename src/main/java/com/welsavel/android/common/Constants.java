/*
 * Collects string keys as interface constants, which are implicitly public, static and final. Most
 * values name entries in local key-value storage or Intent extras. The stored key is the string
 * value on the right, so renaming a constant is harmless, but editing its value loses access to
 * data saved under the old key.
 */
package com.welsavel.android.common;

/**
 * 各类字符、存储常量
 */
public interface Constants {
    String APP_HOME_PAGE_TYPE = "APP_HOME_PAGE_TYPE";//首页页面数据
    String APP_FIND_SPOKEN_LEARN = "APP_FIND_SPOKEN_LEARN";//口语课程
    String APP_FIND_SPOKEN_TEST = "APP_FIND_SPOKEN_TEST";//口语测评
    String APP_FIND_SPOKEN_WORD = "APP_FIND_SPOKEN_WORD";//待我复习
    String APP_FIND_ALBUM_TYPE = "APP_FIND_ALBUM_TYPE";//首页专辑分类
    String APP_FIND_SPECIALIZED_TRAINING = "APP_FIND_SPECIALIZED_TRAINING";//专项训练按钮

    String APP_FIND_TOOLS_YYXZS_ZWPG = "APP_FIND_TOOLS_YYXZS_ZWPG";
    String APP_FIND_TOOLS_YYXZS_CC = "APP_FIND_TOOLS_YYXZS_CC";
    String APP_FIND_TOOLS_YYXZS_FY = "APP_FIND_TOOLS_YYXZS_FY";//翻译是否弹提示

    /**
     * GlobalVariable.getPhone reads the phone number under this key, and getSalt then uses that
     * number itself as the next key.
     */
    String KEY_PHONE = "phone";
    String KEY_TOKEN = "token";

    String INTENT_KEY_EDIT_TITLE = "INTENT_KEY_EDIT_TITLE";
    String INTENT_KEY_CATEGORY = "INTENT_KEY_CATEGORY";
    String INTENT_KEY_NICKNAME = "INTENT_KEY_NICKNAME";
    String INTENT_KEY_TASKID = "INTENT_KEY_TASKID";
    String INTENT_KEY_STUDENTID = "INTENT_KEY_STUDENTID";
    String INTENT_KEY_TASKSTUDENTID = "INTENT_KEY_TASKSTUDENTID";
    String BIND_DEVICE_SUCCESS = "bindDeviceSuccess";
    String SP_KEY_DEVICE_TIME = "SP_KEY_DEVICE_TIME";
    String SP_KEY_DEVICE_LAT="SP_KEY_DEVICE_LAT";
    String SP_KEY_DEVICE_LON="SP_KEY_DEVICE_LON";
    String SP_KEY_DEVICE_ADD="SP_KEY_DEVICE_ADD";
    String SP_KEY_QUANXIAN_XIANGJI = "SP_KEY_QUANXIAN_XIANGJI";//相机权限
    String SP_KEY_QUANXIAN_LUYINCUNCHU = "SP_KEY_QUANXIAN_LUYINCUNCHU";//录音存储权限
    String SP_KEY_QUANXIAN_CUNCHU = "SP_KEY_QUANXIAN_CUNCHU";//存储权限
    String SP_DUBBING = "SP_DUBBING";

    String TASK_UPLOAD = "task_upload"; //上传学生任务记录
    String SP_KEY_IM_ID = "SP_KEY_IM_ID";
    String SP_KEY_IM_SIGN = "SP_KEY_IM_SIGN";
    String DEVICE_NO = "deviceNO";
    /**
     * Unlike the key constants around it, this is a literal value rather than a storage key.
     */
    String AppVersion="2.0.21";

    String CHAT_INFO = "chatInfo";
    String KEY_USE_4G = "KEY_USE_4G";

    /**
     * 听测列表缓存时间
     */
    String LAST_API_TIME = "lastApiTime";
    /**
     * 判断录音和听力是否一起播放
     */
    String MUSICDATA = "musicdata";
    String MUSICSEEPLAYER="musicseeplayer";

    /**
     * 模考是否结束
     */
    String SP_MOKAO_TEST = "SP_MOKAO_TEST";

    /**
     * The stored key is lowercase even though the constant name is uppercase, because only the
     * value counts.
     */
    String SP_WX_BIND_FIRSTTIP = "sp_wx_bind_firsttip";

    String SP_KEY_SN = "SP_KEY_SN";
}
