/*
 * ExamClientImpl runs one oral-test paper inside a host screen and hands the finished result on
 * for submission. startExam builds the MKPage view once and restores or creates the ResultStore
 * held by the Director singleton. It then gives the paper to a new PaperDirector, which drives the
 * steps and reports back through onPaperRuntimeCallBack. Page buttons forward to PaperDirector,
 * and host lifecycle pauses combine with a manual-pause flag. When the paper ends, the total score
 * is computed and the submit button shown. submitReport checks the pass rule against the cached
 * EvaluatTaskBean, rewrites that cache and calls Director.submit. startExam must run first, since
 * it sets mMKPage and mPaperDirector.
 */
package com.welsavel.android.ui.oraltest.mkrunner;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.welsavel.android.R;
import com.welsavel.android.bean.EvaluatTaskBean;
import com.welsavel.android.ui.oraltest.entrance.EntranceHelper;
import com.welsavel.android.ui.oraltest.mkrunner.controller.OnPaperRuntimeCallBack;
import com.welsavel.android.ui.oraltest.mkrunner.controller.PaperDirector;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.ResultStore;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.OralTestResult;
import com.welsavel.android.ui.oraltest.mkrunner.protocol.IExamClient;
import com.welsavel.android.ui.oraltest.mkrunner.protocol.IExamHost;
import com.welsavel.android.ui.oraltest.mkrunner.submit.Submitter;
import com.welsavel.android.ui.oraltest.report.MKReportActivity;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;
import com.welsavel.android.ui.oraltest.widget.MKMessageBox;
import com.welsavel.android.ui.oraltest.widget.MKMessageBoxCommit;
import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 题目运行
 */

class ExamClientImpl implements IExamClient {
    /**
     * Used for toasts, dialogs, the RxSPTool preference cache and launching the report screen.
     */
    private Context mContext;
    /**
     * Receives loading, close and score-limit events; release sets it to null, which is why most
     * callbacks check it first.
     */
    private IExamHost mHost;
    /**
     * Null until startExam, which builds a new one on every call; some button handlers check for
     * null because of this.
     */
    private PaperDirector mPaperDirector;// 试卷的管理者，负责把控试卷的运行过程
    /**
     * Set only when the host pauses a running test, so onHostResume resumes work only after a
     * pause it caused.
     */
    private boolean hostPaused = false;// 是否已经暂停
    /**
     * Set by the pause button and cleared by the dialog's continue action; while set, a host
     * resume leaves the paper paused.
     */
    private boolean manualPaused = false;// 是否手动暂停
    /**
     * Set once in onEnd; after that, host pause and resume are ignored and the exit dialog offers
     * submit instead of continue.
     */
    private boolean isTestFinished;// 测试是否已经结束
    /**
     * paper, mode and sectionMode are saved by startExam for the no-argument submitReport; both
     * ints stay -1 until then.
     */
    PaperInfo paper;
    int mode = -1;
    int sectionMode = -1;
    // 管理播放、导航条等参数
    private MKPage mMKPage;

    // 试卷运行时的回调
    private OnPaperRuntimeCallBack onPaperRuntimeCallBack = new OnPaperRuntimeCallBack() {
        // Routes an early finish through onEnd, so both paths share its run-once guard.
        @Override
        public void onAllQuesDoneInAdvance() {
            onEnd();
        }

        // Each step change recomputes which navigation buttons are enabled.
        @Override
        public void onStepChange(int sectionIdx, int questionIdx, int partIdx) {
            changeBottom();
        }

        @Override
        public void onEnd() {
            // The lock is the anonymous callback object. The guard makes the end logic run at most
            // once, and skips it after release has cleared the page.
            synchronized (this) {
                // 测试结束调用
                if (isTestFinished || mMKPage == null) {
                    return;
                }
                isTestFinished = true;
                // 计算总分
                if (Director.getInstance().getResultStore() != null) {
                    Director.getInstance().getResultStore().calTotalScore();
                }
                // 显示提交按钮
                mMKPage.showSubmitBtn();
            }
        }

        // A load failure wipes the downloaded paper directory; removeFile then closes the host.
        @Override
        public void onLoadError() {
            Toast.makeText(mContext, "资源加载失败", Toast.LENGTH_SHORT).show();
            removeFile();
        }
    };

