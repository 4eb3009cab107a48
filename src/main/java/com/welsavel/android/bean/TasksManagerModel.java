/*
 * Gathers one stored item into a single flat row with three ids (id, tid, mid), a file url and
 * local path, and a picture path. It also has two boolean flags, finish and cache, the album it
 * belongs to, manager fields, and a curriculum name and url. A long tail of album details follows,
 * such as intro, counts, labels and times. The class only stores and returns values: no getter
 * derives anything and no setter checks input, so whatever a caller writes is exactly what LitePal
 * saves.
 */
package com.welsavel.android.bean;

import org.litepal.crud.LitePalSupport;

/** A download task stored by LitePal (table tasksmanagermodel); finish marks a completed file. */
public class TasksManagerModel extends LitePalSupport {
    /**
     * LitePal treats a field named id as the primary key. It is an int here, while MusicToPlaylist
     * uses a long.
     */
    private int id;
    /**
     * tid is an int and mid is a String. The code here never relates either one to id, so a lookup
     * must use the field it actually means.
     */
    private int tid;
    private String mid;
    private String name;
    /**
     * url and path are stored independently. Nothing keeps path in step with url, so changing one
     * leaves the other as it was.
     */
    private String url;
    private String path;
    private String picpath;
    /**
     * Primitive booleans default to false, so a newly built row reads as neither finished nor
     * cached until a setter runs. Their getters are named getFinish and getCache.
     */
    private boolean finish;
    private boolean cache;
    private int alumbId;
    private String alumbName;
    private String cover;
    /**
     * manager, managerId and managerName are three separate fields of mixed types; none is derived
     * from another.
     */
    private String manager;
    private int type;
    /**
     * Both ids are longs, wider than the int id. The getter name getGetDetailId follows from the
     * field being named getDetailId.
     */
    private long taskDetailId;
    private long getDetailId;
    private String curriculumName;
    private String curriculumUrl;
    /**
     * date and addTime are free strings; no format is enforced.
     */
    private String date;
    private int managerId;
    private String managerName;
    /**
     * Primitive int: an unset vipState or share reads as 0.
     */
    private int vipState;
    private String material;
    private String subTitleType;
    private int share;
    /**
     * Holds a string as given; nothing here reads or checks any file it may name.
     */
    private String lrcFile;
    /**
     * intro and introduce are two separate string fields, and setting one leaves the other
     * unchanged.
     */
    private String intro;
    private String introduce;
    /**
     * Unlike the primitive ints above, openAmount, playAmount, showOpenNum, curriculumAmount and
     * collectionAmount are boxed Integers. They can be null when unset, and unboxing them without
     * a check throws NullPointerException.
     */
    private Integer openAmount;
    private Integer playAmount;
    /**
     * Kept as a String, not a number.
     */
    private String defaultOrder;
    private Integer showOpenNum;
    private Integer curriculumAmount;
    private String title;
    private String label;
    private String addTime;
    private String details;
    private Integer collectionAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public boolean getFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean getCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public int getAlumbId() {
        return alumbId;
    }

    public void setAlumbId(int alumbId) {
        this.alumbId = alumbId;
    }

    public String getAlumbName() {
        return alumbName;
    }

    public void setAlumbName(String alumbName) {
        this.alumbName = alumbName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTaskDetailId() {
        return taskDetailId;
    }

    public void setTaskDetailId(long taskDetailId) {
        this.taskDetailId = taskDetailId;
    }

    public long getGetDetailId() {
        return getDetailId;
    }

    public void setGetDetailId(long getDetailId) {
        this.getDetailId = getDetailId;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getManagerId() {
        return managerId;
    }

    public void setManagerId(int managerId) {
        this.managerId = managerId;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public int getVipState() {
        return vipState;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getSubTitleType() {
        return subTitleType;
    }

    public void setSubTitleType(String subTitleType) {
        this.subTitleType = subTitleType;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getLrcFile() {
        return lrcFile;
    }

    public void setLrcFile(String lrcFile) {
        this.lrcFile = lrcFile;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public Integer getOpenAmount() {
        return openAmount;
    }

    public void setOpenAmount(Integer openAmount) {
        this.openAmount = openAmount;
    }

    public Integer getPlayAmount() {
        return playAmount;
    }

    public void setPlayAmount(Integer playAmount) {
        this.playAmount = playAmount;
    }

    public String getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(String defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public Integer getShowOpenNum() {
        return showOpenNum;
    }

    public void setShowOpenNum(Integer showOpenNum) {
        this.showOpenNum = showOpenNum;
    }

    public Integer getCurriculumAmount() {
        return curriculumAmount;
    }

    public void setCurriculumAmount(Integer curriculumAmount) {
        this.curriculumAmount = curriculumAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public Integer getCollectionAmount() {
        return collectionAmount;
    }

    public void setCollectionAmount(Integer collectionAmount) {
        this.collectionAmount = collectionAmount;
    }
}
