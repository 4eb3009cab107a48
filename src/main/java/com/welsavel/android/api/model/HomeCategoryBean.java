/*
 * Holds a named group of AlumbBean items and an int position, which defaults to 0.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;
import java.util.List;

public class HomeCategoryBean implements Serializable {
    private String name;
    private int pos;
    /**
     * Stays null until set; the getter returns the list as stored.
     */
    private List<AlumbBean> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public List<AlumbBean> getData() {
        return data;
    }

    public void setData(List<AlumbBean> data) {
        this.data = data;
    }
}
