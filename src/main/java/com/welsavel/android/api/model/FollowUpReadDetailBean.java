/*
 * Holds one reading item's detail: the text, its position, its timing, a score string, an audio
 * url and a list of scored words. It is Serializable, so each FollowUpReadWords in the list is
 * written along with the item.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;
import java.util.List;

public class FollowUpReadDetailBean implements Serializable {
    private String content;
    private int index;
    private int paragraphIndex;
    /**
     * The public timing fields can be read and written directly, bypassing the accessors.
     */
    public long startTime;
    public long endTime;
    private String score;
    private String audioUrl;
    /**
     * Unlike FollowUpReadBean, recordScore here is a list of FollowUpReadWords rather than a
     * single RecordScore.
     */
    private List<FollowUpReadWords> recordScore;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Returns null when never set; otherwise returns the stored list itself.
     */
    public List<FollowUpReadWords> getRecordScore() {
        return recordScore;
    }

    public void setRecordScore(List<FollowUpReadWords> recordScore) {
        this.recordScore = recordScore;
    }
}
