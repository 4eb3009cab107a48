package com.welsavel.android.ui.oraltest.speech;

import com.welsavel.android.ui.oraltest.speech.model.EvalParam;

/**
 * 刷题录入模块：发音评测（录音）接口
 */
public interface IEvalInput {

    /**
     * 开始录音
     * @param param 评测参数
     * @param refText 可选的参考文本
     * @param callback 事件回调
     * @return 是否成功启动录音
     */
    boolean startRecord(EvalParam param, String refText, IEvalCallback callback);

    /** 停止录音（松手） */
    boolean stopRecord();

    /** 取消当前评测流程 */
    boolean cancel();

    /** 释放底层引擎资源 */
    void release();
}
