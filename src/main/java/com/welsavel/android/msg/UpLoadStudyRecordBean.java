/*
 * Pairs a Music item with a long time value, both exposed as public fields.
 */
package com.welsavel.android.msg;

import com.welsavel.android.bean.Music;

public class UpLoadStudyRecordBean {

    public Music music;
    public long time;

    public UpLoadStudyRecordBean(Music music, long time) {
        this.music = music;
        this.time = time;
    }
}
