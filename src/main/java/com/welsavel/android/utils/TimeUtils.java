package com.welsavel.android.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtils {

    // date, optional time with optional fraction, optional zone (Z, +08:00, +0800)
    private static final Pattern ISO = Pattern.compile(
            "^(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[T ](\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,9}))?)?)?\\s*(Z|[+-]\\d{2}:?\\d{2})?$");

    /**
     * Parses server times such as "2023-05-01T08:30:00.000+0000", "2023-05-01T08:30:00Z",
     * "2023-05-01 16:30:00" or "2023-05-01" into epoch milliseconds. A string of digits is taken
     * as milliseconds already. Times without a zone are local time. Returns 0 when the text cannot
     * be parsed.
     */
    public static long parseIsoToLong(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        String s = time.trim();
        if (s.matches("\\d{10,}")) {
            try {
                return Long.parseLong(s);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        Matcher m = ISO.matcher(s);
        if (!m.matches()) return 0;
        StringBuilder text = new StringBuilder();
        text.append(m.group(1)).append('-').append(m.group(2)).append('-').append(m.group(3)).append(' ')
                .append(m.group(4) == null ? "0" : m.group(4)).append(':')
                .append(m.group(5) == null ? "00" : m.group(5)).append(':')
                .append(m.group(6) == null ? "00" : m.group(6)).append('.');
        String frac = m.group(7) == null ? "000" : (m.group(7) + "00").substring(0, 3);
        text.append(frac);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d H:mm:ss.SSS", Locale.US);
        sdf.setLenient(false);
        String zone = m.group(8);
        if (zone != null) {
            sdf.setTimeZone(TimeZone.getTimeZone("Z".equals(zone) ? "GMT" : "GMT" + zone));
        }
        try {
            Date date = sdf.parse(text.toString());
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Turns a server time into local "yyyy-MM-dd HH:mm:ss". Text that cannot be parsed is
     * returned as it came.
     */
    public static String dealDateFormat(String time) {
        long ms = parseIsoToLong(time);
        if (ms <= 0) return time;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(ms));
    }
}
