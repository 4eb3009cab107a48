/*
 * Wraps android.util.Log so that each message is printed in pieces of at most MAX characters, each
 * logged as its own line under the same tag and level.
 */
package com.welsavel.android.utils;

import android.util.Log;

/**
 * Log shortcuts; messages longer than one log line are split so nothing is cut off.
 */
public class LogUtil {

    private static final String DEFAULT_TAG = "LogUtil";
    private static final int MAX = 3000;

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void e(String msg) {
        print(Log.ERROR, DEFAULT_TAG, msg);
    }

    private static void print(int level, String tag, String msg) {
        String text = String.valueOf(msg);
        // The i == 0 term still prints one line for an empty message, and null is printed as
        // "null". A 7000-char message is printed as chunks 0–3000, 3000–6000 and 6000–7000.
        for (int i = 0; i < text.length() || i == 0; i += MAX) {
            Log.println(level, tag, text.substring(i, Math.min(text.length(), i + MAX)));
        }
    }
}
