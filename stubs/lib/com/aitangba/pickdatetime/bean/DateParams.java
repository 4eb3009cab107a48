// Stand-in for pickdatetime (com.aitangba.pickdatetime.bean.DateParams): which date fields a picker shows (bit flags) and its dates.
package com.aitangba.pickdatetime.bean;

import java.util.Date;

public class DateParams {
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;

    public int[] types;
    public Date currentDate;
    public Date startDate;
    public Date endDate;

    public DateParams(int... types) {
        this.types = types;
    }

    /** The date pattern for the shown fields, e.g. yyyy-MM-dd for year, month and day. */
    public static String getFormat(int[] types) {
        int total = 0;
        for (int type : types) total |= type;
        StringBuilder f = new StringBuilder();
        if ((total & TYPE_YEAR) != 0) f.append("yyyy");
        if ((total & TYPE_MONTH) != 0) f.append(f.length() > 0 ? "-" : "").append("MM");
        if ((total & TYPE_DAY) != 0) f.append(f.length() > 0 ? "-" : "").append("dd");
        if ((total & TYPE_HOUR) != 0) f.append(f.length() > 0 ? " " : "").append("HH");
        if ((total & TYPE_MINUTE) != 0) f.append((total & TYPE_HOUR) != 0 ? ":" : "").append("mm");
        return f.toString();
    }
}
