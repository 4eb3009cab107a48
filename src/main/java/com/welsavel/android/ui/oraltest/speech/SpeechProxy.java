/*
 * A lazily created singleton that forwards recording and evaluation to a single XfEvalImpl engine.
 * The engine is built from the application context on the first startRecord or retryEvaluate. The
 * callback set by registerEvalCallback is handed to the engine on each startRecord, while
 * retryEvaluate takes its own callback.
 */
package com.welsavel.android.ui.oraltest.speech;

import android.content.Context;

import com.welsavel.android.ui.oraltest.speech.model.EvalParam;
import com.welsavel.android.ui.oraltest.speech.xf.XfEvalImpl;

/**
 * 发音评测统一入口
 */
public class SpeechProxy {

    private Context mContext;
    private IEvalCallback mEvalCallback;
    private static SpeechProxy mInstance;

    private XfEvalImpl mXfEngine;

    private SpeechProxy(Context context) {
        // The application context is stored, so the singleton keeps no Activity alive.
        this.mContext = context.getApplicationContext();
    }

    public static SpeechProxy getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SpeechProxy(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Returns this so registration can be chained with startRecord.
     */
    public SpeechProxy registerEvalCallback(IEvalCallback evalCallback) {
        this.mEvalCallback = evalCallback;
        return this;
    }

    public void unRegisterEvalCallback() {
        this.mEvalCallback = null;
    }

    public boolean startRecord(EvalParam param, String refText) {
        if (mXfEngine == null) {
            mXfEngine = new XfEvalImpl(mContext);
        }
        // The callback passed is whatever is currently registered, which is null after
        // unRegisterEvalCallback.
        return mXfEngine.startRecord(param, refText, mEvalCallback);
    }

    /** 当前是否仍有评测会话进行中 */
    public boolean isSessionActive() {
        return mXfEngine != null && mXfEngine.isSessionActive();
    }

    /**
     * Returns true whether or not an engine exists.
     */
    public boolean stopRecord() {
        if (mXfEngine != null) {
            mXfEngine.stopRecord();
            return true;
        }
        return true;
    }

    public boolean isRecording() {
        return mXfEngine != null && mXfEngine.isRecording();
    }

    /** 使用已缓存的录音数据重新执行评测 */
    public boolean retryEvaluate(IEvalCallback evalCallback) {
        if (mXfEngine == null) {
            mXfEngine = new XfEvalImpl(mContext);
        }
        return mXfEngine.retryEvaluate(evalCallback);
    }

    public boolean cancel() {
        if (mXfEngine != null) {
            mXfEngine.cancel();
        }
        return true;
    }

    /**
     * Clears the callback and releases the engine of an existing instance. Both mInstance and
     * mXfEngine stay set, and nothing happens if getInstance was never called.
     */
    public static void release() {
        if (mInstance != null) {
            mInstance.unRegisterEvalCallback();
            if (mInstance.mXfEngine != null) {
                mInstance.mXfEngine.release();
            }
        }
    }
}
