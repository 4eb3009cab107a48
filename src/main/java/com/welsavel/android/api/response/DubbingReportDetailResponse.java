/*
 * Holds the detail of one dubbing report as a single Rows object. That object carries media URLs
 * for the reference video and the user's audio and video, album and course identifiers and names,
 * a duration, several scores, and text values such as words, spokenType, spokenLrcs and sound. All
 * values are strings passed through getters and setters unchanged. Both the response and Rows
 * implement Serializable, so a filled instance can be written with Java serialization as long as
 * every object it reaches is serializable too.
 */
package com.welsavel.android.api.response;

import java.io.Serializable;

import me.hz.framework.http.BaseResponse;

public class DubbingReportDetailResponse extends BaseResponse implements Serializable{

    /**
     * Keep this at 1L when fields are added or removed. Java serialization compares this value on
     * reading, and changing it makes streams written earlier fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Must stay a Serializable type: if Rows stopped implementing Serializable, writing a response
     * whose rows is non-null would throw NotSerializableException.
     */
    private Rows rows;

    /**
     * Static nested, so it can be created with new DubbingReportDetailResponse.Rows() and holds no
     * reference to an enclosing response.
     */
    public static class Rows implements Serializable {
        /**
         * Separate from the outer value because each serializable class is versioned on its own.
         */
        private static final long serialVersionUID = 1L;

        private String userVideoUrl;
        private String accuracyScore;
        private String albumId;
        private String albumName;
        private String videoUrl;
        private String userAudioUrl;
        /**
         * duration is a string with no unit fixed by this class; callers must parse it themselves.
         */
        private String duration;
        private String courseName;
        private String courseId;
        /**
         * The scores are strings, and nothing here relates totalScore to accuracyScore, doneScore
         * or fluentScore, so any total shown is whatever was stored.
         */
        private String doneScore;
        private String fluentScore;
        private String totalScore;
        private String words;
        private String spokenType;
        private String spokenLrcs;
        private String sound;

        public String getUserVideoUrl() {
            return userVideoUrl;
        }

        public void setUserVideoUrl(String userVideoUrl) {
            this.userVideoUrl = userVideoUrl;
        }

        public String getAccuracyScore() {
            return accuracyScore;
        }

        public void setAccuracyScore(String accuracyScore) {
            this.accuracyScore = accuracyScore;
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

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getUserAudioUrl() {
            return userAudioUrl;
        }

        public void setUserAudioUrl(String userAudioUrl) {
            this.userAudioUrl = userAudioUrl;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getDoneScore() {
            return doneScore;
        }

        public void setDoneScore(String doneScore) {
            this.doneScore = doneScore;
        }

        public String getFluentScore() {
            return fluentScore;
        }

        public void setFluentScore(String fluentScore) {
            this.fluentScore = fluentScore;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getSpokenType() {
            return spokenType;
        }

        public void setSpokenType(String spokenType) {
            this.spokenType = spokenType;
        }

        public String getSpokenLrcs() {
            return spokenLrcs;
        }

        public void setSpokenLrcs(String spokenLrcs) {
            this.spokenLrcs = spokenLrcs;
        }

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }
    }

    public Rows getRows() {
        return rows;
    }

    public void setRows(Rows rows) {
        this.rows = rows;
    }
}
