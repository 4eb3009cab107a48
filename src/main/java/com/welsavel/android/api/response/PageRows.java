package com.welsavel.android.api.response;

import java.util.List;

/**
 * One page of a list answer, "rows":{"count":n,"pageData":[...]}; the responses' page classes extend it.
 */
public class PageRows<T> {
    private int count;
    public List<T> pageData;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<T> getPageData() {
        return pageData;
    }

    public void setPageData(List<T> pageData) {
        this.pageData = pageData;
    }
}