    /**
     * Instances are made only through the static Builder.
     */
    private ExamClientImpl(Context context, IExamHost host) {
        mContext = context;
        mHost = host;
    }

    /**
     * Despite its name, this just constructs the client; there is no chained configuration.
     */
    static ExamClientImpl Builder(Context context, IExamHost host) {
        return new ExamClientImpl(context, host);
    }

    /**
     * 开始考试
     *
     * @param container
     * @param paper
     */
    @Override
    public void startExam(ViewGroup container, final PaperInfo paper, int mode, int type) {
        this.paper = paper;
        this.mode = mode;
        this.sectionMode = type;
        // Registers this client with Director under the directory key built from the book and
        // paper ids.
        Director.getInstance().registerClient(MKPathUtil.getPaperDir(paper.bookID, paper.paperID), this);

        // The page and its button listeners are built only on the first call; later calls reuse
        // the page created with the first mode, type and paper.
        if (mMKPage == null) {
            mMKPage = MKPage.builder(mContext, mode, type, paper).setOnClickListener(new MKPage.OnBtnClickListener() {
                @Override
                public void onPreviousBtnClicked() {
                    if (mPaperDirector != null) {
                        mPaperDirector.previous();
                    }
                }

                @Override
                public void onNextBtnClicked() {
                    if (mPaperDirector != null) {
                        mPaperDirector.next();
                    }
                }

                @Override
                public void onPauseBtnClicked() {
                    // Pauses playback and marks a manual pause so a host resume won't restart it;
                    // the dialog's continue button undoes both.
                    mPaperDirector.pauseWork();
                    manualPaused = true;
                    showPauseDialog();
                }

                @Override
                public void onSkipBtnClicked() {
                    if (mPaperDirector != null) {
                        mPaperDirector.skip();
                    }
                }

                @Override
                public void onSubmitBtnClicked() {
                    showCommitDialog();
                }

                @Override
                public void onShowReportBtnClicked() {
                    // Shows the report for whatever the current result store holds.
                    MKReportActivity.launch(mContext, Director.getInstance().getResultStore().getResult());
                }
            });
        }
        // The container is cleared so the page is its only child and fills it.
        container.removeAllViews();
        container.addView(mMKPage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Restoring progress: the original paper's data JSON gives a taskContentId, used as the
        // preference key for a saved ResultStore JSON. If that JSON is empty or fromJsonSafe
        // returns null, a fresh store for this paper is used instead. Every path ends by
        // installing a store in Director before the paper starts.
        if (!TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)) {
            //本地有缓存返回的结果
            EvaluatTaskBean bean = new Gson().fromJson(EntranceHelper.getOriginalPaper().data, EvaluatTaskBean.class);
            String jsonString = RxSPTool.getString(mContext, bean.getTaskContentId());
            if (!TextUtils.isEmpty(jsonString)) {
                ResultStore resultStore = ResultStore.fromJsonSafe(jsonString);
                if (resultStore == null) {
                    resultStore = new ResultStore(paper);
                }
                Director.getInstance().setResultStorage(resultStore);
            } else {
                //第一次跳转
                ResultStore resultStore = new ResultStore(paper);
                Director.getInstance().setResultStorage(resultStore);
            }
        } else {
            //第一次跳转
            ResultStore resultStore = new ResultStore(paper);
            Director.getInstance().setResultStorage(resultStore);
        }
        // A new PaperDirector reads resources from Director's root path and draws into the page's
        // action and media views. Its runtime events come back to onPaperRuntimeCallBack.
        mPaperDirector = PaperDirector.Builder(mContext)
                .setRootPath(Director.getInstance().getRootPath())
                .setRootView(mMKPage.getActionViewHolder())
                .setMKMedia(mMKPage.getMediaView())
                .setPaperRuntimeCallback(onPaperRuntimeCallBack);
        // Question-type clicks on the page are handled by the new director.
        mMKPage.setOnclickQustionType(mPaperDirector);
        // Started last, so the result store and all wiring exist before the first callback.
        mPaperDirector.startExam(paper);
    }

