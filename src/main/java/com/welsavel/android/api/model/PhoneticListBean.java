/*
 * Holds one phonetic list item as strings. The nested WordJson model carries per-word data: the
 * word and its phonetic symbol, the audio, the learner's recording paths, the score and the
 * timing. The outer wordJson field is a plain String; nothing in this class parses it into
 * WordJson objects, so callers convert between the two themselves.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class PhoneticListBean implements Serializable {
    /**
     * Every outer field is a String, including id and albumId, and each stays null until set.
     */
    private String id;
    private String albumId;
    private String albumName;
    private String title;
    private String type;
    private String sonType;
    private String phoneticSymbol;
    private String reviewWord;
    private String audioUrl;
    /**
     * Holds the raw text as given; it is not validated or parsed here.
     */
    private String wordJson;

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

    public String getSonType() {
        return sonType;
    }

    public void setSonType(String sonType) {
        this.sonType = sonType;
    }

    public String getPhoneticSymbol() {
        return phoneticSymbol;
    }

    public void setPhoneticSymbol(String phoneticSymbol) {
        this.phoneticSymbol = phoneticSymbol;
    }

    public String getReviewWord() {
        return reviewWord;
    }

    public void setReviewWord(String reviewWord) {
        this.reviewWord = reviewWord;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Returns the stored string unchanged, not a parsed WordJson.
     */
    public String getWordJson() {
        return wordJson;
    }

    public void setWordJson(String wordJson) {
        this.wordJson = wordJson;
    }

    /**
     * Static, so instances need no outer PhoneticListBean. Being Serializable, it writes its
     * recordScore along with it, which must then be serializable too.
     */
    public static class WordJson implements Serializable {
        /**
         * type is a primitive int that defaults to 0. The audio type next to it is a separate
         * String.
         */
        private int type;
        private String word;
        private String letter;
        private String phoneticSymbol;
        private String reviewWord;
        private String audioUrl;
        private String audioType;
        /**
         * localSpeakUrl and uploadSpeakUrl are independent strings; neither is filled from the
         * other here.
         */
        private String localSpeakUrl;
        private String uploadSpeakUrl;
        private RecordScore recordScore;
        /**
         * score is a String kept apart from recordScore, and this class does not sync them.
         */
        private String score;
        /**
         * time and totalTime are boxed and null when unset. Unboxing them without a check throws
         * NullPointerException.
         */
        private Integer time;
        private Integer totalTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public String getPhoneticSymbol() {
            return phoneticSymbol;
        }

        public void setPhoneticSymbol(String phoneticSymbol) {
            this.phoneticSymbol = phoneticSymbol;
        }

        public String getReviewWord() {
            return reviewWord;
        }

        public void setReviewWord(String reviewWord) {
            this.reviewWord = reviewWord;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getAudioType() {
            return audioType;
        }

        public void setAudioType(String audioType) {
            this.audioType = audioType;
        }

        public String getLocalSpeakUrl() {
            return localSpeakUrl;
        }

        public void setLocalSpeakUrl(String localSpeakUrl) {
            this.localSpeakUrl = localSpeakUrl;
        }

        public String getUploadSpeakUrl() {
            return uploadSpeakUrl;
        }

        public void setUploadSpeakUrl(String uploadSpeakUrl) {
            this.uploadSpeakUrl = uploadSpeakUrl;
        }

        public RecordScore getRecordScore() {
            return recordScore;
        }

        public void setRecordScore(RecordScore recordScore) {
            this.recordScore = recordScore;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * May return null.
         */
        public Integer getTime() {
            return time;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        /**
         * May return null.
         */
        public Integer getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(Integer totalTime) {
            this.totalTime = totalTime;
        }
    }
}
