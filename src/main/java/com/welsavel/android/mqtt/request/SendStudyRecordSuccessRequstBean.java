/*
 * Acknowledgement with only cmd and token; T2MqttService sends one per saved study record.
 */
package com.welsavel.android.mqtt.request;

public class SendStudyRecordSuccessRequstBean extends BaseRequestBean {
}
