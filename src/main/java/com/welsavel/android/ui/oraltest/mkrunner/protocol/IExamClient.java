/*
 * Contract for the component that runs an exam inside a host-supplied ViewGroup. It covers
 * startExam, host lifecycle calls, loading and speaking notifications, and release for teardown.
 */
package com.welsavel.android.ui.oraltest.mkrunner.protocol;

import android.view.ViewGroup;

import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;

public interface IExamClient {
    void startExam(ViewGroup vg, PaperInfo paperInfo, int index, int last);
    void release();

    //////// 宿主生命周期
    void onHostResume();
    void onHostPause();

    //////// 逻辑通知程序操作
    void back();
    void showLoading(String str);
    void dismissLoading();

    void onStartSpeaking();
    void onEndSpeaking();
}
