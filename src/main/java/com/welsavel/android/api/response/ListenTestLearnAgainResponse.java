package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class ListenTestLearnAgainResponse extends BaseResponse {
    private ListenCourse rows;

    public ListenCourse getRows() {
        return rows;
    }

    public void setRows(ListenCourse rows) {
        this.rows = rows;
    }

    public static class ListenCourse {
        private String id;
        private String albumId;
        private String albumName;
        private String title;
        private String learnType;
        private String listenExamJson;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAlbumId() {
            return albumId;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public String getAlbumName() {
            return albumName;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLearnType() {
            return learnType;
        }

        public void setLearnType(String learnType) {
            this.learnType = learnType;
        }

        public String getListenExamJson() {
            return listenExamJson;
        }

        public void setListenExamJson(String listenExamJson) {
            this.listenExamJson = listenExamJson;
        }
    }
}
