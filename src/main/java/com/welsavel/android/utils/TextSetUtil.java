package com.welsavel.android.utils;

import android.text.TextUtils;

public class TextSetUtil {

    /**
     * Masks the middle of a phone number: 13812345678 becomes 138****5678. Numbers shorter than
     * eight characters are returned unchanged.
     */
    public static String hidePhoneNum(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 8) {
            return phone == null ? "" : phone;
        }
        int keepEnd = phone.length() - 4;
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < keepEnd; i++) {
            sb.append('*');
        }
        return sb.append(phone.substring(keepEnd)).toString();
    }
}
