/*
 * Supplies the API base address and the MQTT host, each read from a JVM system property, with a
 * fixed default used when the property is unset.
 */
package com.welsavel.android.common;

/**
 * 全局配置类
 */

public class GlobalConfig {

    public static final String DEAULT_NOTIFICATION = "notification";

    /**
     * @return 得到接口地址
     */
    public static String getBaseUrl() {
        return System.getProperty("app.baseUrl", "https://api.core.school-app.example/service/");
    }

    public static String getMQTTHost() {
        return System.getProperty("app.mqttHost", "mqtt.server.school-app.example");
    }
}
