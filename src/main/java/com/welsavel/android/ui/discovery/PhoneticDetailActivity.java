/*
 * Runs a practice page for one phonetic symbol: the first list entry is the symbol itself and the
 * rest are words parsed from JSON, and each entry can play reference audio, be recorded and
 * scored, and replay its own recording. A tap sets currentPos and phoneticBean, and all later
 * playback, recording, countdown and result handling act on that entry, while isEvaluat blocks
 * taps during an evaluation. Recording goes through SpeechProxy and mXfEvalCallback: onStart
 * begins a countdown that stops recording, and a result is converted to a RecordScore kept on the
 * entry. Submitting averages the scores and checks them against scoreLimit, then uploads
 * recordings one at a time through ObsMgr, then a JSON text of every entry, then saves the
 * learning record and, in task mode, reports task completion.
 */
package com.welsavel.android.ui.discovery;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.PhoneticDetailAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.PhoneticListBean;
import com.welsavel.android.api.model.PhoneticReportScore;
import com.welsavel.android.api.model.RecordScore;
import com.welsavel.android.api.model.TaskRecordDetailBean;
import com.welsavel.android.api.response.StudyReportResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.common.UploadProgressDialog;
import com.welsavel.android.ui.oraltest.audioplayer.DataCleanManager;
import com.welsavel.android.ui.oraltest.obs.ObsMgr;
import com.welsavel.android.ui.oraltest.obs.OnUploadListener;
import com.welsavel.android.ui.oraltest.speech.EvalFailDialog;
import com.welsavel.android.ui.oraltest.speech.IEvalCallback;
import com.welsavel.android.ui.oraltest.speech.SpeechProxy;
import com.welsavel.android.ui.oraltest.speech.model.EvalParam;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.ui.oraltest.speech.model.EvalType;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.utils.FileUtils;
import com.welsavel.android.utils.ObsUpLoadUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtool.RxSPTool;
import com.youdao.sdk.app.Language;
import com.youdao.speechsynthesizer.online.TTSErrorCode;
import com.youdao.speechsynthesizer.online.TTSResult;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizer;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerListener;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerParameters;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

import rx.schedulers.Schedulers;

/**
 * 音标详情
 */
public class PhoneticDetailActivity extends BaseDbActivity implements View.OnClickListener {
    @BindView(R.id.recyview)
    RecyclerView recyview;
    PhoneticDetailAdapter phoneticDetailAdapter;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    /**
     * Comes from the "data" intent extra and supplies the symbol, its audio, the word JSON and the
     * course fields sent by saveSpokenLearning.
     */
    PhoneticListBean pageData;//页面数据
    @BindView(R.id.titleIv)
    TextView titleIv;

    /**
     * The entry behind the last accepted tap, which every accepted tap replaces; playback,
     * synthesis, recording content, countdown ticks and evaluation results all read or write this
     * object, so it must not change while an evaluation runs.
     */
    PhoneticListBean.WordJson phoneticBean = new PhoneticListBean.WordJson();//当前操作的bean
    private String speakUrl = null;//URL
    YoudaoSpeechSynthesizer youdaoSpeechSynthesizer;
    YoudaoSpeechSynthesizerParameters tps;
    /**
     * Guards synthesizecache so a second tap does not start another synthesis; both listener
     * callbacks clear it.
     */
    boolean isSynthesizing = false;                        // 是否正在合成
    /**
     * Created on the main thread, so the synthesis result posted through it touches the player on
     * the main thread; onDestroy clears its pending posts.
     */
    Handler handler = new Handler();
    /**
     * One player shared by all playback; onDestroy releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Directory for recorded mp3 files; startStopRecord creates it on demand before each
     * recording.
     */
    public static String rootPath = DataCleanManager.appRootPath + File.separator + "phoneticrecord" + File.separator;

