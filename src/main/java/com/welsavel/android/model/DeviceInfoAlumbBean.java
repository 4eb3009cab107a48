/*
 * Describes one entry shown for an album, a teacher-assigned task or a student's pending task,
 * with listing details such as title, cover, counts and classification. Entries of all three kinds
 * share this class, and albumType picks which of three separate ids identifies the entry. Calling
 * adjustId after albumType and the ids are filled copies the matching id into deviceInfoId, so
 * later code can read one id field for any kind. Until then deviceInfoId stays at its default of
 * zero.
 */
package com.welsavel.android.model;

import java.io.Serializable;

public class DeviceInfoAlumbBean implements Serializable {
    /**
     * Java serialization compares this value when reading an instance back, so an instance written
     * with a different value fails to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * type=1听力
     * type=2口语
     */
    public static final int TYPE_LISTEN = 1;
    /**
     * Values for the type field below; nothing in this class checks type against them.
     */
    public static final int TYPE_ORAL = 2;

    /**
     * albumType=1专辑
     * albumType=2老师布置的作业
     * albumType=3学生的待办任务
     */
    public static final int DIT_ALBUM = 1;
    /**
     * Values for albumType, which adjustId switches on.
     */
    public static final int DIT_TEACHER_TASK = 2;
    public static final int DIT_STUDENT_TASK = 3;

    private String addTime;
    private int collectionAmount;
    private String introduce;
    private int curriculumAmount;
    private String editTime;
    private String label;
    private int managerId;
    private String managerName;
    private String title;
    private String subClassificationNameArray;
    private String subClassificationIdArray;

    private int classificationId;

    private int isBoutique;

    private String classificationName;

    private String coverUrl;

    private int openAmount;

    private int playAmount;

    private int type;

    private int id;

    private String details;

    /**
     * Any value other than 1, 2 or 3, including the default 0, makes adjustId leave deviceInfoId
     * unchanged.
     */
    private int albumType;       // 专辑类型,1专辑,2老师布置的作业,3学生的待办任务
    private int taskId;          // 导读id
    private int taskStudentId;   // 待办任务id
    /**
     * Derived field: written by adjustId or setDeviceInfoId, never by the other setters.
     */
    private int deviceInfoId;

    private String codeUrl;      // 二维码
    private int isRecommend;     // 是否推荐
    /**
     * A primitive long behind a boxed Long getter and setter; passing null to setTaskTime throws
     * NullPointerException on unboxing.
     */
    private long taskTime;
    /**
     * Boxed, so unlike the int counters it is null until set.
     */
    private Integer stuAmount; // 情景剧学习进度(学习人数/总人数)

    /**
     * Copies one of three ids into deviceInfoId according to albumType: for example, albumType 2
     * with taskId 57 gives deviceInfoId 57, while albumType 1 takes id and albumType 3 takes
     * taskStudentId. Because it reads the current fields, it must run after albumType and the
     * chosen id are set, and again after either one changes.
     */
    public void adjustId(){
        // No default branch: an unmatched albumType keeps whatever deviceInfoId held before.
        switch (albumType){
            case DeviceInfoAlumbBean.DIT_ALBUM:
                this.deviceInfoId = id;
                break;
            case DeviceInfoAlumbBean.DIT_TEACHER_TASK:
                this.deviceInfoId = taskId;
                break;
            case DeviceInfoAlumbBean.DIT_STUDENT_TASK:
                this.deviceInfoId = taskStudentId;
                break;
        }
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getSubClassificationNameArray() {
        return subClassificationNameArray;
    }

    public void setSubClassificationNameArray(String subClassificationNameArray) {
        this.subClassificationNameArray = subClassificationNameArray;
    }

    public String getSubClassificationIdArray() {
        return subClassificationIdArray;
    }

    public void setSubClassificationIdArray(String subClassificationIdArray) {
        this.subClassificationIdArray = subClassificationIdArray;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getCollectionAmount() {
        return collectionAmount;
    }

    public void setCollectionAmount(int collectionAmount) {
        this.collectionAmount = collectionAmount;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getCurriculumAmount() {
        return curriculumAmount;
    }

    public void setCurriculumAmount(int curriculumAmount) {
        this.curriculumAmount = curriculumAmount;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(int classificationId) {
        this.classificationId = classificationId;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public int getIsBoutique() {
        return isBoutique;
    }

    public void setIsBoutique(int isBoutique) {
        this.isBoutique = isBoutique;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getDeviceInfoId() {
        return deviceInfoId;
    }

    public void setDeviceInfoId(int deviceInfoId) {
        this.deviceInfoId = deviceInfoId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskStudentId() {
        return taskStudentId;
    }

    public void setTaskStudentId(int taskStudentId) {
        this.taskStudentId = taskStudentId;
    }

    public int getAlbumType() {
        return albumType;
    }

    /**
     * Changing albumType does not rerun adjustId, so deviceInfoId keeps the id picked for the old
     * type until adjustId is called again.
     */
    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    /**
     * Autoboxes the stored long, so it never returns null; an unset value reads as 0.
     */
    public Long getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(Long taskTime) {
        this.taskTime = taskTime;
    }

    public Integer getStuAmount() {
        return stuAmount;
    }

    public void setStuAmount(Integer stuAmount) {
        this.stuAmount = stuAmount;
    }
}
