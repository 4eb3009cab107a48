/*
 * Holds one entry of a task with its curriculum, album, manager and task identifiers. It is
 * Serializable together with its nested TaskDetailsTimeInfoBean. Besides plain accessors,
 * getCurriculumSizeLong turns the text in curriculumSize into a whole number and returns 0 when
 * the text cannot be parsed.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class TaskDetailBean implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable across compatible field
     * changes. The nested TaskDetailsTimeInfoBean is Serializable too, so a populated taskDetails
     * does not block serialization.
     */
    private static final long serialVersionUID = 1L;
    private String curriculumName;
    private String albumName;
    private String curriculumUrl;
    private int orderNumber;
    private int taskStudentId;
    private int albumId;
    private int managerId;
    private int vipState;
    private String managerName;
    private int taskDetailsId;
    private int id;
    private int taskId;
    private String curriculumSize;
    private int share;
    /**
     * lrcFile is held as a String, and nothing in this class reads or parses it.
     */
    private String lrcFile;//歌词

    /**
     * type and material are free Strings with no checks on their values.
     */
    private String type;
    private String material;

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

    /**
     * Removes every comma, parses the rest as a Float and truncates toward zero: "1,234.7" becomes
     * "1234.7", then 1234.7f, then 1234L. A null curriculumSize throws NullPointerException and
     * non-numeric text throws NumberFormatException; both are caught and give 0L, so 0 comes back
     * for a real zero and for unusable input alike. Parsing goes through float, whose 24-bit
     * significand rounds larger values, so "16777217" comes back as 16777216.
     */
    public Long getCurriculumSizeLong() {
        try {
            return Float.valueOf(curriculumSize.replaceAll(",", "") + "").longValue();
        } catch (Exception e) {
            return 0L;
        }
    }

    private TaskDetailsTimeInfoBean taskDetails;

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getCurriculumUrl() {
        return curriculumUrl;
    }

    public void setCurriculumUrl(String curriculumUrl) {
        this.curriculumUrl = curriculumUrl;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getTaskStudentId() {
        return taskStudentId;
    }

    public void setTaskStudentId(int taskStudentId) {
        this.taskStudentId = taskStudentId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getManagerId() {
        return managerId;
    }

    public void setManagerId(int managerId) {
        this.managerId = managerId;
    }

    public int getVipState() {
        return vipState;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public int getTaskDetailsId() {
        return taskDetailsId;
    }

    public void setTaskDetailsId(int taskDetailsId) {
        this.taskDetailsId = taskDetailsId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns the raw String unchanged, commas included; getCurriculumSizeLong gives the numeric
     * form.
     */
    public String getCurriculumSize() {
        return curriculumSize;
    }

    public void setCurriculumSize(String curriculumSize) {
        this.curriculumSize = curriculumSize;
    }

    public TaskDetailsTimeInfoBean getTaskDetails() {
        return taskDetails;
    }

    public void setTaskDetails(TaskDetailsTimeInfoBean taskDetails) {
        this.taskDetails = taskDetails;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }
}
