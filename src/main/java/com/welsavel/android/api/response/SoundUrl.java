/*
 * Serializable holder of one string value, reachable both as a public field and through its
 * accessors.
 */
package com.welsavel.android.api.response;

import java.io.Serializable;

public class SoundUrl implements Serializable {
    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
