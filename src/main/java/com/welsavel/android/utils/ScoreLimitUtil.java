package com.welsavel.android.utils;

/**
 * Unified parsing of the "score limit (0–100)" field.
 */
public final class ScoreLimitUtil {
    private ScoreLimitUtil() {}

    /**
     * Parse the limit string as an integer clamped to 0~100; null, empty or non-integer input returns 0.
     */
    public static int parse(String raw) {
        if (raw == null) return 0;
        String trimmed = raw.trim();
        if (trimmed.isEmpty()) return 0;
        try {
            // Decimals such as "85.5" fail to parse and give 0. Values beyond int range also give
            // 0, not 100. In-range values are clamped, e.g. "150" gives 100 and "-5" gives 0.
            int value = Integer.parseInt(trimmed);
            if (value < 0) return 0;
            if (value > 100) return 100;
            return value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
