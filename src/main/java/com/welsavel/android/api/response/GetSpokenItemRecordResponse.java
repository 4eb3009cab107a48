/*
 * Carries paging figures at two levels: count, countPage and currentPage on the response itself,
 * and a second count inside rows, a PageRows of SpokenItemStudyRecordBean.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.SpokenItemStudyRecordBean;
import me.hz.framework.http.BaseResponse;

public class GetSpokenItemRecordResponse extends BaseResponse {
    /**
     * These three ints are not derived from rows or from each other; each holds only what its
     * setter stored, defaulting to 0.
     */
    private int count;
    private int countPage;
    private int currentPage;
    private SpokenRecordPage rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCountPage() {
        return countPage;
    }

    public void setCountPage(int countPage) {
        this.countPage = countPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public SpokenRecordPage getRows() {
        return rows;
    }

    public void setRows(SpokenRecordPage rows) {
        this.rows = rows;
    }

    public static class SpokenRecordPage extends PageRows<SpokenItemStudyRecordBean> {}
}
