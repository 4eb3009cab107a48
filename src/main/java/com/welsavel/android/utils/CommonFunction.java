package com.welsavel.android.utils;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class CommonFunction {

    private static final Map<View, Long> lastClicks = new WeakHashMap<>();

    /**
     * Returns true when the click may run, i.e. at least interval ms passed since the last accepted
     * click on the same view.
     */
    public static synchronized boolean avoidRepeatClick(View view, long interval) {
        long now = System.currentTimeMillis();
        Long last = lastClicks.get(view);
        if (last != null && now - last < interval) {
            return false;
        }
        lastClicks.put(view, now);
        return true;
    }
}
