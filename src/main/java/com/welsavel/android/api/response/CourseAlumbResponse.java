/*
 * Response type extending BaseResponse whose rows is one CoursePage, a PageRows subclass fixed to
 * PageData entries. PageData is a Serializable description of one content item: ids and names for
 * the item and its album, title and type, author, original text and translation, sound and
 * spokenLrcs Strings, a dubVideo with its image and duration, a manager name, a total score,
 * creation time, learnType, listenExamJson, and three numeric values, sortNum, lrcStatus and
 * displayType. Every accessor stores or returns its field unchanged, so all parsing and defaulting
 * falls to callers.
 */
package com.welsavel.android.api.response;

import java.io.Serializable;
import me.hz.framework.http.BaseResponse;

public class CourseAlumbResponse extends BaseResponse {
    private CoursePage rows;

    public CoursePage getRows() {
        return rows;
    }

    public void setRows(CoursePage rows) {
        this.rows = rows;
    }

    /**
     * A named subclass that binds PageRows's type argument to PageData, so rows has a concrete,
     * non-generic type.
     */
    public static class CoursePage extends PageRows<PageData> {}

    public static class PageData implements Serializable {
        /**
         * id and albumId are Strings here, while SpokenItemStudyRecordBean keeps albumId as a
         * long, so converting between them needs Long.parseLong, which throws on null or non-digit
         * text.
         */
        private String id;
        private String albumId;
        private String albumName;
        private String title;
        private String type;
        private String author;
        private String original;
        private String translation;
        private String sound;
        private String spokenLrcs;
        /**
         * dubVideo, videoImage, videoDuration and duration are all Strings; durations must be
         * parsed before arithmetic, and this class does not fix their unit.
         */
        private String dubVideo;
        private String videoImage;
        private String videoDuration;
        private String duration;
        private String managerName;
        private String totalScore;
        private String createTime;
        private String learnType;
        /**
         * Kept as raw text; nothing here parses it, so callers must parse any structure inside it
         * themselves and allow for null or malformed content.
         */
        private String listenExamJson;
        /**
         * sortNum and lrcStatus are ints and read 0 when unset, so an item with no sort number
         * ties with one set explicitly to 0.
         */
        private int sortNum;
        private int lrcStatus;
        /**
         * Boxed, unlike the two ints above, so a missing value is null; unboxing it or comparing
         * it with == to an int literal then throws NullPointerException.
         */
        private Integer displayType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAlbumId() {
            return albumId;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public String getAlbumName() {
            return albumName;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public String getSpokenLrcs() {
            return spokenLrcs;
        }

        public void setSpokenLrcs(String spokenLrcs) {
            this.spokenLrcs = spokenLrcs;
        }

        public String getDubVideo() {
            return dubVideo;
        }

        public void setDubVideo(String dubVideo) {
            this.dubVideo = dubVideo;
        }

        public String getVideoImage() {
            return videoImage;
        }

        public void setVideoImage(String videoImage) {
            this.videoImage = videoImage;
        }

        public String getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getManagerName() {
            return managerName;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLearnType() {
            return learnType;
        }

        public void setLearnType(String learnType) {
            this.learnType = learnType;
        }

        public String getListenExamJson() {
            return listenExamJson;
        }

        public void setListenExamJson(String listenExamJson) {
            this.listenExamJson = listenExamJson;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public int getLrcStatus() {
            return lrcStatus;
        }

        public void setLrcStatus(int lrcStatus) {
            this.lrcStatus = lrcStatus;
        }

        public Integer getDisplayType() {
            return displayType;
        }

        public void setDisplayType(Integer displayType) {
            this.displayType = displayType;
        }
    }
}
