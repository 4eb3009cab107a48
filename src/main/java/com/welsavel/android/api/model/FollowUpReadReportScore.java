/*
 * Holds one score result: four scores kept as Strings, an audio URL, a nullable Integer type and a
 * list of per-word FollowUpReadWords entries.
 */
package com.welsavel.android.api.model;

import java.util.List;

public class FollowUpReadReportScore {
    private String audioUrl;
    /**
     * The scores are Strings that stay null until set, so any numeric comparison needs the caller
     * to parse them first.
     */
    private String fluency;
    private String integrity;
    private String overall;
    private String pronunciation;
    private Integer type;
    private List<FollowUpReadWords> words;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<FollowUpReadWords> getWords() {
        return words;
    }

    /**
     * The list is stored by reference and not copied, so later changes to the caller's list show
     * through getWords.
     */
    public void setWords(List<FollowUpReadWords> words) {
        this.words = words;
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
}
