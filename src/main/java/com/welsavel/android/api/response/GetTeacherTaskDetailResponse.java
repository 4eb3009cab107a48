/*
 * Holds the result of a teacher task detail request: one album bean, a list of student entries and
 * a list of detail beans, each stored and returned unchanged through plain getters and setters.
 * TaskStudentBean is the element type of the student list and only carries data, with no
 * validation or derived values. Nothing here sets defaults, so any field never assigned stays null
 * (objects, lists and Integer) or 0 (int).
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.model.TaskDetailBean;

import java.util.List;

import me.hz.framework.http.BaseResponse;

/**
 * Adds three payload fields to BaseResponse; the getters hand back the stored references, so
 * changing a returned list changes the list held by this response.
 */
public class GetTeacherTaskDetailResponse extends BaseResponse {

    /**
     * Single album object for the task; null until setTaskAlbum is called.
     */
    private AlumbBean taskAlbum;
    /**
     * Student entries for the task; null, not empty, if never set, so callers iterating it must
     * check for null first.
     */
    private List<TaskStudentBean> taskStudent;
    /**
     * Kept apart from the student list; no code here links an entry in one list to an entry in the
     * other.
     */
    private List<TaskDetailBean> taskDetailsList;

    public List<TaskStudentBean> getTaskStudent() {
        return taskStudent;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list show through
     * getTaskStudent.
     */
    public void setTaskStudent(List<TaskStudentBean> taskStudent) {
        this.taskStudent = taskStudent;
    }

    public AlumbBean getTaskAlbum() {
        return taskAlbum;
    }

    public void setTaskAlbum(AlumbBean taskAlbum) {
        this.taskAlbum = taskAlbum;
    }

    public List<TaskDetailBean> getTaskDetailsList() {
        return taskDetailsList;
    }

    public void setTaskDetailsList(List<TaskDetailBean> taskDetailsList) {
        this.taskDetailsList = taskDetailsList;
    }

    /**
     * Static nested, so it can be created without an enclosing response. Numeric fields are split
     * between int, which reads 0 when never set, and Integer, which reads null; a bean with
     * nothing assigned returns 0 from getIsRecommend but null from getIsVip.
     */
    public static class TaskStudentBean {

        private int id;
        private String addTime;
        private String title;
        private String introduce;
        private String coverUrl;
        private int type;
        private int rate;
        private int taskId;
        private String label;
        private int isRecommend;
        private int openAmount;
        private int playAmount;
        private int isBoutique;
        private int classificationId;
        private int curriculumAmount;
        private int collectionAmount;
        /**
         * A single String despite the Array suffix; nothing here splits it, so callers must parse
         * it themselves, and subClassificationNameArray works the same way.
         */
        private String subClassificationIdArray;
        private String codeUrl;
        private String classificationName;
        private String editTime;
        private int managerId;
        private String subClassificationNameArray;
        /**
         * These flags and isVip are Integer, so comparing one with == 1 or passing it to an int
         * parameter unboxes it and throws NullPointerException when it is null.
         */
        private Integer isSchoolAlbum;
        private Integer isClassAlbum;
        private Integer isPublic;
        private String managerName;
        private Integer isVip;


        public Integer getIsClassAlbum() {
            return isClassAlbum;
        }

        public void setIsClassAlbum(Integer isClassAlbum) {
            this.isClassAlbum = isClassAlbum;
        }

        public Integer getIsVip() {
            return isVip;
        }

        public void setIsVip(Integer isVip) {
            this.isVip = isVip;
        }

        public Integer getIsSchoolAlbum() {
            return isSchoolAlbum;
        }

        public void setIsSchoolAlbum(Integer isSchoolAlbum) {
            this.isSchoolAlbum = isSchoolAlbum;
        }

        public Integer getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(Integer isPublic) {
            this.isPublic = isPublic;
        }

        /**
         * Returns the primitive flag directly, so it never fails on unboxing but reports 0 both
         * for an explicit 0 and for a value never set.
         */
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

        /**
         * Kept as the raw String given to the setter, with no parsing or format check; editTime is
         * handled the same way.
         */
        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        /**
         * A third int identifier beside id and taskId; none is derived from another, so each needs
         * its own setter call.
         */
        private int taskStudentId;



        public int getTaskStudentId() {
            return taskStudentId;
        }

        public void setTaskStudentId(int taskStudentId) {
            this.taskStudentId = taskStudentId;
        }

        public String getEditTime() {
            return editTime;
        }

        public void setEditTime(String editTime) {
            this.editTime = editTime;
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

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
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

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public String getSubClassificationIdArray() {
            return subClassificationIdArray;
        }

        public void setSubClassificationIdArray(String subClassificationIdArray) {
            this.subClassificationIdArray = subClassificationIdArray;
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

        public int getTaskId() {
            return taskId;
        }

        /**
         * Sets taskId only; id and taskStudentId keep their values.
         */
        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

    }
}
