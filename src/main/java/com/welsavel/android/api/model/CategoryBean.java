/*
 * Holds one category node. Through sonTypes a node can hold child nodes of the same class, forming
 * a tree of any depth.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable {
    private int id;
    private String name;
    private String classificationName;
    private String url;
    /**
     * Stays null when no children were set, so walking the tree must check for null as well as
     * empty.
     */
    private List<CategoryBean> sonTypes;

    /**
     * Leaves id at 0 and every other field null.
     */
    public CategoryBean() {
    }

    /**
     * Sets only classificationName; id stays 0, and name, url and sonTypes stay null.
     */
    public CategoryBean(String classificationName) {
        this.classificationName = classificationName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<CategoryBean> getSonTypes() {
        return sonTypes;
    }

    public void setSonTypes(List<CategoryBean> sonTypes) {
        this.sonTypes = sonTypes;
    }
}
