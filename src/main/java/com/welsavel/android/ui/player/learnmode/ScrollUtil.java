/*
 * Finds which lyric row is playing at a given time by scanning the rows in list order. It picks
 * the first row whose start time is at or before the time and whose next row starts after it.
 */
package com.welsavel.android.ui.player.learnmode;

import java.util.List;

public class ScrollUtil {
    public static int seekLrcToTime(List<LrcRow> lrcRows, long time) {
        if (lrcRows == null || lrcRows.size() == 0) {
            return 0;
        }

        // Stays 0 if no row matches, such as a time before the first start; e.g. starts 0, 5000,
        // 9000 give 1 for time 6000 and 2 for 9500.
        int index = 0;

        for (int i = 0; i < lrcRows.size(); i++) {
            LrcRow current = lrcRows.get(i);
            LrcRow next = i + 1 == lrcRows.size() ? null : lrcRows.get(i + 1);

            //当前时间大于此句起始时间且小于下一句起始时间则选中此句
            //当前时间大于此句起始时间且此句为最后一句则选中此句
            if ((time >= current.startTime && next != null && time < next.startTime)
                    || (time >= current.startTime && next == null)) {
                index = i;
                break;
            }
        }

        return index;
    }
}
