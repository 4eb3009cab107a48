package com.welsavel.android.api.response;

import java.util.List;
import me.hz.framework.http.BaseResponse;

public class SpeckTypeResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String name;
        private List<SonTypes> sonTypes;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SonTypes> getSonTypes() {
            return sonTypes;
        }

        public void setSonTypes(List<SonTypes> sonTypes) {
            this.sonTypes = sonTypes;
        }

        public static class SonTypes {
            private String name;
            private String picUrl;
            private String paramJson;
            private int status;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getParamJson() {
                return paramJson;
            }

            public void setParamJson(String paramJson) {
                this.paramJson = paramJson;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
