/*
 * Carries one StudyReport under rows, describing a scored attempt. It has an int totalScore, three
 * more scores kept as strings and an audio address. It also has text fields named words, sound,
 * spokenLrcs and original, plus course type, course name and author strings. Only totalScore is
 * numeric, so callers must parse the other scores before doing arithmetic and must handle null or
 * non-numeric text.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class StudyReportResponse extends BaseResponse {
    private StudyReport rows;

    public StudyReport getRows() {
        return rows;
    }

    public void setRows(StudyReport rows) {
        this.rows = rows;
    }

    public static class StudyReport {
        private String id;
        /**
         * Primitive int, so a missing score reads as 0 and cannot be told from a real zero.
         * StudyRecordListResponse.RowsBean, by contrast, keeps totalScore as a String.
         */
        private int totalScore;
        /**
         * These are strings, not numbers, so comparing "9" with "10" as text puts "10" first.
         * Convert them before sorting or comparing.
         */
        private String accuracyScore;
        private String doneScore;
        private String fluentScore;
        /**
         * Address of the recorded audio as received; nothing checks that it is set or well formed.
         */
        private String audioUrl;
        private String words;
        private String sound;
        /**
         * Stored as one raw string. Nothing here splits it into lines or times, so its layout is
         * up to the reader.
         */
        private String spokenLrcs;
        private String original;
        private String courseType;
        private String courseName;
        private String author;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public String getAccuracyScore() {
            return accuracyScore;
        }

        public void setAccuracyScore(String accuracyScore) {
            this.accuracyScore = accuracyScore;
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

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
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

        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }
    }
}
