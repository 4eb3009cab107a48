/*
 * Groups three parts of one student task. A TaskStudentBean holds the task's album-style
 * attributes plus task-specific ids and a rate, an AlumbBean holds the task's album, and a list
 * holds TaskDetailBean entries. The three are independent fields set separately, so any of them
 * may be null while the others are filled, and nothing here checks that they refer to the same
 * task. TaskStudentBean is a static nested class, so it can be built without an enclosing
 * response.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.model.TaskDetailBean;

import java.util.List;

import me.hz.framework.http.BaseResponse;

public class GetStudentTaskDetailResponse extends BaseResponse {

    /**
     * Null until set, so callers reading getTaskStudent().getTitle() must check it first.
     */
    private TaskStudentBean taskStudent;
    /**
     * Reuses the AlumbBean model type from the album lists, so any change to that type also
     * changes what this response carries.
     */
    private AlumbBean taskAlbum;
    /**
     * The getter returns this list itself, so a caller that sorts or filters it in place changes
     * what later readers of the response see.
     */
    private List<TaskDetailBean> taskDetailsList;

    public TaskStudentBean getTaskStudent() {
        return taskStudent;
    }

    public void setTaskStudent(TaskStudentBean taskStudent) {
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
     * Repeats many album fields from GetAlumbDetailResponse.RowsBean but is a separate type, so a
     * field added to one is not added to the other. It also adds taskStudentId, rate and taskId.
     */
    public static class TaskStudentBean{

        private String addTime;
        /**
         * Three distinct int identifiers live here: id, taskStudentId and taskId. Each defaults to
         * 0 when absent, so 0 cannot be told from a missing value.
         */
        private int taskStudentId;
        private String editTime;
        private String managerName;
        private String title;
        private int type;
        /**
         * rate is an int with no range enforced; any value, negative included, passes through
         * setRate unchanged.
         */
        private int rate;
        private String classificationName;
        private int isBoutique;
        private int id;
        private String codeUrl;
        /**
         * subClassificationIdArray and subClassificationNameArray are single strings, and
         * splitting them into entries is left to callers.
         */
        private String subClassificationIdArray;
        private String subClassificationNameArray;
        private int collectionAmount;
        private String introduce;
        private int curriculumAmount;
        private String label;
        private int managerId;
        private int classificationId;
        private int openAmount;
        private int playAmount;
        private String coverUrl;
        /**
         * The only boxed flag in this class: unlike isBoutique and isRecommend, it reads null when
         * unset, and unboxing it into an int then throws NullPointerException.
         */
        private Integer isClassAlbum;

        public Integer getIsClassAlbum() {
            return isClassAlbum;
        }

        public void setIsClassAlbum(Integer isClassAlbum) {
            this.isClassAlbum = isClassAlbum;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        /**
         * Declared below the accessors that use them. Field order does not affect access in Java,
         * so isRecommend and taskId behave like the fields above.
         */
        private int isRecommend;
        private int taskId;

        public String getSubClassificationNameArray() {
            return subClassificationNameArray;
        }

        public void setSubClassificationNameArray(String subClassificationNameArray) {
            this.subClassificationNameArray = subClassificationNameArray;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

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

        /**
         * taskId is an int, so a missing value reads 0.
         */
        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }
    }
}
