/*
 * Online-state reply; T2MqttService treats only onlineStatus "on" as online, and any other value
 * or null as offline.
 */
package com.welsavel.android.mqtt.response;

public class SendDeviceOnlineResponse extends BaseResponseBean {
    private String onlineStatus;

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
