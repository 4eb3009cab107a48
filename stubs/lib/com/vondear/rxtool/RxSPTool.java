// Stand-in for RxTool's com.vondear.rxtool.RxSPTool (not served here): key/value storage in the
// app's SharedPreferences, with RxTool's defaults ("" for strings, -1 for numbers, false).
package com.vondear.rxtool;

import android.content.Context;
import android.content.SharedPreferences;

public class RxSPTool {
    private static final String JSON_CACHE = "JSON_CACHE";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(JSON_CACHE, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, -1);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, -1);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).commit();
    }
}
