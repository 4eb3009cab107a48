/*
 * Carries the settings for assigning an album as a task: which album, which resources and students
 * are selected, how completion is judged, when the task is pushed and when it ends, an optional
 * pass score, and whether late submission is allowed. Every field is private behind a plain getter
 * and setter that store the value as given. There is no validation and no link between related
 * fields, so callers must keep each status flag and its value consistent themselves.
 */
package com.welsavel.android.model;

public class AssignTaskParamBean {
    /**
     * Boxed Long, so it stays null until set, unlike the int and long fields below, which default
     * to zero.
     */
    private Long albumId;
    private int albumType;
    private String albumName;
    private String albumCoverUrl;
    private String albumIntroduce;
    private String courseTitles;
    /**
     * The selected resource and student ids are each held as a single string rather than a list;
     * how the ids are joined is left to the code that fills them.
     */
    private String selResIds;
    private String selStuIds;
    private String completionMethod = "READ";  //完成方式，读后点击READ，已读AGREE，已听LISTEN，已录OPEN
    /**
     * Defaults to empty and is not derived from completionMethod; setting one does not update the
     * other.
     */
    private String completionMethodText = "";
    private int recite = 0;     //背诵，0关1开
    private int pushTimeStatus = 0;   //推送时间状态，0立即发布，1定时发布
    /**
     * Read together with pushTimeStatus: with the default status 0, this zero timestamp goes with
     * immediate publishing.
     */
    private long pushTime = 0;      //推送时间，时间戳
    private int endTimeStatus = 0;    //结束时间状态，0永久有效，1精准时间，2倒计时
    private long endTime = 0;         //结束时间，时间戳
    private int setScoreLimit = 0;    //分数线状态，0关闭，其他开启
    /**
     * The default of 60 applies only once setScoreLimit is nonzero; with the default setScoreLimit
     * of 0 the score line is off.
     */
    private int scoreLimit = 60;      //分数线
    private int enableSubmit = 1;     //允许补交，0禁止，1允许
    private String remarks = "";      //备注

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public int getAlbumType() {
        return albumType;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumCoverUrl() {
        return albumCoverUrl;
    }

    public void setAlbumCoverUrl(String albumCoverUrl) {
        this.albumCoverUrl = albumCoverUrl;
    }

    public String getAlbumIntroduce() {
        return albumIntroduce;
    }

    public void setAlbumIntroduce(String albumIntroduce) {
        this.albumIntroduce = albumIntroduce;
    }

    public String getCourseTitles() {
        return courseTitles;
    }

    public void setCourseTitles(String courseTitles) {
        this.courseTitles = courseTitles;
    }

    public String getSelResIds() {
        return selResIds;
    }

    public void setSelResIds(String selResIds) {
        this.selResIds = selResIds;
    }

    public String getSelStuIds() {
        return selStuIds;
    }

    public void setSelStuIds(String selStuIds) {
        this.selStuIds = selStuIds;
    }

    public String getCompletionMethod() {
        return completionMethod;
    }

    /**
     * Accepts any string; nothing checks it against the codes listed on the field.
     */
    public void setCompletionMethod(String completionMethod) {
        this.completionMethod = completionMethod;
    }

    public String getCompletionMethodText() {
        return completionMethodText;
    }

    public void setCompletionMethodText(String completionMethodText) {
        this.completionMethodText = completionMethodText;
    }

    public int getRecite() {
        return recite;
    }

    public void setRecite(int recite) {
        this.recite = recite;
    }

    public int getPushTimeStatus() {
        return pushTimeStatus;
    }

    public void setPushTimeStatus(int pushTimeStatus) {
        this.pushTimeStatus = pushTimeStatus;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public int getEndTimeStatus() {
        return endTimeStatus;
    }

    public void setEndTimeStatus(int endTimeStatus) {
        this.endTimeStatus = endTimeStatus;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getSetScoreLimit() {
        return setScoreLimit;
    }

    public void setSetScoreLimit(int setScoreLimit) {
        this.setScoreLimit = setScoreLimit;
    }

    public int getScoreLimit() {
        return scoreLimit;
    }

    public void setScoreLimit(int scoreLimit) {
        this.scoreLimit = scoreLimit;
    }

    public int getEnableSubmit() {
        return enableSubmit;
    }

    public void setEnableSubmit(int enableSubmit) {
        this.enableSubmit = enableSubmit;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
