/*
 * Wraps one connection flag, true when connected, set by the constructor and changeable later
 * through the setter.
 */
package com.welsavel.android.msg;

public class ConnectionMsg {
    private boolean bConnected;

    public ConnectionMsg(boolean bConnected) {
        this.bConnected = bConnected;
    }

    public boolean isbConnected() {
        return bConnected;
    }

    public void setbConnected(boolean bConnected) {
        this.bConnected = bConnected;
    }
}
