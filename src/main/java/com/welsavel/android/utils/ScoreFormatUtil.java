package com.welsavel.android.utils;

import com.welsavel.android.ui.oraltest.report.ScoreUtil;

public class ScoreFormatUtil {

    /**
     * Formats a score for display. Task types 3 (spoken course) and 6 (dubbing) are scored in
     * whole points; the others keep one rounded decimal with trailing zeros dropped. Numbers,
     * numeric strings and null (shown as 0) are accepted.
     */
    public static String format(Object value, int taskType) {
        double d = toDouble(value);
        if (taskType == 3 || taskType == 6) {
            return String.valueOf(Math.round(Math.max(d, 0)));
        }
        return ScoreUtil.getStrHalfUp(d);
    }

    /** A percentage value such as 85.25 becomes "85.3%". */
    public static String formatPercent(float percent) {
        return ScoreUtil.get1Decimal(percent) + "%";
    }

    private static double toDouble(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value != null) {
            try {
                return Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }
}
