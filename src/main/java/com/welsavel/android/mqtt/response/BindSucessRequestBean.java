/*
 * Holds a bind result message: a cmd string and a data object whose int bindStatus is 0 when never
 * set. It does not extend BaseResponseBean, so it declares its own cmd.
 */
package com.welsavel.android.mqtt.response;

public class BindSucessRequestBean {
    private String cmd;
    private DataBean data;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int bindStatus;

        public int getBindStatus() {
            return bindStatus;
        }

        public void setBindStatus(int bindStatus) {
            this.bindStatus = bindStatus;
        }
    }
}
