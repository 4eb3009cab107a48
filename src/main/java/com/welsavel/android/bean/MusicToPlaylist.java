/*
 * Plain persisted fields with getters and setters. LitePalSupport gives each instance its save and
 * delete calls, and LitePal maps every private field to a column of the same name.
 */
package com.welsavel.android.bean;

import org.litepal.crud.LitePalSupport;

/** Links a track (mid) to a play list (pid); stored by LitePal. */
public class MusicToPlaylist extends LitePalSupport {
    /**
     * LitePal treats a field named id as the primary key and fills it in when the row is saved.
     */
    private long id;
    private String pid;
    private String mid;
    private int total;
    /**
     * createDate and updateDate are longs set only by callers. Nothing here stamps them, so they
     * stay 0 unless set.
     */
    private long createDate;
    private long updateDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
