/*
 * Holds a name string and an int pic.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class PhoneName implements Serializable {
    private String name;
    /**
     * pic is an int that defaults to 0; this class never checks or resolves it.
     */
    private int pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
