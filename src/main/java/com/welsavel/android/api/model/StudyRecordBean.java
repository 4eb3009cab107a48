/*
 * Describes one item with its counts, title, classification, cover and flag fields, together with
 * the playback-history fields learningRecordId, rate and a nested LearningRecordBean. Every field
 * is set and read through plain accessors, with no checks and no derived values. The class is
 * Serializable, so a whole instance can be passed wherever Java serialization is used.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class StudyRecordBean implements Serializable{
	/**
	 * Fixing serialVersionUID at 1L keeps older serialized forms readable after fields are added
	 * or removed, and added fields come back with their defaults (0 or null). Changing the number
	 * makes previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/** 
		     * 添加时间
		     */
	    private String addTime;
	    /** 
		     * 收藏数
		     */
	    private int collectionAmount;
	    /** 
		     * 简介
		     */
	    private String introduce;
	    /** 
		     * 课程数
		     */
	    private int curriculumAmount;
	    /** 
		     * 编辑时间
		     */
	    private String editTime;
	    /** 
		     * 标签
		     */
	    private String label;
	    /** 
		     * 创建人id
		     */
	    private int managerId;
	    /** 
		     * 创建人名字
		     */
	    private String managerName;
	    /** 
		     * 标题
		     */
	    private String title;
	    /** 
		     * 类型
		     */
	    private int type;
	    /** 
		     * 专辑分类id
		     */
	    private int classificationId;
	    /** 
		     * 节目表打开数
		     */
	    private int openAmount;
	    /** 
		     * 播放数量
		     */
	    private int playAmount;
	    /** 
		     * 封面url
		     */
	    private String coverUrl;
	    /** 
		     * 分类名称
		     */
	    private String classificationName;
	    /** 
		     * 是否编辑上传 1（是） 0（否）
		     */
	    private int isBoutique;  
	    /** 
		     * 历史播放记录专辑id
		     */
	    private int id;
	    /** 
		     * 历史播放记录id
		     */
	    private Long learningRecordId;
	    /** 
		     * 播放百分比进度
		     */
	    private int rate;
	    
	    /**
	     * Java serialization of a StudyRecordBean succeeds only if this field is null or holds a
	     * LearningRecordBean that is itself Serializable; otherwise writeObject throws
	     * NotSerializableException.
	     */
	    private LearningRecordBean learningRecord;

		/**
		 * Although they are named as arrays, both subClassification fields are single Strings, and
		 * nothing in this class splits or parses them.
		 */
		private String subClassificationNameArray;//分类名字;
		private String subClassificationIdArray;
	    private int isRecommend;//是否推荐 1推荐  0不是推荐
	    private String codeUrl;//专辑二维码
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
		/**
		 * rate is stored as given with no clamping, so values below 0 or above 100 pass through
		 * unchanged.
		 */
		public int getRate() {
			return rate;
		}
		public void setRate(int rate) {
			this.rate = rate;
		}
		/**
		 * learningRecordId is a boxed Long that is null until set, unlike the int fields, which
		 * start at 0. Unboxing a null result to long throws NullPointerException.
		 */
		public Long getLearningRecordId() {
			return learningRecordId;
		}
		public void setLearningRecordId(Long learningRecordId) {
			this.learningRecordId = learningRecordId;
		}
		public String getAddTime() {
			return addTime;
		}
		public void setAddTime(String addTime) {
			this.addTime = addTime;
		}
		/**
		 * The count fields are ints that start at 0, so a 0 from these getters cannot tell an
		 * unset count from a real zero.
		 */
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
		/**
		 * isBoutique and isRecommend are plain ints, and their setters accept any value, not only
		 * 1 and 0.
		 */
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

	/**
	 * Returns the nested bean by reference, so changes made through it affect this record.
	 */
	public LearningRecordBean getLearningRecord() {
		return learningRecord;
	}

	public void setLearningRecord(LearningRecordBean learningRecord) {
		this.learningRecord = learningRecord;
	}
}
