/*
 * Carries a single uuid string through its getter and setter.
 */
package com.welsavel.android.model;

public class SocketBeanStep2 {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
