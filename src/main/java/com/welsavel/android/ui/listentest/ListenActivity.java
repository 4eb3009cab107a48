/*
 * Runs a timed listening test. The paper is parsed from JSON passed in the launching intent, each
 * section is rendered as a view, and a countdown timer drives audio playback, a time label and a
 * progress bar. When the timer finishes or the user confirms submission, calTotalScore marks every
 * question and rolls the scores up through groups and sections into the paper totals. It then
 * either stops at a score-limit popup, when a task forbids submitting below its limit, or uploads
 * the result with saveListenExam. The pause flag, the two countdown fields and the shared
 * mediaPlayer tie the play/pause button, the submit dialog and the timer callbacks together.
 */
package com.welsavel.android.ui.listentest;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.adapter.AnswerSheetAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.TaskRecordDetailBean;
import com.welsavel.android.api.response.StudyReportResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.listentest.model.ExamInfoModel;
import com.welsavel.android.ui.listentest.model.Groups;
import com.welsavel.android.ui.listentest.model.ListenInfo;
import com.welsavel.android.ui.listentest.model.Questions;
import com.welsavel.android.ui.listentest.model.Sections;
import com.welsavel.android.ui.listentest.view.SectionsView;
import com.welsavel.android.ui.oraltest.mkrunner.mkmedia.CountDownTimer;
import com.welsavel.android.utils.RichTextUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

import rx.schedulers.Schedulers;

