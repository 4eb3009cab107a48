/*
 * Response type extending BaseResponse whose rows is a list of ClassListen items, each with an int
 * id, a String type, a title and a cover URL.
 */
package com.welsavel.android.api.response;

import java.util.List;
import me.hz.framework.http.BaseResponse;

public class ClassListenResponse extends BaseResponse {
    /**
     * Null until set; getRows returns this same list, so callers iterating it should check for
     * null, and changes made to it show in the response.
     */
    private List<ClassListen> rows;

    public List<ClassListen> getRows() {
        return rows;
    }

    public void setRows(List<ClassListen> rows) {
        this.rows = rows;
    }

    public static class ClassListen {
        private int id;
        /**
         * A String here, while StudentTaskBean and TaskRecordBean keep type as an int.
         */
        private String type;
        private String title;
        private String coverUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }
}
