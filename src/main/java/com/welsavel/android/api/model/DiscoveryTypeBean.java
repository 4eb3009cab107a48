/*
 * Wraps a ClassificationDataBean as one row of a sectioned list. A row is built either as a header
 * that carries a CategoryBean or as an item that carries the data bean.
 */
package com.welsavel.android.api.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.welsavel.android.model.ClassificationDataBean;

public class DiscoveryTypeBean extends SectionEntity<ClassificationDataBean> {

    private CategoryBean firstClasCategory;

    public DiscoveryTypeBean(boolean isHeader, String header,CategoryBean firstClasCategory) {
        super(isHeader, header);
        this.firstClasCategory = firstClasCategory;
    }


    /**
     * Rows made by this constructor keep firstClasCategory null, so only rows built as headers
     * return a CategoryBean from the getter.
     */
    public DiscoveryTypeBean(ClassificationDataBean classificationDataBean) {
        super(classificationDataBean);
    }

    public CategoryBean getFirstClasCategory() {
        return firstClasCategory;
    }

    public void setFirstClasCategory(CategoryBean firstClasCategory) {
        this.firstClasCategory = firstClasCategory;
    }
}
