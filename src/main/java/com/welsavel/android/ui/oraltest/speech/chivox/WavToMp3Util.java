/*
 * Holds the hook for converting a wav file, with a callback that reports either success with a
 * string or failure.
 */
package com.welsavel.android.ui.oraltest.speech.chivox;

import android.content.Context;

class WavToMp3Util {

    private static boolean isInit = false;

    /**
     * Runs wavToMp3 only while isInit is true; otherwise it returns without calling cb.
     */
    static void convert(Context context, String path, OnConvertResultCallback cb) {
        if (isInit) {
            wavToMp3(context, path, cb);
        }
    }

    private static void wavToMp3(Context context, String wavFile, OnConvertResultCallback cb) {
    }

    public interface OnConvertResultCallback {
        void onSuccess(String s);
        void onFailed();
    }
}
