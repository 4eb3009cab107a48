/*
 * Guides a learner through dubbing a video one subtitle line at a time. It downloads the album's
 * subtitle text, turns each timed row into a card in a pager, and plays the matching span of the
 * shared video player in MediaHelper. Recording mutes the video, replays the span and records
 * speech for the span's length while a countdown runs; the evaluator callback then stores the
 * score on the card and copies the recording into the album's record folder. Once every card has a
 * score, the bottom button builds a preview: an optional lead-in cut of the original audio is
 * joined with each card's recording, converted with FFmpeg and swapped into the video before the
 * preview screen opens. The state that ties the steps together is the current card
 * (followUpReadBean and currentPageIndex) and the isEvaluat flag, which blocks paging, playback
 * toggles and new recordings while a recording or evaluation is in progress.
 */
package com.welsavel.android.ui.discovery;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.adapter.FollowUpReadViewPagerAdapter;
import com.welsavel.android.api.model.FollowUpReadBean;
import com.welsavel.android.api.model.RecordScore;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.bean.Music;
import com.welsavel.android.dubbing.AudioCutUtil;
import com.welsavel.android.dubbing.AudioUtilHelper;
import com.welsavel.android.dubbing.DecodeUtil;
import com.welsavel.android.msg.PlayingMusicChangeMsg;
import com.welsavel.android.msg.PlayingMusicCurrentMillMsg;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.oraltest.audioplayer.DataCleanManager;
import com.welsavel.android.ui.oraltest.speech.EvalFailDialog;
import com.welsavel.android.ui.oraltest.speech.EvalLoadingDialog;
import com.welsavel.android.ui.oraltest.speech.IEvalCallback;
import com.welsavel.android.ui.oraltest.speech.SpeechProxy;
import com.welsavel.android.ui.oraltest.speech.model.EvalParam;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.ui.oraltest.speech.model.EvalType;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.ui.player.learnmode.DefaultLrcBuilder;
import com.welsavel.android.ui.player.learnmode.LrcRow;
import com.welsavel.android.utils.DubbingPathUtil;
import com.welsavel.android.utils.HttpDownloader;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.WavMergeUtil;
import com.welsavel.android.widget.NoScrollViewPager;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

