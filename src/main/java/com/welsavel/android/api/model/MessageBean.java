/*
 * Holds a message's title, content, edit time and int state.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class MessageBean implements Serializable {
    private String title;
    private String content;
    private String editTime;
    /**
     * state defaults to 0 when never set; this class gives its values no meaning.
     */
    private int state;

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

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
