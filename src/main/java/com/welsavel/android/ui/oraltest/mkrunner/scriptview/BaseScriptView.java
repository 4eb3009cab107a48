/*
 * Loads exam script steps into an Android view by calling each step's named method through
 * reflection with its string parameters. The question-setter methods write into a per-question
 * result record taken from the Director's result store and kept in curQuesResult. The media
 * methods drive the injected media view, and its listener callbacks (play end, timer end, eval
 * result or error) finish the step through the runtime callback. Eval callbacks run on the UI
 * thread and are held back while the media view is paused waiting for evaluation; resumeWork
 * replays them. setSectionInfo and setUcMedia must be called before the path helpers and media
 * methods, which use those fields directly.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.bean.EvaluatTaskBean;
import com.welsavel.android.ui.oraltest.entrance.EntranceHelper;
import com.welsavel.android.ui.oraltest.mkrunner.Director;
import com.welsavel.android.ui.oraltest.mkrunner.controller.OnStepRuntimeCallback;
import com.welsavel.android.ui.oraltest.mkrunner.mkmedia.IMKMediaView;
import com.welsavel.android.ui.oraltest.mkrunner.mkmedia.MKMediaListener;
import com.welsavel.android.ui.oraltest.mkrunner.mkmedia.MKMediaType;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.AnswerResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.api.API_SetQuestion;
import com.welsavel.android.ui.oraltest.speech.EvalFailDialog;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.ui.oraltest.speech.model.EvalType;
import com.welsavel.android.ui.oraltest.xml.model.PaperPageInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperSectionInfo;
import com.welsavel.android.ui.oraltest.xml.model.StepInfo;
import com.welsavel.android.ui.oraltest.xml.model.StepMethodInfo;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 负责加载脚本步骤
 */
public abstract class BaseScriptView extends LinearLayout implements API_SetQuestion, MKMediaListener {

    private OnStepRuntimeCallback onStepRuntimeCallback;
    /**
     * Receives onStepEnd when a step finishes or a step method cannot be found, and receives the
     * all-chosen-or-filled notice.
     */
    public void setStepRuntimeCallback(OnStepRuntimeCallback stepRuntimeCallback) {
        this.onStepRuntimeCallback = stepRuntimeCallback;
    }

    /**
     * 音视频播放控件
     */
    private IMKMediaView mUcMedia;
    /**
     * A null view is ignored, so an earlier view stays in place. Registering this object as
     * listener is what routes play-end, timer-end and eval callbacks back into this class.
     */
    public void setUcMedia(IMKMediaView mMediaView) {
        if(mMediaView != null) {
            mUcMedia = mMediaView;
            mUcMedia.setMUCMediaListener(this);
        }
    }

    /**
     * 当前页信息
     */
    private PaperPageInfo mCurPageInfo;
    public void setPageInfo(PaperPageInfo mCurPageInfo) {
        this.mCurPageInfo=mCurPageInfo;
    }

    public PaperPageInfo getPageInfo(){
        return mCurPageInfo;
    }

    /**
     * 当前大题信息
     */
    private PaperSectionInfo mSectionInfo;
    public void setSectionInfo(PaperSectionInfo mSectionInfo) {
        this.mSectionInfo = mSectionInfo;
    }


    /**
     * bindLayout calls getLayoutID from this constructor, before subclass field initializers run,
     * so subclasses should return a constant there.
     */
    public BaseScriptView(Context context, ViewGroup viewHolder) {
        super(context);
        bindLayout(viewHolder);
    }

