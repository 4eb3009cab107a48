/*
 * Groups BroswerHistoryBean entries by date: rows is a list of StudyRecordData, each pairing a
 * date string with its own list of entries.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.BroswerHistoryBean;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetBrowseHistoryListResponse extends BaseResponse {
    private List<StudyRecordData> rows;

    public List<StudyRecordData> getRows() {
        return rows;
    }

    public void setRows(List<StudyRecordData> rows) {
        this.rows = rows;
    }

    /**
     * The date is kept as a string and never parsed, so the order and grouping of rows are exactly
     * as stored.
     */
    public static class StudyRecordData {
        private String date;
        private List<BroswerHistoryBean> list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<BroswerHistoryBean> getList() {
            return list;
        }

        public void setList(List<BroswerHistoryBean> list) {
            this.list = list;
        }
    }
}
