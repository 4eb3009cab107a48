/*
 * Holds a list of HomeButtonList entries, each four strings: name, mark, param and picUrl.
 */
package com.welsavel.android.api.response;

import java.util.List;
import me.hz.framework.http.BaseResponse;

public class HomeButtonListResponse extends BaseResponse {
    private List<HomeButtonList> rows;

    public List<HomeButtonList> getRows() {
        return rows;
    }

    public void setRows(List<HomeButtonList> rows) {
        this.rows = rows;
    }

    /**
     * Each instance is one entry, despite the class name; the list itself is the outer rows field.
     */
    public static class HomeButtonList {
        private String name;
        /**
         * mark and param are opaque strings here: nothing in this class reads, parses or checks
         * them, and each getter returns exactly what was set or null.
         */
        private String mark;
        private String param;
        private String picUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
