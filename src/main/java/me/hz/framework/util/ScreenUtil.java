package me.hz.framework.util;

import android.content.Context;

/**
 * Screen width in pixels.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
