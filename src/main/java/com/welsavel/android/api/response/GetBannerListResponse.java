/*
 * Holds a list of RowsBean entries, each a set of four strings: type, value, picUrl and bannerUrl.
 * GetAppStartResponse extends this class unchanged, so a change to RowsBean or rows changes both
 * answers.
 */
package com.welsavel.android.api.response;

import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetBannerListResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * No field is parsed or checked here; each getter returns exactly what its setter stored, or
     * null if the setter was never called.
     */
    public static class RowsBean {
        private String type;
        private String value;
        private String picUrl;
        private String bannerUrl;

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

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }
    }
}
