/*
 * Serializable grouping that pairs a time String with the list of StudyRecordListResponse.RowsBean
 * entries belonging to it.
 */
package com.welsavel.android.api.model;

import com.welsavel.android.api.response.StudyRecordListResponse;
import java.io.Serializable;
import java.util.List;

public class StudyReportList implements Serializable {
    private String time;
    /**
     * Null until setList is called; the getter returns this same list, not a copy.
     */
    private List<StudyRecordListResponse.RowsBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<StudyRecordListResponse.RowsBean> getList() {
        return list;
    }

    public void setList(List<StudyRecordListResponse.RowsBean> list) {
        this.list = list;
    }
}