    /**
     * 每个步骤初始化试题各种资源的入口,通过反射依次调用步骤中的方法
     */
    public void loadStep(StepInfo oStep) {
        // Stops any media task still running from the previous step before the new step's methods
        // start.
        stopStep();

        // Methods run in order, and a null entry is skipped. The loop stops at the first method
        // that cannot be resolved.
        for (int i = 0; i < oStep.getMethodsCount(); i++) {
            StepMethodInfo stepMethod = oStep.getMethod(i);
            if (stepMethod == null) {
                continue;
            }
            Method method;
            String strMethod = stepMethod.getMethodName();
            Object[] args = stepMethod.getMethodParams().toArray();

            // Builds the log text by prefixing each parameter with ", " and then removing the
            // first two characters: params "1","a.mp3" give "1, a.mp3". The cast means step
            // parameters are expected to be Strings.
            String sArgs = new String();
            for (Object sArg : args) {
                sArgs += ", ";
                sArgs += (String) sArg;
            }
            if(sArgs.length() > 2)
                sArgs = sArgs.substring(2, sArgs.length());

            Class[] parameterTypes = null;
            Boolean missing = false;
            try {
                // Picks parameter types by name and argument count, so overloads such as the three
                // setQuestionChapter forms can be told apart.
                parameterTypes = getMethodParamTypes(this, strMethod, args);
                // getDeclaredMethod searches only the runtime subclass itself, so private subclass
                // methods can be found.
                method = this.getClass().getDeclaredMethod(strMethod, parameterTypes);
                method.setAccessible(true);
                method.invoke(this, args);
                LogUtils.d("[BaseScriptView] loadStep=>" + strMethod + "(" + sArgs + ")");
            } catch(Exception e) {
                try {
                    Method method1;
                    // Fallback for methods declared one level up. For a direct subclass that is
                    // BaseScriptView, which makes its private and protected helpers reachable.
                    method1 = this.getClass().getSuperclass().getDeclaredMethod(strMethod,
                            getMethodParamTypes(this, strMethod, args));
                    method1.setAccessible(true);
                    method1.invoke(this, args);
                    LogUtils.d("[BaseScriptView] loadStep from SuperClass=>" + strMethod + "(" + sArgs + ")");
                }catch (Exception e1){
                    LogUtils.d("[BaseScriptView] loadStep=>can not find method:" + strMethod + "(" + sArgs + ")");
                    e1.printStackTrace();
                    missing = true;
                }
            }

            // When no match is found, the step is ended through onStepEnd so the runner moves on
            // instead of stalling, and the step's remaining methods are not run.
            if (missing) {
                if (onStepRuntimeCallback != null) {
                    onStepRuntimeCallback.onStepEnd();
                }
                return;
            }
        }
    }

    protected abstract int getLayoutID();
    public abstract void init();
    public abstract void finishWork();

