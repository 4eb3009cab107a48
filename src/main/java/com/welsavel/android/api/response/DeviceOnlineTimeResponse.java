/*
 * Models an answer whose rows list per-date entries; each RowsList carries a date string, an int
 * totalDuration and its own list of PageData spans with a start time, an end time and a duration.
 * Accessors only store and return values, so nothing here checks that totalDuration equals the sum
 * of its spans' durations.
 */
package com.welsavel.android.api.response;

import java.io.Serializable;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class DeviceOnlineTimeResponse extends BaseResponse {
    private List<RowsList> rows;

    public List<RowsList> getRows() {
        return rows;
    }

    public void setRows(List<RowsList> rows) {
        this.rows = rows;
    }

    public static class RowsList implements Serializable {
        /**
         * date and totalDuration are public fields, so they can be read or changed directly,
         * bypassing the accessors.
         */
        public String date;
        public int totalDuration;
        private List<PageData> pageData;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public List<PageData> getPageData() {
            return pageData;
        }

        public void setPageData(List<PageData> pageData) {
            this.pageData = pageData;
        }
    }

    public static class PageData implements Serializable {
        /**
         * Both times are strings that are never parsed here; duration is held on its own rather
         * than computed from them.
         */
        private String startTime;
        private String endTime;
        private int duration;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
