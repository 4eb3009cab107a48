/*
 * Drives one timed oral-test task at a time and shows it as a status title, an elapsed-time label
 * and a 0–100 progress bar. The task is one of three kinds: audio playback, a countdown, or a
 * speech recording that is sent for evaluation. mType chooses which task pause, continue and stop
 * act on. mViewStatus, written under sLock, tracks that task's lifecycle. If a task finishes while
 * paused, the outcome is stored in mPauseStatus and the state moves to WORK_NEXT, so
 * MKMediaListener hears about it only once continueTask runs. Recording goes through the shared
 * SpeechProxy, which calls back into mEvalCallback. A popup of paper sections lets the user jump
 * to another section through PaperDirector.
 */
package com.welsavel.android.ui.oraltest.mkrunner.mkmedia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.QuestionTypeAdapter;
import com.welsavel.android.ui.oraltest.audioplayer.AudioPlayerDelegate;
import com.welsavel.android.ui.oraltest.audioplayer.PlayerInterface;
import com.welsavel.android.ui.oraltest.mkrunner.controller.PaperDirector;
import com.welsavel.android.ui.oraltest.speech.EvalLoadingDialog;
import com.welsavel.android.ui.oraltest.speech.IEvalCallback;
import com.welsavel.android.ui.oraltest.speech.SpeechProxy;
import com.welsavel.android.ui.oraltest.speech.model.EvalParam;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.ui.oraltest.speech.model.EvalType;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;
import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;

import java.util.UUID;

public class MKMediaView extends FrameLayout implements IMKMediaView {

    /**
     * Codes kept in mPauseStatus to record what finished, or what the evaluation was doing, while
     * the view was paused. continueNextTask switches on these codes, and 0 means nothing is
     * waiting.
     */
    private static final int PAUSE_PLAY = 100;
    /**
     * Used by both the countdown and the recording, because a recording's countdown ending during
     * a pause takes the same path as a plain timer.
     */
    private static final int PAUSE_TIMER_OR_EVAL = 101;
    private static final int PAUSE_EVAL = 102;        // 已经出结果，暂停
    private static final int PAUSE_EVAL_WAIT = 103;    // 待出结果，暂停

    private static final String TIME_ZERO = "00:00";
    private static final String TAG = "MKMediaView";
    /**
     * Static, so every MKMediaView instance shares one lock around mViewStatus.
     */
    private static final Object sLock = new Object();

    private int mPauseStatus = 0;

    private MKMediaType mType = MKMediaType.PLAY;
    private TextView mTimeText = null;
    private ProgressBar mProgressBar = null;
    private TextView mStatusTV = null;
    private ImageView img_questiontype = null;
    private MKMediaListener mListener = null;

    /**
     * Read by player, timer and evaluation callbacks and by posted runnables. It is written only
     * through setMediaStatus, under sLock.
     */
    private MKMediaStatus mViewStatus = MKMediaStatus.INIT;  // view state

    /**
     * Created lazily by playAudio and reused across clips. stopAudio and release free it and set
     * it back to null.
     */
    private AudioPlayerDelegate mMediaPlayer = null;

    private String mAudioPath;        // 播放路径
    /**
     * Milliseconds, as reported by the player's progress listener.
     */
    private long mCurProgress = 0;    // 音频播放进度
    /**
     * Milliseconds from getDuration. It stays 0 until onPrepared, and while it is 0 getProgress
     * returns 100.
     */
    private int mTotalTime = 0;        // 音频总时长

    private CountDownTimer countDownTimer = null;
    /**
     * Countdown length and time left, both in milliseconds. When the two are equal no tick has
     * arrived yet, and continueTimer uses that to restart from scratch.
     */
    private long mCountTimerDur = 0, mCountTimerLeft = 0;

    /**
     * mEvalParam, mEvalText and mEvalDur (seconds) are kept so continueTask can restart a paused
     * recording with the same type, text and length.
     */
    private EvalParam mEvalParam;
    private long mEvalDur = 0;
    private String mEvalText;
    private SpeechProxy mSpeechProxy = null;

