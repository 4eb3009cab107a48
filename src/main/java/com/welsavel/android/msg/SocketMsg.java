/*
 * Carries a single connected flag for a socket link, set at construction and changeable through
 * its setter.
 */
package com.welsavel.android.msg;

public class SocketMsg {
    private boolean bConnected;

    public SocketMsg(boolean bConnected) {
        this.bConnected = bConnected;
    }

    public boolean isbConnected() {
        return bConnected;
    }

    public void setbConnected(boolean bConnected) {
        this.bConnected = bConnected;
    }
}
