/*
 * Plain holder pairing a command string with a Location payload; it does not extend
 * BaseResponseBean, so it has no token or request field.
 */
package com.welsavel.android.mqtt.response;

public class DeviceLocationRequestBean {
    private String cmd;
    private Location data;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public Location getData() {
        return data;
    }

    public void setData(Location data) {
        this.data = data;
    }


}
