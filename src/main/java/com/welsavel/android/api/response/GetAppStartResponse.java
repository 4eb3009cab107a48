package com.welsavel.android.api.response;

import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetAppStartResponse extends BaseResponse {
    private List<StartAd> rows;

    public List<StartAd> getRows() {
        return rows;
    }

    public void setRows(List<StartAd> rows) {
        this.rows = rows;
    }

    public static class StartAd {
        private String type;
        private String value;
        private String picUrl;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