    @Override
    public void onStartSpeaking() {
        // The bottom bar is hidden while speaking and shown again by onEndSpeaking.
        mMKPage.hideManualOperateBottomBar();
    }

    @Override
    public void onEndSpeaking() {
        mMKPage.showManualOperateBottomBar();
    }

    @Override
    public void showLoading(String msg) {
        mHost.onShowLoading(msg);
    }

    @Override
    public void dismissLoading() {
        mHost.onDismissLoading();
    }

    @Override
    public void onHostPause() {
        // After the test ends, host lifecycle events are ignored.
        if (isTestFinished) {
            return;
        }
        hostPaused = true;
        if (mPaperDirector != null) {
            mPaperDirector.pauseWork();
        }
    }

    @Override
    public void onHostResume() {
        if (isTestFinished) {
            return;
        }
        // Example: the user pauses manually, then the app goes to background and returns.
        // hostPaused goes true then false, but manualPaused stays true, so work stays paused until
        // the dialog's continue.
        if (hostPaused) {
            hostPaused = false;
            if (!manualPaused)
                if (mPaperDirector != null) {
                    mPaperDirector.resumeWork();
                }

        }

    }

    /**
     * Only the page and host are dropped; mPaperDirector and the Director registration are left as
     * they are.
     */
    @Override
    public void release() {
        // 释放资源
        if (mMKPage != null) {
            mMKPage.release();
            mMKPage = null;
        }
        mHost = null;
    }

    @Override
    public void back() {
        //按下返回键
        showExitDialog();
    }

    /**
     * Both inner branches set the same value. In effect, next is enabled exactly when canNext() is
     * true, and previous exactly when canPrevious() is true.
     */
    private void changeBottom() {
        if (mMKPage == null) {
            return;
        }
        if (mPaperDirector.canNext()) {
            if (!mPaperDirector.canNextPage() && !mPaperDirector.canNextStep()) {//最后同时也是最后一个sec
                mMKPage.enableNextBtn(true);
            } else {
                mMKPage.enableNextBtn(true);
            }
        } else {
            if (mMKPage != null) {
                mMKPage.enableNextBtn(false);
            }
        }
        if (mPaperDirector.canPrevious()) {
            if (!mPaperDirector.canPreviousPage() && !mPaperDirector.canPreviousStep()) {//同时是第一个question
                mMKPage.enablePreviousBtn(true);
            } else {
                mMKPage.enablePreviousBtn(true);
            }
        } else {
            mMKPage.enablePreviousBtn(false);
        }
    }

