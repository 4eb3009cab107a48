package com.welsavel.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welsavel.android.api.response.AccountInfoResponse;
import com.welsavel.android.api.response.LoginResponse;
import com.google.gson.Gson;

/**
 * Keeps the logged-in user (login rows and account details) as JSON in private prefs, so a later
 * start can log in again without the network, and the password salt per phone number.
 */
public class UserBeanSaveUtil {

    private static final String FILE = "user_bean";
    private static final String KEY_LOGIN = "login_model";
    private static final String KEY_ACCOUNT = "account_model";
    private static final String SALT_PREFIX = "salt_";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * A null model removes the stored one.
     */
    public static void saveModel(Context context, LoginResponse.RowsBean model) {
        put(context, KEY_LOGIN, model == null ? null : GSON.toJson(model));
    }

    public static void saveModel(Context context, AccountInfoResponse.AccountBean model) {
        put(context, KEY_ACCOUNT, model == null ? null : GSON.toJson(model));
    }

    public static LoginResponse.RowsBean readModels(Context context) {
        return read(context, KEY_LOGIN, LoginResponse.RowsBean.class);
    }

    public static AccountInfoResponse.AccountBean readAccountModel(Context context) {
        return read(context, KEY_ACCOUNT, AccountInfoResponse.AccountBean.class);
    }

    public static void saveSalt(Context context, String phone, String salt) {
        put(context, SALT_PREFIX + phone, salt);
    }

    /**
     * The salt saved for this phone, or "" when none is.
     */
    public static String readSalt(Context context, String phone) {
        return prefs(context).getString(SALT_PREFIX + phone, "");
    }

    /**
     * Forgets the stored user; salts stay, since they belong to the phone number.
     */
    public static void clear(Context context) {
        prefs(context).edit().remove(KEY_LOGIN).remove(KEY_ACCOUNT).apply();
    }

    private static void put(Context context, String key, String value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    private static <T> T read(Context context, String key, Class<T> type) {
        String json = prefs(context).getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            LogUtil.w("UserBeanSaveUtil", e.toString());
            return null;
        }
    }
}
