/*
 * Holds one editable row of user data as a title and its content; the constructor sets both, and
 * the setters may replace either value later.
 */
package com.welsavel.android.model;

public class EditUserDataItemEntity {
    private String title;
    private String content;

    public EditUserDataItemEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
