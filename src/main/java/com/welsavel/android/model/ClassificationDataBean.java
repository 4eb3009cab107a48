/*
 * Wraps a single second-level CategoryBean so it can serve as the item type of
 * ClassificationSectionBean; the constructor stores it and the setter replaces it.
 */
package com.welsavel.android.model;

import com.welsavel.android.api.model.CategoryBean;

public class ClassificationDataBean  {
    private CategoryBean secondCategoryBean;

    public ClassificationDataBean(CategoryBean secondCategoryBean){
        this.secondCategoryBean = secondCategoryBean;
    }

    public CategoryBean getSecondCategoryBean() {
        return secondCategoryBean;
    }

    public void setSecondCategoryBean(CategoryBean secondCategoryBean) {
        this.secondCategoryBean = secondCategoryBean;
    }
}
