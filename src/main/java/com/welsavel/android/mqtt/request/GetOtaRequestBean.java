/*
 * Request carrying an update to the device: the inherited cmd and token plus a data object with a
 * download url and a version string.
 */
package com.welsavel.android.mqtt.request;

import java.io.Serializable;

public class GetOtaRequestBean extends BaseRequestBean {
    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String url;
        private String version;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
