/*
 * Carries an int status and a String data payload on top of BaseResponseBean; SycResListActivity
 * rebuilds its list whenever one is posted on RxBus.
 */
package com.welsavel.android.mqtt.response;

public class SycResourceResponseBean extends BaseResponseBean {
    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
