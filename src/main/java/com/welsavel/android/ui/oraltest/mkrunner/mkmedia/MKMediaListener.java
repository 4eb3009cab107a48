package com.welsavel.android.ui.oraltest.mkrunner.mkmedia;

import com.welsavel.android.ui.oraltest.speech.model.EvalResult;

/**
 * Callbacks from the media module for countdown, recording, volume, playback and evaluation
 * results or errors.
 */
public interface MKMediaListener {

    // 开始倒计时
    void onStart();

    // 倒计时结束
    void onTimerEnd();

    // 开始录音
    void onBeginOfSpeech(String content);

    // 音量变化
    void onVolumeChanged(int volume);

    // 录音结束
    void onEndOfSpeech();

    // 播放结束
    void onPlayEnd(String filePath);

    // 评测结果
    void onEvalResult(EvalResult evalResult);

    // 评测遇到的错误
    /**
     * @param errorCode 错误码
     * @param errorContent  错误字符串
     */
    void onEvalError(int errorCode, String errorContent);
}
