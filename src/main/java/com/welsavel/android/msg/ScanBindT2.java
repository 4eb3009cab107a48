/*
 * Wraps the scanned code text, given at construction, in a public field.
 */
package com.welsavel.android.msg;

public class ScanBindT2 {
    public ScanBindT2(String qrcode) {
        this.qrcode = qrcode;
    }

    public String qrcode; //二维码信息
}
