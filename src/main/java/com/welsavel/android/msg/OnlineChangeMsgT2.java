/*
 * Carries a single online flag, fixed at construction unless later replaced through setbOnline.
 */
package com.welsavel.android.msg;

public class OnlineChangeMsgT2 {
    private boolean bOnline;

    public OnlineChangeMsgT2(boolean bOnline) {
        this.bOnline = bOnline;
    }

    public boolean isbOnline() {
        return bOnline;
    }

    public void setbOnline(boolean bOnline) {
        this.bOnline = bOnline;
    }
}
