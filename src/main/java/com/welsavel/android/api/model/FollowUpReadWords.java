/*
 * Holds one scored word as five String fields, all null until set. It is Serializable.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class FollowUpReadWords implements Serializable {
    private String w;
    private String p;
    private String l;
    /**
     * beginIndex and endIndex are strings, so callers must parse them before using them as
     * numbers. They are null when absent.
     */
    private String beginIndex;
    private String endIndex;

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getBeginIndex() {
        return beginIndex;
    }

    public void setBeginIndex(String beginIndex) {
        this.beginIndex = beginIndex;
    }

    public String getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(String endIndex) {
        this.endIndex = endIndex;
    }
}
