/*
 * Holds one public, mutable text message that is set when the object is constructed.
 */
package com.welsavel.android.msg;

public class OnT2Msg {
    public String msg;

    public OnT2Msg(String msg) {
        this.msg = msg;
    }
}
