/*
 * Contract for the media module that plays audio, runs timers and records speech for evaluation,
 * reporting through an MKMediaListener. pauseTask, continueTask and stopTask control the running
 * task, and release frees it. SectionDirector passes its one instance to each PageDirector it
 * builds.
 */
package com.welsavel.android.ui.oraltest.mkrunner.mkmedia;

import com.welsavel.android.ui.oraltest.mkrunner.controller.PaperDirector;
import com.welsavel.android.ui.oraltest.speech.model.EvalType;
import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;

/**
 * 播放、录音等媒体模块
 */
public interface IMKMediaView {

    // 设置监听器
    void setMUCMediaListener(MKMediaListener listener);
    // 开始计时
    void startTimer(long seconds);
    // 开始录音
    void startRecord(EvalType evalType, String content, long seconds);
    // 停止录音
    void stopRecord();
    // 播放媒体
    void playAudio(String filePath);

    // 暂停 task
    void pauseTask();

    // 继续任务
    void continueTask();

    // 停止 task
    void stopTask();
    // 释放
    void release();

    void setTitleStatus(String title, int type);

    void setVisibility(boolean isCurTask);

    boolean retryEvaluate();

    /**
     * 当前是否正在等待评分
     * @return true 等待评分中
     */
    boolean isPausedWaitingEval();

    void setQuestionVisibility(PaperInfo paperInfo, PaperDirector paperDirector);

    // 当前媒体控制是否正在工作
    boolean isWorking();
}