    /**
     * 下载失败删除本地文件
     */
    private void removeFile() {
        // Deletion runs on the io scheduler and emits true when the directory was absent or fully
        // emptied. The result is handled on the main thread: a toast only on success, then the
        // host is closed whatever the result.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            try {
                File file = new File(Director.getInstance().getRootPath());
                boolean deleted = true;
                if (file.exists()) {
                    deleted = FileUtils.deleteAllInDir(file);
                }
                emitter.onNext(deleted);
            } catch (Exception e) {
                // Failures are turned into false rather than an error, so the subscriber still
                // closes the host.
                e.printStackTrace();
                emitter.onNext(false);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            if (aBoolean) {
                Toast.makeText(mContext, "删除成功~", Toast.LENGTH_SHORT).show();
            }
            if (mHost != null) {
                mHost.onClosed();
            }
        });
    }

    private void showPauseDialog() {
        // The first button closes the host; the second resumes the director and clears the
        // manual-pause flag.
        MKMessageBox.showInfo(mContext, R.mipmap.mokao_read_tipimg, "放弃练习", "继续练习", new MKMessageBox.MessageBoxHandler() {
            @Override
            public void commandHandler() {
                // 关闭当前界面
                mHost.onClosed();
            }
        }, new MKMessageBox.MessageBoxHandler() {
            @Override
            public void commandHandler() {
                // 进行测试
                mPaperDirector.resumeWork();
                manualPaused = false;
            }
        }, false);
    }

    private void showExitDialog() {
        // The second button's label and action depend on isTestFinished: it resumes during the
        // test and submits after the end.
        MKMessageBox.showInfo(mContext, R.mipmap.mokao_read_tipimg, "放弃练习", isTestFinished ? "提交" : "继续练习", new MKMessageBox.MessageBoxHandler() {
            @Override
            public void commandHandler() {
                // 关闭当前界面
                mHost.onClosed();
            }
        }, new MKMessageBox.MessageBoxHandler() {
            @Override
            public void commandHandler() {
                // 进行测试
                if (!isTestFinished) {
                    mPaperDirector.resumeWork();
                    manualPaused = false;
                } else {
                    submitReport();
                }
            }
        }, false);
    }

    private void showCommitDialog() {
        // Cancel only tells the host to dismiss loading; confirm goes straight to submitReport.
        MKMessageBoxCommit.showInfo(mContext, "是否确认提交?", "取消", "确认", new MKMessageBoxCommit.MessageBoxHandler() {
            @Override
            public void commandHandler() {
                if (mHost != null) {
                    mHost.onDismissLoading();
                }
            }
        }, new MKMessageBoxCommit.MessageBoxHandler() {
            @Override
            public void commandHandler() {
                submitReport();
            }
        });
    }

    /*
     * 提交报告
     * */
    public void submitReport() {
        // Nothing is submitted once release has cleared the host. This overload uses the paper,
        // mode and sectionMode saved by startExam.
        if (mHost != null) {
            if (Director.getInstance().getResultStore() != null) {
                Director.getInstance().getResultStore().calTotalScore();
            }
            // Gson returns null for empty data; then the pass check is skipped and submission
            // still proceeds.
            EvaluatTaskBean bean = new Gson().fromJson(EntranceHelper.getOriginalPaper().data, EvaluatTaskBean.class);
            OralTestResult result = Director.getInstance().getResultStore().getResult();
            // Percentage score. Example: userScore 45 and fullScore 60 give 75.0, which is below a
            // scoreLimit of 80.
            float socre = result.userScore * 100f / result.fullScore;
            int scoreLimit = EntranceHelper.getOriginalPaper().scoreLimit;
            if (bean != null) {
                // With enableSubmit 0, a scoreLimit of -1 skips the check and leaves the bean
                // unchanged. Otherwise a score below the limit reports the shortfall to the host
                // and returns without submitting, and a passing score sets isPass to 1. With any
                // other enableSubmit, isPass becomes 0 or 1 by the limit and submission always
                // continues; in the 75.0 versus 80 example that gives isPass 0.
                if (bean.getEnableSubmit().intValue() == 0) {
                    //不能提交
                    if (EntranceHelper.getOriginalPaper().scoreLimit.intValue() == -1) {
                        //text跳过
                    } else {
                        //不能跳过
                        if (socre < scoreLimit) {
                            if (mHost != null) {
                                mHost.onDismissLoading();
                                mHost.onCommitScoreLimit(result.userScore, result.fullScore);
                                return;
                            }
                        } else {
                            //可以提交，成功
                            bean.setIsPass(1);
                        }
                    }
                } else {
                    //能提交
                    if (socre < scoreLimit) {
                        //失败
                        bean.setIsPass(0);
                    } else {
                        //成功
                        bean.setIsPass(1);
                    }
                }
                // 本地存的缓存都刷新一下
                String data = new Gson().toJson(bean);
                // The updated bean is written back, so the success callback reads the same
                // taskContentId from it.
                EntranceHelper.getOriginalPaper().data = data;
            }
            // The submit type comes from the first section of the paper.
            Director.getInstance().submit(mContext, paper.sectionList.get(
                    0).type, sectionMode, mode, new Submitter.OnSubmitCallback() {
                @Override
                public void onSuccess() {
                    // After success, the saved progress under taskContentId is removed, so the
                    // next startExam begins with a fresh store. The report then opens and the host
                    // closes.
                    if (!TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)) {
                        //本地有缓存返回的结果
                        EvaluatTaskBean bean = new Gson().fromJson(EntranceHelper.getOriginalPaper().data, EvaluatTaskBean.class);
                        RxSPTool.remove(mContext, bean.getTaskContentId());
                    }
                    MKReportActivity.launch(mContext, Director.getInstance().getResultStore().getResult());
                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_LONG).show();
                    if (mHost != null) {
                        mHost.onClosed();
                    }

                }

                @Override
                public void onFailed() {
                    // On failure only loading is dismissed; the host stays open and the submit
                    // path can run again.
                    Toast.makeText(mContext, "提交失败", Toast.LENGTH_LONG).show();
                    if (mHost != null) {
                        mHost.onDismissLoading();
                    }
                }
            }, new Submitter.OnUploadDoneCallback() {
                @Override
                public void onUploadDone() {
                    // Loading with "提交中" is shown once Submitter reports its upload as done.
                    if (mHost != null) {
                        mHost.onShowLoading("提交中");
                    }
                }
            });
        }

    }

    /*
     * 提交报告
     * */
    public void submitReport(PaperInfo paper, int mode, int sectionMode) {
        // Same flow as the no-argument overload, but the paper, mode and sectionMode parameters
        // are used in place of the saved fields.
        if (mHost != null) {
            if (Director.getInstance().getResultStore() != null) {
                Director.getInstance().getResultStore().calTotalScore();
            }
            EvaluatTaskBean bean = new Gson().fromJson(EntranceHelper.getOriginalPaper().data, EvaluatTaskBean.class);
            OralTestResult result = Director.getInstance().getResultStore().getResult();
            float socre = result.userScore * 100f / result.fullScore;
            int scoreLimit = EntranceHelper.getOriginalPaper().scoreLimit;
            if (bean != null) {
                // Same pass rule as the other overload: enableSubmit 0 with a limit other than -1
                // blocks a low score, and otherwise isPass is set by the limit.
                if (bean.getEnableSubmit().intValue() == 0) {
                    //不能提交
                    if (EntranceHelper.getOriginalPaper().scoreLimit.intValue() == -1) {
                        //text跳过
                    } else {
                        //不能跳过
                        if (socre < scoreLimit) {
                            if (mHost != null) {
                                mHost.onDismissLoading();
                                mHost.onCommitScoreLimit(result.userScore, result.fullScore);
                                return;
                            }
                        } else {
                            //可以提交，成功
                            bean.setIsPass(1);
                        }
                    }
                } else {
                    //能提交
                    if (socre < scoreLimit) {
                        //失败
                        bean.setIsPass(0);
                    } else {
                        //成功
                        bean.setIsPass(1);
                    }
                }
                // 本地存的缓存都刷新一下
                String data = new Gson().toJson(bean);
                EntranceHelper.getOriginalPaper().data = data;
            }
            // Here the submit type comes from the first section of the passed-in paper, not the
            // stored one.
            Director.getInstance().submit(mContext, paper.sectionList.get(
                    0).type, sectionMode, mode, new Submitter.OnSubmitCallback() {
                @Override
                public void onSuccess() {
                    if (!TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)) {
                        //本地有缓存返回的结果
                        EvaluatTaskBean bean = new Gson().fromJson(EntranceHelper.getOriginalPaper().data, EvaluatTaskBean.class);
                        // Clears the saved progress for this task, as in the other overload.
                        RxSPTool.remove(mContext, bean.getTaskContentId());
                    }
                    MKReportActivity.launch(mContext, Director.getInstance().getResultStore().getResult());
                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_LONG).show();
                    if (mHost != null) {
                        mHost.onClosed();
                    }

                }

                @Override
                public void onFailed() {
                    Toast.makeText(mContext, "提交失败", Toast.LENGTH_LONG).show();
                    if (mHost != null) {
                        mHost.onDismissLoading();
                    }
                }
            }, new Submitter.OnUploadDoneCallback() {
                @Override
                public void onUploadDone() {
                    if (mHost != null) {
                        mHost.onShowLoading("提交中");
                    }
                }
            });
        }

    }

}
