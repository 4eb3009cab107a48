/*
 * Holds a list of Music and an int position, which defaults to 0.
 */
package com.welsavel.android.api.model;

import com.welsavel.android.bean.Music;
import java.io.Serializable;
import java.util.ArrayList;

public class MusicList implements Serializable {
    /**
     * Declared as ArrayList, which is itself Serializable. Whether an instance serializes still
     * depends on the Music elements.
     */
    private ArrayList<Music> data;
    private int pos;

    public ArrayList<Music> getData() {
        return data;
    }

    public void setData(ArrayList<Music> data) {
        this.data = data;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
