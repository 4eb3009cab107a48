/*
 * Carries one SpecialBean under rows: a column name, depict text, a picture address, a read count
 * and a creation time. Every field is a String except readNum. readNum is a primitive int that
 * reads as 0 when unset, while the string fields stay null.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class SpecialDetailResponse extends BaseResponse {
    private SpecialBean rows;

    public SpecialBean getRows() {
        return rows;
    }

    public void setRows(SpecialBean rows) {
        this.rows = rows;
    }

    public static class SpecialBean {
        private String albumColumnName;
        /**
         * Description text as received; no length or null check is made.
         */
        private String depict;
        private String picUrl;
        private int readNum;
        /**
         * Held as text, not as a date type; any parsing or formatting is left to the caller.
         */
        private String createTime;

        public String getAlbumColumnName() {
            return albumColumnName;
        }

        public void setAlbumColumnName(String albumColumnName) {
            this.albumColumnName = albumColumnName;
        }

        public String getDepict() {
            return depict;
        }

        public void setDepict(String depict) {
            this.depict = depict;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
