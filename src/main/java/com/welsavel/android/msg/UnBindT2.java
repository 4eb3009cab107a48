/*
 * Holds one unbind flag, passed in at construction and readable or replaceable later.
 */
package com.welsavel.android.msg;

public class UnBindT2 {
    private boolean unBind;

    public UnBindT2(boolean unBind) {
        this.unBind = unBind;
    }

    public boolean isUnBind() {
        return unBind;
    }

    public void setUnBind(boolean unBind) {
        this.unBind = unBind;
    }
}
