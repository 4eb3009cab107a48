package com.welsavel.android.ui.oraltest.speech;

import com.welsavel.android.ui.oraltest.speech.model.EvalResult;

/**
 * 评测事件回调（本地录音 + 异步评测结果）
 */
public interface IEvalCallback {

    /** 本地录音开始，用于 UI 开始计时等 */
    void onStart();

    /** 音量变化，用于驱动波形/动效 */
    void onVolumeChanged(int volume);

    /**
     * 正在等待分数（用于 UI 从「评测中」转为「正在获取分数」）。
     * 默认空实现。
     */
    default void onEvalWaiting() {}

    /**
     * 录音文件已保存
     * @param sdMp3Path 文件路径
     */
    void onMp3Saved(String sdMp3Path);

    /**
     * 评测完成
     * @param result 评测结果
     */
    void onEvalResult(EvalResult result);

    /** 评测出错或被取消时回调 */
    void onError(int errorCode, String message);
}
