/*
 * Carries two strings, prove and sign, each reachable both as a public field and through its
 * getter and setter.
 */
package com.welsavel.android.bean;

public class DeviceData {

    public String prove;
    public String sign;

    public String getProve() {
        return prove;
    }

    public void setProve(String prove) {
        this.prove = prove;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
