/*
 * Carries a device number string, stored by the constructor in a public field.
 */
package com.welsavel.android.msg;

public class AskOnLineT2 {

    public AskOnLineT2(String deviceNum){
        this.deviceNum = deviceNum;
    }

    public String deviceNum;

}
