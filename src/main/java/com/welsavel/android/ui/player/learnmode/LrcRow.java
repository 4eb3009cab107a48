package com.welsavel.android.ui.player.learnmode;

/**
 * One line of lyrics/subtitles with its time span in the audio.
 */
public class LrcRow implements Comparable<LrcRow> {

    /** The "[mm:ss.xx]" tag as written in the file, e.g. "01:02.50". */
    public String startTimeString;
    /** Start in milliseconds. */
    public long startTime;
    /** End in milliseconds: the next row's start, or the audio's end for the last row. */
    public long endTime;
    public String content;
    /** Which paragraph (audio file) of a multi-part text the row belongs to; set by the caller. */
    public int paragraphIndex;

    public LrcRow() {
    }

    public LrcRow(String startTimeString, long startTime, String content) {
        this.startTimeString = startTimeString;
        this.startTime = startTime;
        this.content = content;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStartTimeString() {
        return startTimeString;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int compareTo(LrcRow other) {
        return Long.compare(startTime, other.startTime);
    }

    @Override
    public String toString() {
        return "[" + startTimeString + "]" + content;
    }
}
