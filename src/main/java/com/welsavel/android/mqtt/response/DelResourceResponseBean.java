/*
 * Delete reply with no fields beyond those of BaseResponseBean.
 */
package com.welsavel.android.mqtt.response;

public class DelResourceResponseBean extends BaseResponseBean {
}
