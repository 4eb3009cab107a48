/*
 * Bundles one album and its list of Music tracks into a single Serializable object. Besides the
 * album id and mid, it holds title, introduce, manager name, cover, label, add time and details
 * strings, plus four nullable Integer counts. Most of these field names also appear in
 * TasksManagerModel. Serializing the whole object also writes musicList, which throws
 * NotSerializableException unless every Music in it is serializable.
 */
package com.welsavel.android.bean.data;

import com.welsavel.android.bean.Music;
import java.io.Serializable;
import java.util.List;

public class DownloadAlumbBean implements Serializable {
    private String mid;
    /**
     * Primitive int, so an unset alumbId reads as 0.
     */
    private int alumbId;
    private String title;
    private String introduce;
    private String managerName;
    private String cover;
    private String label;
    private String addTime;
    private String details;
    /**
     * Boxed Integers can be null. Assigning getOpenAmount() to an int variable throws
     * NullPointerException when the count is unset.
     */
    private Integer openAmount;
    private Integer curriculumAmount;
    private Integer collectionAmount;
    private Integer showOpenNum;
    /**
     * Null until set. The getter returns the stored list itself, so adding a track through it
     * changes this bean.
     */
    private List<Music> musicList;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getAlumbId() {
        return alumbId;
    }

    public void setAlumbId(int alumbId) {
        this.alumbId = alumbId;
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

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Integer getOpenAmount() {
        return openAmount;
    }

    public void setOpenAmount(Integer openAmount) {
        this.openAmount = openAmount;
    }

    public Integer getCurriculumAmount() {
        return curriculumAmount;
    }

    public void setCurriculumAmount(Integer curriculumAmount) {
        this.curriculumAmount = curriculumAmount;
    }

    public Integer getCollectionAmount() {
        return collectionAmount;
    }

    public void setCollectionAmount(Integer collectionAmount) {
        this.collectionAmount = collectionAmount;
    }

    public Integer getShowOpenNum() {
        return showOpenNum;
    }

    public void setShowOpenNum(Integer showOpenNum) {
        this.showOpenNum = showOpenNum;
    }

    public List<Music> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<Music> musicList) {
        this.musicList = musicList;
    }
}
