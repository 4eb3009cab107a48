/*
 * Bean with one list of strings; the getter returns the stored list, null until set.
 */
package com.welsavel.android.youdao.bean;

import java.util.List;

public class SearchList {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
