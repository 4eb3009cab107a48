/*
 * Holds one album or curriculum item as plain fields with getters and setters. The fields can be
 * filled by a deserializer or by hand. It implements Serializable, so a whole instance can be put
 * into an Intent or Bundle.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class AlumbBean implements Serializable {
    /**
     * id and albumId are separate fields, and this class never copies one into the other.
     */
    private int id;
    private int albumId;
    private int type;
    private String title;
    private String introduce;
    private String coverUrl;
    private String managerId;
    private String managerName;
    private String editTime;
    private String label;
    private String details;
    /**
     * The count fields are primitive ints, so they read 0 when never set.
     */
    private int collectionAmount;
    private int curriculumAmount;
    private int openAmount;
    private int playAmount;
    private int showOpenNum;
    /**
     * The flag fields are boxed and stay null when absent. Comparing them to an int literal
     * auto-unboxes them, which throws NullPointerException on null, so check for null first.
     */
    private Integer isVip;
    private Integer isClassAlbum;
    private Integer isSchoolAlbum;
    private int share;
    /**
     * material and materialType are plain strings that this class never parses or checks.
     */
    private String material;
    private String materialType;
    private String curriculumName;
    private String curriculumUrl;
    private String lrcFile;
    /**
     * sortNum and pos are both ints that default to 0, and nothing here keeps them consistent.
     */
    private int sortNum;
    private int pos;

    /**
     * Getters return the field as stored; String getters return null for any value never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getCollectionAmount() {
        return collectionAmount;
    }

    public void setCollectionAmount(int collectionAmount) {
        this.collectionAmount = collectionAmount;
    }

    public int getCurriculumAmount() {
        return curriculumAmount;
    }

    public void setCurriculumAmount(int curriculumAmount) {
        this.curriculumAmount = curriculumAmount;
    }

    public int getOpenAmount() {
        return openAmount;
    }

    public void setOpenAmount(int openAmount) {
        this.openAmount = openAmount;
    }

    public int getPlayAmount() {
        return playAmount;
    }

    public void setPlayAmount(int playAmount) {
        this.playAmount = playAmount;
    }

    public int getShowOpenNum() {
        return showOpenNum;
    }

    public void setShowOpenNum(int showOpenNum) {
        this.showOpenNum = showOpenNum;
    }

    /**
     * May return null, unlike the int getters.
     */
    public Integer getIsVip() {
        return isVip;
    }

    public void setIsVip(Integer isVip) {
        this.isVip = isVip;
    }

    /**
     * May return null; check before unboxing.
     */
    public Integer getIsClassAlbum() {
        return isClassAlbum;
    }

    public void setIsClassAlbum(Integer isClassAlbum) {
        this.isClassAlbum = isClassAlbum;
    }

    /**
     * May return null; check before unboxing.
     */
    public Integer getIsSchoolAlbum() {
        return isSchoolAlbum;
    }

    public void setIsSchoolAlbum(Integer isSchoolAlbum) {
        this.isSchoolAlbum = isSchoolAlbum;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public String getCurriculumUrl() {
        return curriculumUrl;
    }

    public void setCurriculumUrl(String curriculumUrl) {
        this.curriculumUrl = curriculumUrl;
    }

    public String getLrcFile() {
        return lrcFile;
    }

    public void setLrcFile(String lrcFile) {
        this.lrcFile = lrcFile;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
