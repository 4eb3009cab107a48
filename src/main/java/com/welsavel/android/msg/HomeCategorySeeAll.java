/*
 * Holds a single name string, passed in and exposed as a public field.
 */
package com.welsavel.android.msg;

public class HomeCategorySeeAll {

    public HomeCategorySeeAll(String name) {
        this.name = name;
    }

    public String name;
}
