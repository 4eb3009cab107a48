/*
 * Study-record upload from the device: data lists records, each with a book id, resource type,
 * resource id and duration. T2MqttService copies each into a StudyRecordModel, saves it and
 * publishes one acknowledgement per record.
 */
package com.welsavel.android.mqtt.response;

import java.io.Serializable;
import java.util.List;

public class SendStudyRecordResponse extends BaseResponseBean {
    /**
     * When null, saveStudyRecords returns at once without saving anything.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String bookid;
        /**
         * Copied into StudyRecordModel through setResType.
         */
        private int restype;
        private String resid;
        /**
         * An int, 0 when never set.
         */
        private int duration;

        public String getBookid() {
            return bookid;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public int getRestype() {
            return restype;
        }

        public void setRestype(int restype) {
            this.restype = restype;
        }

        public String getResid() {
            return resid;
        }

        public void setResid(String resid) {
            this.resid = resid;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
