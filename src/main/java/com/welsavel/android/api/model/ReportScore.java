/*
 * Serializable record of two Strings, w and l, and one Integer, p.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class ReportScore implements Serializable {
    private String w;
    /**
     * Boxed, so p is null when never set, and unboxing it to int then throws NullPointerException.
     */
    private Integer p;
    private String l;

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public Integer getP() {
        return p;
    }

    public void setP(Integer p) {
        this.p = p;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }
}