    /**
     * Clears the host, inflates the subclass layout into this view, and adds this view to fill the
     * host. ButterKnife.bind has to come after inflation so the bound child views exist.
     */
    private void bindLayout(ViewGroup viewHolder) {
        viewHolder.removeAllViews();
        LayoutInflater.from(getContext()).inflate(getLayoutID(), this);
        viewHolder.addView(this,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
    }

    /**
     * 反射调用方法用到,按方法名和参数个数查找参数类型,解决多个同名方法不能被调用的问题
     */
    private Class[] getMethodParamTypes(Object obj, String methodName, Object[] args) throws ClassNotFoundException {
        // getMethods returns public methods only, inherited ones included. The first method with a
        // matching name and parameter count wins, and null means no match.
        Method[] methods = obj.getClass().getMethods();
        for (Method method : methods) {
            if (methodName.equals(method.getName())) {
                Class[] parameterTypes = method.getParameterTypes();
                if ((args.length == parameterTypes.length)) {
                    Class[] ret = new Class[parameterTypes.length];
                    for (int i = 0; i < parameterTypes.length; i++) {
                        // Rebuilds each type through Class.forName from its name. Any lookup
                        // failure leaves as ClassNotFoundException, which loadStep's catch blocks
                        // handle.
                        ret[i] = Class.forName(parameterTypes[i].getName());
                    }
                    return ret;
                }
            }
        }
        return null;
    }

    //#region 公共音频
    protected void playCommonAudio(String fileName) {
        // An empty status text makes startAudio fall back to the default play text.
        playCommonAudio(fileName, "");
    }

    protected void playCommonAudio(String fileName, String statusText) {
        // Shared files are resolved under root/common/, not under the section folder.
        startAudio(commonFilePath(fileName), statusText);
    }
    //#endregion

    //#region 音视频控制
    protected void showMediaView() {
        // These and the other media helpers dereference mUcMedia without a null check, so they
        // need setUcMedia first.
        mUcMedia.setVisibility(true);
    }

    protected void hideMediaView() {
        mUcMedia.setVisibility(false);
    }

    /**
     * 暂停事件
     */
    public void pauseWork() {
        // Pausing only affects the media view. Eval callbacks that arrive while it is paused
        // waiting for evaluation are kept in mPendingEvalAction.
        if (mUcMedia != null) {
            mUcMedia.pauseTask();
        }
    }

    /**
     * 恢复事件,并执行暂停期间挂起的评测回调
     */
    public void resumeWork() {
        if (mUcMedia != null) {
            mUcMedia.continueTask();
        }
        // The field is cleared before running, so the deferred action runs once. Only the latest
        // deferred callback is kept, because a newer one replaces it.
        if (mPendingEvalAction != null) {
            Runnable action = mPendingEvalAction;
            mPendingEvalAction = null;
            action.run();
        }
    }

    /**
     * 结束一个步骤
     */
    protected void continueWork() {
        // Every path that completes a step ends here: play end, timer end, the eval outcome and
        // the zero-score dialog. The media view is made visible again afterwards.
        if (onStepRuntimeCallback != null) {
            onStepRuntimeCallback.onStepEnd();
        }
        mUcMedia.setVisibility(true);
    }

    private void stopStep() {
        if (mUcMedia != null) {
            // Called at the start of loadStep so the old step's playback, timer or recording does
            // not overlap the new one.
            mUcMedia.stopTask();
        }
    }

    /**
     * 播放音频
     */
    protected void startAudio(String filePath, String statusText) {
        // A null or empty status text is replaced by the default text for that media type.
        if (StringUtils.isEmpty(statusText)) {
            statusText = MKMediaType.PLAY.getStatusText();
        }
        mUcMedia.setTitleStatus(statusText, 0);
        mUcMedia.playAudio(filePath);
    }

    /**
     * 倒计时
     */
    protected void startTimer(long totalMillis, String statusText) {
        if (StringUtils.isEmpty(statusText)) {
            statusText = MKMediaType.TIMER.getStatusText();
        }
        mUcMedia.setTitleStatus(statusText, 0);
        mUcMedia.startTimer(totalMillis);
    }

    /**
     * 开始录音
     */
    protected void startSpeaking(EvalType evalType, String tag, long totalMillis, String statusText) {
        // For retell evaluation, any passed status text is overwritten with the default eval text.
        if (evalType == EvalType.retell) {
            statusText = MKMediaType.EVAL.getStatusText();
        }
        if (StringUtils.isEmpty(statusText)) {
            statusText = MKMediaType.EVAL.getStatusText();
        }
        mUcMedia.setTitleStatus(statusText, 0);
        mUcMedia.startRecord(evalType, tag, totalMillis);

        // 通知开始录音
        if (Director.getInstance().getExamClient() != null) {
            Director.getInstance().getExamClient().onStartSpeaking();
        }
    }

    /**
     * 结束录音
     */
    protected void endSpeaking() {
        mUcMedia.stopRecord();
    }
    //#endregion

    //#region 获取试题资源
    protected String readPPR(String fileName) {
        // Reads a file in the current section's folder as UTF-8 text; used by
        // setQuestionStandardAnswer to load answer JSON.
        String absoluteFilePath = absoluteItemFilePath(fileName);
        return FileIOUtils.readFile2String(absoluteFilePath, "UTF-8");
    }

    protected String getRootPath() {
        return Director.getInstance().getRootPath() + File.separator;
    }

    private String commonFilePath(String fileName) {
        return Director.getInstance().getRootPath() + File.separator + "common" +
                File.separator + fileName;
    }
    /**
     * @param fileName filePath eg:"0" --> "paperDir/itemId/0"
     * @return 每道题小题使用的"绝对"文件路径
     */
    protected String absoluteItemFilePath(String fileName) {
        // Example: root "/r", section id "s1", file "0" gives "/r/s1/0". mSectionInfo must be set
        // first.
        return Director.getInstance().getRootPath() + File.separator +
                mSectionInfo.id + File.separator +fileName;
    }

    /**
     * @return 每道题小题使用的"相对"文件路径
     */
    protected String relativeItemFilePath(String fileName){
        // Same as absoluteItemFilePath without the root: "s1/0". This is the form stored in the
        // result record.
        return mSectionInfo.id + File.separator +fileName;
    }
    //#endregion

    //#region set&get
    protected QuestionResult curQuesResult;
    /**
     * Fetches the record for the current section and question index and caches it in
     * curQuesResult. saveSpeakingResult later writes to whichever record was fetched last, so a
     * setter for the question must run before its speaking result arrives.
     */
    protected QuestionResult getCurQuesResult(int quesIndex) {
        curQuesResult = Director.getInstance().getResultStore().getQuestionResult(getSectionID(), quesIndex);
        return curQuesResult;
    }

    protected String getSectionID() {
        return mSectionInfo.id;
    }

    protected String topicTitle() {
        // Turns an empty title into null, so callers only need a null check.
        if (!StringUtils.isEmpty(mSectionInfo.title)) {
            return mSectionInfo.title;
        } else {
            return null;
        }
    }

    /**
     * 处理由换行空格引起TextView滑动误判:文字显示不全时重设高度并允许滚动
     */
    protected void autoHeight(final TextView tvEssentialQuestion, final int textViewPaddingDip) {
        // The listener checks, after layout, whether the text view shows fewer lines than it
        // holds. If so, it shrinks the view to a computed height and makes the text scrollable.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    int timer = 0;
                    @Override
                    public void onGlobalLayout() {
                        // Acts on the first layout pass only, then unregisters itself.
                        if (timer > 0) return;
                        timer += 1;
                        tvEssentialQuestion.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int height = tvEssentialQuestion.getHeight();
                        int lineH = tvEssentialQuestion.getLineHeight();
                        int lineCount = tvEssentialQuestion.getLineCount();
                        // Integer division rounds down: height 300 and line height 40 give 7
                        // visible lines.
                        int displayLines = height / lineH;
                        if (displayLines < lineCount) {//说明有隐藏的
                            int paddingTop = tvEssentialQuestion.getPaddingTop();
                            int textViewPdding = textViewPaddingDip;
                            // Example: paddingTop 10, lineH 40, padding 4, displayLines 7 gives 10
                            // + 36*6.5 + 4*7.5 = 274 px, which leaves a partly cut line as a cue
                            // to scroll.
                            int realElementH = (int) (paddingTop + (lineH - textViewPdding) * (displayLines - 0.5) + textViewPdding * (displayLines + 0.5));
                            ViewGroup.LayoutParams lp = tvEssentialQuestion.getLayoutParams();
                            lp.height = realElementH;
                            tvEssentialQuestion.setLayoutParams(lp);
                            tvEssentialQuestion.setMovementMethod(ScrollingMovementMethod.getInstance());
                        }
                    }
                };
        ViewTreeObserver observer = tvEssentialQuestion.getViewTreeObserver();
        observer.removeGlobalOnLayoutListener(onGlobalLayoutListener);
        observer.addOnGlobalLayoutListener(onGlobalLayoutListener);
    }
    //#endregion

