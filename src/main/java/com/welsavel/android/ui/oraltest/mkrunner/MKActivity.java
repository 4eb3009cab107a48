/*
 * Runs a mock oral exam screen. It reads the paper from the launching intent and, on each resume,
 * either resumes the exam client held by Director or decides how to start one. When the paper was
 * opened from a task, answers cached in shared preferences under the task's content id decide the
 * path: the exam starts over, continues, or goes straight to the submit view once every cached
 * section looks complete. The submit button hands that cache to Director before ExamClientImpl
 * submits the report. The back paths offer a popup that either keeps the cache or removes it
 * before closing.
 */
package com.welsavel.android.ui.oraltest.mkrunner;

import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.bean.EvaluatTaskBean;
import com.welsavel.android.event.SectionCountEvent;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.oraltest.entrance.EntranceHelper;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.ResultStore;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.OralTestResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;
import com.welsavel.android.ui.oraltest.mkrunner.protocol.IExamHost;
import com.welsavel.android.ui.oraltest.speech.EvalLoadingDialog;
import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperPageInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperSectionInfo;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MKActivity extends BaseDbActivity implements IExamHost, View.OnClickListener {
    @BindView(R.id.exam_layout)
    LinearLayout mRootView;
    @BindView(R.id.ll_submitview)
    LinearLayout ll_submitview;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.titleIv)
    TextView titleIv;
    /**
     * Created lazily by onShowLoading and then reused; onDestroy dismisses it so it does not stay
     * on a finishing window.
     */
    private EvalLoadingDialog mLoadingDialog;
    /**
     * Paper passed in under the "mkPaper" extra; initData dereferences it at once, so the extra
     * must be present, and it is later used to start, count and submit the exam.
     */
    private PaperInfo mPaper;
    /**
     * onResume and onPause dereference this, so it must be set here before the first resume.
     */
    private AudioManager mAudioManager;

    /**
     * Both the paper and the audio manager have to be ready by the end of this method, because
     * onResume uses both.
     */
    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        initData();
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    private void initData() {
        mPaper = (PaperInfo) getIntent().getSerializableExtra("mkPaper");

        // When usingSection is not "paper", the title is the first section's title, so sectionList
        // must then hold at least one entry.
        if ("paper".equals(mPaper.usingSection)) {
            titleIv.setText(mPaper.paperName);
        }else{
            titleIv.setText(mPaper.sectionList.get(0).title);
        }

        // The subscription is keyed on this activity; each SectionCountEvent rewrites tv_tips as a
        // current/total counter, for example currCount 3 and totalCount 10 show "3/10".
        RxBus.getDefault().subscribe(this, new RxBus.Callback<SectionCountEvent>() {
            @Override
            public void onEvent(SectionCountEvent sectionTableEvent) {
                tv_tips.setText(sectionTableEvent.currCount+"/"+sectionTableEvent.totalCount);
            }
        });
    }

    /**
     * Runs on first start and on every return to the foreground: it keeps the screen on and asks
     * for transient focus on the music stream before the exam resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mAudioManager.requestAudioFocus(afChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request transient focus.
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        // An existing client is only resumed; with none, startExam decides whether to restore
        // cached answers or start from the beginning.
        if (Director.getInstance().getExamClient() != null) {
            Director.getInstance().getExamClient().onHostResume();
        } else {
            startExam();
        }
    }

    /**
     * Mirrors onResume: the same listener instance is passed to abandonAudioFocus, so it matches
     * the earlier request.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mAudioManager.abandonAudioFocus(afChangeListener);

        if (Director.getInstance().getExamClient() != null) {
            Director.getInstance().getExamClient().onHostPause();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mokao_activity;
    }

    /**
     * The dialog is dismissed before super.onDestroy so it is not left attached to the destroyed
     * window.
     */
    @Override
    public void onDestroy() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        Director.release();
        super.onDestroy();
    }

/**
 * Makes the same choice as the ll_back click. Only a task entry (non-empty data) that has a cache
 * for its taskContentId shows the keep-or-clear popup; every other case just finishes.
 */
