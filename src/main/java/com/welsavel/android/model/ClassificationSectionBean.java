/*
 * Rows for a sectioned list built on the library's SectionEntity: header rows carry a title and
 * the first-level category, and item rows carry a ClassificationDataBean.
 */
package com.welsavel.android.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.welsavel.android.api.model.CategoryBean;

public class ClassificationSectionBean extends SectionEntity<ClassificationDataBean> {
    private CategoryBean firstClasCategory;

    public ClassificationSectionBean(boolean isHeader, String header,CategoryBean firstClasCategory) {
        super(isHeader, header);
        this.firstClasCategory = firstClasCategory;
    }

    /**
     * Item rows leave firstClasCategory null.
     */
    public ClassificationSectionBean(ClassificationDataBean t) {
        super(t);
    }

    public CategoryBean getFirstClasCategory() {
        return firstClasCategory;
    }

    public void setFirstClasCategory(CategoryBean firstClasCategory) {
        this.firstClasCategory = firstClasCategory;
    }
}
