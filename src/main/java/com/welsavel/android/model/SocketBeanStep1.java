/*
 * Bundles Wi-Fi credentials given by the caller with MQTT connection settings that the constructor
 * fills in itself, all held as strings behind plain accessors.
 */
package com.welsavel.android.model;

import com.welsavel.android.common.GlobalConfig;

public class SocketBeanStep1 {
    String wifiname;
    String wifipwd;
    String mqtthost;
    String mqttport;
    String mqttusername;
    String mqttpwd;

    /**
     * Only the Wi-Fi name and password come from arguments. The MQTT host comes from GlobalConfig,
     * the port from a system property, and the user name and password are fixed, though the
     * setters can override any of them afterwards.
     */
    public SocketBeanStep1(String wifiname, String wifipwd){
        this.wifiname = wifiname;
        this.wifipwd = wifipwd;
        mqtthost = GlobalConfig.getMQTTHost();
        // Falls back to the string 1883 when the property is not set; the port stays a string and
        // is never parsed here.
        mqttport = System.getProperty("app.mqttPort", "1883");
        mqttusername = "admin";
        mqttpwd = "MQTT_PASSWORD";
    }

    public String getWifiname() {
        return wifiname;
    }

    public void setWifiname(String wifiname) {
        this.wifiname = wifiname;
    }

    public String getWifipwd() {
        return wifipwd;
    }

    public void setWifipwd(String wifipwd) {
        this.wifipwd = wifipwd;
    }

    public String getMqtthost() {
        return mqtthost;
    }

    public void setMqtthost(String mqtthost) {
        this.mqtthost = mqtthost;
    }

    public String getMqttport() {
        return mqttport;
    }

    public void setMqttport(String mqttport) {
        this.mqttport = mqttport;
    }

    public String getMqttusername() {
        return mqttusername;
    }

    public void setMqttusername(String mqttusername) {
        this.mqttusername = mqttusername;
    }

    public String getMqttpwd() {
        return mqttpwd;
    }

    public void setMqttpwd(String mqttpwd) {
        this.mqttpwd = mqttpwd;
    }
}
