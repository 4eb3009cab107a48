/*
 * Mutable pair of an int type and a String value, which stay 0 and null until their setters run.
 */
package com.welsavel.android.player.notification;

public class NotifyMessage {
    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
