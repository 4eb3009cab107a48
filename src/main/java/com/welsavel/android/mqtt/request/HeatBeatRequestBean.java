/*
 * Heartbeat request with only the inherited cmd and token, and no data.
 */
package com.welsavel.android.mqtt.request;

public class HeatBeatRequestBean extends BaseRequestBean {
}
