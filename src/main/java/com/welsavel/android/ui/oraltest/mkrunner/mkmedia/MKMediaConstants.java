/*
 * Error message strings for failed speech evaluation and failed audio playback.
 */
package com.welsavel.android.ui.oraltest.mkrunner.mkmedia;

/**
 * 媒体模块的常量
 */
class MKMediaConstants {

    static final String EVAL_ERROR_MSG = "评测失败！";

    static final String PLAY_ERROR = "音频播放失败！";
}
