/*
 * Holds one boolean online state, given to the constructor and read back through isbOnline.
 */
package com.welsavel.android.msg;

public class OnlineChangeMsg {
    private boolean bOnline;

    public OnlineChangeMsg(boolean bOnline) {
        this.bOnline = bOnline;
    }

    public boolean isbOnline() {
        return bOnline;
    }

    public void setbOnline(boolean bOnline) {
        this.bOnline = bOnline;
    }
}
