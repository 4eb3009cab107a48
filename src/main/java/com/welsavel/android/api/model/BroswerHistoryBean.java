/*
 * Holds one history entry as five string fields, all null until set. It is Serializable, so an
 * entry can be passed through an Intent or Bundle.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class BroswerHistoryBean implements Serializable {
    /**
     * id is a String here, unlike the int ids in AlumbBean.
     */
    private String id;
    private String albumTitle;
    /**
     * albumType and useType are strings that this class never checks against any set of values.
     */
    private String albumType;
    private String albumUrl;
    private String useType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getAlbumType() {
        return albumType;
    }

    public void setAlbumType(String albumType) {
        this.albumType = albumType;
    }

    public String getAlbumUrl() {
        return albumUrl;
    }

    public void setAlbumUrl(String albumUrl) {
        this.albumUrl = albumUrl;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }
}