public class ListenActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.exam_layout)
    LinearLayout mRootView;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_testtips)
    TextView tv_testtips;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rl_titlebar;
    @BindView(R.id.img_media_staus)
    ImageView img_media_staus;
    @BindView(R.id.uc_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.uc_time_tx)
    TextView mTimeText;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listen;
    }

    /**
     * True while the user has paused with the media button. The submit dialog's dismiss handler
     * checks it, so cancelling that dialog does not resume a test the user paused.
     */
    boolean pause = false;

    /**
     * Created on first use in startCountDownTimer and reused after that. It stays null until the
     * first start, which is why pauseTimer and continueTimer check it.
     */
    private CountDownTimer countDownTimer = null;

    ExamInfoModel examInfoModel;
    ListenInfo listenInfo;

    /**
     * Total and remaining countdown, in milliseconds. mCountTimerLeft changes only on ticks, so it
     * still equals mCountTimerDur until the first tick arrives; continueTimer uses that equality
     * to start over instead of resuming.
     */
    private long mCountTimerDur = 0, mCountTimerLeft = 0;
    /**
     * Shared by the timer callbacks, the media button and the submit dialog; onDestroy releases it
     * and sets it to null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();


    private CountDownTimer.OnTimeCountDownListener mTimerListener = new CountDownTimer.OnTimeCountDownListener() {

        @Override
        public void onDownTimerStart(long millisUntilFinished) {
            mTimeText.setText(getElapsedTime(millisUntilFinished));
            mProgressBar.setProgress(0);
            // Loads and starts the audio only when nothing is playing, so a repeated start
            // callback does not restart audio already under way. reset() returns the player to the
            // idle state, where setDataSource is allowed. On an IOException the countdown keeps
            // running with no audio.
            if (!mediaPlayer.isPlaying()) {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(listenInfo.audio);
                    mediaPlayer.prepare();

                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                mediaPlayer.start();
            }
        }

        @Override
        public void onDownTimerTick(long millisUntilFinished) {
            mCountTimerLeft = millisUntilFinished;
            mTimeText.setText(getElapsedTime(millisUntilFinished));
            // The bar shows the share of time remaining: with 60000 ms total and 45000 ms left,
            // getProgress returns 75.
            mProgressBar.setProgress(getProgress(millisUntilFinished, mCountTimerDur));
        }

        @Override
        public void onDownTimerFinish() {
            calTotalScore();
        }
    };

    @Override
    public void initViewAndData() {

        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The title-bar button opens the answer-sheet popup.
        setRightBtn("答题卡", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAnswer(view);
            }
        });
        examInfoModel = (ExamInfoModel) getIntent().getSerializableExtra("listenJson");

        setTitle(examInfoModel.getTitle());

        listenInfo = new Gson().fromJson(examInfoModel.getTestPaper(), ListenInfo.class);
        initTestUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        pauseTimer();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;

        }
    }


    /**
     * Asks the user to confirm submission. The tv_commit click has already paused the timer and
     * the audio, so cancelling the dialog is what resumes them.
     */
    public void showReportCommit() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_report_commit, null);
        TextView tvTips = contentView.findViewById(R.id.tv_tips);
        if (tvTips != null) {
            tvTips.setText("提交后不能进行更改");
        }
        TextView tvCommit = contentView.findViewById(R.id.tv_commit);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        // A one-element array, because an anonymous listener cannot assign a captured local. The
        // commit click sets it before calling dismiss, so onDismiss can tell a commit from a
        // cancel.
        final boolean[] committed = {false};
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                // Resumes only on a plain cancel. A commit or an active user pause leaves the
                // timer and the audio stopped.
                if (!committed[0] && !pause) {
                    continueTimer();
                    mediaPlayer.start();
                }
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                committed[0] = true;
                // Scoring runs before dismiss, so committed[0] is already true when the dismiss
                // listener fires.
                calTotalScore();
                popupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //设置屏幕透明度
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(tv_testtips, Gravity.CENTER, 0, 0);
    }

    /**
     * Dims the whole activity window while a popup is open (0.5) and restores it on dismiss (1).
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Settles the mode first. The completion-method text wins if it contains the exam-mode or
     * practice-mode marker ("0" or "1"); otherwise the model's learnType is used; otherwise the
     * mode defaults to "1". For example, empty text and a null learnType give "1".
     */
    public void initTestUi() {


        Log.d("ListenActivity", "initTestUi completionMethodDepict=" + examInfoModel.getCompletionMethodDepict());
        Log.d("ListenActivity", "initTestUi learnType=" + examInfoModel.getLearnType());
        String learnType = "";
        if (!TextUtils.isEmpty(examInfoModel.getCompletionMethodDepict())) {
            if (examInfoModel.getCompletionMethodDepict().contains("考试模式")) {
                learnType = "0";
            } else if (examInfoModel.getCompletionMethodDepict().contains("练习模式")) {
                learnType = "1";
            }
        }
        if (TextUtils.isEmpty(learnType)) {
            learnType = examInfoModel.getLearnType();
        }
        if (TextUtils.isEmpty(learnType))
            learnType = "1";

        Log.d("ListenActivity", "initTestUi final learnType=" + learnType);

        // In mode "0" the submit and play/pause controls are hidden, so the test ends only when
        // the timer finishes.
        if (learnType.equals("0")) {
            tv_commit.setVisibility(View.GONE);
            img_media_staus.setVisibility(View.GONE);
            tv_testtips.setVisibility(View.VISIBLE);
        }

        // The time limit is in seconds and falls back to 60 when it is missing or not a number.
        // For example, "300" gives a five-minute countdown, while "abc" keeps 60.
        long time = 60;

        if (!TextUtils.isEmpty(listenInfo.time)) {

            try {
                time = Long.valueOf(listenInfo.time);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(listenInfo.title)) {
            RichTextUtils.showRichHtmlWithImageContent(tv_title, listenInfo.title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(listenInfo.tips)) {
            RichTextUtils.showRichHtmlWithImageContent(tv_tips, listenInfo.tips);
        } else {
            tv_tips.setVisibility(View.GONE);
        }
        // Adds one SectionsView per section to the root layout, in paper order.
        if (listenInfo.sections != null) {
            for (int i = 0; i < listenInfo.sections.size(); i++) {
                SectionsView sectionsView = new SectionsView(this, listenInfo.sections.get(i));
                sectionsView.showSections();
                mRootView.addView(sectionsView);
            }
        }
        // The countdown starts only after every section view has been added.
        startCountDownTimer(time);
    }

    /**
     * Submit pauses the timer and the audio before the confirmation dialog opens. The media button
     * toggles pause, keeping the flag, the timer, the player and the icon in step.
     */
    @Override
    @OnClick({R.id.tv_commit, R.id.img_media_staus})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                pauseTimer();
                mediaPlayer.pause();
                showReportCommit();
                break;
            case R.id.img_media_staus:
                if (pause) {
                    continueTimer();
                    pause = false;
                    mediaPlayer.start();
                    img_media_staus.setImageResource(R.mipmap.ic_listentest_play);
                } else {
                    pauseTimer();
                    pause = true;
                    mediaPlayer.pause();

                    img_media_staus.setImageResource(R.mipmap.ic_listentest_pause);

                }

                break;
        }
    }

    /**
     * Converts seconds to milliseconds (60 becomes 60000) and resets both the total and the
     * remaining time. The maximum of 100 matches the percentage returned by getProgress.
     */
    private void startCountDownTimer(long timeLimit) {

        long time = timeLimit * 1000;
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer();
        }
        //设置总时长
        mCountTimerDur = time;
        //设置剩余时长
        mCountTimerLeft = time;
        mProgressBar.setMax(100);
        countDownTimer.setMillisInFuture(time);
        countDownTimer.setListener(mTimerListener);
        countDownTimer.onStart();
    }

    private void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.onPause();
        }
    }


    /**
     * If no tick has been recorded yet, the remaining time still equals the total, so the
     * countdown is started fresh with the full limit instead of resumed.
     */
    private void continueTimer() {
        if (mCountTimerLeft == mCountTimerDur) {
            startCountDownTimer(mCountTimerDur / 1000);
        } else {
            if (countDownTimer != null) {
                countDownTimer.onReStart();
            }
        }
    }

    /**
     * Truncates to whole seconds before formatting: 125900 ms becomes 125 s, shown as "02:05".
     */
    private static String getElapsedTime(long ms) {
        return DateUtils.formatElapsedTime(ms / 1000);
    }

    /**
     * Integer percentage of curr over up, capped at 100 once curr reaches up. With up of 0, any
     * non-negative curr takes the first branch, so no division by zero happens there.
     */
    private static int getProgress(long curr, long up) {
        if (curr >= up) {
            return 100;
        } else {
            return (int) (((curr * 100.0) / up));
        }
    }

    /**
     * Walks sections, then groups, then questions. An unanswered question scores "0". Otherwise
     * the answer, stored as a JSON list of strings, is checked with compareToResultSAC for type
     * "SAC" and with compareToResult for any other type. A correct answer earns the question's
     * full score string.
     */
    public void calTotalScore() {
        float totalUserListenScore = 0, totalListenScore = 0;  //听力得分合计
        int totalLessionNum = 0;
        int totalSuccessLessionNum = 0;

        if (listenInfo != null && listenInfo.sections != null) {
            for (int i = 0; i < listenInfo.sections.size(); i++) {
                float sectionUserTotalScore = 0, sectionTotalScore = 0;

                Sections sectionsGroups = listenInfo.sections.get(i);

                if (sectionsGroups.groups != null) {   //是否有大题目
                    for (int j = 0; j < sectionsGroups.groups.size(); j++) {
                        float detailUserTotalScore = 0, detailTotalScore = 0;
                        Groups questionsBean = sectionsGroups.groups.get(j);
                        if (questionsBean.questions != null) {  //小题目
                            for (int m = 0; m < questionsBean.questions.size(); m++) {   //是否有小题目
                                totalLessionNum++;
                                Questions questionsBeanX = questionsBean.questions.get(m);
                                List<String> userAnswers = new ArrayList<>();
                                if (TextUtils.isEmpty(questionsBeanX.userAnswer)) { //用户还没做
                                    questionsBeanX.userScore = "0";
                                } else {

                                    if (questionsBeanX.type.equals("SAC")) {
                                        userAnswers = new Gson().fromJson(questionsBeanX.userAnswer, new TypeToken<List<String>>() {
                                        }.getType());
                                        boolean answerFlag = compareToResultSAC(userAnswers, questionsBeanX.answers);
                                        if (answerFlag) {
                                            questionsBeanX.userScore = (questionsBeanX.score == null || questionsBeanX.score.isEmpty()) ? "0" : questionsBeanX.score;
                                            totalSuccessLessionNum++;
                                        } else {
                                            questionsBeanX.userScore = "0";
                                        }

                                    } else {
                                        userAnswers = new Gson().fromJson(questionsBeanX.userAnswer, new TypeToken<List<String>>() {
                                        }.getType());
                                        boolean answerFlag = compareToResult(userAnswers, questionsBeanX.answers);
                                        if (answerFlag) {
                                            questionsBeanX.userScore = (questionsBeanX.score == null || questionsBeanX.score.isEmpty()) ? "0" : questionsBeanX.score;
                                            totalSuccessLessionNum++;
                                        } else {
                                            questionsBeanX.userScore = "0";
                                        }
                                    }

                                }

                                // Stays an empty list when the question was not answered.
                                questionsBeanX.userAnswerArray = userAnswers;

                                try {
                                    // Float copy of userScore, set to 0 if the string does not
                                    // parse.
                                    questionsBeanX.userSource = Float.parseFloat(questionsBeanX.userScore);
                                } catch (Exception e) {
                                    questionsBeanX.userSource = 0f;
                                }
                                if (questionsBeanX.score != null) {
                                    questionsBeanX.source = new Questions.SourceObj(questionsBeanX.score);
                                }
                                // Every branch above sets userScore to "0" or to a non-empty score
                                // string.
                                detailUserTotalScore += Float.parseFloat(questionsBeanX.userScore);
                                if (questionsBeanX.score != null && !questionsBeanX.score.isEmpty()) {
                                    detailTotalScore += Float.parseFloat(questionsBeanX.score);
                                }


                            }


                        }
                        // A group's earned score is rounded to one decimal, half up: 1.5 plus 2
                        // gives "3.5". Its total is the sum of its question scores, but the
                        // section total adds the group's own score field instead.
                        questionsBean.userScore = new BigDecimal(detailUserTotalScore).setScale(1,
                                BigDecimal.ROUND_HALF_UP).toString();
                        questionsBean.totalScore = detailTotalScore + "";
                        sectionUserTotalScore += Float.parseFloat(questionsBean.userScore);
                        if (questionsBean.score != null && !questionsBean.score.isEmpty()) {
                            sectionTotalScore += Float.parseFloat(questionsBean.score);
                        }
                    }
                }
                // Each section's earned and total scores are rounded to one decimal before they
                // are added to the paper totals.
                sectionsGroups.userScore = new BigDecimal(sectionUserTotalScore).setScale(1,
                        BigDecimal.ROUND_HALF_UP).toString();
                sectionsGroups.totalScore = new BigDecimal(sectionTotalScore).setScale(1,
                        BigDecimal.ROUND_HALF_UP).toString();
                totalUserListenScore += Float.parseFloat(sectionsGroups.userScore);
                totalListenScore += Float.parseFloat(sectionsGroups.totalScore);
                // The paper totals are rewritten after every section, so after the last one they
                // hold the full sums. An empty section list leaves them unchanged.
                listenInfo.userScore = new BigDecimal(totalUserListenScore).setScale(1,
                        BigDecimal.ROUND_HALF_UP).toString();
                listenInfo.totalScore = new BigDecimal(totalListenScore).setScale(1,
                        BigDecimal.ROUND_HALF_UP).toString();
            }
        }

        // The rate is correct answers divided by all counted questions, to three decimals, half
        // up: 7 of 9 gives 0.778. With no correct answers it is "0", which also avoids dividing by
        // zero questions.
        if (totalSuccessLessionNum == 0) {
            listenInfo.rate = "0";
        } else {
            listenInfo.rate = new BigDecimal(totalSuccessLessionNum).divide(new BigDecimal(totalLessionNum), 3, BigDecimal.ROUND_HALF_UP).toString();
        }

        /**
         * 如果是被任务 发布的听力 是否通过
         */
        if (examInfoModel.getTaskBean() != null) {
            // Applies to task-bound tests only. Percent = earned × 100 / total, so 18 of 24 gives
            // 75. With enableSubmit 0, a percent below scoreLimit shows the limit popup and
            // returns without saving. Otherwise isPass records whether the limit was met, and the
            // result is always saved.
            float taskScoreLimit = 0;
            try {
                taskScoreLimit = Float.parseFloat(listenInfo.totalScore);
            } catch (Exception e) {
            }
            float needScoreLimit = taskScoreLimit == 0 ? 0 : Float.parseFloat(listenInfo.userScore) * 100 / taskScoreLimit;
            if (examInfoModel.getTaskBean().getEnableSubmit() == 0) {
                if (needScoreLimit < examInfoModel.getTaskBean().getScoreLimit()) {
                    showReportScoreLimit(Float.parseFloat(listenInfo.userScore), Float.parseFloat(listenInfo.totalScore));
                    return;
                } else {
                    isPass = 1;
                }
            } else {
                if (needScoreLimit < examInfoModel.getTaskBean().getScoreLimit()) {
                    isPass = 0;
                } else {
                    isPass = 1;
                }
            }
        }

        saveListenExam();
    }



    /**
     * 任务规定分数
     *
     * @param userScore
     * @param totalScore
     */
    public void showReportScoreLimit(float userScore, float totalScore) {
        // Shows the earned score next to the required score. Dismissing the popup only restores
        // the window alpha; nothing is saved and the timer is not restarted.
        showLoading("提交中,请稍候...");
        View contentView = getLayoutInflater().inflate(R.layout.pop_report_task_commit, null);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        TextView tv_score = contentView.findViewById(R.id.tv_score);
        TextView tv_scorelimit = contentView.findViewById(R.id.tv_scorelimit);
        tv_score.setText(userScore + "分");
        // Required score = total × scoreLimit / 100, rounded to one decimal: 24 × 60 / 100 gives
        // "14.4分".
        tv_scorelimit.setText(new BigDecimal(totalScore * (examInfoModel.getTaskBean().getScoreLimit()) / 100.0f).setScale(1,
                BigDecimal.ROUND_HALF_UP).toString() + "分");
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        dismissDialog();
        //设置屏幕透明度
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(tv_commit, Gravity.CENTER, 0, 0);
    }


    /**
     * 保存听力测试结果
     */
    private void saveListenExam() {
        // Must run after calTotalScore, because answerJson, result and totalResult carry the score
        // fields written there. learnType is sent from the model as it is, not the mode resolved
        // in initTestUi.
        showLoading("提交中,请稍候...");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("albumId", examInfoModel.getAlbumId());
        paramsMap.put("albumName", examInfoModel.getAlbumName());
        paramsMap.put("courseName", examInfoModel.getCourseName());
        paramsMap.put("courseId", examInfoModel.getCourseId());
        paramsMap.put("learnType", examInfoModel.getLearnType());
        paramsMap.put("answerJson", new Gson().toJson(listenInfo));
        paramsMap.put("result", listenInfo.userScore);
        paramsMap.put("totalResult", listenInfo.totalScore);
        request(ApiProvider.getInstance(this).DFService
                        .saveListenExam(SetParamsUtil.getRequestBodyfromParam(this, paramsMap)),
                new BaseSubscriber<StudyReportResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    // A task-bound test first reports completion with the new report id. Any other
                    // test opens the report detail screen directly and closes this screen.
                    @Override
                    public void onNext(StudyReportResponse studyReportResponse) {
                        super.onNext(studyReportResponse);
                        dismissDialog();
                        if (examInfoModel.getTaskBean() != null) {
                            completeRecord(studyReportResponse.getRows().getId());
                        } else {
                            Intent intent = new Intent(ListenActivity.this, ListenReportDetailActivity.class);
                            intent.putExtra("id", studyReportResponse.getRows().getId());
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }


    /**
     * Sorts both lists in place, so the match ignores order; the question's own answers list is
     * reordered too. The check is then size plus element-wise, case-sensitive equality: ["B","A"]
     * against ["A","B"] is true, while ["A"] against ["A","B"] is false.
     */
    public boolean compareToResult(List<String> userAnswers, List<String> answers) {

        Collections.sort(userAnswers, (v1, v2) -> v1.compareTo(v2));
        Collections.sort(answers, (v1, v2) -> v1.compareTo(v2));
        if (userAnswers.size() != answers.size()) {
            return false;
        }
        for (int m = 0; m < answers.size(); m++) {
            if (!answers.get(m).equals(userAnswers.get(m))) {
                return false;
            }
        }

        return true;
    }


    /**
     * True as soon as any expected answer equals any given answer, ignoring case: ["Paris"]
     * against ["paris"] is true. An empty list on either side gives false.
     */
    public boolean compareToResultSAC(List<String> userAnswers, List<String> answers) {
        for (int m = 0; m < answers.size(); m++) {
            for (int n = 0; n < userAnswers.size(); n++) {
                if (answers.get(m).toLowerCase().equals(userAnswers.get(n).toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stays -1 unless calTotalScore sets it for a task-bound test; completeRecord sends it as a
     * string.
     */
    private int isPass = -1;


    /**
     * Flattens every question into one list, in section and group order, and shows it in a
     * six-column grid. Unlike the submit popups, this one closes when the user taps outside it.
     */
    public void showAnswer(View view) {
        List<Questions> datas = new ArrayList<>();
        if (listenInfo != null && listenInfo.sections != null) {
            for (int i = 0; i < listenInfo.sections.size(); i++) {
                Sections sectionsBean = listenInfo.sections.get(i);
                if (sectionsBean.groups != null) {
                    for (int j = 0; j < listenInfo.sections.get(i).groups.size(); j++) {
                        Groups questionsBean = sectionsBean.groups.get(j);
                        if (questionsBean.questions != null) {
                            for (int k = 0; k < listenInfo.sections.get(i).groups.get(j).questions.size(); k++) {
                                datas.add(listenInfo.sections.get(i).groups.get(j).questions.get(k));
                            }
                        }
                    }
                }

            }
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_answer_sheet, null);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyview_answer_sheet);
        AnswerSheetAdapter answerSheetAdapter = new AnswerSheetAdapter(this, datas);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setAdapter(answerSheetAdapter);

        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置PopupWindow消失监听。用此监听来处理PopupWindow的背景色改变成透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popBg(1f);
            }
        });
        //设置PopupWindow展示时的背景颜色
        popBg(0.5f);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置弹出后出现的PopupWindow的背景
     *
     * @param bgAlpha
     */
    public void popBg(float bgAlpha) {
        // Works like backgroundAlpha but also adds FLAG_DIM_BEHIND; restoring the alpha to 1 does
        // not clear that flag.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        //即屏幕外侧是否变暗，变暗
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 完成任务
     */
    public void completeRecord(final String reportId) {
        // Reports task completion as type "8" with isPass and the scores re-rounded to one
        // decimal. new BigDecimal(String) requires both score strings to be numeric. The chain
        // sets subscribeOn(io) and no observing scheduler, which is why the error toast goes
        // through runOnUiThread.
        TaskRecordDetailBean taskRecordDetailBean = new TaskRecordDetailBean();
        taskRecordDetailBean.setReportId(reportId);
        taskRecordDetailBean.setTotalScore(new BigDecimal(listenInfo.totalScore).setScale(1,
                RoundingMode.HALF_UP).toString());
        Map<String, String> params = new HashMap<>();
        params.put("taskId", examInfoModel.getTaskBean().getTaskId());
        params.put("taskContentId", examInfoModel.getTaskBean().getContentId());
        params.put("completionMethod", examInfoModel.getTaskBean().getCompletionMethod());
        params.put("type", "8");
        params.put("isPass", isPass + "");
        params.put("score", new BigDecimal(listenInfo.userScore).setScale(1, RoundingMode.HALF_UP).toString());
        params.put("totalScore", new BigDecimal(listenInfo.totalScore).setScale(1, RoundingMode.HALF_UP).toString());
        params.put("detail", new Gson().toJson(taskRecordDetailBean));

        ApiProvider.getInstance(this).DFService
                .complete(params, SetParamsUtil.getRequestBodyfromParam(this, params))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseResponse>(this) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> showToast("提交失败"));
                    }

                    @Override
                    public void onNext(BaseResponse stringBaseResponse) {
                        // Opens the report detail screen for the saved report and closes this
                        // screen.
                        Intent intent = new Intent(ListenActivity.this, ListenReportDetailActivity.class);
                        intent.putExtra("id", reportId);
                        startActivity(intent);
                        finish();
                    }
                });
    }

}