    /**
     * These three task fields stay empty unless the page opens in task mode, and completeRecord
     * sends them.
     */
    String taskId="";
    String contentId="";
    String completionMethod="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_phonetic_detail;
    }



    /**
     * Set by record() when an evaluation starts and cleared by the result, error and retry-read
     * paths; while it is true, item taps are ignored and both play actions do nothing.
     */
    public boolean isEvaluat = false; // 是否正在评测

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        // Stops any playback MediaHelper still holds so it does not overlap this page's player.
        MediaHelper.getInstance(this).stop();

        pageData = (PhoneticListBean) getIntent().getSerializableExtra("data");

        // Task mode is a shared-preference flag, and only the exact string "true" turns it on;
        // saveSpokenLearning reads the flag again to decide on completeRecord.
        String upload = RxSPTool.getString(this, "task_upload");
        if (!TextUtils.isEmpty(upload)&&upload.equals("true")) {
            //从任务进来的，获取任务相关参数
            scoreLimit = getIntent().getIntExtra("scoreLimit", 0);
            enableSubmit = getIntent().getIntExtra("enableSubmit", 0);
            taskId = getIntent().getStringExtra("taskId");
            contentId = getIntent().getStringExtra("contentId");
            completionMethod = getIntent().getStringExtra("completionMethod");
        }

        titleIv.setText(pageData.getSonType());
        getAppConfig();
        //设置布局管理器
        phoneticDetailAdapter = new PhoneticDetailAdapter(this, wordJsonList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyview.setLayoutManager(manager);
        recyview.setAdapter(phoneticDetailAdapter);


        phoneticDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // While an evaluation is running, every child tap is dropped, which keeps
                // currentPos and phoneticBean fixed until a result or error arrives.
                if(isEvaluat){
                 //点击无效
                }else {
                    // Position 0 is the symbol entry, which startStopRecord evaluates as a phoneme
                    // instead of as plain word text.
                    currentPos = position;
                    phoneticBean = wordJsonList.get(position);
                    switch (view.getId()) {
                        case R.id.ll_followup_voice://播放原音
                            playOriginalVoice();//音频url
                            break;
                        case R.id.ll_followup_record://开始评测
                            record();
                            break;
                        case R.id.ll_followup_minerecord://播放本地录音
                            mineRecord();
                            break;
                    }
                }
            }
        });

        initData();
    }

    private int currentPos = -1;//当前操作的position
    List<PhoneticListBean.WordJson> wordJsonList = new ArrayList<>();//所有的单词
    /**
     * Builds the list in a fixed order: entry 0 from the page data with type 0, then the JSON
     * words. The audio type "0" marks a usable audio URL; an empty URL gives an empty type, so
     * playOriginalVoice falls back to speech synthesis for that entry.
     */
    public void initData() {
        //第一条为音标本身（类型 0）
        PhoneticListBean.WordJson first = new PhoneticListBean.WordJson();
        first.setWord(pageData.getPhoneticSymbol());
        first.setAudioUrl(pageData.getAudioUrl());
        first.setAudioType(TextUtils.isEmpty(pageData.getAudioUrl()) ? "" : "0");
        // The symbol entry keeps the review word in both phoneticSymbol and reviewWord;
        // startStopRecord uses the review word when the symbol has no phoneme mapping.
        first.setPhoneticSymbol(pageData.getReviewWord());
        first.setType(0);
        first.setReviewWord(pageData.getReviewWord());
        wordJsonList.add(first);

        Gson gson = new Gson();
        // Expects getWordJson to hold a JSON array of word objects; Gson returns null for null or
        // empty input, and addAll needs a list.
        List<PhoneticListBean.WordJson> data = gson.fromJson(pageData.getWordJson(), new TypeToken<List<PhoneticListBean.WordJson>>() {
        }.getType());

        wordJsonList.addAll(data);
        phoneticDetailAdapter.notifyDataSetChanged();
    }


    /**
     * 评测
     */
    public void voiceEvaluat() {
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
            phoneticBean.setTime(-1);
            phoneticDetailAdapter.notifyDataSetChanged();
        }

        startStopRecord();
    }

    /**
     * Countdown subscription; the callbacks, record() and onDestroy all dispose it to stop the
     * timer early.
     */
    Disposable timeDisposable;

    /**
     * Called from the evaluation callback's onStart, so the timer starts only once recording has
     * really begun. intervalRange(1, 5, 0, 1 s) emits 1 through 5 one second apart, starting
     * immediately, and completes right after the fifth value, so recording is stopped about four
     * seconds after it starts.
     */
    private void startCountdown() {
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        Log.d("PhoneticDetail", "5s倒计时启动(录音已真正开始)");
        timeDisposable = Observable.intervalRange(1, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        Log.d("PhoneticDetail", "倒计时tick=" + aLong);
                        // Each tick is written to the current entry so the adapter can draw the
                        // countdown number.
                        phoneticBean.setTime(aLong.intValue());
                        phoneticDetailAdapter.notifyDataSetChanged();
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.d("PhoneticDetail", "倒计时doOnComplete执行,录音中=" + SpeechProxy.getInstance(PhoneticDetailActivity.this).isRecording());
                        phoneticBean.setTime(-1);
                        phoneticDetailAdapter.notifyDataSetChanged();
                        // Stopping here ends recording; the score then arrives through
                        // mXfEvalCallback.
                        SpeechProxy.getInstance(PhoneticDetailActivity.this).stopRecord();
                    }
                }).subscribe();

    }


    /**
     * Set to the planned mp3 path when recording starts and replaced by onMp3Saved; the success
     * branch copies it into the entry as the local recording.
     */
    String audioPath = "";


    /**
     * 上传音频
     */
    int upLoadAudioIndex = 0;//下标
    /**
     * Uploads recordings as a chain, one call per list index held in upLoadAudioIndex: an empty
     * path skips to the next index, and a success stores the returned value and recurses, so
     * uploads never overlap. For three entries where only index 1 was recorded: index 0 is
     * skipped, index 1 uploads, its success moves to index 2, which is empty, and reaching index 3
     * calls uploadTxt.
     */
    public void uploadObs(String url) {
        if (TextUtils.isEmpty(url)) {
            upLoadAudioIndex++;
            if(upLoadAudioIndex<wordJsonList.size()){
                uploadObs(wordJsonList.get(upLoadAudioIndex).getLocalSpeakUrl());
            }else{
                uploadTxt();
            }

        } else {

            // The object key is per user and stamped with the current milliseconds, so each
            // recording gets its own key.
            String key = ObsUpLoadUtils.MOKAO_OBJECT_USERID + GlobalVariable.getLoginUser().getId() +
                    "/spoken/audio/" + System.currentTimeMillis() + ".mp3";

            ObsMgr.getInstance().uploadPresigned(this, "taskID", url, "SPOKEN", "COVER",
                    String.valueOf(GlobalVariable.getLoginUser().getId()), key, new OnUploadListener() {
                        @Override
                        public void onSuccess(String s) {
                            // The progress dialog is created on the first success and sized to the
                            // number of scored entries.
                            if (mUploadDialog == null) {
                                mUploadDialog = new UploadProgressDialog(PhoneticDetailActivity.this);
                            }
                            if (!mUploadDialog.isShowing()) {
                                int size = 0;
                                for (int i = 0; i < wordJsonList.size(); i++) {
                                    if(wordJsonList.get(i).getRecordScore()!=null){
                                        size++;
                                    }
                                }
                                mUploadDialog.show(size);
                            }

                            // The index is advanced only after this store, so the returned value
                            // lands on the entry that was just uploaded.
                            wordJsonList.get(upLoadAudioIndex).setUploadSpeakUrl(s);

                            upLoadAudioIndex++;
                            // Progress counts the entries before the new index that have a local
                            // recording; with recordings at indices 0 and 2, finishing index 2
                            // moves the index to 3 and shows 2.
                            int uploadedCount = 0;
                            for (int j = 0; j < upLoadAudioIndex; j++) {
                                if (!TextUtils.isEmpty(wordJsonList.get(j).getLocalSpeakUrl())) {
                                    uploadedCount++;
                                }
                            }
                            mUploadDialog.updateProgress(uploadedCount);
                            if(upLoadAudioIndex<wordJsonList.size()){
                                uploadObs(wordJsonList.get(upLoadAudioIndex).getLocalSpeakUrl());
                            }else{
                                // Before the text upload, every entry with a local recording must
                                // also have an upload result; otherwise the chain stops with a
                                // network-error toast.
                                boolean isAllUpload = true;
                                for (int i = 0; i < wordJsonList.size(); i++) {
                                    if(TextUtils.isEmpty(wordJsonList.get(i).getLocalSpeakUrl())){
                                        //未录音，无需上传
                                    }else {
                                        if(TextUtils.isEmpty(wordJsonList.get(i).getUploadSpeakUrl())){
                                            isAllUpload = false;
                                        }
                                    }
                                }
                                if(isAllUpload){
                                    uploadTxt();//上传txt
                                }else {
                                    showToast("提交失败,请检查网络");
                                }
                            }
                        }


                        @Override
                        public void onFailed() {
                            // A failure ends the chain: both dialogs close and no text file or
                            // learning record is sent.
                            dismissDialog();
                            if (mUploadDialog != null)mUploadDialog.dismiss();
                        }

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onProgress(int percent) {

                        }
                    });
        }
    }

    UploadProgressDialog mUploadDialog;

    /**
     * 上传txt
     */
    public void uploadTxt() {

        // Writes one row per entry, in list order, inside a single outer list. Unscored entries
        // get empty strings for all scores and the record URL but keep their word, symbol, audio
        // and type, so the text always lists every entry.
        List<List<PhoneticReportScore>> spokenUpload=new ArrayList<>();
        List<PhoneticReportScore> one=new ArrayList<>();
        for (int i = 0; i < wordJsonList.size(); i++) {
            PhoneticReportScore phoneticReportScore=new PhoneticReportScore();
            if(wordJsonList.get(i).getRecordScore()!=null){
                phoneticReportScore.setFluency(""+wordJsonList.get(i).getRecordScore().getResult().getFluency());
                phoneticReportScore.setIntegrity(""+wordJsonList.get(i).getRecordScore().getResult().getIntegrity());
                phoneticReportScore.setPronunciation(""+wordJsonList.get(i).getRecordScore().getResult().getPronunciation());
                phoneticReportScore.setOverall(""+wordJsonList.get(i).getRecordScore().getResult().getOverall());
                phoneticReportScore.setRecordUrl(wordJsonList.get(i).getUploadSpeakUrl());
            }else{
                phoneticReportScore.setFluency("");
                phoneticReportScore.setIntegrity("");
                phoneticReportScore.setPronunciation("");
                phoneticReportScore.setOverall("");
                phoneticReportScore.setRecordUrl("");
            }
            phoneticReportScore.setPhoneticSymbol(wordJsonList.get(i).getPhoneticSymbol());
            phoneticReportScore.setAudioUrl(wordJsonList.get(i).getAudioUrl());
            phoneticReportScore.setWord(wordJsonList.get(i).getWord());
            phoneticReportScore.setType(wordJsonList.get(i).getType());
            phoneticReportScore.setAudioType(wordJsonList.get(i).getAudioType());
            one.add(phoneticReportScore);
        }
        spokenUpload.add(one);

        String json = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().
                toJson(spokenUpload);
        String txtName = ObsUpLoadUtils.getUniqueTxtPath();
        FileUtils.writeText(txtName, json);

        //上传txt
        String key = ObsUpLoadUtils.MOKAO_OBJECT_USERID + GlobalVariable.getLoginUser().getId() + "/spoken/words/" + System.currentTimeMillis() + ".txt";
        ObsMgr.getInstance().uploadPresigned(this, "taskID", txtName, "SPOKEN", "COVER", String.valueOf(GlobalVariable.getLoginUser().getId()),
                key, new OnUploadListener() {

                    @Override
                    public void onFailed() {
                        dismissDialog();
                        if (mUploadDialog != null)mUploadDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Only the progress dialog closes here; the loading dialog from showDialog
                        // stays until saveSpokenLearning gets a response.
                        if (mUploadDialog != null)mUploadDialog.dismiss();
                        // The upload result for the text file is sent as the "words" field of the
                        // learning record.
                        saveSpokenLearning(s);
                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onProgress(int percent) {

                    }
                });


    }

    /**
     * 播放音频
     */
    public void playVoice() {
        // A tap while audio is playing is ignored. reset() lets the single player be reused for a
        // new source, and prepare() is synchronous; on IOException the method returns without
        // playing.
        if (!mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(speakUrl);
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            mediaPlayer.start();
        }
    }


    /**
     * Speech synthesis callbacks: errors clear the guard and show a toast, and a result is posted
     * to the main-thread handler, where it becomes the play source and is played.
     */
    YoudaoSpeechSynthesizerListener listener = new YoudaoSpeechSynthesizerListener() {

        @Override
        public void onError(TTSErrorCode errorCode, String message, int code, String requestId) {
            isSynthesizing = false;
            showToast("播放原音失败");
        }

        @Override
        public void onResult(final TTSResult result, String message, int code, String requestId) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    String speakfile = "file://" + result.getSpeechFilePath();
                    speakUrl = speakfile;
                    isSynthesizing = false;
                    playVoice();//播放
                }
            });
        }
    };

    /**
     * 音频合成缓存音频
     */
    private void synthesizecache() {
        // Builds fresh parameters on each call and synthesizes the current entry's word in US
        // English at speed 0.7 into a fixed cache folder and file name on external storage, then
        // plays it from the result callback.
        if (isSynthesizing) {
            // 音频合成中...
            return;
        }
        isSynthesizing = true;
        tps = new YoudaoSpeechSynthesizerParameters.Builder()
                .source("youdaotts") // 音频来源
                .timeout(12000) // 音频合成超时时间，单位ms
                .lanType(Language.getLanguageByName("英文（美国）").getCode()) // 英文（美国）
                .voice("0") // 设置音色
                .speed(0.7f)
                .volume(1.0f)
                .filePath(Environment.getExternalStorageDirectory().toString() + "/youdao/") // 缓存路径
                .fileName("abc") // 缓存名称
                .build();

        youdaoSpeechSynthesizer = YoudaoSpeechSynthesizer.getInstance(tps);
        youdaoSpeechSynthesizer.synthesizeAndCache(phoneticBean.getWord(), listener, "requestid"); // 合成并且选择要缓存
    }


    /**
     * Set by saveSpokenLearning and read again in its response callback for the popup and
     * completeRecord.
     */
    int totalScore = 0;//总分

    public void stopMedia() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();

        }

    }

    /**
     * Read by the commit check in onClick: 0 blocks a below-limit submission, and 1 allows it but
     * records a fail.
     */
    private int enableSubmit = 0;//是否允许任务未达标提交 0:不允许  1:允许
    private int scoreLimit = 0;//达标分数
    /**
     * Stays -1 until a commit passes the check in onClick; completeRecord sends it.
     */
    private int isPass = -1;//0:不通过，1:通过

    /**
     * 学习报告提交pop
     */
    public void showReportCommit() {
        // Confirmation popup for submitting: confirming restarts the upload chain at index 0 and
        // shows the loading dialog. The window is dimmed to 0.5 while it is open, and the dismiss
        // listener restores full opacity.
        View contentView = getLayoutInflater().inflate(R.layout.pop_followup_read_report_commit, null);
        final TextView tvCommit = contentView.findViewById(R.id.tv_commit);
        final TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        final PopupWindow pop = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开始上传
                upLoadAudioIndex = 0;
                // Always starts at index 0; uploadObs itself skips entries without a recording.
                uploadObs(wordJsonList.get(upLoadAudioIndex).getLocalSpeakUrl());
                pop.dismiss();
                showDialog();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        pop.showAtLocation(titleIv, Gravity.CENTER, 0, 0);
    }

    /**
     * 任务提交达标分数提示
     */
    public void showReportScoreLimit(int score) {
        // Shows the average next to the required score; its only button closes it, so a
        // below-limit average never reaches the upload.
        View contentView = getLayoutInflater().inflate(R.layout.pop_report_task_commit, null);
        final TextView tvSure = contentView.findViewById(R.id.tv_sure);
        final TextView tvScore = contentView.findViewById(R.id.tv_score);
        final TextView tvScorelimit = contentView.findViewById(R.id.tv_scorelimit);
        tvScore.setText("" + score + "分");
        tvScorelimit.setText("" + scoreLimit + "分");
        final PopupWindow pop = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        pop.showAtLocation(titleIv, Gravity.CENTER, 0, 0);
    }

    /**
     * 学习报告保存成功pop
     */
    public void showPopSeeReport(final String id, String score) {
        // Full-screen popup after a successful save; its button opens PhoneticReportDetailActivity
        // with the report id as "_id" and finishes this page.
        View contentView = getLayoutInflater().inflate(R.layout.pop_see_report, null);
        final TextView tvSeeReport = contentView.findViewById(R.id.tv_see_report);
        TextView tv_score = contentView.findViewById(R.id.tv_score);
        tv_score.setText("跟读总得分：" + score + "分");
        tvSeeReport.setText("查看点评指导报告");

        final PopupWindow pop = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        tvSeeReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sjfx = new Intent(PhoneticDetailActivity.this, PhoneticReportDetailActivity.class);
                sjfx.putExtra("_id", id);
                startActivity(sjfx);
                finish();
                pop.dismiss();

            }
        });
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(null);
        pop.setTouchable(true);
        showAsDropDown(pop, titleIv, 0, 0);
    }


    /**
     * 卡片跟读提交pop
     */
    public void showCardReportCommit() {
        // Same commit flow as showReportCommit, with a count of read and unread entries; with 6
        // entries of which 4 are scored it reports 4 read and 2 remaining.
        View contentView = getLayoutInflater().inflate(R.layout.pop_followup_read_card_report_commit, null);
        final TextView tvCommit = contentView.findViewById(R.id.tv_commit);
        final TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        final TextView tvTips = contentView.findViewById(R.id.tv_tips);
        int size = 0;
        for (int i = 0; i < wordJsonList.size(); i++) {
            if(wordJsonList.get(i).getRecordScore()!=null){
                size++;
            }
        }
        tvTips.setText("您当前已读" + size + "句,剩余" + (wordJsonList.size() - size) + "句未读,");
        final PopupWindow pop = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upLoadAudioIndex = 0;
                uploadObs(wordJsonList.get(upLoadAudioIndex).getLocalSpeakUrl());
                pop.dismiss();
                showDialog();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        pop.showAtLocation(titleIv, Gravity.CENTER, 0, 0);
    }

    /**
     * 适配7.0的Pop  showAsDropDown解决
     *
     * @param popupWindow
     * @param anchor
     * @param xoff
     * @param yoff
     */
    public void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        // Sizes the popup to fill from the anchor's bottom to the bottom of the screen: screen
        // height minus the anchor's visible bottom minus 44, plus the system navigation_bar_height
        // dimension. For a 1920 px screen, an anchor bottom of 200 and a 96 px bar, that is 1920 -
        // 200 - 44 + 96 = 1772.
        Rect visibleFrame = new Rect();

        anchor.getGlobalVisibleRect(visibleFrame);
        int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom
                - 44 + anchor.getResources()
                .getDimensionPixelSize(anchor.getResources().getIdentifier(
                        "navigation_bar_height",
                        "dimen", "android"));
        popupWindow.setHeight(height);
        popupWindow.showAsDropDown(anchor, xoff, yoff);
        // On API 24 only, the popup is positioned again with showAtLocation directly below the
        // anchor's position in the window.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1]
                    + anchor.getHeight() + 0);
        }
    }

    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of this whole window; the popups call it with 0.5 to dim and 1 to
        // restore.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    @OnClick({R.id.ll_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Leaving through the back button removes the "phoneticrecord" folder under the app root.
                if (com.blankj.utilcode.util.FileUtils.isFileExists(MKPathUtil.getAppRootPath() + File.separator + "phoneticrecord")) {
                    com.blankj.utilcode.util.FileUtils.delete(MKPathUtil.getAppRootPath() + File.separator + "phoneticrecord");
                }
                finish();
                break;
            case R.id.btn_commit: {
                // An empty list would make the average below divide by zero, so the commit does
                // nothing then.
                if (wordJsonList == null || wordJsonList.size() == 0) {
                    return;
                }

                // The average is taken over every entry, and unscored ones count as 0 with integer
                // division: overall scores 80, 60 and 0 plus one unrecorded entry give 140 / 4 =
                // 35.
                int scores=0;
                for (int i = 0; i < wordJsonList.size(); i++) {
                    if(null!=wordJsonList.get(i)&&null!=wordJsonList.get(i).getRecordScore()){
                        scores+=wordJsonList.get(i).getRecordScore().getResult().getOverall();
                    }
                }
                //判断（是否达标）
                int score = scores/wordJsonList.size();
                // Without permission to submit below the limit, a low average shows the limit
                // popup and stops; with permission, it continues with isPass 0.
                if (enableSubmit == 0) {//不允许未达标提交
                    if (score < scoreLimit) {
                        showReportScoreLimit(score);
                        return;
                    } else {
                        isPass = 1;//达标直接通过
                    }
                } else {//允许未达标提交
                    if (score < scoreLimit) {
                        isPass = 0;
                    } else {
                        isPass = 1;
                    }
                }

                for (int i = 0; i < wordJsonList.size() && wordJsonList.get(i).getRecordScore() != null; i++) {
                }
                showReportCommit();
            }

            break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving through the system back key removes the same recording folder that the back
        // button removes.
        if (com.blankj.utilcode.util.FileUtils.isFileExists(MKPathUtil.getAppRootPath() + File.separator + "phoneticrecord")) {
            com.blankj.utilcode.util.FileUtils.delete(MKPathUtil.getAppRootPath() + File.separator +"phoneticrecord" );
        }
        finish();
    }


    /**
     * 提交跟读学习记录
     */
    public void saveSpokenLearning(String word) {
        // Recomputes all four averages over every entry, unscored ones counting as 0, in the same
        // way as the commit check. The symbol's own score and upload URL come from the type 0
        // entry and stay 0 and empty if it was never scored.
        totalScore=0;
        int pronunciation=0,fluency=0,integrity=0;
        Integer phoneticSymbolScore=0;
        String  phoneticSymbolAudioUrl="";
        for (int i = 0; i < wordJsonList.size(); i++) {
            if(null!=wordJsonList.get(i)&& null!=wordJsonList.get(i).getRecordScore()){
                totalScore += wordJsonList.get(i).getRecordScore().getResult().getOverall();
                fluency+=wordJsonList.get(i).getRecordScore().getResult().getFluency();
                integrity+=wordJsonList.get(i).getRecordScore().getResult().getIntegrity();
                pronunciation+=wordJsonList.get(i).getRecordScore().getResult().getPronunciation();
                //类型为音标的
                if(wordJsonList.get(i).getType()==0){
                    phoneticSymbolScore = wordJsonList.get(i).getRecordScore().getResult().getOverall();
                    phoneticSymbolAudioUrl = wordJsonList.get(i).getUploadSpeakUrl();
                }
            }
        }
        // Safe from division by zero because initData always adds the symbol entry first.
        totalScore = totalScore / wordJsonList.size();
        fluency=fluency / wordJsonList.size();
        integrity = integrity / wordJsonList.size();
        pronunciation = pronunciation / wordJsonList.size();


        Map<String, String> params=new HashMap<>();
        params.put("albumId", pageData.getAlbumId());
        params.put("albumName", pageData.getAlbumName());
        params.put("authorId", ""+GlobalVariable.getLoginUser().getId());
        params.put("courseId", pageData.getId());
        params.put("courseName", pageData.getTitle());
        params.put("courseType", pageData.getType());
        params.put("phoneticSymbol", pageData.getPhoneticSymbol());
        params.put("phoneticSymbolScore", phoneticSymbolScore+"");
        params.put("phoneticSymbolAudioUrl", phoneticSymbolAudioUrl);
        params.put("courseSonType", pageData.getSonType());
        params.put("accuracyScore", pronunciation+"");
        params.put("doneScore", integrity+"");
        params.put("fluentScore", fluency+"");
        params.put("subscript", "0");
        params.put("totalScore", totalScore+"");
        params.put("words", word);

        request(
                ApiProvider.getInstance(this).DFService.savePhoneticSymbolLearningRecord(
                        SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<StudyReportResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                    }

                    @Override
                    public void onNext(StudyReportResponse loginResponse) {
                        super.onNext(loginResponse);
                        dismissDialog();
                        //查看点评指导报告  _id
                        showPopSeeReport(loginResponse.getRows().getId(), totalScore + "");

                        // The task flag is read again here, so completion is reported only in task
                        // mode and only after the learning record has been saved.
                        String upload=RxSPTool.getString(PhoneticDetailActivity.this,"task_upload");
                        if (!TextUtils.isEmpty(upload)&&upload.equals("true")) {
                            //从任务进来的 完成
                            completeRecord(totalScore+"",loginResponse.getRows().getId());
                        }



                    }
                });
    }


    //提交完成接口
    public void completeRecord(String snore,String id){
        // Reports task completion with the averaged score against a fixed total of "100", the pass
        // flag from the commit check, and a detail JSON that holds only the report id. It
        // subscribes on the io scheduler, so the error toast is moved to the UI thread.
        TaskRecordDetailBean taskRecordDetailBean=new TaskRecordDetailBean();
        taskRecordDetailBean.setReportId(id);

        Map<String, String> body=new HashMap<>();
        body.put("taskId",taskId);
        body.put("taskContentId",contentId);
        body.put("completionMethod", completionMethod);
        body.put("type", "11");
        body.put("score", snore);
        body.put("totalScore", "100");
        body.put("isPass", isPass+"");//0:不通过，1:通过
        Gson gson = new Gson();
        String detail = gson.toJson(taskRecordDetailBean);
        body.put("detail", detail);

        ApiProvider.getInstance(this).DFService.complete(body
                , SetParamsUtil.getRequestBodyfromParam(this, body))
                .subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseResponse>(this) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("任务提交失败,请检查网络");
                            }
                        });
                    }

                    @Override
                    public void onNext(BaseResponse data) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The player is stopped before release and then set to null. Clearing the handler below
        // drops any pending synthesis result, which would otherwise call playVoice on the released
        // player.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if(timeDisposable!=null&&!timeDisposable.isDisposed()){
            timeDisposable.dispose();
        }

        // Stopping the recording and unregistering the callback keeps evaluation events from
        // reaching this page after it is destroyed.
        SpeechProxy.getInstance(this).stopRecord();
        // 注销评测回调
        SpeechProxy.getInstance(this).unRegisterEvalCallback();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }



    /**
     * 播放原音
     */
    public void playOriginalVoice() {
        // Entries with audio type "0" play their audio URL; any other entry, including the symbol
        // entry without audio, has its word synthesized and played.
        if (!isEvaluat) {//音频未在评测中
            if (phoneticBean != null && !TextUtils.isEmpty(phoneticBean.getAudioType()) &&
                    phoneticBean.getAudioType().equals("0")) {
                speakUrl = phoneticBean.getAudioUrl();//音频url//播放音频
                playVoice();
            } else {
                synthesizecache();//合成播放
            }

        }
    }

    /**
     * 开始/停止评测
     */
    public void record() {
        // Starting stops any playback, marks the page as evaluating and toggles recording on.
        // Stopping applies only while SpeechProxy is still recording; once recording has ended and
        // scoring is pending, it shows a wait toast instead.
        if (!isEvaluat) {//开始评测
            if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            isEvaluat = true;
            voiceEvaluat();
        }else{
            //点击停止录音
            if (SpeechProxy.getInstance(this).isRecording()) {
                if (timeDisposable != null && !timeDisposable.isDisposed()) {
                    timeDisposable.dispose();
                }
                SpeechProxy.getInstance(this).stopRecord();
                showDialogRecord();
                phoneticBean.setTime(-1);
                phoneticDetailAdapter.notifyDataSetChanged();
            }else{
                showToast("评测进行中，请稍候结果");
            }

        }

        // Runs on both paths so reference or replay audio never plays during a recording.
        stopMedia();
    }

    /**
     * 播放本地录音
     */
    public void mineRecord() {
        if (!isEvaluat) {//音频未在评测中
            // Replays the current entry's last successful recording; entries never scored have no
            // local path and get a prompt instead.
            if(phoneticBean != null && !TextUtils.isEmpty(phoneticBean.getLocalSpeakUrl())) {
                speakUrl = phoneticBean.getLocalSpeakUrl();//音频url//播放音频
                playVoice();
            }else {
                showToast("请先进行评测");
            }

        }
    }


    /** 评测失败弹窗 */
    private EvalFailDialog mEvalFailDialog;

    /**
     * 讯飞评测回调：评测成功后更新当前条目的分数，失败或拒评则提示重新朗读评测
     */
    private IEvalCallback mXfEvalCallback = new IEvalCallback() {
        @Override
        public void onEvalResult(final EvalResult evalResult) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    if (mEvalFailDialog != null) {
                        mEvalFailDialog.dismiss();
                    }
                    // isEvaluat is cleared before the result is checked, so null and rejected
                    // results still re-enable the list.
                    isEvaluat = false;
                    if (timeDisposable != null && !timeDisposable.isDisposed()) {
                        timeDisposable.dispose();
                        phoneticBean.setTime(-1);
                        phoneticDetailAdapter.notifyDataSetChanged();
                    }

                    if (evalResult == null) {
                        showToast("评测异常，请重新朗读评测");
                        return;
                    }
                    // A rejected reading stores nothing, so the entry keeps any earlier score and
                    // recording.
                    if (evalResult.isRejected) {
                        if (mEvalFailDialog != null) {
                            mEvalFailDialog.reset();
                            mEvalFailDialog.show("评测未通过", evalResult.getRejectTip(), false);
                        } else {
                            showToast(evalResult.getRejectTip());
                        }
                        return;
                    }
                    // On success the entry gets the score object, a label such as "87分", the
                    // recorded file path and a cleared countdown.
                    RecordScore eainResult = xfToRecordScore(evalResult);
                    if(eainResult!=null){
                        phoneticBean.setRecordScore(eainResult);
                        phoneticBean.setScore(eainResult.getResult().getOverall()+"分");
                        phoneticBean.setLocalSpeakUrl(audioPath);
                        phoneticBean.setTime(-1);//录音结束
                        phoneticDetailAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public void onMp3Saved(String mp3FilePath) {
            // Only stores the path; the success branch of onEvalResult copies it into the entry.
            audioPath = mp3FilePath;
        }

        @Override
        public void onError(final int errorCode, final String errorMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    isEvaluat = false;
                    if (timeDisposable != null && !timeDisposable.isDisposed()) {
                        timeDisposable.dispose();
                        phoneticBean.setTime(-1);
                        phoneticDetailAdapter.notifyDataSetChanged();
                    }
                    setResponse("onError: " + errorCode + " " + errorMsg);
                    // Only these three codes open the fail dialog, with the engine's message for
                    // -103 and the dialog's default content for the other two; every other code
                    // shows a generic retry toast.
                    if (errorCode == -103 ||
                            errorCode == -110 ||
                            errorCode == -111) {
                        if (mEvalFailDialog != null) {
                            if (errorCode == -103) {
                                mEvalFailDialog.show("评测未通过", errorMsg, false);
                            } else {
                                mEvalFailDialog.show();
                            }
                        } else {
                            showToast(errorMsg);
                        }
                    } else {
                        showToast("评测异常，请重新朗读");
                    }
                }
            });
        }

        @Override
        public void onEvalWaiting() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (timeDisposable != null && !timeDisposable.isDisposed()) {
                        timeDisposable.dispose();
                        phoneticBean.setTime(-1);
                        phoneticDetailAdapter.notifyDataSetChanged();
                    }
                    showDialogRecord();
                }
            });
        }

        @Override
        public void onStart() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            });
        }

        @Override
        public void onVolumeChanged(int i) {}
    };

    private RecordScore xfToRecordScore(EvalResult xfEvalResult) {

        // Casts each score to int, dropping any fraction (87.6 becomes 87). The per-word details
        // are put into one sentence, which is empty when readDetails is null.
        if (xfEvalResult == null) {
            return null;
        }
        RecordScore recordScore = new RecordScore();
        RecordScore.Result recordScoreResult = new RecordScore.Result();

        int score = (int) xfEvalResult.score;
        recordScoreResult.setOverall(score);

        int fluency = (int) xfEvalResult.fluencyScore;
        recordScoreResult.setFluency(fluency);

        int integrity = (int) xfEvalResult.integrityScore;
        recordScoreResult.setIntegrity(integrity);

        int pronunciation = (int) xfEvalResult.accuracyScore;
        recordScoreResult.setPronunciation(pronunciation);


        List<RecordScore.Sentences> recordScoreResultSentences = new ArrayList<>();
        RecordScore.Sentences sentences = new RecordScore.Sentences();

        List<RecordScore.Sentences.Details> sentencesDetails = new ArrayList<>();
        if (xfEvalResult.readDetails != null) {
            for (EvalResult.WordResult wordResult : xfEvalResult.readDetails) {
                RecordScore.Sentences.Details details = new RecordScore.Sentences.Details();
                details.setWord(wordResult.content);
                details.setOverall((int) wordResult.score);
                sentencesDetails.add(details);
            }
        }

        sentences.setDetails(sentencesDetails);
        recordScoreResultSentences.add(sentences);

        recordScoreResult.setSentences(recordScoreResultSentences);

        recordScore.setResult(recordScoreResult);
        return recordScore;
    }

    /**
     * 开始/停止录音
     */
    public void startStopRecord() {
        // If recording is already on, this call only stops it. Otherwise it creates the folder,
        // registers the callback, builds a new fail dialog bound to this attempt, and starts
        // recording to a millisecond-stamped mp3 so that attempts never share a file.
        if (SpeechProxy.getInstance(this).isRecording()) {
            SpeechProxy.getInstance(this).stopRecord();
        } else {
            if (!com.blankj.utilcode.util.FileUtils.isFileExists(rootPath)) {
                com.blankj.utilcode.util.FileUtils.createOrExistsDir(rootPath);
            }
            SpeechProxy sp = SpeechProxy.getInstance(this);
            sp.registerEvalCallback(mXfEvalCallback);
            mEvalFailDialog = new EvalFailDialog(this, new EvalFailDialog.Callback() {
                @Override
                public void onRetryRead() {
                    // Clearing the flag first makes record() take its start path and begin a new
                    // recording.
                    isEvaluat = false;
                    record();
                }

                @Override
                public boolean onRetryEvaluate() {
                    showDialogRecord();
                    // Evaluates the existing recording again with the same callback; the returned
                    // flag goes to the dialog.
                    return SpeechProxy.getInstance(PhoneticDetailActivity.this).retryEvaluate(mXfEvalCallback);
                }
            });
            mEvalFailDialog.reset();
            EvalParam param = new EvalParam();
            param.evalType = EvalType.word;
            param.soundID = UUID.randomUUID().toString();
            param.recordMp3File = rootPath + System.currentTimeMillis() + ".mp3";
            audioPath = param.recordMp3File;
            String bestContent = "";
            // The symbol entry is evaluated as a phoneme. For "iː" the content becomes
            // "[word]\niy\n[vocabulary]\niy/iy/". Without a mapping it becomes "[word]\n" followed
            // by the review word with its commas removed, or nothing else if the review word is
            // empty. Other entries send their word text.
            if (currentPos == 0) {//音标评测
                bestContent = xfPhonemeSymbolWithIpaSymbol(phoneticBean.getWord());
                if (!TextUtils.isEmpty(bestContent)) {//XF可以匹配音标
                    bestContent = "[word]\n" + bestContent + "\n[vocabulary]\n" +
                            bestContent + "/" + bestContent + "/";
                } else {
                    bestContent = "[word]\n";
                    if (!TextUtils.isEmpty(phoneticBean.getReviewWord())) {
                        bestContent += (phoneticBean.getReviewWord().replace(",", ""));
                    }
                }
            } else {
                bestContent = phoneticBean.getWord();
            }
            // A false return means SpeechProxy did not start this recording, and the user is told
            // to wait.
            boolean success = sp.startRecord(param, bestContent);
            if (!success) {
                showToast("评测进行中，请稍候结果");
            }
        }
    }
    private void setResponse(String str) {
        // Debug log line with a millisecond timestamp; "hh" is the 12-hour clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss:SSS");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String time = formatter.format(curDate);

        Log.i("zgjtest", String.format("%s %s", time, str));
    }

    /** IPA 音标 → 讯飞 XF_PHONEMES */
    private static final java.util.Map<String, String> IPA_TO_XF = new java.util.HashMap<>();

    static {
        // --- 元音单音位 (Monophthongs) ---
        IPA_TO_XF.put("iː", "iy");     // 长i
        // Each long vowel has entries for both the length mark and an ASCII colon, since either
        // form may appear in the data.
        IPA_TO_XF.put("i:", "iy");
        IPA_TO_XF.put("ɪ", "ih");      // 短i
        IPA_TO_XF.put("e", "eh");      // 短e
        IPA_TO_XF.put("ɛ", "eh");
        IPA_TO_XF.put("æ", "ae");      // 短a
        IPA_TO_XF.put("ɑː", "aa");     // 长a
        IPA_TO_XF.put("ɑ:", "aa");
        IPA_TO_XF.put("ɑ", "aa");
        IPA_TO_XF.put("ɒ", "oo");      // 短o
        IPA_TO_XF.put("ɔː", "ao");     // 长o
        IPA_TO_XF.put("ɔ:", "ao");
        IPA_TO_XF.put("ɔ", "ao");
        IPA_TO_XF.put("ʊ", "uh");      // 短u
        IPA_TO_XF.put("u", "uh");
        IPA_TO_XF.put("uː", "uw");     // 长u
        IPA_TO_XF.put("u:", "uw");
        IPA_TO_XF.put("ʌ", "ah");
        IPA_TO_XF.put("ə", "ax");      // 中央元音/弱读
        IPA_TO_XF.put("ɜː", "er");     // er
        IPA_TO_XF.put("ɜ:", "er");
        IPA_TO_XF.put("ɜ", "er");
        IPA_TO_XF.put("ɝ", "er");
        IPA_TO_XF.put("ɚ", "er");
        IPA_TO_XF.put("əː", "er");

        // --- 双元音 (Diphthongs) ---
        IPA_TO_XF.put("eɪ", "ey");     // ei
        // Plain-letter spellings of the diphthongs map to the same codes as the IPA forms.
        IPA_TO_XF.put("ei", "ey");
        IPA_TO_XF.put("aɪ", "ay");     // ai
        IPA_TO_XF.put("ai", "ay");
        IPA_TO_XF.put("ɔɪ", "oy");     // oi
        IPA_TO_XF.put("oi", "oy");
        IPA_TO_XF.put("əʊ", "ow");
        IPA_TO_XF.put("əu", "ow");
        IPA_TO_XF.put("oʊ", "ow");
        IPA_TO_XF.put("aʊ", "aw");     // au
        IPA_TO_XF.put("au", "aw");

        // --- 集中双元音 (Centering Diphthongs) ---
        IPA_TO_XF.put("ɪə", "ir");
        IPA_TO_XF.put("iə", "ir");
        IPA_TO_XF.put("eə", "ar");
        IPA_TO_XF.put("ɛə", "ar");
        IPA_TO_XF.put("ʊə", "ur");
        IPA_TO_XF.put("uə", "ur");

        // --- 辅音-塞音 (Plosives) ---
        IPA_TO_XF.put("p", "p");
        IPA_TO_XF.put("b", "b");
        IPA_TO_XF.put("t", "t");
        IPA_TO_XF.put("d", "d");
        IPA_TO_XF.put("k", "k");
        IPA_TO_XF.put("g", "g");

        // --- 辅音-摩擦音 (Fricatives) ---
        IPA_TO_XF.put("f", "f");
        IPA_TO_XF.put("v", "v");
        IPA_TO_XF.put("θ", "th");      // 清th
        IPA_TO_XF.put("ð", "dh");      // 浊th
        IPA_TO_XF.put("s", "s");
        IPA_TO_XF.put("z", "z");
        IPA_TO_XF.put("ʃ", "sh");      // sh
        IPA_TO_XF.put("ʒ", "zh");      // zh
        IPA_TO_XF.put("h", "h");

        // --- 辅音-塞擦音 (Affricates) ---
        IPA_TO_XF.put("tʃ", "ch");     // ch
        IPA_TO_XF.put("dʒ", "jh");     // jh
        // The lookup matches the whole cleaned string, so these two-letter keys match only when
        // the symbol is exactly that pair.
        IPA_TO_XF.put("tr", "tr");
        IPA_TO_XF.put("dr", "dr");
        IPA_TO_XF.put("ts", "ts");
        IPA_TO_XF.put("dz", "dz");

        // --- 辅音-鼻音 (Nasals) ---
        IPA_TO_XF.put("m", "m");
        IPA_TO_XF.put("n", "n");
        IPA_TO_XF.put("ŋ", "ng");      // ng (ing, sing)

        // --- 辅音-边音/近音 (Approximants) ---
        IPA_TO_XF.put("l", "l");
        IPA_TO_XF.put("r", "r");
        // The IPA palatal approximant j maps to y, not j.
        IPA_TO_XF.put("j", "y");       // y
        IPA_TO_XF.put("w", "w");

    }

    /**
     * 将 IPA 音标转换为讯飞 phoneme 字符串
     *
     * @param ipa 输入的 IPA 音标，多个时以逗号分隔，只取第一个
     * @return 匹配的讯飞音素字符串，映射不存在时返回空字符串 ""
     */
    private static String xfPhonemeSymbolWithIpaSymbol(String ipa) {
        if (TextUtils.isEmpty(ipa)) {
            return "";
        }
        // Only the part before the first comma is used, and brackets, stress marks and surrounding
        // spaces are removed, with ∫ replaced by ʃ. For example, "[ˈiː],[i]" becomes "iː", which
        // maps to "iy".
        String input = ipa.contains(",") ? ipa.split(",")[0] : ipa;
        // 清洗：去掉中括号和重音符号，并把 ∫ 替换为 ʃ
        String cleaned = input.replace("[", "").replace("]", "")
                .replace("ˈ", "").replace("ˌ", "")
                .replace("∫", "ʃ").trim();
        // The whole cleaned string must equal a key, so a multi-sound string such as "bæ" finds no
        // match and returns "", which sends startStopRecord to its review-word fallback.
        return IPA_TO_XF.containsKey(cleaned) ? IPA_TO_XF.get(cleaned) : "";
    }


}
