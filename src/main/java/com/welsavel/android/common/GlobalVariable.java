/*
 * Holds process-wide session state in statics: the logged-in user, account info, and system and
 * bucket config, plus a per-instance cache for a task being built. The login setter also persists
 * the refresh token and user id, so getId and getRefreshToken can still answer from storage once
 * the statics are empty. Refresh tokens live in SecurePrefs. Any copy still in plain RxSPTool
 * storage is moved over on first read and then blanked.
 */
package com.welsavel.android.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.welsavel.android.api.model.BucketConfig;
import com.welsavel.android.api.response.AccountInfoResponse;
import com.welsavel.android.api.response.LoginResponse;
import com.welsavel.android.api.response.SystemConfigResponse;
import com.welsavel.android.bean.Music;
import com.welsavel.android.model.AssignTaskParamBean;
import com.welsavel.android.utils.SecurePrefs;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;

import me.hz.framework.base.BaseData;

/**
 * 全局变量：登录用户、系统配置、任务缓存等
 */
public class GlobalVariable extends BaseData {
    /**
     * These fields are public and mutable, so any class can read or replace them.
     * APP_FIND_MENU_NAME starts as an empty string, not null.
     */
    public static ArrayList<Music> DOWNLIST;
    public static String APP_FIND_MENU_NAME="";

    private GlobalVariable() {
    }

    private static GlobalVariable instance;

    /**
     * Creates the single instance lazily on the first call. The second null check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static GlobalVariable getInstance() {
        if (null == instance) {
            synchronized (GlobalVariable.class) {
                if (null == instance) {
                    instance = new GlobalVariable();
                }
            }
        }
        return instance;
    }


    //学生或者老师
    private static LoginResponse.RowsBean LOGIN_USER;

    public static LoginResponse.RowsBean getLoginUser() {
        return LOGIN_USER;
    }

    /**
     * Passing null clears the in-memory user but leaves the stored token and '_id' untouched, so
     * getId still falls back to the last saved id.
     */
    public static void setLoginUser(Context context, LoginResponse.RowsBean loginUser) {
        LOGIN_USER = loginUser;
        if (loginUser != null) {
            saveRefreshToken(context, loginUser.getRefreshToken());
        }
        //保存当前登录的老师或者学生ID
        if (loginUser != null) {
            RxSPTool.putString(context, "_id", String.valueOf(loginUser.getId()));
        }
    }

    /**
     * refresh_token 安全存储
     */
    private static final String REFRESH_TOKEN_KEY = "refresh_token";

    /**
     * Writes the token to SecurePrefs first and then blanks the plain-text copy, so after this
     * call only the encrypted store holds it.
     */
    public static void saveRefreshToken(Context context, String token) {
        SecurePrefs.putString(
                context.getApplicationContext(), REFRESH_TOKEN_KEY, token);
        // 同时清除旧的明文存储（迁移）
        RxSPTool.putString(context, REFRESH_TOKEN_KEY, "");
    }

    /**
     * Reads SecurePrefs first. Only when that is empty does it check the plain store. If a token
     * is found there, it is copied into SecurePrefs, the plain copy is blanked and the token is
     * returned, so the move happens only once.
     */
    public static String getRefreshToken(Context context) {
        // 优先从加密存储读取
        String token = SecurePrefs.getString(
                context.getApplicationContext(), REFRESH_TOKEN_KEY);
        if (TextUtils.isEmpty(token)) {
            // 兼容旧数据（从明文存储迁移）
            String legacyToken = RxSPTool.getString(context, REFRESH_TOKEN_KEY);
            if (!TextUtils.isEmpty(legacyToken)) {
                // 迁移到加密存储
                SecurePrefs.putString(
                        context.getApplicationContext(), REFRESH_TOKEN_KEY, legacyToken);
                RxSPTool.putString(context, REFRESH_TOKEN_KEY, "");
                return legacyToken;
            }
        }
        return token;
    }

    //用户或者老师
    private static AccountInfoResponse.AccountBean ACCOUNT_USER;

    public static AccountInfoResponse.AccountBean getAccountUser() {
        return ACCOUNT_USER;
    }

    public static void setAccountUser(Activity mContext, AccountInfoResponse.AccountBean accountUser) {
        ACCOUNT_USER = accountUser;
    }

    /**
     * The order of precedence is LOGIN_USER, then ACCOUNT_USER, then the '_id' saved by
     * setLoginUser. For example, after a process restart leaves both statics null, this returns
     * the stored id.
     */
    public static String getId(Activity mContext) {
        if (LOGIN_USER != null) {
            return String.valueOf(LOGIN_USER.getId());
        } else if (ACCOUNT_USER != null) {
            return String.valueOf(ACCOUNT_USER.getId());
        } else {
            return RxSPTool.getString(mContext, "_id");
        }
    }

    //获取token
    public static String getToken(Context context) {
        return RxSPTool.getString(context, "access_token");
    }

    //获取手机号码
    public static String getPhone(Activity mContext) {
        return RxSPTool.getString(mContext, Constants.KEY_PHONE);
    }

    //获取盐值
    public static String getSalt(Activity mContext) {
        // Makes two lookups: the phone number stored under KEY_PHONE becomes the key for the salt,
        // so the salt must have been saved under that phone number string.
        return RxSPTool.getString(mContext, getPhone(mContext));
    }

    public static void setSystemConfig(SystemConfigResponse.RowsBean systemConfig) {
        SYSTEM_CONFIG = systemConfig;
    }

    public static SystemConfigResponse.RowsBean getSystemConfig() {
        return SYSTEM_CONFIG;
    }

    private static SystemConfigResponse.RowsBean SYSTEM_CONFIG;


    public static BucketConfig getBucket_CONFIG() {
        return Bucket_CONFIG;
    }

    public static void setBucket_CONFIG(BucketConfig bucket_CONFIG) {
        Bucket_CONFIG = bucket_CONFIG;
    }

    private static BucketConfig Bucket_CONFIG;


    //新建任务信息
    private AssignTaskParamBean mTaskInfo;

    /**
     * Replaces any previous cache with a fresh bean and returns it. getTaskInfoCache returns null
     * until this is called, and again after clearTaskInfoCache.
     */
    public AssignTaskParamBean newTaskInfoCache() {
        mTaskInfo = new AssignTaskParamBean();
        return mTaskInfo;
    }

    public AssignTaskParamBean getTaskInfoCache() {
        return mTaskInfo;
    }

    public void clearTaskInfoCache() {
        mTaskInfo = null;
    }

    @Override
    public void save(Bundle bundle) {

    }

    @Override
    public void get(Bundle bundle) {

    }
}
