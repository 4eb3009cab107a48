/*
 * Carries a VIP time value as a plain string rather than a parsed number.
 */
package com.welsavel.android.msg;

public class VipTimeUpdateBean {

    public VipTimeUpdateBean(String vipTime){
        this.vipTime = vipTime;
    }

    public String vipTime;

}
