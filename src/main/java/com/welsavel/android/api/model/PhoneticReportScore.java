/*
 * Holds the score result for one word. It keeps the word and its phoneticSymbol, four scores as
 * Strings, a nullable Integer type, two audio references (audioUrl and recordUrl) and audioType, a
 * String flag that defaults to "0".
 */
package com.welsavel.android.api.model;

public class PhoneticReportScore {
    private String audioUrl;
    /**
     * Scores are Strings and stay null until set; turning them into numbers is left to the caller.
     */
    private String fluency;
    private String integrity;
    private String overall;
    private String phoneticSymbol;
    private String pronunciation;
    private String recordUrl;
    private Integer type;
    private String word;

    /**
     * Because the flag is a String, it is set and read as text such as "0". setAudioType stores
     * any String, including null, without checking it.
     */
    private String audioType = "0"; //0 播放模型 1播放录音

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public String getPhoneticSymbol() {
        return phoneticSymbol;
    }

    public void setPhoneticSymbol(String phoneticSymbol) {
        this.phoneticSymbol = phoneticSymbol;
    }

    /**
     * type is a boxed Integer, so it can be null, and unboxing a null value to int throws
     * NullPointerException.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getOverall() {
        return overall;
    }

    public void setOverall(String overall) {
        this.overall = overall;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getFluency() {
        return fluency;
    }

    public void setFluency(String fluency) {
        this.fluency = fluency;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getIntegrity() {
        return integrity;
    }

    public void setIntegrity(String integrity) {
        this.integrity = integrity;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }
}
