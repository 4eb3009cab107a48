/*
 * Records speech and scores it through the Tencent oral evaluation SDK, converting its output into
 * the app's EvalResult and reporting to an IEvalCallback. startRecord stores the callback and
 * EvalParam, picks the SDK mode from the evaluation type and starts recording. SDK data arrives in
 * the listener set in the constructor, which appends audio to the record file and builds the
 * result when the SDK marks the final chunk. Errors, volume and results are all posted to a
 * Handler, so the callback runs on the thread that built this object. cancel sets a flag that
 * makes both SDK hooks drop anything that arrives later, and release also discards the engine.
 */
package com.welsavel.android.ui.oraltest.speech.tencent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.ui.oraltest.speech.IEvalCallback;
import com.welsavel.android.ui.oraltest.speech.IEvalInput;
import com.welsavel.android.ui.oraltest.speech.SpeechUtil;
import com.welsavel.android.ui.oraltest.speech.model.EvalEngineType;
import com.welsavel.android.ui.oraltest.speech.model.EvalParam;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationCallback;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationEvalMode;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationRet;

// 腾讯引擎评测实现类
public class TencentEvalImpl implements IEvalInput {

    private Context mContext;
    private IEvalCallback mCallback;
    private TAIOralEvaluation mEngine;
    private TAIOralEvaluationParam mTAIParams;
    /**
     * Set by startRecord and read by the listener, handler and tencentEvalMode, so it must be
     * assigned before recording starts or those paths fail on a null reference.
     */
    private EvalParam mInputEvalParams;
    /**
     * Checked first in both SDK hooks; startRecord clears it so a new session is reported again
     * after a cancel.
     */
    private boolean isCanceled = false;

    /**
     * Values of Message.what used between the SDK hooks and mHandler.
     */
    private static final int MSG_EVAL_ERROR = 1;
    private static final int MSG_VOLUME_CHANGED = 2;
    private static final int MSG_EVAL_SUCCESS = 3;
    private static final int MSG_WAV_TO_MP3_END = 5;

