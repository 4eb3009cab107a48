/*
 * Builds rows for a sectioned list: header rows carry a SpeckTypeResponse.RowsBean and item rows
 * carry a SpokenTypeDataBean.
 */
package com.welsavel.android.api.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.welsavel.android.api.response.SpeckTypeResponse;

public class SpokenTypeBean extends SectionEntity<SpokenTypeDataBean> {

    private SpeckTypeResponse.RowsBean firstClasCategory;

    public SpokenTypeBean(boolean isHeader, String header, SpeckTypeResponse.RowsBean firstClasCategory) {
        super(isHeader, header);
        this.firstClasCategory = firstClasCategory;
    }


    /**
     * Rows made here keep firstClasCategory null; only the header constructor sets it.
     */
    public SpokenTypeBean(SpokenTypeDataBean classificationDataBean) {
        super(classificationDataBean);
    }

    public SpeckTypeResponse.RowsBean getFirstClasCategory() {
        return firstClasCategory;
    }

    public void setFirstClasCategory(SpeckTypeResponse.RowsBean firstClasCategory) {
        this.firstClasCategory = firstClasCategory;
    }
}
