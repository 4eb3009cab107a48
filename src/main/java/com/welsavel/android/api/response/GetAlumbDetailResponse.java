/*
 * Holds the detail of one album as a single RowsBean object in rows. RowsBean is a flat holder of
 * album attributes: times, title, introduction, label, manager, classification and
 * sub-classification data, counters, cover and code URLs, lrcFile and material references, and
 * several flags, each with an unchecked getter and setter. The flags come in two kinds. Primitive
 * int fields such as isBoutique and isRecommend read 0 when never set, while boxed Integer fields
 * such as isVip and isPublic read null. Because RowsBean is a non-static inner class, every
 * instance needs an enclosing GetAlumbDetailResponse.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

/**
 * @Describe: 获取专辑详情response
 */

public class GetAlumbDetailResponse extends BaseResponse {

    /**
     * Null until setRows is called, so callers of getRows() must check it before reading album
     * fields.
     */
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    /**
     * Inner class: construct it with response.new RowsBean(); each instance keeps a reference to
     * its enclosing response.
     */
    public class RowsBean {
        private String addTime;
        /**
         * The counters are int, so a missing value and a real zero both read 0 and cannot be told
         * apart.
         */
        private int collectionAmount;
        private String introduce;
        private int curriculumAmount;
        private String editTime;
        private String label;
        private int managerId;
        private String managerName;
        private String title;
        private int type;
        private int classificationId;
        private int openAmount;
        private int playAmount;
        private String coverUrl;
        private String  classificationName;
        /**
         * isBoutique and isRecommend are plain int flags with no boolean accessor. Callers compare
         * the number themselves, and an unset flag reads 0.
         */
        private int isBoutique;
        private int id;
        private String details;
        /**
         * defaultOrder is a string, so any numeric ordering based on it must be parsed by the
         * caller.
         */
        private String defaultOrder;
        /**
         * The four Integer flags from here on can be null. Code such as int v = bean.getIsVip();
         * auto-unboxes and throws NullPointerException when the flag was never set. Use a null
         * check, or Integer.valueOf(1).equals(bean.getIsVip()), instead.
         */
        private Integer isClassAlbum;
        private Integer isVip;
        private Integer isSchoolAlbum;
        private Integer isPublic;
        /**
         * share is an int, unlike the neighbouring Integer flags, so it reads 0 rather than null
         * when absent.
         */
        private int share;
        private String lrcFile;
        private String material;
        /**
         * materialType and material are separate strings; nothing here checks that a type
         * accompanies a material or the reverse.
         */
        private String materialType;
        private String codeUrl;
        private int isRecommend;

        /**
         * Returns the boxed value as stored, null included; no default is substituted.
         */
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

        public String getMaterialType() {
            return materialType;
        }

        public void setMaterialType(String materialType) {
            this.materialType = materialType;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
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

        /**
         * Despite the Array suffix, both sub-classification values are single strings. Any
         * splitting into separate entries is left to callers, and nothing here keeps the name
         * string and the id string consistent with each other.
         */
        private String subClassificationNameArray;
        private String subClassificationIdArray;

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

        /**
         * id is an int, so an album whose id was never set reports 0.
         */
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

        public String getDefaultOrder() {
            return defaultOrder;
        }

        public void setDefaultOrder(String defaultOrder) {
            this.defaultOrder = defaultOrder;
        }
    }
}