    private Runnable mPendingEvalAction;
    /**
     * Both dialogs are created on first use and reused. One offers retry after a failed
     * evaluation; the other reports a zero score.
     */
    private EvalFailDialog mEvalFailDialog;
    private EvalFailDialog mZeroScoreDialog;

    private void callbackOfEndEval(EvalResult evalResult) {
        // A rejected result skips the normal save. The step is ended later, from the zero-score
        // dialog's continue button.
        if (evalResult != null && evalResult.isRejected) {
            showZeroScoreDialog(evalResult.getRejectTip());
            return;
        }

        if (evalResult != null) {
            // The result is saved into the question record, then the whole result store is written
            // as JSON to shared preferences. The key is the task content id parsed from the
            // entrance paper data, and nothing is written when that data is empty.
            saveSpeakingResult(evalResult);
            if (!TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)) {
                EvaluatTaskBean taskBean = new Gson().fromJson(EntranceHelper.getOriginalPaper()
                        .data, EvaluatTaskBean.class);
                RxSPTool.putString(getContext(), taskBean.getTaskContentId(),
                        new Gson().toJson(Director.getInstance().getResultStore()));
            }
        }

        // A null result, coming from a skipped retry or an unhandled error code, skips saving but
        // still notifies the client and ends the step.
        if (Director.getInstance().getExamClient() != null) {
            Director.getInstance().getExamClient().onEndSpeaking();
            Director.getInstance().getExamClient().dismissLoading();
        }
        continueWork();
    }

    private void showZeroScoreDialog(String rejectTip) {
        // A fresh result flagged as rejected is stored, so saveSpeakingResult derives the question
        // score from that object's score field.
        EvalResult rejectResult = new EvalResult();
        rejectResult.isRejected = true;
        saveSpeakingResult(rejectResult);

        if (Director.getInstance().getExamClient() != null) {
            Director.getInstance().getExamClient().dismissLoading();
        }

        // onRetryRead ends speaking and the step. onRetryEvaluate returns false, so this dialog
        // only offers to continue.
        if (mZeroScoreDialog == null) {
            mZeroScoreDialog = new EvalFailDialog(getContext(), new EvalFailDialog.Callback() {
                @Override
                public void onRetryRead() {
                    if (Director.getInstance().getExamClient() != null) {
                        Director.getInstance().getExamClient().onEndSpeaking();
                    }
                    continueWork();
                }

                @Override
                public boolean onRetryEvaluate() {
                    return false;
                }
            });
        }

        // An empty reject tip is replaced by a default message before the zero-score suffix is
        // added.
        String content = (TextUtils.isEmpty(rejectTip) ? "未检测到朗读声" : rejectTip) + "，本题按 0 分计";
        mZeroScoreDialog.show("评测未通过", content, false, "继续");
    }

    protected void callbackOfStartEval() {}

    /** 勾选或者填空全部完毕 */
    protected void allChosenOrFilled() {
        if (onStepRuntimeCallback != null) {
            onStepRuntimeCallback.onAllChosenOrFilledInOneStep();
        }
    }

    //----------------------------------------------------
    // implements MKMediaListener
    //----------------------------------------------------

    @Override
    public void onTimerEnd() {
        // A countdown end counts as the end of the step.
        continueWork();
    }

    /**
     * No-op listener hooks; subclasses can override them.
     */
    @Override
    public void onBeginOfSpeech(String tag) {
    }

    @Override
    public void onVolumeChanged(int volume) {
    }

    @Override
    public void onEvalError(int errorCode, String msg) {
        // Evaluation callbacks may come from another thread. The dialog and view work in
        // handleEvalError has to run on the UI thread.
        runOnUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                // If the media view is paused waiting for evaluation, the handling is stored and
                // run later by resumeWork instead of now.
                if (mUcMedia != null && mUcMedia.isPausedWaitingEval()) {
                    mPendingEvalAction = new Runnable() {
                        @Override
                        public void run() {
                            handleEvalError(errorCode, msg);
                        }
                    };
                } else {
                    handleEvalError(errorCode, msg);
                }
            }
        });
    }

    private void handleEvalError(int errorCode, String msg) {
        // Code -103 gives a zero score. -110, -111 and 10019 open the retry dialog. Any other code
        // ends the evaluation with no result.
        if (errorCode == -103) {
            // 本题按 0 分计
            showZeroScoreDialog(msg);
        } else if (errorCode == -110
                || errorCode == -111
                || errorCode == 10019) {
            // 可重试的评测失败
            if (mEvalFailDialog == null) {
                // Retry-read gives up and ends the step with no score. Retry-evaluate asks the
                // media view to evaluate again and returns false when there is no media view.
                mEvalFailDialog = new EvalFailDialog(getContext(), new EvalFailDialog.Callback() {
                    @Override
                    public void onRetryRead() {
                        callbackOfEndEval(null);
                    }

                    @Override
                    public boolean onRetryEvaluate() {
                        return mUcMedia != null && mUcMedia.retryEvaluate();
                    }
                });
            }
            // reset clears the dialog's earlier state before it is shown again for this failure.
            mEvalFailDialog.reset();
            mEvalFailDialog.show();
        } else {
            callbackOfEndEval(null);
        }
    }

    @Override
    public void onEvalResult(EvalResult evalResult) {
        runOnUiThreadIfNeeded(new Runnable() {
            @Override
            public void run() {
                // Same deferral as onEvalError, so a result that arrives during a pause is applied
                // after resumeWork.
                if (mUcMedia != null && mUcMedia.isPausedWaitingEval()) {
                    mPendingEvalAction = new Runnable() {
                        @Override
                        public void run() {
                            handleEvalResult(evalResult);
                        }
                    };
                } else {
                    handleEvalResult(evalResult);
                }
            }
        });
    }

    private void handleEvalResult(EvalResult evalResult) {
        // Closes a retry dialog that is still open when a retried evaluation succeeds.
        if (mEvalFailDialog != null) {
            mEvalFailDialog.dismiss();
        }
        callbackOfEndEval(evalResult);
    }

    private void runOnUiThreadIfNeeded(Runnable action) {
        // Activity.runOnUiThread runs the action at once when already on the UI thread, and posts
        // it otherwise. Without an Activity context the action runs on the calling thread.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).runOnUiThread(action);
        } else {
            action.run();
        }
    }

    @Override
    public void onPlayEnd(String filePath) {
        // An audio playback end ends the step.
        continueWork();
    }

    //----------------------------------------------------
    // API_SetQuestion implements
    //----------------------------------------------------

    @Override
    public void setQuestionChapter(String param1, String chapter, String chapterPA) {
        LogUtils.d(String.format("[%s]setQuestionChapter(%s, %s, %s) ", this.getClass().getSimpleName(),
                param1, chapter, chapterPA));
        // param1 is the question index and chapter must be an integer; Integer.parseInt throws on
        // any other text.
        getCurQuesResult(Integer.parseInt(param1));
        curQuesResult.chapter = new QuestionResult.ChapterInfo(Integer.parseInt(chapter), chapterPA);
    }

    @Override
    /**
     * {@link BaseScriptView#setQuestionChapter}
     */
    public void setQuestionChapter(String param1, String chapter, String chapterPA, String PA) {
        LogUtils.d(String.format("[%s]setQuestionChapter(%s, %s, %s) ", this.getClass().getSimpleName(),
                param1, chapter, chapterPA));
        getCurQuesResult(Integer.parseInt(param1));
        curQuesResult.chapter = new QuestionResult.ChapterInfo(Integer.parseInt(chapter), chapterPA);
    }

    @Override
    public void setQuestionChapter(String param1, String chapter, String chapterPA, String s, String i) {
        LogUtils.d(String.format("[%s]setQuestionChapter(%s, %s, %s) ", this.getClass().getSimpleName(),
                param1, chapter, chapterPA));
        getCurQuesResult(Integer.parseInt(param1));
        curQuesResult.chapter = new QuestionResult.ChapterInfo(Integer.parseInt(chapter), chapterPA);
    }

    @Override
    public void setQuestionFullScore(String quesIndex, String fullScore) {
        LogUtils.d(String.format("[%s]setQuestionFullScore(%s, %s) ",
                this.getClass().getSimpleName(), quesIndex, fullScore));
        getCurQuesResult(Integer.parseInt(quesIndex));
        // Float.parseFloat requires numeric text. This value scales the eval score in
        // saveSpeakingResult.
        curQuesResult.fullScore = Float.parseFloat(fullScore);
    }

    @Override
    public void setQuestionFullScore(String quesIndex, String fullScore, String trick) {
        LogUtils.d(String.format("[%s]setQuestionFullScore(%s, %s) ",
                this.getClass().getSimpleName(), quesIndex, fullScore));
        getCurQuesResult(Integer.parseInt(quesIndex));
        curQuesResult.fullScore = Float.parseFloat(fullScore);
    }

    @Override
    public void setQuestionStandardAnswer(String quesIndex, String teacherAnswer) {
        LogUtils.d(String.format("[%s]setQuestionStandardAnswer(%s, %s) ",
                this.getClass().getSimpleName(), quesIndex, teacherAnswer));
        getCurQuesResult(Integer.parseInt(quesIndex));
        // Trims the answer and collapses runs of two or more spaces: "  a   b " becomes "a b".
        curQuesResult.standardAnswer = teacherAnswer.trim().replaceAll(" {2,}", " ");
    }

    @Override
    public void setQuestionStandardAnswer(String quesIndex, String teacherAnswer, String teacherAnswerFile) {
        LogUtils.d(String.format("[%s]setQuestionStandardAnswer(%s, %s) ",
                this.getClass().getSimpleName(), quesIndex, teacherAnswer));
        getCurQuesResult(Integer.parseInt(quesIndex));
        // A non-empty file name wins over the inline answer. The file's JSON answers are joined,
        // each followed by a newline, and an empty file gives an empty string.
        if (!TextUtils.isEmpty(teacherAnswerFile)) {
            String json = readPPR(teacherAnswerFile);
            StringBuilder stb = new StringBuilder();
            if (!TextUtils.isEmpty(json)) {
                AnswerResult answerResult = new Gson().fromJson(json, AnswerResult.class);
                for (int i = 0; i < answerResult.getAnswers().size(); i++) {
                    stb.append(answerResult.getAnswers().get(i)).append("\n");
                }
            }
            curQuesResult.standardAnswer = stb.toString();
        } else {
            curQuesResult.standardAnswer = teacherAnswer.trim().replaceAll(" {2,}", " ");
        }
    }

    @Override
    public void setQuestionContent(String quesIndex, String quesContent) {
        LogUtils.d(String.format("[%s]setQuestionContent(%s, %s) ",
                this.getClass().getSimpleName(), quesIndex, quesContent));
        getCurQuesResult(Integer.parseInt(quesIndex));
        // The match argument in the three-argument overload below is ignored.
        curQuesResult.quesContent = quesContent;
    }

    @Override
    public void setQuestionContent(String quesIndex, String quesContent, String match) {
        LogUtils.d(String.format("[%s]setQuestionContent(%s, %s) ",
                this.getClass().getSimpleName(), quesIndex, quesContent));
        getCurQuesResult(Integer.parseInt(quesIndex));
        curQuesResult.quesContent = quesContent;
    }

    @Override
    public void setQuestionAudio(String quesIndex, String quesAudioFileName) {
        LogUtils.d(String.format("[%s]setQuestionAudio(%s, %s) ",
                this.getClass().getSimpleName(), quesIndex, quesAudioFileName));
        getCurQuesResult(Integer.parseInt(quesIndex));
        // Stored as a section-relative path, e.g. "s1/q.mp3", not an absolute one.
        curQuesResult.quesAudio = relativeItemFilePath(quesAudioFileName);
    }

    @Override
    public void setQuestionListeningTxt(String quesIndex, String listeningTxt) {
        LogUtils.d(String.format("[%s]setQuestionListeningTxt(%s, %s) ",
                this.getClass().getSimpleName(), quesIndex, listeningTxt));
        getCurQuesResult(Integer.parseInt(quesIndex));
        // HTML line breaks in the script text become real newlines for display.
        curQuesResult.listeningTxt = listeningTxt.replaceAll("</br>", "\n");
    }

    @Override
    public void setQuestionListeningAudio(String quesIndex, String listeningAudioFileName) {
        LogUtils.d(String.format("[%s]setQuestionListeningAudio(%s, %s) ",
                this.getClass().getSimpleName(), quesIndex, listeningAudioFileName));
        getCurQuesResult(Integer.parseInt(quesIndex));
        // Also stored as a section-relative path, like the question audio.
        curQuesResult.listeningAudio = relativeItemFilePath(listeningAudioFileName);
    }

    private void saveSpeakingResult(EvalResult evalResult) {
        curQuesResult.evalResult = evalResult;

        // The score is treated as a percentage of the question's full score: full score 5 with
        // score 80 gives 4.0. Results of 0.1 or less, such as 5 with score 1 giving 0.05, are
        // stored as 0.
        float scorePer = curQuesResult.fullScore * evalResult.score / 100f;
        if (scorePer > 0.1) {
            curQuesResult.userScore = scorePer;
        } else {
            curQuesResult.userScore = 0.0f;
        }

        Log.i("zgj--", new Gson().toJson(curQuesResult));
    }
}
