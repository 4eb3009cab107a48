/*
 * Records a device's state through its fields: its Wi-Fi name, whether it is in use, its SN and a
 * replacement phone number, each with a plain getter and setter.
 */
package com.welsavel.android.model;

public class UsedDeviceInfo {
    String newPhone; //更换后的手机号
    String SSID; //WiFi名
    int isUsed; //是否在使用中(1-在使用中)
    String SN;   //设备SN号

    public String getNewPhone() {
        return newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }
}