//配音详情
public class DubbingDetailActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.img_originalvoice)
    ImageView img_originalvoice;
    @BindView(R.id.img_playstatus)
    ImageView img_playstatus;
    @BindView(R.id.tv_evaluat)
    TextView tv_evaluat;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.img_evaluat)
    ImageView img_evaluat;
    @BindView(R.id.rl_evaluat)
    RelativeLayout rl_evaluat;
    @BindView(R.id.tv_currentpage)
    TextView tv_currentpage;
    @BindView(R.id.tv_totalpage)
    TextView tv_totalpage;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.circle_bar)
    CircularProgressView circle_bar;
    @BindView(R.id.btn)
    Button btn;

    PopupWindow popupWindow;

    /**
     * Timed rows gathered from every downloaded subtitle file, each tagged with the index of the
     * file it came from; they are turned into cards only after the last file arrives.
     */
    List<LrcRow> lrcRowList = new ArrayList<>();
    /**
     * Subtitle URLs, fetched strictly in list order; initViewAndData adds exactly one, the album's
     * spoken-lyrics URL.
     */
    List<String> lrcUrlList = new ArrayList<>();
    /**
     * One card per subtitle row, in time order. The pager adapter holds this same list object, so
     * adding to it and then notifying the adapter updates the pages; cutAudio and mergeWav read
     * recordings in this order.
     */
    List<FollowUpReadBean> followUpReadBeanList = new ArrayList<>();

    /**
     * Countdown subscription for the recording in progress; disposed on evaluator error and in
     * onDestroy.
     */
    Disposable timeDisposable;
    Disposable disposable;
    FollowUpReadViewPagerAdapter followUpReadViewPagerAdapter;

    /**
     * Plays the learner's own recording, separate from the video player in MediaHelper; released
     * and set to null in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Index of the visible card; the progress subscriber uses it to find the end time, and the
     * paging buttons step from it.
     */
    private int currentPageIndex = 0;

    /**
     * The card currently shown. Recording, evaluation results and original-voice playback all act
     * on this object, so it must be reassigned (in onPageSelected and when cards are built) before
     * those run.
     */
    FollowUpReadBean followUpReadBean = new FollowUpReadBean();

    /**
     * True from record() until the evaluation returns, fails or times out; while set, paging, both
     * playback buttons and the bottom button do nothing.
     */
    public boolean isEvaluat = false;
    /**
     * True while the learner's recording plays; it blocks starting a new recording and the
     * original-voice button.
     */
    public boolean mineRecordPlayStatus = false;
    /**
     * voicePlayStatus marks that original-voice playback of the card has started, and
     * isVoicePlayPuase marks it as paused; playOriginalVoice moves between these three states.
     */
    public boolean voicePlayStatus = false;
    public boolean isVoicePlayPuase = false;
    /**
     * 0 makes the bottom button advance to the next card; 1, set once every card has a score,
     * makes it build the preview.
     */
    private int btnStatus = 0;

    String mCoreType = "para.eval";
    CourseAlumbResponse.PageData pageData = null;

    /**
     * Single playlist entry pointing at the album's local mp4, so the video player in MediaHelper
     * plays the video that gets dubbed.
     */
    Music playingMusic = new Music();
    ArrayList<Music> data = new ArrayList<>();

    /**
     * Path handed to playVoice; mineRecord fills it from the current card.
     */
    private String speakUrl = "";

    /**
     * Video volume saved before muting for a recording and restored afterwards; 0.3 is what gets
     * restored if nothing was saved yet.
     */
    float volume = 0.3F;

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dubbing_detail;
    }

    /**
     * Requires the serializable "data" extra: pageData is dereferenced at once to locate the
     * album's files. Listeners are registered before the subtitle download starts, and the
     * evaluator callback is built at the end, before any record tap can use it.
     */
    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();

        pageData = (CourseAlumbResponse.PageData) getIntent().getSerializableExtra("data");

        //判断是否是任务进来的
        String task_upload = RxSPTool.getString(this, "task_upload");
        // Only the exact text "true" under the "task_upload" preference loads the task extra;
        // otherwise studentTaskBean stays null and previewVideo passes null on.
        if (!TextUtils.isEmpty(task_upload) && task_upload.equals("true")) {
            studentTaskBean = (StudentTaskBean) getIntent().getSerializableExtra("taskdata");
        }

        playingMusic.setCurriculumUrl(DubbingPathUtil.dubbingMp4Path(pageData.getAlbumId()));
        data.add(playingMusic);
        // The list must be set before setSourcePlay so the player loads the album video at index
        // 0.
        MediaHelper.getInstance(this).setMusicList(data, 0);
        MediaHelper.getInstance(this).setSourcePlay();

        // When the learner's recording ends, the flag and icon reset, so the next tap on that
        // button starts playback again instead of trying to stop it.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mineRecordPlayStatus = false;
                if (img_playstatus != null)
                    img_playstatus.setImageResource(R.mipmap.ic_followupread_card_mine_pause);
            }
        });
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicChangeMsg>() {
            @Override
            public void onEvent(PlayingMusicChangeMsg msg) {
                MediaHelper.getInstance(DubbingDetailActivity.this).pause();
            }
        });

        // This is what limits playback to one card's span. For example, with a card from 3000 to
        // 5200 ms, a position event at 5210 pauses the video. Both original-voice flags reset, so
        // the next tap replays from the card's start. During a recording the muted video stops at
        // the same point.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicCurrentMillMsg>() {
            @Override
            public void onEvent(PlayingMusicCurrentMillMsg msg) {
                if (followUpReadBeanList != null && followUpReadBeanList.size() > 0) {
                    //实时监测当前的播放进度，实时判断是否跟随语音播放,播放完成后，暂停播放
                    if (msg.getPos() >= followUpReadBeanList.get(currentPageIndex).getEndTime()) {
                        MediaHelper.getInstance(DubbingDetailActivity.this).pause();
                        img_originalvoice.setImageResource(R.mipmap.ic_followupread_card_voice);
                        voicePlayStatus = false;
                        isVoicePlayPuase = false;
                    }
                }
            }
        });
        // The adapter starts with an empty list; cards appear once the download handler fills it
        // and notifies the adapter.
        followUpReadViewPagerAdapter = new FollowUpReadViewPagerAdapter(this, followUpReadBeanList);
        viewpager.setAdapter(followUpReadViewPagerAdapter);
        viewpager.setOffscreenPageLimit(0);
        viewpager.setCurrentItem(0);
        viewpager.setScroll(true);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based and the counter is 1-based, so page 2 shows "3".
                tv_currentpage.setText("" + (position + 1));
                followUpReadBean = followUpReadBeanList.get(position);
                currentPageIndex = position;
                if (position == 0) {
                    img_left.setVisibility(View.GONE);
                    img_right.setVisibility(View.VISIBLE);
                } else {
                    img_left.setVisibility(View.VISIBLE);
                }
                // Switching cards stops the learner's recording and replays the new card from its
                // start time. The record icon then shows whether this card already has a score.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mineRecordPlayStatus = false;
                MediaHelper.getInstance(DubbingDetailActivity.this).seekToTime(followUpReadBean.getStartTime());
                MediaHelper.getInstance(DubbingDetailActivity.this).play();
                if (followUpReadBean != null && followUpReadBean.getRecordScore() != null) {
                    img_playstatus.setImageResource(R.mipmap.ic_followupread_card_mine_pause);
                } else {
                    img_playstatus.setImageResource(R.mipmap.ic_dubbing_mine_norecord);
                }
            }
        });

        // The video player draws into this surface once it exists and redraws when its size
        // changes.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                MediaHelper.getInstance(DubbingDetailActivity.this).getAliyunVodPlayer().setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                MediaHelper.getInstance(DubbingDetailActivity.this).getAliyunVodPlayer().redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });

        lrcUrlList.add(pageData.getSpokenLrcs());


        getLrcContent();

        initializeCallback();
    }

    //获取字幕
    public void getLrcContent() {
        // Fetches the file at downloadIndex on a new thread. The success callback raises
        // downloadIndex and calls this again, so files arrive one after another and rows keep
        // their file order. A failed download ends the chain without notifying the handler, and no
        // cards are built.
        DownloadThread downloadThread = new DownloadThread(lrcUrlList.get(downloadIndex));
        downloadThread.start();
    }

    public class DownloadThread extends Thread {

        String url;

        public DownloadThread(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            HttpDownloader.downloadLrc(url, new HttpDownloader.CallBack() {
                @Override
                public void result(boolean success, String lrcString) {
                    if (success) {
                        // The row builder receives the subtitle text together with the duration of
                        // the local album video.
                        List<LrcRow> rowList = new DefaultLrcBuilder().getLrcRows(lrcString, DecodeUtil.getAudioDuration((DubbingPathUtil.dubbingMp4Path(pageData.getAlbumId()))));
                        for (int i = 0; i < rowList.size(); i++) {
                            rowList.get(i).paragraphIndex = downloadIndex;
                        }
                        lrcRowList.addAll(rowList);
                        downloadIndex++;
                        if (downloadIndex < lrcUrlList.size()) {
                            getLrcContent();
                        } else {
                            // After the last file, an empty message hands card building to
                            // downLoadHandler. The handler is created with the activity, so its
                            // work runs on the main thread, where the pager and adapter can be
                            // touched.
                            Message message = new Message();
                            downLoadHandler.sendMessage(message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Index of the next file to fetch in lrcUrlList; the callback also writes it into each row as
     * paragraphIndex before raising it.
     */
    int downloadIndex = 0;

    /**
     * Builds the cards from the rows. The same handler also carries the evaluation timeout and the
     * delayed preview start, and onDestroy clears all of them with removeCallbacksAndMessages.
     */
    Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            for (int i = 0; i < lrcRowList.size(); i++) {
                FollowUpReadBean followUpReadBean = new FollowUpReadBean();
                String cutComment = "";

                //有注释时取注释之前的文本，否则把换行标记替换为换行符
                if (lrcRowList.get(i).content.contains("[-注释-]")) {
                    // With the comment marker, the card text is everything before the first marker
                    // and the full row is kept as the card's contentCard; for "Hello[marker]note"
                    // the text is "Hello". Without it, line-break markers become real newlines and
                    // contentCard is empty.
                    followUpReadBean.setContentCard(lrcRowList.get(i).content);
                    int commentIndex = lrcRowList.get(i).content.indexOf("[-注释-]");
                    cutComment = lrcRowList.get(i).content.substring(0, commentIndex);
                } else {
                    cutComment = lrcRowList.get(i).content.replace("[-换行-]", "\n");
                    followUpReadBean.setContentCard("");
                }
                followUpReadBean.setContent(cutComment);
                followUpReadBean.setEndTime(lrcRowList.get(i).endTime);
                followUpReadBean.setStartTime(lrcRowList.get(i).startTime);
                followUpReadBean.setParagraphIndex(lrcRowList.get(i).paragraphIndex);
                // Span length drives the recording countdown; a row from 3000 to 5200 ms gives
                // 2200.
                followUpReadBean.setTotalTime((int) (lrcRowList.get(i).endTime - lrcRowList.get(i).startTime));
                // Position in the whole card list; it becomes the evaluator's soundID and the
                // number in the saved recording's file name.
                followUpReadBean.setIndex(i);
                followUpReadBeanList.add(followUpReadBean);
            }
            followUpReadViewPagerAdapter.notifyDataSetChanged();

            tv_totalpage.setText("/" + followUpReadBeanList.size());

            // Resets the current card to the first one, so record and playback act on it before
            // any page change. At least one row must have been parsed for get(0) to work.
            followUpReadBean = followUpReadBeanList.get(0);
            viewpager.setCurrentItem(0);
        }
    };

    @OnClick({R.id.back, R.id.ll_voice,
            R.id.img_left, R.id.img_right, R.id.ll_minerecord, R.id.ll_record, R.id.btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                // Back clears the playlist and stops the video before finishing, so playback does
                // not continue after leaving.
                MediaHelper.getInstance(this).clearMusicListNull();
                MediaHelper.getInstance(this).stop();
                finish();
                break;
            //原音
            case R.id.ll_voice:
                playOriginalVoice();
                break;
            //上一页
            case R.id.img_left:
                if (!isEvaluat) {
                    // ViewPager keeps the index within the page range, so pressing at the first or
                    // last card leaves the page unchanged.
                    viewpager.setCurrentItem(currentPageIndex - 1);
                }
                break;
            //下一页
            case R.id.img_right:
                if (!isEvaluat) {
                    viewpager.setCurrentItem(currentPageIndex + 1);
                }
                break;
            //播放自己的录音
            case R.id.ll_minerecord:
                mineRecord();
                break;
            //点击整个录音按钮框
            case R.id.ll_record:
                record();
                break;
            //点击底部按钮
            case R.id.btn:
                changeButtonTextClick();
                break;
        }
    }

    //录音点击事件
    public void record() {
        // Sets isEvaluat before voiceEvaluat so that its failure path can clear the flag; the
        // check after the call then skips muting when recording never started. On success the
        // volume is saved, the video is muted and replayed from the card's start, and the progress
        // subscriber pauses it at the card's end.
        if (!isEvaluat && !mineRecordPlayStatus) {
            //录制状态
            isEvaluat = true;
            viewpager.setScroll(false);
            voiceEvaluat(followUpReadBean.getContent());
            if (!isEvaluat)
                return;
            img_originalvoice.setImageResource(R.mipmap.ic_followupread_card_voice);
            volume = MediaHelper.getInstance(this).getAliyunVodPlayer().getVolume();
            MediaHelper.getInstance(this).getAliyunVodPlayer().setMute(true);
            MediaHelper.getInstance(this).getAliyunVodPlayer().setVolume(0f);
            MediaHelper.getInstance(this).seekToTime(followUpReadBean.getStartTime());
            MediaHelper.getInstance(this).play();
        }
    }

    //测试点击录音测评
    public void voiceEvaluat(String testContent) {

        // Swaps the record icon for the countdown panel.
        img_evaluat.setVisibility(View.GONE);
        rl_evaluat.setVisibility(View.VISIBLE);
        SpeechProxy evalProxy = SpeechProxy.getInstance(DubbingDetailActivity.this);
        evalProxy.registerEvalCallback(mXfEvalCallback);
        // A new fail dialog is made for each recording. Retry-read records the current card again;
        // retry-evaluate asks the speech proxy to resend the last recording and reports whether
        // that was accepted.
        mEvalFailDialog = new EvalFailDialog(DubbingDetailActivity.this, new EvalFailDialog.Callback() {
            @Override
            public void onRetryRead() {
                voiceEvaluat(followUpReadBean.getContent());
            }

            @Override
            public boolean onRetryEvaluate() {
                if (SpeechProxy.getInstance(DubbingDetailActivity.this).retryEvaluate(mXfEvalCallback)) {
                    return true;
                }
                return false;
            }
        });
        mEvalFailDialog.reset();
        EvalParam param = new EvalParam();
        param.evalType = EvalType.branch;

        param.soundID = String.valueOf(followUpReadBean.getIndex());
        {
            // spec audio path
            File dirs = new File(DataCleanManager.appRootPath + File.separator + "record");
            if (!dirs.exists()) dirs.mkdirs();
            // A timestamped mp3 under the app root's record folder. audioPath remembers it, and
            // onMp3Saved can later replace it with the path the evaluator reports.
            param.recordMp3File = DataCleanManager.appRootPath + File.separator + "record" + File.separator + System.currentTimeMillis() + ".mp3";
            audioPath = param.recordMp3File;
        }

        // If recording cannot start, the panel, paging and volume are restored and isEvaluat is
        // cleared, which record() then checks.
        if (!evalProxy.startRecord(param, testContent)) {//开始录音错误
            isEvaluat = false;
            img_evaluat.setVisibility(View.VISIBLE);
            rl_evaluat.setVisibility(View.GONE);
            if (viewpager != null)
                viewpager.setScroll(true);
            MediaHelper.getInstance(this).getAliyunVodPlayer().setMute(false);
            MediaHelper.getInstance(this).getAliyunVodPlayer().setVolume(volume);
            showToast("评测进行中，请稍候结果");
            return;
        }

        // Emits 0 to totalTime-1, one value per millisecond, on a background scheduler and
        // observed on the main thread. With totalTime 2200, tick 1100 shows 1100 ms left as
        // "00:01" and progress 1100*100/2200 = 50. A span of 0 emits nothing and completes at
        // once.
        timeDisposable = Observable.intervalRange(0L, followUpReadBean.getTotalTime(),
                0, 1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        followUpReadBean.setTime(aLong.intValue());
                        tv_evaluat.setText(generateTime(followUpReadBean.getTotalTime() - followUpReadBean.getTime()));
                        tv_evaluat.setTextColor(getResources().getColor(R.color.text_new_red));
                        circle_bar.setProgress(followUpReadBean.getTime() * 100 / (followUpReadBean.getTotalTime()));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // When the span ends, recording stops and the video is unmuted. The
                        // loading dialog shows while the evaluator scores, and a 15-second timeout
                        // is posted. isEvaluat stays true until a result, error or timeout
                        // arrives.
                        img_evaluat.setVisibility(View.VISIBLE);
                        rl_evaluat.setVisibility(View.GONE);
                        tv_evaluat.setText("按下录音");
                        tv_evaluat.setTextColor(getResources().getColor(R.color.black_333));
                        MediaHelper.getInstance(DubbingDetailActivity.this).getAliyunVodPlayer().setMute(false);
                        MediaHelper.getInstance(DubbingDetailActivity.this).getAliyunVodPlayer().setVolume(volume);
                        //评测进度结束
                        SpeechProxy.getInstance(DubbingDetailActivity.this).stopRecord();
                        runOnUiThread(() -> {
                            if (mEvalLoading == null) {
                                mEvalLoading = new EvalLoadingDialog(DubbingDetailActivity.this);
                            }
                            mEvalLoading.show("正在评分，请稍候...");
                        });
                        downLoadHandler.postDelayed(mEvalTimeoutRunnable, 15000);
                        if (viewpager != null)
                            viewpager.setScroll(true);
                    }
                }).subscribe();
    }

    private IEvalCallback mXfEvalCallback;

    /**
     * Built once in initViewAndData; voiceEvaluat registers this same object with the speech proxy
     * for every recording.
     */
    private void initializeCallback() {
        mXfEvalCallback = new IEvalCallback() {

            @Override
            public void onVolumeChanged(int volLevel) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEvalResult(final EvalResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Results arrive off the main thread. The timeout is cancelled first so it
                        // cannot report after a real result. When the views are no longer bound
                        // (viewpager null), nothing else happens.
                        downLoadHandler.removeCallbacks(mEvalTimeoutRunnable);
                        if (mEvalFailDialog != null) {
                            mEvalFailDialog.dismiss();
                        }
                        if (viewpager != null) {
                            isEvaluat = false;
                            viewpager.setScroll(true);

                            //收到了rejection，但是这并非由secondResult中引起的（例如选择段落题时说了很多废话）
                            if (result != null && result.isRejected) {
                                onEvaluateEnd();
                                if (mEvalFailDialog != null) {
                                    mEvalFailDialog.reset();
                                    mEvalFailDialog.show("评测未通过", result.getRejectTip(), false);
                                } else {
                                    showToast(result.getRejectTip());
                                }

                                return;
                            }
                            if (result != null && result.readDetails != null && result.readDetails.size() > 0) {

                                // The score is converted before the file check, but it is only
                                // stored on the card after the cut succeeds.
                                final RecordScore recordScore = xfToRecordScore(result);
                                File file = new File(audioPath);
                                if (!file.exists()) {
                                    onEvaluateError("未检测到录音，请重新朗读试一下", false);
                                    return;
                                }
                                float audioLong = (float) (AudioUtilHelper.getAudioDuration(audioPath) / 1000);
                                // Cuts the recording from 0 to its full length (duration divided
                                // by 1000) into a timestamped wav under mkrecord. The callback
                                // then stores the results on the current card.
                                AudioUtilHelper.cutAudio(audioPath, DataCleanManager.appRootPath + File.separator + "mkrecord" + File.separator + System.currentTimeMillis() + ".wav", 0.0f, audioLong, new AudioCutUtil.AudioCutCallback() {
                                    @Override
                                    public void onFinish(String cutAudioPath, String maxAudioPath) {
                                        followUpReadBean.setTime(-1);
                                        followUpReadBean.setEvalWords(result.readDetails);
                                        followUpReadBean.setRecordScore(recordScore);
                                        // The overall score becomes display text, for example 87
                                        // gives "87分".
                                        followUpReadBean.setScore(recordScore.getResult().getOverall() + "分");
                                        followUpReadBean.setLocalSpeakUrl(audioPath);
                                        // The wav cut is the fallback recording path. It is
                                        // replaced by the album record path only if the mp3 copy
                                        // below succeeds; a failed copy is just logged.
                                        followUpReadBean.setLastRecordPath(cutAudioPath);

                                        //拷贝录音,文件路径 DubbingPathUtil.dubingRecordPath(pageData.getAlbumId()) + followUpReadBean.getIndex() + ".mp3"
                                        String oldPath = audioPath;
                                        // The file name is the card index plus ".mp3", so card 3
                                        // writes "…3.mp3" and re-recording that card overwrites
                                        // it.
                                        String dubingRecordPath = DubbingPathUtil.dubingRecordPath(pageData.getAlbumId()) + followUpReadBean.getIndex() + ".mp3";
                                        try {
                                            File fsqfile = new File(oldPath);
                                            File fsqfilenew = new File(dubingRecordPath);
                                            int byteread;
                                            if (fsqfile.exists()) {
                                                FileInputStream inStream = new FileInputStream(fsqfile);
                                                FileOutputStream fs = new FileOutputStream(fsqfilenew);
                                                byte[] buffer = new byte[4096];
                                                while ((byteread = inStream.read(buffer)) > 0) {
                                                    fs.write(buffer, 0, byteread);
                                                }
                                                inStream.close();
                                                fs.close();
                                                followUpReadBean.setLastRecordPath(dubingRecordPath);
                                            }
                                        } catch (Exception e) {
                                            LogUtil.w("DubbingDetailActivity", e.toString());
                                        }

                                        onEvaluateEnd();
                                        followUpReadViewPagerAdapter.notifyDataSetChanged();
                                        MediaHelper.getInstance(DubbingDetailActivity.this).getAliyunVodPlayer().setMute(false);
                                        MediaHelper.getInstance(DubbingDetailActivity.this).getAliyunVodPlayer().setVolume(volume);
                                        img_playstatus.setImageResource(R.mipmap.ic_followupread_card_mine_pause);
                                        // Counts scored cards; only when every card has a score
                                        // does the bottom button switch to preview. For example, 4
                                        // of 5 scored keeps btnStatus 0.
                                        int recordCount = 0;
                                        for (int i = 0; i < followUpReadBeanList.size(); i++) {
                                            if (followUpReadBeanList.get(i) != null && followUpReadBeanList.get(i).getRecordScore() != null) {
                                                recordCount++;
                                            }
                                        }
                                        if (recordCount == followUpReadBeanList.size()) {
                                            btnStatus = 1;
                                            btn.setText("预览配音");
                                        }
                                    }

                                    @Override
                                    public void onCutError(String msg) {
                                        onEvaluateEnd();
                                        showToast(msg);
                                    }
                                });
                            } else {
                                onEvaluateEnd();
                                showToast("评测结果异常，请重新朗读评测");
                            }
                        }

                    }
                });
            }

            @Override
            public void onError(final int errorId, final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isEvaluat = false;
                        downLoadHandler.removeCallbacks(mEvalTimeoutRunnable);
                        if (viewpager != null)
                            viewpager.setScroll(true);
                        if (mEvalLoading != null) {
                            mEvalLoading.dismiss();
                        }
                        if (timeDisposable != null && !timeDisposable.isDisposed())
                            timeDisposable.dispose();
                        SpeechProxy.getInstance(DubbingDetailActivity.this).stopRecord();
                        MediaHelper.getInstance(DubbingDetailActivity.this).getAliyunVodPlayer().setMute(false);
                        MediaHelper.getInstance(DubbingDetailActivity.this).getAliyunVodPlayer().setVolume(volume);

                        //拷贝录音,文件路径 DubbingPathUtil.dubingRecordPath(pageData.getAlbumId()) + followUpReadBean.getIndex() + ".mp3"
                        String oldPath = audioPath;
                        File file = new File(oldPath);
                        if (!file.exists()) {
                            onEvaluateError("未检测到录音，请重新朗读试一下", false);
                            return;
                        }
                        String dubingRecordPath = DubbingPathUtil.dubingRecordPath(pageData.getAlbumId()) + followUpReadBean.getIndex() + ".mp3";
                        try {
                            File fsqfile = new File(oldPath);
                            File fsqfilenew = new File(dubingRecordPath);
                            int byteread;
                            if (fsqfile.exists()) {
                                FileInputStream inStream = new FileInputStream(fsqfile);
                                FileOutputStream fs = new FileOutputStream(fsqfilenew);
                                byte[] buffer = new byte[4096];
                                while ((byteread = inStream.read(buffer)) > 0) {
                                    fs.write(buffer, 0, byteread);
                                }
                                inStream.close();
                                fs.close();
                                followUpReadBean.setLastRecordPath(dubingRecordPath);
                            }
                        } catch (Exception e) {
                            LogUtil.w("DubbingDetailActivity", e.toString());
                        }

                        // Three specific error codes go to the fail dialog, one of them with the
                        // evaluator's own message. Any other code, or a missing dialog, shows a
                        // toast.
                        if (errorId == -103 || errorId == -110 || errorId == -111) {
                            if (mEvalFailDialog != null) {
                                if (errorId == -103) {
                                    mEvalFailDialog.show("评测未通过", errorMsg, false);
                                } else {
                                    mEvalFailDialog.show();
                                }
                            } else {
                                showToast(errorMsg);
                            }
                        } else {
                            showToast(errorMsg);
                        }
                    }
                });
            }

            @Override
            public void onMp3Saved(String mp3SavedPath) {
                // The evaluator reports where the final mp3 was written; the result handler reads
                // and copies this path.
                audioPath = mp3SavedPath;
            }
        };
    }

    /**
     * Returns null for a null result. Scores are truncated to int, so 86.7 becomes 86, and
     * accuracy is stored as pronunciation. Every word result goes into the details of a single
     * sentence.
     */
    private RecordScore xfToRecordScore(EvalResult result) {
        if (result == null)
            return null;
        RecordScore recordScore = new RecordScore();
        RecordScore.Result recordScoreResult = new RecordScore.Result();
        recordScoreResult.setOverall((int) result.score);
        recordScoreResult.setFluency((int) result.fluencyScore);
        recordScoreResult.setIntegrity((int) result.integrityScore);
        recordScoreResult.setPronunciation((int) result.accuracyScore);

        List<RecordScore.Sentences> sentencesList = new ArrayList<>();
        RecordScore.Sentences sentences = new RecordScore.Sentences();
        List<RecordScore.Sentences.Details> detailsList = new ArrayList<>();
        if (result.readDetails != null) {
            for (EvalResult.WordResult wordResult : result.readDetails) {
                RecordScore.Sentences.Details details = new RecordScore.Sentences.Details();
                details.setWord(wordResult.content);
                details.setOverall((int) wordResult.score);
                detailsList.add(details);
            }
        }
        sentences.setDetails(detailsList);
        sentencesList.add(sentences);
        recordScoreResult.setSentences(sentencesList);
        recordScore.setResult(recordScoreResult);
        return recordScore;
    }

    private EvalFailDialog mEvalFailDialog;
    StudentTaskBean studentTaskBean;
    private EvalLoadingDialog mEvalLoading;

    /**
     * Posted 15 seconds after recording stops and removed by every result, error or end path; it
     * only reports if an evaluation is still pending.
     */
    private final Runnable mEvalTimeoutRunnable = () -> {
        if (isEvaluat)
            onEvaluateError("评分获取超时", true);
    };


    /**
     * Path of the latest recording, set in voiceEvaluat and possibly replaced by onMp3Saved.
     */
    private String audioPath = "";

    /**
     * 评测出错。
     *
     * @param errorMsg   错误描述
     * @param showDialog 是否显示对话框
     */
    private void onEvaluateError(String errorMsg, boolean showDialog) {
        isEvaluat = false;
        downLoadHandler.removeCallbacks(mEvalTimeoutRunnable);
        if (viewpager != null)
            viewpager.setScroll(true);
        MediaHelper.getInstance(DubbingDetailActivity.this).getAliyunVodPlayer().setMute(false);
        MediaHelper.getInstance(DubbingDetailActivity.this).getAliyunVodPlayer().setVolume(volume);


        if (mEvalLoading != null) {
            mEvalLoading.dismiss();
        }
        if (showDialog) {
            if (mEvalFailDialog != null) {
                mEvalFailDialog.show();
            } else if (!TextUtils.isEmpty(errorMsg)) {
                showToast(errorMsg);
            }
        } else {
            if (!TextUtils.isEmpty(errorMsg)) {
                showToast(errorMsg);
            }
        }
    }

    /**
     * 评测结束
     */
    private void onEvaluateEnd() {
        isEvaluat = false;
        downLoadHandler.removeCallbacks(mEvalTimeoutRunnable);
        if (viewpager != null)
            viewpager.setScroll(true);
        if (mEvalLoading != null) {
            mEvalLoading.dismiss();
        }
    }

    //短暂延迟后解开录音按钮
    public void delay() {
        // Emits two ticks one millisecond apart, then clears isEvaluat on the main thread.
        disposable = Observable.intervalRange(0L, 2,
                0, 1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        isEvaluat = false;
                    }
                }).subscribe();
    }

    /**
     * Converts milliseconds to "mm:ss", with minutes wrapping at 60. For example, 125000 gives 125
     * s, which is "02:05".
     */
    public String generateTime(Integer time) {
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    //点击
    public void changeButtonTextClick() {
        // Status 1 shows a loading dialog and waits one second on the handler before cutting
        // audio; nothing happens while an evaluation is pending.
        if (!isEvaluat) {
            //继续
            if (btnStatus == 0) {
                viewpager.setCurrentItem(currentPageIndex + 1);
            }
            //预览配音
            else if (btnStatus == 1) {
                if (!isEvaluat) {
                    showLoading("视频合成,请稍候");
                    downLoadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cutAudio();
                        }
                    }, 1000);
                }
            }
        }

    }

    //显示自己的录音
    public void mineRecord() {
        // Plays the card's own mp3 and pauses the video, resetting the original-voice state; with
        // no recording, it asks for an evaluation first. A second tap stops playback.
        if (!isEvaluat) {
            if (!mineRecordPlayStatus) {
                if (followUpReadBean != null && !TextUtils.isEmpty(followUpReadBean.getLocalSpeakUrl())) {
                    speakUrl = followUpReadBean.getLocalSpeakUrl();
                    playVoice();
                    mineRecordPlayStatus = true;
                    img_playstatus.setImageResource(R.mipmap.ic_followupread_card_mine_play);
                    MediaHelper.getInstance(this).pause();
                    voicePlayStatus = false;
                    img_originalvoice.setImageResource(R.mipmap.ic_followupread_card_voice);
                } else {
                    showToast("请先进行评测");
                }

            } else {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mineRecordPlayStatus = false;
                img_playstatus.setImageResource(R.mipmap.ic_followupread_card_mine_pause);
            }
        }
    }

    //原音播放
    public void playOriginalVoice() {
        // First tap seeks to the card's start and plays; later taps alternate pause and resume
        // from the paused position. The progress subscriber clears both flags at the card's end.
        if (!isEvaluat && !mineRecordPlayStatus)
            if (!voicePlayStatus) {
                MediaHelper.getInstance(this).seekToTime(followUpReadBean.getStartTime());
                MediaHelper.getInstance(this).play();
                img_originalvoice.setImageResource(R.mipmap.ic_followupread_card_voice_pause);
                voicePlayStatus = true;
            } else {
                if (!isVoicePlayPuase) {
                    isVoicePlayPuase = true;
                    MediaHelper.getInstance(this).pause();
                    img_originalvoice.setImageResource(R.mipmap.ic_followupread_card_voice_play);
                } else {
                    isVoicePlayPuase = false;
                    MediaHelper.getInstance(this).play();
                    img_originalvoice.setImageResource(R.mipmap.ic_followupread_card_voice_pause);
                }
            }
    }

    public synchronized void playVoice() {
        // A new source is loaded only when nothing is playing: reset, set the path, then prepare
        // synchronously. An IOException returns before start.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MediaHelper.getInstance(DubbingDetailActivity.this).clearMusicListNull();
        MediaHelper.getInstance(DubbingDetailActivity.this).stop();
        // Drops both RxBus subscriptions, so progress events stop reaching this activity.
        RxBus.getDefault().unregister(this);
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops recording and unregisters the evaluator callback, clears every pending handler
        // task, and disposes both timers. It restores the saved video volume and releases the
        // recording player.
        super.onDestroy();
        //释放评测资源
        SpeechProxy.getInstance(DubbingDetailActivity.this).stopRecord();
        SpeechProxy.getInstance(DubbingDetailActivity.this).unRegisterEvalCallback();

        if (downLoadHandler != null)
            downLoadHandler.removeCallbacksAndMessages(null);
        if (timeDisposable != null && !timeDisposable.isDisposed())
            timeDisposable.dispose();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        MediaHelper.getInstance(DubbingDetailActivity.this).getAliyunVodPlayer().setMute(false);
        MediaHelper.getInstance(DubbingDetailActivity.this).getAliyunVodPlayer().setVolume(volume);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Pauses both players. If the first card starts after 0, the original album audio from 0 to
     * that start is cut to a wav as a lead-in; for example, startTime 1500 gives a 1.5 s cut.
     * Merging starts only after the cut finishes, and a cut error dismisses the loading dialog and
     * shows the message.
     */
    public void cutAudio() {
        //停止主播放器的播放
        MediaHelper.getInstance(DubbingDetailActivity.this).pause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        //切割第一个wav音频
        if (followUpReadBeanList.get(0).getStartTime() > 0) {
            float startSec = followUpReadBeanList.get(0).getStartTime() / 1000f;
            AudioUtilHelper.cutAudio(DubbingPathUtil.dubbingMp3Path(pageData.getAlbumId()), DubbingPathUtil.dubbingCutWavPath(pageData.getAlbumId()), 0.0f, startSec, new AudioCutUtil.AudioCutCallback() {
                @Override
                public void onFinish(String maxAudioPath, String cutAudioPath) {
                    mergeWav();
                }

                @Override
                public void onCutError(String msg) {
                    dismissDialog();
                    showToast(msg);
                }
            });
        } else {
            mergeWav();
        }
    }


    public void mergeWav() {
        //合成mp4
        List<java.io.File> fileList = new ArrayList<>();
        //开头截取的音频片段
        if (followUpReadBeanList.get(0).getStartTime() > 0) {
            fileList.add(new java.io.File(DubbingPathUtil.dubbingCutWavPath(pageData.getAlbumId())));
        }
        // Each card contributes its lastRecordPath in card order, so every card needs a recording
        // by this point.
        for (int i = 0; i < followUpReadBeanList.size(); i++) {
            fileList.add(new java.io.File(followUpReadBeanList.get(i).getLastRecordPath()));
        }

        try {
            //合成音频
            WavMergeUtil.mergeWav(fileList, new java.io.File(DubbingPathUtil.dubbingMergeWavPath(pageData.getAlbumId())));
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
            showToast("音频合并失败，请重试");
            return;
        }
        //wav to m4a
        FFmpeg.executeAsync("-i " + DubbingPathUtil.dubbingMergeWavPath(pageData.getAlbumId()) + " -y " + DubbingPathUtil.dubbingMergeM4APath(pageData.getAlbumId()), new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                Log.i("DubbingDetail", "" + returnCode);
                combineTwoVideos(DubbingPathUtil.dubbingMergeM4APath(pageData.getAlbumId()), 0l, DubbingPathUtil.dubbingMp4Path(pageData.getAlbumId()), DubbingPathUtil.dubbingMergeMP4Path(pageData.getAlbumId()));
            }
        });

    }


    /**
     * 替换音频
     *
     * @param audioPath   m4a路径
     * @param offseetTime 原mp4视频中音频截掉长度，ms
     * @param videoPath   要处理的mp4文件路径
     * @param outPath     替换后的mp4文件路径
     */
    public void combineTwoVideos(String audioPath, long offseetTime, String videoPath, String outPath) {
        String commandString = buildCombineCmd(audioPath, offseetTime, videoPath, outPath);
        Log.i("DubbingDetail", "combineTwoVideos cmd: " + commandString);
        final String cmd = commandString;
        // Runs FFmpeg asynchronously, then switches to the UI thread. A nonzero return code shows
        // a toast, but the preview still opens.
        FFmpeg.executeAsync(cmd, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                Log.i("DubbingDetail", "combineTwoVideos returnCode: " + returnCode);
                runOnUiThread(() -> {
                    if (returnCode != 0) {
                        showToast("配音合成失败，请重试");
                    }
                    previewVideo();
                });

            }
        });
    }

    //拼接替换音频的ffmpeg命令
    static String buildCombineCmd(String audioPath, long offseetTime, String videoPath, String outPath) {
        if (offseetTime > 0) {
            return "-ss " + offseetTime / 1000f + " -i " + audioPath + " -i " + videoPath + " -map 0:a -map 1:v -c:v copy -c:a aac -y " + outPath;
        }
        return "-i " + audioPath + " -i " + videoPath + " -map 0:a -map 1:v -c:v copy -c:a aac -y " + outPath;
    }

    public void previewVideo() {
        dismissDialog();
        MediaHelper.getInstance(DubbingDetailActivity.this).clearMusicListNull();
        MediaHelper.getInstance(DubbingDetailActivity.this).stop();

        // Hands over the album, the cards as JSON (scores and recording paths included) and the
        // task data, then finishes this screen.
        Intent intent = new Intent(DubbingDetailActivity.this, DubbingPreviewActivity.class);
        intent.putExtra("data", pageData);
        Gson gson = new Gson();
        String datalist = gson.toJson(followUpReadBeanList);
        intent.putExtra("listdata", datalist);
        intent.putExtra("taskdata", studentTaskBean);
        startActivity(intent);
        finish();
    }

}
