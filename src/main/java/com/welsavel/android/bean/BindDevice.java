/*
 * Pairs a cmd string with a DeviceData payload. Both start null and change only through the
 * setters.
 */
package com.welsavel.android.bean;

public class BindDevice {
    private String cmd;
    private DeviceData data;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public DeviceData getData() {
        return data;
    }

    public void setData(DeviceData data) {
        this.data = data;
    }
}
