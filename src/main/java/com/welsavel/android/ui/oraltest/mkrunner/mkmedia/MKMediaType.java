/*
 * Kinds of media work (playback, timer, recording), each with a label text returned by
 * getStatusText.
 */
package com.welsavel.android.ui.oraltest.mkrunner.mkmedia;

/**
 * 媒体工作类型
 */
public enum MKMediaType {
    PLAY("播放音频:"), TIMER("准备时间:"), EVAL("开始录音:");

    private String status;
    MKMediaType(String status) {
        this.status = status;
    }

    public String getStatusText() {
        return status;
    }
}