    //将SDK回调的消息转到Handler所在线程处理
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_EVAL_ERROR:              //评测出错
                case MSG_VOLUME_CHANGED:          //音量更新
                    if (mCallback != null) {
                        // Error and volume share the null-callback check; an error reports onError
                        // and breaks out before the volume call.
                        if (msg.what == MSG_EVAL_ERROR) {
                            TAIError err = (TAIError) msg.obj;
                            LogUtils.d("[TencentEvalImpl] onEvalError,errCode=" + err.code + "  errMsg=" + err.desc);
                            mCallback.onError(err.code, err.desc);
                            break;
                        }
                        mCallback.onVolumeChanged((Integer) msg.obj);
                    }
                    break;
                case MSG_EVAL_SUCCESS:              // 评测成功
                    if (mCallback != null) {
                        mCallback.onEvalResult((EvalResult) msg.obj);
                        // Reports the record path right after the result; it is the file the
                        // listener appended audio to during the session.
                        mCallback.onMp3Saved(mInputEvalParams.recordMp3File);
                    }
                    break;
                case MSG_WAV_TO_MP3_END: {
                    if (null != mCallback) {
                        if (!isCanceled) {
                        }
                    }
                }
                break;
            }
        }
    };

    //SDK评测完成回调，仅处理失败的情况
    private TAIOralEvaluationCallback mTAIEvaluationCallback = new TAIOralEvaluationCallback() {
        /**
         * 本次评测完成，错误码code=0表示成功,其他表示失败
         */
        @Override
        public void onResult(TAIError error) {
            if (isCanceled) return;
            // Only failures are forwarded here; a successful result comes from the listener when
            // the final data chunk arrives.
            if (error.code != 0) {
                Message.obtain(mHandler, MSG_EVAL_ERROR, error).sendToTarget();
            }
        }
    };

    public TencentEvalImpl(Context context) {
        mContext = context;
        if (mEngine == null) {
            mEngine = new TAIOralEvaluation();
        }

        //监听录音数据和评分结果
        mEngine.setListener(new TAIOralEvaluationListener() {
            @Override
            public void onEvaluationData(TAIOralEvaluationData taiOralEvaluationData, TAIOralEvaluationRet taiOralEvaluationRet, TAIError taiError) {
                if (isCanceled) return;
                if (taiError.code != 0) {
                    Message.obtain(mHandler, MSG_EVAL_ERROR, taiError).sendToTarget();
                    return;
                }

                LogUtils.d("[TencentEvalImpl]onEvaluationData,seqId=" + taiOralEvaluationData.seqId);

                // SDK不提供音量，这里给出一个模拟值
                int pressureInt = (int) (Math.random() + 15d);
                Message.obtain(mHandler, MSG_VOLUME_CHANGED, pressureInt).sendToTarget();

                // Audio is written only when a record path was given, so an empty path turns off
                // saving.
                if (!StringUtils.isEmpty(mInputEvalParams.recordMp3File)) {
                    SpeechUtil.writeAudioData(taiOralEvaluationData.audio, mInputEvalParams.recordMp3File, true, false);
                }

                if (taiOralEvaluationData.bEnd) {
                    //本次评测结束，生成评测结果
                    EvalResult evalResult = new EvalResult();
                    evalResult.engineType = EvalEngineType.TENCENT;
                    evalResult.evalType = mInputEvalParams.evalType;
                    evalResult.soundID = mInputEvalParams.soundID;
                    // A negative accuracy is reported as 0; any other value is kept as the SDK
                    // gave it.
                    evalResult.accuracyScore = !((float) taiOralEvaluationRet.pronAccuracy < 0f) ? (float) taiOralEvaluationRet.pronAccuracy : 0f;

                    switch (mInputEvalParams.evalType) {
                        case word:
                            evalResult.score = evalResult.accuracyScore;
                            break;
                        case sentence:
                            // Fluency and completion are multiplied by 100, while accuracy is used
                            // as given.
                            evalResult.fluencyScore = ((float) taiOralEvaluationRet.pronFluency) * 100f;
                            evalResult.integrityScore = ((float) taiOralEvaluationRet.pronCompletion) * 100f;
                            // Weighted mix; accuracy 80, completion 0.9 and fluency 0.5 give
                            // 80*0.40 + 90*0.45 + 50*0.15 = 32 + 40.5 + 7.5 = 80.
                            evalResult.score = (float) (evalResult.accuracyScore * 0.40 + evalResult.integrityScore * 0.45 + evalResult.fluencyScore * 0.15);
                            break;
                        // Chapter reading uses the same weights as sentences; word mode scores by
                        // accuracy alone.
                        case read_chapter:
                            evalResult.fluencyScore = ((float) taiOralEvaluationRet.pronFluency) * 100f;
                            evalResult.integrityScore = ((float) taiOralEvaluationRet.pronCompletion) * 100f;
                            evalResult.score = (float) (evalResult.accuracyScore * 0.40 + evalResult.integrityScore * 0.45 + evalResult.fluencyScore * 0.15);
                            break;
                    }
                    Message.obtain(mHandler, MSG_EVAL_SUCCESS, evalResult).sendToTarget();
                }
            }
        });

        //初始化评测参数
        mTAIParams = new TAIOralEvaluationParam();
        mTAIParams.context = context;             // 上下文
        mTAIParams.appId = "YOUR_APP_ID";            // 客户端身份ID
        mTAIParams.secretId = "YOUR_SECRET_ID";    // 客户端身份key
        mTAIParams.secretKey = "YOUR_SECRET_KEY";   // 客户端身份签名
        mTAIParams.workMode = 0;
        mTAIParams.storageMode = 1;
        mTAIParams.serverType = 0;
        mTAIParams.fileType = 2;
        mTAIParams.scoreCoeff = 4.0;   // 评分系数
    }

    /***
     * 开始录音
     * @param evalParams   评测参数
     * @param refText      评测文本
     * @param callback      评测回调
     * @return  true 已开始录音, false录音启动失败
     */
    @Override
    public boolean startRecord(EvalParam evalParams, String refText, IEvalCallback callback) {
        // Resets the cancel flag and stores the callback and parameters before the mode lookup,
        // which reads mInputEvalParams.
        this.isCanceled = false;
        this.mCallback = callback;
        this.mInputEvalParams = evalParams;
        //根据不同的评测类型，选择对应的评测模式
        mTAIParams.evalMode = tencentEvalMode();
        // An evaluation type with no Tencent mode gives -1, so the call fails without starting the
        // SDK.
        if (mTAIParams.evalMode < 0) {
            return false;
        }
        mTAIParams.refText = refText;          // 评测文本
        // The sound ID becomes the SDK session ID, and the same ID is copied into the EvalResult.
        mTAIParams.sessionId = evalParams.soundID;

        if (mEngine != null) {
            mEngine.startRecordAndEvaluation(mTAIParams, mTAIEvaluationCallback);
            return true;
        }

        return false;
    }


    /**
     * 停止录音，评测结果将通过回调返回给调用者
     */
    @Override
    public boolean stopRecord() {
        // Stopping ends the recording; the final chunk and its result still reach the listener,
        // since isCanceled stays false.
        if (mEngine != null) {
            mEngine.stopRecordAndEvaluation(mTAIEvaluationCallback);
        }

        // Returns true even when the engine has been released.
        return true;
    }

    /***
     * 取消本次录音评测，之后SDK回调的数据不再处理
     * @return 总是返回 true
     */
    @Override
    public boolean cancel() {
        // The flag is set before stopping so chunks or errors the SDK sends during shutdown are
        // dropped.
        this.isCanceled = true;
        if (mEngine != null) {
            mEngine.stopRecordAndEvaluation(mTAIEvaluationCallback);
        }

        return true;
    }

    /**
     * Maps the app's evaluation type to an SDK mode, returning -1 for any type not listed.
     */
    private int tencentEvalMode() {
        switch (mInputEvalParams.evalType) {
            case word:
                return TAIOralEvaluationEvalMode.WORD;
            case sentence:
                return TAIOralEvaluationEvalMode.SENTENCE;
            case read_chapter:
                return TAIOralEvaluationEvalMode.PARAGRAPH;
            default:
                return -1;
        }
    }

    @Override
    public void release() {
        // Cancels first so pending SDK data is ignored; with mEngine null, a later startRecord
        // returns false.
        cancel();
        mEngine = null;
    }
}
