/*
 * Holds the state of one follow-up reading item: the text and its position, the timing, the score,
 * per-word evaluation results and recording paths. It is Serializable. Serializing an instance
 * also writes recordScore and evalWords, so any non-null value there must itself be serializable
 * or writeObject throws NotSerializableException.
 */
package com.welsavel.android.api.model;

import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import java.io.Serializable;
import java.util.List;

public class FollowUpReadBean implements Serializable {
    private String content;
    private String contentCard;
    /**
     * index and paragraphIndex are separate ints that both default to 0.
     */
    private int index;
    private int paragraphIndex;
    /**
     * startTime and endTime are public and also have accessors, so they can change without passing
     * through the setters.
     */
    public long startTime;
    public long endTime;
    /**
     * time and totalTime are boxed and stay null when unset. Unboxing them without a null check
     * throws NullPointerException.
     */
    private Integer time;
    private Integer totalTime;
    /**
     * The score is kept as a String, separate from recordScore; this class does not tie the two
     * together.
     */
    private String score;
    private RecordScore recordScore;
    /**
     * Stays null until set; the getter returns the stored list itself.
     */
    private List<EvalResult.WordResult> evalWords;
    /**
     * localSpeakUrl, uploadSpeakUrl and lastRecordPath are three independent strings. None is
     * derived from another here.
     */
    private String localSpeakUrl;
    private String uploadSpeakUrl;
    private String lastRecordPath;
    /**
     * Defaults to false; only the setter changes it.
     */
    private boolean finsihRecite;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentCard() {
        return contentCard;
    }

    public void setContentCard(String contentCard) {
        this.contentCard = contentCard;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public RecordScore getRecordScore() {
        return recordScore;
    }

    public void setRecordScore(RecordScore recordScore) {
        this.recordScore = recordScore;
    }

    public List<EvalResult.WordResult> getEvalWords() {
        return evalWords;
    }

    public void setEvalWords(List<EvalResult.WordResult> evalWords) {
        this.evalWords = evalWords;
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

    public String getLastRecordPath() {
        return lastRecordPath;
    }

    public void setLastRecordPath(String lastRecordPath) {
        this.lastRecordPath = lastRecordPath;
    }

    public boolean isFinsihRecite() {
        return finsihRecite;
    }

    public void setFinsihRecite(boolean finsihRecite) {
        this.finsihRecite = finsihRecite;
    }
}
