/*
 * Wraps one page of SpokenItemStudyRecordBean entries in the pageData list.
 */
package com.welsavel.android.api.model;

import java.util.List;

public class SpokenItemStudyRecordBeanList {
    private List<SpokenItemStudyRecordBean> pageData;

    /**
     * Returns the stored list itself, which is null until setPageData is called.
     */
    public List<SpokenItemStudyRecordBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<SpokenItemStudyRecordBean> pageData) {
        this.pageData = pageData;
    }
}
