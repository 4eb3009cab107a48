/*
 * Holds a single SpeckTypeResponse.RowsBean.SonTypes so it can serve as the item payload of a
 * SpokenTypeBean row.
 */
package com.welsavel.android.api.model;

import com.welsavel.android.api.response.SpeckTypeResponse;

public class SpokenTypeDataBean {

    private SpeckTypeResponse.RowsBean.SonTypes secondCategoryBean;

    /**
     * The value is stored as given, and a null argument is accepted and later returned by
     * getSecondCategoryBean.
     */
    public SpokenTypeDataBean(SpeckTypeResponse.RowsBean.SonTypes secondCategoryBean) {
        this.secondCategoryBean = secondCategoryBean;
    }

    public SpeckTypeResponse.RowsBean.SonTypes getSecondCategoryBean() {
        return secondCategoryBean;
    }

    public void setSecondCategoryBean(SpeckTypeResponse.RowsBean.SonTypes secondCategoryBean) {
        this.secondCategoryBean = secondCategoryBean;
    }
}
