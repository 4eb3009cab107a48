/*
 * Carries one text entry, data with its tran, plus a pos, a fontSize and a showTran flag that
 * callers read and set.
 */
package com.welsavel.android.api.model;

public class OralLanguageBean {

    private String data;

    /**
     * The explicit no-arg constructor leaves every field at its default value.
     */
    public OralLanguageBean() {

    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


    private String tran;

    public String getTran() {
        return tran;
    }

    public void setTran(String tran) {
        this.tran = tran;
    }

    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    private int fontSize;

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * Starts false until setShowTran(true) is called; fontSize and pos likewise start at 0.
     */
    private boolean showTran = false;

    public boolean isShowTran() {
        return showTran;
    }

    public void setShowTran(boolean showTran) {
        this.showTran = showTran;
    }
}
