/*
 * Wraps one online flag set at construction; the setter lets a holder change it afterward.
 */
package com.welsavel.android.msg;

public class OnlineBindT2Finish {
    private boolean bOnline;

    public OnlineBindT2Finish(boolean bOnline) {
        this.bOnline = bOnline;
    }

    public boolean isbOnline() {
        return bOnline;
    }

    public void setbOnline(boolean bOnline) {
        this.bOnline = bOnline;
    }
}
