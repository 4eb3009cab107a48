package com.welsavel.android.api.model;

import java.io.Serializable;

public class ReportScoreString implements Serializable {
    private String w;
    private String p;
    private String l;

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
}
