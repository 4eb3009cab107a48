/*
 * Holds one TAG row: a Long id, which TagDao sets from SQLite's row id after an insert, and a
 * name; either may be null.
 */
package com.welsavel.android.greendao.model;

/**
 * One search-history entry (greenDAO entity, table TAG).
 */
public class Tag {

    private Long id;
    private String name;

    public Tag(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Tag() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
