/*
 * Serializable tag node that nests further TagBean nodes in sonTags, forming a tree of any depth.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;
import java.util.List;

public class TagBean implements Serializable {
    private int id;
    /**
     * Nothing checks that it matches the id of the node whose sonTags holds this one.
     */
    private int parentId;
    private String name;
    /**
     * Null for a node whose children were never set, so recursive walks must check for null as
     * well as for an empty list.
     */
    private List<TagBean> sonTags;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TagBean> getSonTags() {
        return sonTags;
    }

    public void setSonTags(List<TagBean> sonTags) {
        this.sonTags = sonTags;
    }
}
