package com.welsavel.android.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between timestamps and the picker's text forms "yyyy-MM-dd" and
 * "yyyy-MM-dd HH:mm".
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT_PATTERN = "yyyy-MM-dd HH:mm";

    /** Date and time of day ("yyyy-MM-dd HH:mm"). */
    public static String long2Str(long timestamp) {
        return long2Str(timestamp, true);
    }

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(isPreciseTime ? DATE_TIME_FORMAT_PATTERN : DATE_FORMAT_PATTERN, Locale.CHINA)
                .format(new Date(timestamp));
    }

    /** Parses either text form back to milliseconds; 0 when the text does not match. */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        if (dateStr == null) return 0;
        SimpleDateFormat sdf = new SimpleDateFormat(isPreciseTime ? DATE_TIME_FORMAT_PATTERN : DATE_FORMAT_PATTERN, Locale.CHINA);
        try {
            Date date = sdf.parse(dateStr.trim());
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