@Override
public void onBackPressed() {
    if (!TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)) {
        EvaluatTaskBean task = new Gson().fromJson(EntranceHelper.getOriginalPaper().data, EvaluatTaskBean.class);
        String taskContentJosn = RxSPTool.getString(this, task.getTaskContentId());
        if (TextUtils.isEmpty(taskContentJosn)) {
            finish();
            return;
        } else {
            showOnback();
            return;
        }
    }
    finish();
}

    /**
     * Builds a new client with this activity as both context and host and starts it inside
     * mRootView; both mode extras default to 0 when absent.
     */
    private void startExamClient() {
        ExamClientImpl.Builder(this, this).startExam(mRootView, mPaper,
                getIntent().getIntExtra("mkMode", 0),
                getIntent().getIntExtra("mkSectionMode", 0));
    }

    /**
     * Focus changes are not acted on; one shared instance exists so that onPause abandons exactly
     * the listener that onResume registered.
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                }
            };

    //填写上次答题数据，自动跳到上次停留的位置
    public void startExam(){
        //跟随任务进入
        if (!TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)) {
            // The task JSON stored in the original paper supplies taskContentId, which serves as
            // the shared-preferences key for cached answers.
            EvaluatTaskBean task = new Gson().fromJson(EntranceHelper.getOriginalPaper().data, EvaluatTaskBean.class);
            String jsonBody = RxSPTool.getString(this, task.getTaskContentId());
            if (!TextUtils.isEmpty(jsonBody)) {
                // 用SharedPreferences中的缓存恢复答题
                ResultStore storage = ResultStore.fromJsonSafe(jsonBody);
                // A null storage means the cached JSON could not be parsed; the branch below then
                // starts from the beginning instead of restoring.
                Log.i(LOGTAG, String.format("startExam 任务模式 SP数据len=%d 解析=%s", jsonBody.length(), storage != null ? "成功" : "失败"));
                if (storage != null) {
                    getExamStep(storage);
                } else {
                    startExamClient();
                }
            } else {
                // 任务进入，无持久化数据，按首次进入重新开始
                Log.i(LOGTAG, "startExam 任务模式 SP无缓存,从头开始");
                startExamClient();
            }
        } else {
            // 非任务进入，按首次进入
            Log.i(LOGTAG, "startExam 非任务模式(EntranceHelper.data为空),从头开始");
            startExamClient();
        }
    }

    /**
     * Tag for the resume-decision logs written by startExam.
     */
    private static final String LOGTAG = "MKResume";

    //判断此次进入,进行到哪一步
    public void getExamStep(ResultStore storage) {
        // A missing result or section map restarts the exam. Otherwise each section is checked in
        // turn, and the first section that fails a check returns at once after starting a client.
        OralTestResult result = storage.getResult();
        if (result != null && result.sectionResultList != null){
            int isCompleteCount = 0; // 已完成答题的部分数量,用于判断是否显示提交结果界面
            for (Map.Entry<String, SectionResult> entrySection : result.sectionResultList.entrySet()) {
                SectionResult sectionResult = entrySection.getValue();
                // A section with no answers at all counts as incomplete and triggers a full
                // restart rather than continuation.
                if (sectionResult.quesResults == null || sectionResult.quesResults.size() == 0) {
                    // 不完整,1题也未答，重答
                    startExamClient();
                    return ;
                }
                // 缓存解析不出正确的结果，重答
                for (Map.Entry<Integer, QuestionResult> quesEntry : sectionResult.quesResults.entrySet()) {
                    // Any answer without a QuestionResult, an evalResult or readDetails means the
                    // cache cannot be used for resuming, so the exam restarts.
                    if (quesEntry != null) {
                        QuestionResult qrs = quesEntry.getValue();
                        if (qrs == null) {
                            startExamClient();
                            return ;
                        }
                        if (qrs.evalResult == null) {
                            startExamClient();
                            return ;
                        }
                        if (qrs.evalResult.readDetails == null) {
                            startExamClient();
                            return ;
                        }
                    }
                }
                // 题的数量少于试卷定义，继续答题
                int quesTolCount = getPaperQuesCount(sectionResult.sectionID);
                // A count of 0, or -1 when the section id is not in the paper, skips this check.
                // Example: the paper defines 5 questions and the cache holds 3, so the client is
                // started to continue answering.
                if (quesTolCount > 0 && sectionResult.quesResults.size() < quesTolCount) {
                    startExamClient();
                    return ;
                }
                isCompleteCount += 1;
            }
            // isCompleteCount reaches the map size only when no section returned early. In that
            // case the exam layout is hidden and only the submit view shows, and no exam client is
            // started.
            if (isCompleteCount >= result.sectionResultList.size()){
                // 所有部分答题完成
                mRootView.setVisibility(View.GONE);
                ll_submitview.setVisibility(View.VISIBLE);
            }
        } else {
            // 无答题完成的结果缓存 重新开始
            startExamClient();
        }
    }

    /**
     * Counts distinct questions in section sID. Numbers parsed from scriptName win, then distinct
     * questionIndex values, then the raw page count; -1 if the paper or section is missing.
     * Example: script names Ques1a, Ques1b and Ques2 give {1, 2}, so 2, although there are 3
     * pages. A matching section must have a non-null pageList.
     */
    private int getPaperQuesCount(String sID) {
        if (mPaper != null && mPaper.sectionList != null) {
            for (PaperSectionInfo secInfo : mPaper.sectionList) {
                if(secInfo != null && secInfo.id != null && secInfo.id.equals(sID)) {
                    // Sets, so that several pages belonging to one question count once.
                    Set<Integer> numberSet = new HashSet<>();
                    Set<Integer> qIndexSet = new HashSet<>();
                    for (PaperPageInfo pageInfo : secInfo.pageList) {
                        int qno = parsePageQuesNo(pageInfo); // 定义,最准确
                        if (qno > 0) {
                            numberSet.add(qno);
                        }
                        int qIndex =  parseQuesIndex(pageInfo);
                        if (qIndex > 0) {
                            qIndexSet.add(qIndex);
                        }
                    }
                    if (!numberSet.isEmpty()) {
                        return numberSet.size();
                    } else if (!qIndexSet.isEmpty()) {
                        return qIndexSet.size();
                    } else {
                        return secInfo.pageList.size();
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns the trimmed questionIndex as an int, for example " 3 " gives 3; an empty or
     * non-integer value gives 0, which callers treat as absent.
     */
    private int parseQuesIndex(PaperPageInfo pageInfo) {
        if (pageInfo != null && !TextUtils.isEmpty(pageInfo.questionIndex)) {
            try {
                return Integer.parseInt(pageInfo.questionIndex.trim());
            } catch (NumberFormatException nfe) {
                return 0; // 非纯数字情形，暂忽略
            }
        }
        return 0;
    }

    /**
     * Returns the digits that directly follow the first "Ques" that has any. An occurrence without
     * digits makes the search continue after it: "QuesAQues12b" skips index 0 and returns 12 from
     * the second match. Any other input gives 0.
     */
    private int parsePageQuesNo(PaperPageInfo pageInfo) {
        if (pageInfo != null && !TextUtils.isEmpty(pageInfo.scriptName)) {
            int qIndexBeg = pageInfo.scriptName.indexOf("Ques");
            while (qIndexBeg >= 0) {
                int next = qIndexBeg + 4;
                while(next < pageInfo.scriptName.length() && Character.isDigit(pageInfo.scriptName.charAt(next))) {
                    next++;
                }
                if (next > (qIndexBeg + 4)) {
                    try {
                        // A digit run too long for an int ends the search here with 0; later
                        // occurrences are not tried.
                        return Integer.parseInt(pageInfo.scriptName.substring(qIndexBeg + 4, next));
                    } catch (NumberFormatException e) {
                        return 0; // 非纯数字情形，暂忽略
                    }
                } else {
                    qIndexBeg = pageInfo.scriptName.indexOf("Ques", next);
                }
            }
        }
        return 0; // 不含Ques+数字模式，暂忽略
    }

    /**
     * One dialog is reused across calls; a null or empty text falls back to the default waiting
     * message.
     */
    @Override
    public void onShowLoading(String text) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new EvalLoadingDialog(this);
        }
        mLoadingDialog.show(TextUtils.isEmpty(text) ? "请稍候…" : text);
    }

    @Override
    public void onDismissLoading() {
        // Does nothing to mLoadingDialog when onShowLoading was never called.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        dismissDialog();
    }

    @Override
    public void onClosed() {
        finish();
    }

    /**
     * Host callback carrying the achieved score and the total; the popup it opens finishes the
     * activity when it closes.
     */
    @Override
    public void onCommitScoreLimit(float suc,float total ) {
        showReportScoreLimit(suc,total);
    }

    /**
     * ll_back repeats the choice made in onBackPressed. For submit_btn on a task entry with cached
     * JSON, the parsed ResultStore goes to Director before the report is submitted, or a new
     * ResultStore built from mPaper when parsing fails. Without a cache, Director's current
     * storage is left unchanged.
     */
    @Override
    @OnClick({R.id.ll_back,R.id.submit_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                if (!TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)) {
                    EvaluatTaskBean task = new Gson().fromJson(EntranceHelper.getOriginalPaper().data, EvaluatTaskBean.class);
                    String jsonBody = RxSPTool.getString(this, task.getTaskContentId());
                    if (TextUtils.isEmpty(jsonBody)) {
                        finish();
                        return;
                    } else {
                        // 任务模式直接提示
                        showOnback();
                        return;
                    }
                }
               finish();
                break;
            case R.id.submit_btn:
                //是否从缓存中获取ResultStore进行成绩提交
                if (!TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)) {
                    EvaluatTaskBean task = new Gson().fromJson(EntranceHelper.getOriginalPaper().data, EvaluatTaskBean.class);
                    String jsonBody = RxSPTool.getString(this, task.getTaskContentId());
                    if (!TextUtils.isEmpty(jsonBody)) {
                        ResultStore storage = ResultStore.fromJsonSafe(jsonBody);
                        if (storage == null) {
                            storage = new ResultStore(mPaper);
                        }
                        Director.getInstance().setResultStorage(storage);
                    }
                }
                //提交服务器
                ExamClientImpl.Builder(this, this).submitReport(mPaper,
                        getIntent().getIntExtra("mkMode", 0),
                        getIntent().getIntExtra("mkSectionMode", 0));
                break;
        }
    }


    public void showReportScoreLimit(float suc,float total ) {
        final View popupview = getLayoutInflater().inflate(R.layout.pop_report_task_commit, null);
        final TextView tv_sure = (TextView) popupview.findViewById(R.id.tv_sure);

        final TextView tv_score = (TextView) popupview.findViewById(R.id.tv_score);
        final TextView tv_scorelimit = (TextView) popupview.findViewById(R.id.tv_scorelimit);

        // The pass mark is total multiplied by the paper's scoreLimit percentage, rounded half-up
        // to one decimal. Example: total 120 and limit 60 give "72.0"; total 95 and limit 75 give
        // 71.25, shown as "71.3".
        tv_score.setText(suc+"分");
        BigDecimal bigDecimal =
                new BigDecimal(total* EntranceHelper.getOriginalPaper().scoreLimit/100.0f);
        String scoreLimit = bigDecimal.setScale(1, RoundingMode.HALF_UP).toString();
        tv_scorelimit.setText(scoreLimit+"分");

        final PopupWindow popupwindow = new PopupWindow(popupview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        //点击外部不消失
        popupwindow.setOutsideTouchable(false);
        // 设置弹出窗体可点击
        popupwindow.setTouchable(true);

        // Every dismissal, through tv_sure or otherwise, finishes the activity and restores full
        // window opacity.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                finish();
                backgroundAlpha(1f);
            }

        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                popupwindow.dismiss();

            }
        });


        popupwindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dims the activity window to half while the popup is shown; the dismiss listener sets it
        // back to 1.
        backgroundAlpha(0.5f);
        popupwindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);


    }



    /**
     * Changes the alpha of the whole activity window, which dims it behind popups; each popup's
     * dismiss listener must set it back to 1.
     */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Leave-confirmation popup for task entries that have cached answers. tv_commit closes and
     * keeps the cache, so the next entry can resume. tv_cancel removes the cache first, so the
     * next entry starts over. When isTeacher() is true, the commit label uses teacher_blue.
     */
    public void showOnback() {
        final View popupview = getLayoutInflater().inflate(R.layout.pop_oraltest_back, null);
        final TextView tv_commit = (TextView) popupview.findViewById(R.id.tv_commit);
        final TextView tv_cancel = (TextView) popupview.findViewById(R.id.tv_cancel);

        if (isTeacher()) {
            tv_commit.setTextColor(getResources().getColor(R.color.teacher_blue));
        }

        final PopupWindow popupwindow = new PopupWindow(popupview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        //点击外部不消失
        popupwindow.setOutsideTouchable(false);
        // 设置弹出窗体可点击
        popupwindow.setTouchable(true);

        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }

        });


        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
                finish();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除缓存
                clearCache();
                popupwindow.dismiss();
                finish();
            }
        });
        popupwindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dims the window to 0.6 here, against 0.5 for the score popup; the dismiss listener
        // restores 1.
        backgroundAlpha(0.6f);
        popupwindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);


    }

    //清除缓存
    public void clearCache (){
        // Removes only the cache stored under this task's content id; a non-task entry has no key,
        // so nothing is removed.
        if (!TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)) {
            EvaluatTaskBean task = new Gson().fromJson(EntranceHelper.getOriginalPaper().data, EvaluatTaskBean.class);
            RxSPTool.remove(this, task.getTaskContentId());
        }
    }
}
