/*
 * Holds study records grouped by date. rows is a list of StudyRecordData, each pairing a date
 * string with the StudyRecordBean entries for that date, and total is an int stored beside the
 * list. StudyRecordResponseRows is a separate static holder that splits records into today,
 * yesterday and older lists.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.StudyRecordBean;

import java.util.List;

import me.hz.framework.http.BaseResponse;

/**
 * @Describe: 获取用户学习课程列表
 */

public class GetStudyRecordListResponse extends BaseResponse{

    private int total;
    private List<StudyRecordData> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<StudyRecordData> getRows() {
        return rows;
    }

    public void setRows(List<StudyRecordData> rows) {
        this.rows = rows;
    }


    /**
     * Non-static inner class, so building one needs an enclosing response. Its two fields are
     * package-private and reachable from the same package without the accessors.
     */
    public class StudyRecordData{
        /**
         * A plain string; nothing here parses it or orders the groups by it, so the list keeps
         * whatever order it was given.
         */
        String date;
        List<StudyRecordBean> list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<StudyRecordBean> getList() {
            return list;
        }

        public void setList(List<StudyRecordBean> list) {
            this.list = list;
        }
    }

    /**
     * Static, so it can be created on its own. Its three lists are independent, and nothing here
     * prevents one record from appearing in more than one of them.
     */
    public static class StudyRecordResponseRows{

        private List<StudyRecordBean> todayResult;
        private List<StudyRecordBean> yesterdayResult;
        private List<StudyRecordBean> oldResult;

        public List<StudyRecordBean> getTodayResult() {
            return todayResult;
        }

        public void setTodayResult(List<StudyRecordBean> todayResult) {
            this.todayResult = todayResult;
        }

        public List<StudyRecordBean> getYesterdayResult() {
            return yesterdayResult;
        }

        public void setYesterdayResult(List<StudyRecordBean> yesterdayResult) {
            this.yesterdayResult = yesterdayResult;
        }

        public List<StudyRecordBean> getOldResult() {
            return oldResult;
        }

        public void setOldResult(List<StudyRecordBean> oldResult) {
            this.oldResult = oldResult;
        }
    }
}
