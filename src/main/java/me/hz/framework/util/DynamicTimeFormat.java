package me.hz.framework.util;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time relative to now ("刚刚", "5分钟前", "今天 10:20", "昨天 10:20", "03-05 10:20",
 * "2019-03-05") and puts it into the pattern's %s, e.g. "更新于 %s".
 */
public class DynamicTimeFormat extends DateFormat {

    private final String pattern;

    public DynamicTimeFormat(String pattern) {
        this.pattern = pattern;
        this.calendar = Calendar.getInstance(Locale.CHINA);
        this.numberFormat = NumberFormat.getInstance(Locale.CHINA);
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        return toAppendTo.append(String.format(Locale.CHINA, pattern, relative(date)));
    }

    private String relative(Date date) {
        long now = System.currentTimeMillis();
        long diff = now - date.getTime();
        if (diff >= 0 && diff < 60_000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 3_600_000L) {
            return (diff / 60_000L) + "分钟前";
        }
        Calendar then = Calendar.getInstance(Locale.CHINA);
        then.setTime(date);
        Calendar today = Calendar.getInstance(Locale.CHINA);
        today.setTimeInMillis(now);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (sameDay(then, today)) {
            return "今天 " + hm;
        }
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, today)) {
            return "昨天 " + hm;
        }
        today.setTimeInMillis(now);
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Relative texts cannot be turned back into a date; only full "yyyy-MM-dd HH:mm" dates parse.
     */
    @Override
    public Date parse(String source, ParsePosition pos) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(source, pos);
    }
}
