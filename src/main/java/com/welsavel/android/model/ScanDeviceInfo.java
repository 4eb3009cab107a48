/*
 * Pairs a Wi-Fi network name with an isUsed flag, both package-private fields with plain
 * accessors.
 */
package com.welsavel.android.model;

public class ScanDeviceInfo {

    String SSID;
    int isUsed;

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

}