    private EvalLoadingDialog mEvalLoadingDialog = null;

    public MKMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MKMediaView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout into this view. Every lookup below depends on these ids being present in
     * that layout.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.mokao_media_view, this, true);
        mStatusTV = findViewById(R.id.uc_status_text);
        mTimeText = findViewById(R.id.uc_time_tx);
        mProgressBar = findViewById(R.id.uc_progress);
        img_questiontype = findViewById(R.id.img_questiontype);
    }

    /**
     * True only while a task is actually running. Paused, evaluating, ended and waiting states all
     * return false.
     */
    @Override
    public boolean isWorking() {
        return mViewStatus == MKMediaStatus.WORKING;
    }

    @Override
    public void setMUCMediaListener(MKMediaListener listener) {
        mListener = listener;
    }

    PaperDirector mPaperDirector;
    PaperInfo paperInfo;

    /**
     * Lists the paper's sections in a dropping popup and dims the window to 0.5 while it is open.
     * Picking a row marks the current display as ended, points the director at that section, loads
     * it and closes the popup. paperInfo and mPaperDirector must already be set by
     * setQuestionVisibility.
     */
    public void showPop(View v){
        View contentView= LayoutInflater.from(getContext()).inflate(R.layout.pop_question_type,null);
        RecyclerView recyclerView=contentView.findViewById(R.id.recyview_question_type);
        QuestionTypeAdapter adapter=new QuestionTypeAdapter(getContext(),paperInfo.sectionList);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager( new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The fourth argument makes the popup focusable; with the transparent background and
        // outside-touchable flag, a touch outside closes it.
        PopupWindow popupWindow=new PopupWindow( contentView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popBg(1.0f);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Only sets WORK_END and resets the display; the player, timer or recording is not
                // stopped here.
                onTimerEndChange();
                mPaperDirector.mCurSectionIndex=i;
                mPaperDirector.loadSection(i);
                popupWindow.dismiss();
            }
        });
        popBg(0.5f);
        popupWindow.showAsDropDown(v);
    }


    /**
     * Dims the whole window by changing its alpha. The context must be an Activity, or the cast
     * throws ClassCastException.
     */
    public void popBg(float bgAlpha){
        WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) getContext()).getWindow().setAttributes(lp);
    }


    @Override
    public void setTitleStatus(String title, int mokaoResultState) {
        LogUtils.dTag(TAG, "setTitle----" + title);
        mStatusTV.setText(title);
    }

    /**
     * Any non-play task is stopped first, the bar is cleared, and the player is reused if one
     * exists. Listeners are registered again on every call, and the file is prepared
     * asynchronously; playback starts in onPrepared. A missing file is reported through onPlayEnd
     * right away, and the status is left unchanged.
     */
    @Override
    public void playAudio(String path) {
        printLog("playAudio()");
        // When the previous task was also playback, the player is kept. A timer or recording is
        // torn down by stopTask, which also marks WORK_END.
        if (mType != MKMediaType.PLAY) {
            stopTask();
        }

        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);  // 直接将进度条重置为0.
        mCurProgress = 0;
        setType(MKMediaType.PLAY);

        if (mMediaPlayer == null) {
            mMediaPlayer = new AudioPlayerDelegate(getContext());
        }
        // 设置播放监听器
        mMediaPlayer.setOnProgressListener(new PlayerInterface.OnProgressListener() {
            @Override
            public void OnProgress(int progress) {
                // For example, 45,000 ms of a 180,000 ms clip shows "00:45" and puts the bar at
                // 25.
                MKMediaView.this.mCurProgress = progress;
                MKMediaView.this.mTimeText.setText(getElapsedTime(mCurProgress));
                MKMediaView.this.mProgressBar.setProgress(getProgress(mCurProgress, mTotalTime));
            }
        });
        mMediaPlayer.setOnCompletionListener(new PlayerInterface.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // A clip that ends during a pause is held back as PAUSE_PLAY with state WORK_NEXT,
                // so onPlayEnd fires only on continueTask.
                if (mViewStatus == MKMediaStatus.WORK_PAUSED) {
                    mPauseStatus = PAUSE_PLAY;
                    setMediaStatus(MKMediaStatus.WORK_NEXT);
                    return;
                }
                onPlayEnd();
            }
        });
        mMediaPlayer.setOnErrorListener(new PlayerInterface.OnErrorListener() {
            @Override
            public boolean onError(int i, int i1) {
                // A player error ends the task and is reported like a normal end, so the test flow
                // still moves on.
                setMediaStatus(MKMediaStatus.WORK_END);
                if (mListener != null) {
                    mListener.onPlayEnd(MKMediaView.this.mAudioPath);
                }
                System.out.println("MEDIAPLAYER ERROR = " + i + "   " + i1);
                resetView();

                return false;
            }
        });
        mMediaPlayer.setOnPreparedListener(new PlayerInterface.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (mMediaPlayer == null) {
                    return;
                }
                if (mMediaPlayer == null) {
                    return;
                }
                // The duration is needed by the progress listener above. Until it is read,
                // progress for this clip shows 100.
                mTotalTime = mMediaPlayer.getDuration();
                mMediaPlayer.start();
            }
        });

        if (!FileUtils.isFileExists(path)) {
            if (mListener != null) {
                mListener.onPlayEnd(path);
            }
            return;
        }

        // Cleared so the previous clip's duration does not skew progress before onPrepared runs.
        mTotalTime = 0;
        try {
            mAudioPath = path;
            mMediaPlayer.prepareAsync(path);
        } catch (Exception e) {
            e.printStackTrace();
            onPlayEnd();
            return;
        }

        // Reached only after prepareAsync is issued. If it throws, onPlayEnd has already set
        // WORK_END and the method returns early.
        setMediaStatus(MKMediaStatus.WORKING);
    }

    @Override
    public void startRecord(EvalType evalType, String text, long durationSeconds) {
        printLog("startRecord()");
        stopTask();

        setType(MKMediaType.EVAL);
        mEvalDur = durationSeconds;
        mEvalText = text;
        // 初始化评测参数
        mEvalParam = new EvalParam();
        mEvalParam.evalType = evalType;
        // A UUID string has 36 characters; removing its 4 hyphens leaves a 32-character id, and
        // the file is named "<id>.mp3".
        mEvalParam.soundID = UUID.randomUUID().toString().replaceAll("-", "");
        mEvalParam.recordMp3File = MKPathUtil.getRecordFilePath(mEvalParam.soundID + ".mp3");

        // 开始录音录音
        mSpeechProxy = SpeechProxy.getInstance(getContext()).registerEvalCallback(mEvalCallback);
        mSpeechProxy.startRecord(mEvalParam, text);
        if (mListener != null) {
            mListener.onBeginOfSpeech(mEvalParam.soundID);
        }
        startCountDownTimer(durationSeconds);
        setMediaStatus(MKMediaStatus.WORKING);
    }

    @Override
    public void stopRecord() {
        // Switches to EVAL_ING before stopping. onEndOfSpeech is sent only if the proxy confirms
        // it stopped. The dialog is posted, so it checks the status that holds when the runnable
        // runs, not now.
        printLog("stopRecord()");
        setMediaStatus(MKMediaStatus.EVAL_ING);

        if (mSpeechProxy != null && mSpeechProxy.stopRecord()) {
            if (mListener != null) {
                mListener.onEndOfSpeech();
            }
        }
        stopTimer();
        post(this::showEvalLoadingDialog);
    }

    /**
     * Shows only in EVAL_ING or WORK_END. Cancel aborts the proxy; if the view is still
     * evaluating, it ends the task and reports error -111. Retry closes the dialog and opens it
     * again if the retry is refused.
     */
    private void showEvalLoadingDialog() {
        if (mEvalLoadingDialog == null) {
            mEvalLoadingDialog = new EvalLoadingDialog(getContext());
        }
        if (mViewStatus == MKMediaStatus.EVAL_ING || mViewStatus == MKMediaStatus.WORK_END) {
            mEvalLoadingDialog.show("正在生成评测，请稍候…", new EvalLoadingDialog.Listener() {
                @Override
                public void onCancel() {
                    if (mSpeechProxy != null) {
                        mSpeechProxy.cancel();
                    }
                    dismissEvalLoadingDialog();
                    if (mListener != null && mViewStatus == MKMediaStatus.EVAL_ING) {
                        setMediaStatus(MKMediaStatus.WORK_END);
                        mListener.onEvalError(-111, "评测已取消");
                    }
                }


                @Override
                public void onRetry() {
                    dismissEvalLoadingDialog();
                    // A false return means there is no proxy or it refused the retry. Reopening
                    // the dialog lets the user cancel or try again.
                    if (!retryEvaluate()) {
                        showEvalLoadingDialog();
                    }
                }

            });
        }
    }

    private void dismissEvalLoadingDialog() {
        if (mEvalLoadingDialog != null) {
            mEvalLoadingDialog.dismiss();
        }
    }

    @Override
    public boolean retryEvaluate() {
        return mSpeechProxy != null && mSpeechProxy.retryEvaluate(mEvalCallback);
    }

    @Override
    public boolean isPausedWaitingEval() {
        return mPauseStatus == PAUSE_EVAL_WAIT;
    }

    @Override
    public void startTimer(long totalSeconds) {
        printLog("startTimer()");
        stopTask();
        setType(MKMediaType.TIMER);
        startCountDownTimer(totalSeconds);
        setMediaStatus(MKMediaStatus.WORKING);
    }

    @Override
    public void pauseTask() {
        printLog("pauseTask()：status:" + mViewStatus.toString());

        synchronized (sLock) {
            if (mViewStatus != MKMediaStatus.WORKING) {
                if (mViewStatus == MKMediaStatus.EVAL_ING) {
                    mPauseStatus = PAUSE_EVAL_WAIT;
                    setMediaStatus(MKMediaStatus.WORK_NEED_NEXT);
                }
                return;
            }
        }

        // Set before pausing, so completion or finish callbacks that arrive afterwards see
        // WORK_PAUSED and hold their outcome.
        setMediaStatus(MKMediaStatus.WORK_PAUSED);

        switch (mType) {
            case PLAY:
                pauseAudio();
                break;
            case TIMER:
                pauseTimer();
                break;
            case EVAL:
                terminalEval();
                break;
        }
    }

    @Override
    public void continueTask() {
        printLog("continueTask()");
        if (mViewStatus == MKMediaStatus.WORK_NEXT || mViewStatus == MKMediaStatus.WORK_NEED_NEXT) {
            continueNextTask();
            return;
        }
        if (mViewStatus != MKMediaStatus.WORK_PAUSED) {
            return;
        }

        switch (mType) {
            case PLAY:
                continueAudio();
                break;
            case EVAL:
                // Restarts with a new sound id and the full duration, not from where the recording
                // stopped.
                startRecord(mEvalParam.evalType, mEvalText, mEvalDur);
                break;
            case TIMER:
                continueTimer();
                break;
        }
        setMediaStatus(MKMediaStatus.WORKING);
    }

    @Override
    public void stopTask() {
        printLog("stopTask()");
        setMediaStatus(MKMediaStatus.WORK_END);
        switch (mType) {
            case PLAY:
                stopAudio();
                break;
            case TIMER:
                stopTimer();
                break;
            case EVAL:
                terminalEval();
                break;
        }
    }

    @Override
    public void release() {
        if (mSpeechProxy != null) {
            mSpeechProxy.cancel();
            mSpeechProxy.unRegisterEvalCallback();
            mSpeechProxy = null;
        }
        dismissEvalLoadingDialog();

        if (countDownTimer != null) {
            countDownTimer.onStop();
            countDownTimer = null;
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mCurProgress = 0;
        mTotalTime = 0;
        mPauseStatus = 0;
    }

    @Override
    public void setVisibility(boolean visible) {
        // INVISIBLE rather than GONE, so the view keeps its space in the layout.
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setQuestionVisibility(PaperInfo paperInfo, PaperDirector paperDirector) {
        this.paperInfo = paperInfo;
        mPaperDirector = paperDirector;
        img_questiontype.setVisibility(View.GONE);
        img_questiontype.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });


    }

    private void setType(MKMediaType type) {
        mType = type;
    }

    // 终止评测
    private void terminalEval() {
        if (mSpeechProxy != null) {
            mSpeechProxy.cancel();
        }
        stopTimer();
        resetView();
    }

    // 开始倒计时，传入的时间单位为秒
    private void startCountDownTimer(long totalSeconds) {
        printLog("startCountDownTimer()");
        long totalMills = totalSeconds * 1000;
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer();
        }
        mCountTimerDur = totalMills;
        mCountTimerLeft = totalMills;
        mProgressBar.setMax(100);

        countDownTimer.setMillisInFuture(totalMills);
        countDownTimer.setListener(mTimerListener);
        countDownTimer.onStart();
    }

    private void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.onPause();
        }
    }

    private void continueTimer() {
        // 尚未开始
        if (mCountTimerLeft == mCountTimerDur) {
            startCountDownTimer(mCountTimerDur / 1000);
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.onReStart();
        }
    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.onStop();
        }
        resetView();
    }

    private void stopAudio() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mCurProgress = 0;
        mTotalTime = 0;
        resetView();
    }

    private void pauseAudio() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    private void continueAudio() {
        if (mMediaPlayer != null) {
            mMediaPlayer.continueToPlay();
        }
    }

    /**
     * Replays the held outcome. PAUSE_PLAY ends the clip, and PAUSE_TIMER_OR_EVAL runs onTimerEnd,
     * which calls stopRecord for a recording. PAUSE_EVAL reports error -1 "PAUSED", and
     * PAUSE_EVAL_WAIT returns to EVAL_ING. The code is cleared afterwards in every case.
     */
    private void continueNextTask() {
        switch (mPauseStatus) {
            case PAUSE_PLAY:
                onPlayEnd();
                break;
            case PAUSE_TIMER_OR_EVAL:
                onTimerEnd();
                break;
            case PAUSE_EVAL:
                setMediaStatus(MKMediaStatus.WORK_END);
                if (mListener != null) {
                    mListener.onEvalError(-1, "PAUSED");
                }
                break;
            case PAUSE_EVAL_WAIT:
                // Back in EVAL_ING, a later onError is reported normally and onEvalWaiting can
                // show the dialog again.
                setMediaStatus(MKMediaStatus.EVAL_ING);
                break;
        }
        mPauseStatus = 0;
    }

    private void setMediaStatus(MKMediaStatus status) {
        synchronized (sLock) {
            mViewStatus = status;
        }
    }

    /**
     * Idle look: the time reads 00:00 and the bar is full (100), not empty.
     */
    private void resetView() {
        mTimeText.setText(TIME_ZERO);
        mProgressBar.setProgress(100);
    }

    /**
     * A TIMER notifies the listener. For EVAL, the countdown running out ends the recording
     * through stopRecord, which moves the status to EVAL_ING.
     */
    private void onTimerEnd() {
        setMediaStatus(MKMediaStatus.WORK_END);
        resetView();
        if (mType == MKMediaType.TIMER && mListener != null) {
            mListener.onTimerEnd();
        } else if (mType == MKMediaType.EVAL) {
            stopRecord();
        }
    }

    private void onTimerEndChange() {
        setMediaStatus(MKMediaStatus.WORK_END);
        resetView();

    }

    /**
     * mAudioPath holds the last path given to prepareAsync.
     */
    private void onPlayEnd() {
        setMediaStatus(MKMediaStatus.WORK_END);
        if (mListener != null) {
            mListener.onPlayEnd(mAudioPath);
        }
        resetView();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mSpeechProxy != null) {
            mSpeechProxy.unRegisterEvalCallback();
        }
        super.onDetachedFromWindow();
    }

    // 计时器监听器
    private CountDownTimer.OnTimeCountDownListener mTimerListener = new CountDownTimer.OnTimeCountDownListener() {
        @Override
        public void onDownTimerStart(long time) {
            mTimeText.setText(getElapsedTime(time));
            mProgressBar.setProgress(0);
        }

        @Override
        public void onDownTimerTick(long time) {
            // For example, 15,000 ms left of 60,000 shows "00:15" and puts the bar at 25, so the
            // bar shrinks as time runs out.
            mCountTimerLeft = time;
            mTimeText.setText(getElapsedTime(time));
            mProgressBar.setProgress(getProgress(time, mCountTimerDur));
        }

        @Override
        public void onDownTimerFinish() {
            // Same holding rule as for audio completion during a pause.
            if (mViewStatus == MKMediaStatus.WORK_PAUSED) {
                mPauseStatus = PAUSE_TIMER_OR_EVAL;
                setMediaStatus(MKMediaStatus.WORK_NEXT);
                return;
            }
            onTimerEnd();
        }
    };

    private IEvalCallback mEvalCallback = new IEvalCallback() {
        @Override
        public void onEvalResult(EvalResult result) {
            dismissEvalLoadingDialog();
            if (mListener != null) {
                mListener.onEvalResult(result);
            }

            LogUtils.d(TAG, "onEvalResult()");
        }

        @Override
        public void onEvalWaiting() {
            // Runs on the UI thread and shows the dialog only if the view is still evaluating when
            // the runnable executes.
            MKMediaView.this.post(() -> {
                synchronized (sLock) {
                    if (mViewStatus == MKMediaStatus.EVAL_ING) {
                        showEvalLoadingDialog();
                    }
                }
            });
        }

        @Override
        public void onStart() {
            if (mListener != null) {
                mListener.onStart();
            }
        }

        @Override
        public void onVolumeChanged(int volume) {
            if (mListener != null) {
                mListener.onVolumeChanged(volume);
            }
        }

        @Override
        public void onError(int code, String reason) {
            dismissEvalLoadingDialog();
            MKMediaView.this.post(() -> {
                // WORK_NEED_NEXT is kept so the locked check below can detect the pause.
                if (mViewStatus != MKMediaStatus.WORK_NEED_NEXT) {
                    setMediaStatus(MKMediaStatus.WORK_END);
                }

                stopTimer();    // 会调用resetView()

                synchronized (sLock) {
                    if (mViewStatus == MKMediaStatus.WORK_NEED_NEXT) {
                        mPauseStatus = PAUSE_EVAL;
                        setMediaStatus(MKMediaStatus.WORK_NEXT);
                        return;
                    }
                    if (mListener != null && (
                            mViewStatus == MKMediaStatus.WORK_END
                                    || mViewStatus == MKMediaStatus.EVAL_ING)) {
                        mListener.onEvalError(code, reason);
                    }
                }
            });
        }

        @Override
        public void onMp3Saved(String mp3Path) {
        }
    };

    private void printLog(String content) {
    }

    /**
     * Milliseconds are cut to whole seconds and formatted as MM:SS, or H:MM:SS from one hour up.
     * For example, 65,900 ms becomes 65 seconds, shown as "01:05".
     */
    private static String getElapsedTime(long time) {
        return DateUtils.formatElapsedTime(time / 1000);
    }

    // 获取进度，当前时间、总时间单位统一为毫秒
    private static int getProgress(long curTime, long totalTime) {
        // Clamps at 100. When the total is 0, any non-negative current time returns here, which
        // avoids dividing by zero; for example, 30,000 of 120,000 gives 25.
        if (curTime >= totalTime) {
            return 100;
        }
        return (int) (curTime * 100.0 / totalTime);
    }

}
