/*
 * Defines the cmd strings carried in the JSON of MQTT messages; MqttService switches on them to
 * match replies to the requests it sent and to route messages the device sends unprompted.
 */
package com.welsavel.android.mqtt;

//mqtt 指令
public class Command {
    public static final String CMD_UPLOAD_RECORD = "getRecord";//设备上传学习记录
    public static final String CMD_QUERY_ALUMB_RES = "getDeviceres";//设备查询专辑语音详情
    public static final String CMD_FAMILY_NUMBER = "setFamilyNumber";//设备家庭号

    public static final String CMD_UPLOAD_RECORD_RESPONSE = "setRecord";//云端接收服务记录响应

    public static final String CMD_DEVICE_LOCATION = "sendDeviceLocation";//读取设备地址

    public static final String CMD_GET_DEVICE_INFO = "getDeviceList";//用户查询设备列表

    public static final String CMD_BIND_DEVICE2_CALLBACK = "sendBindDevice";//设备回调绑定

    public static final String CMD_HEAT_BEAT2 = "sendDeviceInfo";//设备客户端心跳

    public static final String CMD_BIND_DEVICE = "setBindDevice";//设备绑定

    public static final String CMD_SYC_RES = "getSycres";//设备资源同步指令

    public static final String CMD_HEAT_BEAT = "getDeviceInfo";//设备客户端心跳

    public static final String CMD_GET_OTA = "getOta"; //获取设备更新版本

    public static final String CMD_DEL_RES = "getDelres"; //设备删除课本指令

    public static final String CMD_DEVICE_TOKEN = "getToken";//设备获取唯一标识

    public static final String CMD_RES_DEVICE_SEND_ONLINE = "setDeviceOnline"; //USER 客户端发送在线状态给设备

    /**
     * Holds the same string as CMD_HEAT_BEAT2, so a message with cmd "sendDeviceInfo" equals both
     * constants; MqttService's unsolicited-message switch uses this one.
     */
    public static final String CMD_RES_DEVICE_SEND_DEVICEINFO = "sendDeviceInfo";

}
