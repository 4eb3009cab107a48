/*
 * Runs a read-aloud practice screen. It loads a course by id, downloads one lyric file per audio
 * paragraph, and turns the rows into sentence items shown both as a list and as swipeable cards.
 * Each sentence is recorded and scored through SpeechProxy, and the score is stored on that
 * sentence's bean. Data moves getById → getLrcContent/DownloadThread, chained per paragraph →
 * downLoadHandler, which builds followUpReadBeanList on the main thread → record/recite →
 * startStopRecord → mXfEvalCallback. Submission runs onClick → showReportCommit or
 * showCardReportCommit → uploadObs, one item at a time → uploadTxt → saveSpokenLearning. The
 * isEvaluat flag locks navigation while loading or evaluating, and evalGeneration drops results
 * from superseded attempts.
 */
package com.welsavel.android.ui.discovery;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.FollowUpReadCardHistoryListAdapter;
import com.welsavel.android.adapter.FollowUpReadListAdapter;
import com.welsavel.android.adapter.FollowUpReadViewPagerAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.FollowUpReadBean;
import com.welsavel.android.api.model.FollowUpReadReportScore;
import com.welsavel.android.api.model.FollowUpReadWords;
import com.welsavel.android.api.model.RecordScore;
import com.welsavel.android.api.model.TaskRecordDetailBean;
import com.welsavel.android.api.response.PageDataResponse;
import com.welsavel.android.api.response.SoundUrl;
import com.welsavel.android.api.response.StudyReportResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.dubbing.DecodeUtil;
import com.welsavel.android.msg.PlayingMusicCurrentMillMsg;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.common.UploadProgressDialog;
import com.welsavel.android.ui.oraltest.audioplayer.DataCleanManager;
import com.welsavel.android.ui.oraltest.obs.ObsMgr;
import com.welsavel.android.ui.oraltest.obs.OnUploadListener;
import com.welsavel.android.ui.oraltest.speech.EvalFailDialog;
import com.welsavel.android.ui.oraltest.speech.EvalLoadingDialog;
import com.welsavel.android.ui.oraltest.speech.IEvalCallback;
import com.welsavel.android.ui.oraltest.speech.SpeechProxy;
import com.welsavel.android.ui.oraltest.speech.model.EvalParam;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.ui.oraltest.speech.model.EvalType;
import com.welsavel.android.ui.oraltest.speech.xf.EvalTextSanitizer;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;
import com.welsavel.android.ui.player.FollowUpReadMediaHelper;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.ui.player.learnmode.DefaultLrcBuilder;
import com.welsavel.android.ui.player.learnmode.LrcRow;
import com.welsavel.android.utils.HttpDownloader;
import com.welsavel.android.utils.NormalizedWordIndex;
import com.welsavel.android.utils.ObsUpLoadUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.WordPositionMatcher;
import com.welsavel.android.widget.HorVoiceView;
import com.welsavel.android.widget.NoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtool.RxSPTool;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

import rx.schedulers.Schedulers;

public class FollowUpReadActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.titleIv)
    TextView titleIv;
    @BindView(R.id.voicewave_right)
    HorVoiceView voicewave_right;
    @BindView(R.id.voicewave_left)
    HorVoiceView voicewave_left;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.rl_evaluat)
    RelativeLayout rl_evaluat;
    @BindView(R.id.img_evaluat)
    ImageView img_evaluat;
    @BindView(R.id.tv_evaluat)
    TextView tv_evaluat;
    @BindView(R.id.circle_bar)
    CircularProgressView circle_bar;
    @BindView(R.id.tv_change_mode)
    TextView tv_change_mode;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout ll_bottom_menu;
    @BindView(R.id.ll_recite)
    LinearLayout ll_recite;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.img_recite)
    ImageView img_recite;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.img_playstatus)
    ImageView img_playstatus;
    @BindView(R.id.ll_recite_finish)
    LinearLayout ll_recite_finish;
    @BindView(R.id.btn_cardcommit)
    Button btn_cardcommit;
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R.id.ll_top)
    RelativeLayout ll_top;
    @BindView(R.id.tv_card_list)
    TextView tv_card_list;
    /**
     * Both adapters wrap the same followUpReadBeanList instance, so any change to that list must
     * be followed by notifyDataSetChanged on both adapters or the list view and the card view
     * drift apart.
     */
    FollowUpReadListAdapter followUpListAdapter;
    FollowUpReadViewPagerAdapter followUpReadViewPagerAdapter;
    /**
     * id selects the course that getById fetches and is also sent as courseId when saving;
     * courseType is read from the intent and echoed in the save request.
     */
    String id="", courseType = "";
    /**
     * Holds one lyric URL per paragraph, parsed in getById. Entry i is paired with soundUrlList
     * entry i, because the download thread reads the audio duration of
     * soundUrlList.get(downloadIndex) for the lyric it just fetched.
     */
    List<String> lrcUrlList = new ArrayList<>();
    /**
     * Tracks only card-mode playback of the user's own recording and drives the play/pause icon;
     * list mode never sets it.
     */
    boolean playStatus=false;

    List<FollowUpReadBean> followUpReadBeanList=new ArrayList<>();
    /**
     * Holds the sentence that record, playback and the evaluation callback act on. It is replaced
     * on page selection, on a list item click, and after the list is built; until then it is an
     * empty placeholder.
     */
    FollowUpReadBean followUpReadBean=new FollowUpReadBean();

    private String speakUrl = null;
    /**
     * Plays the user's own recordings only; the original lesson audio goes through
     * FollowUpReadMediaHelper. onDestroy releases the player and sets it to null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    UploadProgressDialog mUploadDialog;

    String taskId = "";
    String contentId = "";
    String completionMethod = "";
    String commitId = "";
    /**
     * isEvaluat starts true so taps are ignored until downLoadHandler has built the sentence list;
     * it is true again for the whole of a recording and evaluation. onCommitFinish and upLoadFail
     * are set by saveSpokenLearning and upLoadCountTime.
     */
    public boolean isEvaluat=true,upLoadFail=false,isTimeFinish=false,onCommitFinish=false;
    /**
     * timeDisposable is shared by the per-sentence countdown in voiceEvaluat and the submit timer
     * in upLoadCountTime, so starting either one overwrites the reference to the other.
     */
    Disposable  timeDisposable,callBackDisposable;
    List<LrcRow> lrcRowList = new ArrayList<>();
    List<SoundUrl> soundUrlList = new ArrayList<>();

    String mCoreType = "para.eval";


    /**
     * scoreLimit is compared with the average score on submit. When enableSubmit is 0, a score
     * below the limit blocks submission; otherwise submission goes ahead and isPass records 0 or
     * 1. isPass stays -1 until a submit click sets it.
     */
    private int scoreLimit = 0;
    private int enableSubmit = 0;
    private int isPass = -1;
    private int currentPageIndex = 0;
    PageDataResponse pageData;
    /**
     * Cursor of the sequential upload in uploadObs. It steps over every bean, including beans that
     * have no recording.
     */
    int upLoadAudioIndex = 0;
    int displayType = 0;  //0-列表  1-卡片
    boolean isCommitting = false;// 防止重复提交

    /** 评测失败弹窗（引导重新朗读/重新评测） */
    private EvalFailDialog mEvalFailDialog;
    /** 评测世代计数，开始或重试评测时递增，回调比对 gen 丢弃过期结果 */
    private volatile int evalGeneration = 0;

    boolean isTask=false;
    public int readOrRecite=-1; //0-朗读 1-背诵
    volatile String audioPath = "";  //录音路径，可能在子线程写入，volatile 保可见性
    /**
     * Gets its suffix once in initViewAndData: a contentId folder in task mode, the same folder
     * that clearCache deletes, or a readrecord folder otherwise. Recordings are written under it.
     */
    public String rootPath= DataCleanManager.appRootPath+File.separator;
    int readCount=0;
    String errorContent="";
    /**
     * downloadIndex walks lrcUrlList one paragraph at a time, and downloadingLrc stops a second
     * DownloadThread from starting while one is in flight.
     */
    int downloadIndex = 0;
    boolean downloadingLrc = false;
    @Override
    public void initViewAndData() {
        MediaHelper.getInstance(FollowUpReadActivity.this).stop();
        id=getIntent().getStringExtra("_id");
        courseType=getIntent().getStringExtra("_courseType");
        isTask = getIntent().getBooleanExtra("isTask",false);
        getAppConfig();
        // Only card mode shows a play-state icon, so list mode ignores the end of playback.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if(displayType == 1){
                    playStatus = false;
                    img_playstatus.setImageResource(R.mipmap.ic_followupread_card_mine_pause);
                }
            }
        });
        followUpListAdapter=new FollowUpReadListAdapter(FollowUpReadActivity.this,followUpReadBeanList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyview.setLayoutManager(linearLayoutManager);
        recyview.setAdapter(followUpListAdapter);
        followUpReadViewPagerAdapter = new FollowUpReadViewPagerAdapter(FollowUpReadActivity.this,followUpReadBeanList);
        viewpager.setAdapter(followUpReadViewPagerAdapter);
        // ViewPager enforces a minimum offscreen limit of 1, so neighbouring cards are still kept.
        viewpager.setOffscreenPageLimit(0);
        viewpager.setCurrentItem(0);
        viewpager.setScroll(true);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                FollowUpReadMediaHelper.getInstance(FollowUpReadActivity.this).setParagraphIndex(-1);
                FollowUpReadMediaHelper.getInstance(FollowUpReadActivity.this).stop();
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                playStatus = false;
                img_playstatus.setImageResource(R.mipmap.ic_followupread_card_mine_pause);
                followUpReadBean = followUpReadBeanList.get(position);
                currentPageIndex = position;
                if(position == 0){
                    img_left.setVisibility(View.GONE);
                    img_right.setVisibility(View.VISIBLE);
                }else if(position == followUpReadBeanList.size()-1){
                    img_left.setVisibility(View.VISIBLE);
                    img_right.setVisibility(View.GONE);
                }else{
                    img_left.setVisibility(View.VISIBLE);
                    img_right.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // Task extras override the defaults. Mode 0 (read) disables the recite button; mode 1
        // (recite) hides the list/card switch and disables the record button.
        if(isTask){
            courseType = getIntent().getStringExtra("_courseType");
            scoreLimit = getIntent().getIntExtra("scoreLimit", 0);
            enableSubmit = getIntent().getIntExtra("enableSubmit", 0);
            readOrRecite = getIntent().getIntExtra("recite",0);
            taskId = getIntent().getStringExtra("taskId");
            contentId = getIntent().getStringExtra("contentId");
            completionMethod = getIntent().getStringExtra("completionMethod");
            if(readOrRecite == 0 ){
                img_recite.setImageResource(R.mipmap.ic_followupread_recite_n);
                ll_recite.setClickable(false);
            }else if(readOrRecite == 1){
                tv_change_mode.setVisibility(View.GONE);
                img_evaluat.setImageResource(R.mipmap.ic_followupread_read_n);
                ll_record.setClickable(false);
            }
            // Example: with contentId "c1", recordings go to appRootPath/c1/, the folder that
            // clearCache and the back-confirm cancel path delete.
            rootPath = rootPath+contentId+File.separator;
        }else{
            rootPath=rootPath+"readrecord"+File.separator;
        }
        getById(id);
        // Each progress event from the original-audio player is compared with the current
        // sentence's endTime, and playback pauses once it passes. That is how playOriginalVoice
        // plays just one sentence out of a paragraph-long audio file.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicCurrentMillMsg>() {
            @Override
            public void onEvent(PlayingMusicCurrentMillMsg params) {
                if(params.getPos() >= followUpReadBean.endTime){
                    FollowUpReadMediaHelper.getInstance(FollowUpReadActivity.this).pause();
                }
            }

        });
        followUpListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!isEvaluat){ //防止点击穿透
                    // The tapped row becomes the current sentence, and changeItem stops audio and
                    // highlights it by text and global index.
                    followUpReadBean=followUpReadBeanList.get(position);
                    changeItem(followUpReadBean.getContent(),followUpReadBean.getIndex());
                }
            }
        });
        followUpListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // These row buttons ignore position and act on followUpReadBean, the row chosen by
                // the last item click.
                switch (view.getId()){
                    case R.id.ll_followup_voice:
                        playOriginalVoice();
                        break;
                    case R.id.ll_followup_record:
                        record();
                        break;
                    case R.id.ll_followup_minerecord:
                        mineRecord();
                        break;
                }
            }
        });
        inVisableDbTitleBar();
    }
    /**
     * Starts the download of lrcUrlList[downloadIndex] on a new thread. An empty list or a
     * finished index only logs. Called once from getById and again from the thread callback after
     * downloadingLrc has been cleared.
     */
    public void getLrcContent(){

        if (lrcUrlList == null || lrcUrlList.isEmpty() || downloadIndex >= lrcUrlList.size()) {
            Log.e("FollowUpRead", "getLrcContent out of range: index=" + downloadIndex + " size=" + (lrcUrlList == null ? -1 : lrcUrlList.size()));
            return;
        }

        if (downloadingLrc) return;
        downloadingLrc = true;
        DownloadThread downloadThread=new DownloadThread(lrcUrlList.get(downloadIndex));
        downloadThread.start();
    }
    /**
     * Fetches one paragraph's lyric text off the main thread and hands the parsed rows to the
     * shared lrcRowList. Success advances to the next paragraph; failure posts a toast and closes
     * the screen on the UI thread.
     */
    public class DownloadThread extends Thread{
        public DownloadThread(String url){
            this.url = url;
        }

        String url;

        @Override
        public void run() {
            HttpDownloader.downloadLrc(url, new HttpDownloader.CallBack() {
                @Override
                public void result(boolean success, String txt) {
                    if (success) {
                        // The paragraph's audio duration is passed to the row builder together
                        // with the text, and each row is tagged with its paragraph so playback and
                        // upload grouping can find the right audio.
                        List<LrcRow> list = new DefaultLrcBuilder().getLrcRows(txt,DecodeUtil.getAudioDuration(soundUrlList.get(downloadIndex).getValue()));
                        for (int i=0;i<list.size();i++) {
                            list.get(i).paragraphIndex = downloadIndex;
                        }
                        lrcRowList.addAll(list);
                        downloadIndex++;
                        downloadingLrc = false;
                        // Chaining the next download from inside the callback keeps paragraphs in
                        // order 0, 1, 2… in lrcRowList. uploadTxt relies on that order when it
                        // splits report groups on paragraph changes.
                        if (downloadIndex < lrcUrlList.size()) {
                            getLrcContent();
                        } else {
                            // 全部段落下载完毕，切回主线程更新UI
                            if (recyview != null) {
                                // Only the last paragraph posts to the handler, so the list is
                                // built once with all rows present.
                                Message msg = new Message();
                                downLoadHandler.sendMessage(msg);
                            }
                        }
                    } else {
                        downloadingLrc = false;
                        runOnUiThread(() -> {
                            showToast("资源异常,请联系客服");
                            finish();
                        });
                    }
                }
            });

        }
    }
    /**
     * Created on the thread that builds the activity, so handleMessage runs on the main thread. It
     * turns every LrcRow into a FollowUpReadBean, refreshes both views, and unlocks interaction.
     */
    Handler downLoadHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            for(int i=0;i<lrcRowList.size();i++){
                FollowUpReadBean followUpReadBean=new FollowUpReadBean();
                String content="";
                // A row containing the note marker keeps its full text as card content and shows
                // only the part before the marker. Other rows turn line-break markers into real
                // newlines and get empty card content.
                if(lrcRowList.get(i).content.contains("[-注释-]")){
                    followUpReadBean.setContentCard(lrcRowList.get(i).content);
                    int str = lrcRowList.get(i).content.indexOf("[-注释-]");
                    content=lrcRowList.get(i).content.substring(0,str);
                }else{
                    content=lrcRowList.get(i).content.replace("[-换行-]","\n");
                    followUpReadBean.setContentCard("");
                }
                followUpReadBean.setContent(content.trim());
                followUpReadBean.setEndTime(lrcRowList.get(i).endTime);
                followUpReadBean.setStartTime(lrcRowList.get(i).startTime);
                followUpReadBean.setParagraphIndex(lrcRowList.get(i).paragraphIndex);
                String sentenceTxt = EvalTextSanitizer.sanitize(lrcRowList.get(i).content, "en");
                int k = sentenceTxt.split("\\s+").length;
                if (k <= 3) {
                    followUpReadBean.setTotalTime(4);
                } else if(k < 90){
                    followUpReadBean.setTotalTime(k + 1);
                } else{
                    followUpReadBean.setTotalTime(90);
                }
                // The index is global across paragraphs (0..n-1) and is what changeItem passes to
                // the list adapter to highlight a row.
                followUpReadBean.setIndex(i);
                followUpReadBeanList.add(followUpReadBean);
            }
            followUpListAdapter.notifyDataSetChanged();
            followUpReadViewPagerAdapter.notifyDataSetChanged();
            // The first sentence becomes current. In task mode loadCacheShow may then replace the
            // freshly built beans with the cached ones, scores and recordings included.
            if(followUpReadBeanList != null && followUpReadBeanList.size() >0){
                followUpReadBean= followUpReadBeanList.get(0);
                viewpager.setCurrentItem(0);
                if(isTask){
                    loadCacheShow();
                }
           }else{
                showToast("资源异常,请联系客服");
                finish();
            }
            isEvaluat=false;

        }
    };
    /**
     * Stops all playback before moving the list highlight, so audio from the old row does not run
     * over the new one.
     */
    public void changeItem(String mockContent,int index){
        stopMedia();
        followUpListAdapter.chooseSelect(mockContent,index);
    }


    /**
     * Starts a recording with a visible countdown. If a countdown is already running it is
     * disposed and the label reset first, because timeDisposable is about to be replaced.
     */
    public void voiceEvaluat(String content){
        img_evaluat.setVisibility(View.GONE);
        rl_evaluat.setVisibility(View.VISIBLE);
        if(timeDisposable != null && !timeDisposable.isDisposed()){
            timeDisposable.dispose();
            img_evaluat.setVisibility(View.VISIBLE);
            rl_evaluat.setVisibility(View.GONE);
            tv_evaluat.setText("朗读");
            tv_evaluat.setTextColor(getResources().getColor(R.color.black_333));
            followUpReadBean.setTime(-1);
            followUpListAdapter.notifyDataSetChanged();
        }
        startStopRecord(content);
        // intervalRange(1, totalTime, 0, 1s) emits 1..totalTime, the first immediately, so
        // completion arrives about totalTime-1 seconds later. Example with totalTime 6: the label
        // steps 00:05 … 00:00 and progress goes 16, 33, 50, 66, 83, 100 through integer division.
        timeDisposable = Observable
                .intervalRange(1,followUpReadBean.getTotalTime(),0,1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        followUpReadBean.setTime(aLong.intValue());
                        followUpListAdapter.notifyDataSetChanged();
                        tv_evaluat.setText(generateTime(followUpReadBean.getTotalTime()-followUpReadBean.getTime()));
                        tv_evaluat.setTextColor(getResources().getColor(R.color.text_new_red));
                        circle_bar.setProgress(followUpReadBean.getTime() * 100/ followUpReadBean.getTotalTime());
                    }
                })
                .doOnComplete(new Action() {
                    // When the countdown ends, recording stops through startStopRecord(""), which
                    // also opens the waiting dialog. isEvaluat is cleared and swiping re-enabled,
                    // though the score only arrives later in mXfEvalCallback.
                    @Override
                    public void run() throws Exception {
                        img_evaluat.setVisibility(View.VISIBLE);
                        rl_evaluat.setVisibility(View.GONE);
                        tv_evaluat.setText("朗读");
                        tv_evaluat.setTextColor(getResources().getColor(R.color.black_333));
                        followUpReadBean.setTime(-1);
                        followUpListAdapter.notifyDataSetChanged();
                        startStopRecord("");
                        isEvaluat=false;
                        if(viewpager != null){
                            viewpager.setScroll(true);
                        }
                    }
                })
                .subscribe();
    }
    /**
     * Reciting has no countdown; a non-empty text starts recording and an empty one stops it.
     */
    public void voiceReciteEvaluat(String content){
        startStopRecord(content);
    }

    /**
     * Formats seconds as mm:ss with minutes wrapping at 60. Example: 75 gives "01:15" and 3700
     * gives "01:40".
     */
    public String generateTime(Integer secondTotal) {
        int time;
        int second = secondTotal % 60;
        time = (secondTotal / 60) % 60;
        return String.format("%02d:%02d", time,second);
    }
    /**
     * The dialog total is the number of sentences with a score, counted only when the dialog is
     * not already showing, so a visible dialog keeps its original total.
     */
    private void showUploadProgressDialog() {
        if (mUploadDialog == null) {
            mUploadDialog = new UploadProgressDialog(this);
        }
        if (!mUploadDialog.isShowing()){
            readCount = 0;
            for(int i=0;i<followUpReadBeanList.size();i++){
                if(followUpReadBeanList.get(i).getRecordScore() != null){
                    readCount += 1;
                }
            }
            mUploadDialog.show(readCount);
        }
    }

    /**
     * Uploads the recording at upLoadAudioIndex and recurses to the next bean until all are done.
     * Only one upload is ever in flight, so the callbacks can store results by the shared cursor.
     * The config is refreshed on every call before the upload starts.
     */
    public void uploadObs(String uploadLocalPath){
        getAppConfig();
        if(!TextUtils.isEmpty(uploadLocalPath) && FileUtils.isFileExists(uploadLocalPath)){
            // Object keys are per user and timestamped in milliseconds, e.g.
            // …<userId>/spoken/audio/1700000000000.mp3, so repeated submissions do not collide.
            String objectKey =ObsUpLoadUtils.MOKAO_OBJECT_USERID+ GlobalVariable.getLoginUser().getId()
                    +"/spoken/audio/"+System.currentTimeMillis()+".mp3";
            ObsMgr.getInstance().uploadPresigned(FollowUpReadActivity.this, "taskID", uploadLocalPath,"SPOKEN", "COVER",
                    String.valueOf(GlobalVariable.getLoginUser().getId()), objectKey,new OnUploadListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onSuccess(String objKey) {
                    // The progress dialog is recreated and shown again here if it was dismissed,
                    // so progress can still be reported.
                    if (mUploadDialog == null) {
                        mUploadDialog = new UploadProgressDialog(FollowUpReadActivity.this);
                    }
                    if (!mUploadDialog.isShowing()){
                        readCount = 0;
                        for(int i=0;i<followUpReadBeanList.size();i++){
                            if(followUpReadBeanList.get(i).getRecordScore() != null){
                                readCount += 1;
                            }
                        }
                        mUploadDialog.show(readCount);
                    }

                    // The returned key is stored on the bean at the cursor, and uploadTxt later
                    // reads it as that sentence's audio URL.
                    followUpReadBeanList.get(upLoadAudioIndex).setUploadSpeakUrl(objKey);
                    upLoadAudioIndex ++;
                    mUploadDialog.updateProgress(upLoadAudioIndex);
                    if(upLoadAudioIndex < followUpReadBeanList.size()){
                        uploadObs(followUpReadBeanList.get(upLoadAudioIndex).getLocalSpeakUrl());

                    }else{
                        // After the last item, any bean that has a local recording but no uploaded
                        // key marks the batch incomplete. The commit lock is then released and the
                        // report is not uploaded.
                        boolean isComplete = true;
                        for(int i = 0; i< followUpReadBeanList.size(); i++){
                            if(!TextUtils.isEmpty(followUpReadBeanList.get(i).getLocalSpeakUrl()) && TextUtils.isEmpty(followUpReadBeanList.get(i).getUploadSpeakUrl())){
                                isComplete = false;
                            }
                        }
                        if(isComplete){
                            uploadTxt();
                        }else{
                            isCommitting = false;
                            mUploadDialog.dismiss();
                            showToast("提交失败,请检查网络");
                        }

                    }
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onFailed() {
                    // Clearing isCommitting lets the user press submit again after a failed
                    // upload.
                    isCommitting = false;
                    dismissDialog();
                    if (mUploadDialog != null) {
                        mUploadDialog.dismiss();
                    }
                    showToast("提交失败，请检查网络后重试");
                }

            });
        }else{
            // A bean with no recording, or whose file is gone, is skipped without a network call.
            // When the skipped bean is the last one, uploadTxt runs directly.
            upLoadAudioIndex ++;
            if(upLoadAudioIndex < followUpReadBeanList.size()){
                uploadObs(followUpReadBeanList.get(upLoadAudioIndex).getLocalSpeakUrl());

            }else{
                uploadTxt();
            }
        }
    }
    /**
     * Builds the per-sentence report, writes it as JSON to a temporary text file, and uploads that
     * file. Its object key then goes to saveSpokenLearning.
     */
    public void uploadTxt(){

        List<List<FollowUpReadReportScore>> mainList= new ArrayList<>();

        List<FollowUpReadReportScore> list = new ArrayList<>();
        for(int i=0;i<followUpReadBeanList.size();i++){
            // Groups entries by paragraph: paragraph indexes [0,0,1,1,1] give [[a,b],[c,d,e]].
            // This only works because beans are stored in paragraph order.
            if(i > 0&& followUpReadBeanList.get(i-1).getParagraphIndex() != followUpReadBeanList.get(i).getParagraphIndex() ){
                mainList.add(list);
                list = new ArrayList<>();
            }
            FollowUpReadReportScore  followUpReadReportScore= new FollowUpReadReportScore();
            // Unscored sentences still add an empty entry, so each group keeps one slot per
            // sentence in order.
            if(followUpReadBeanList.get(i).getRecordScore() != null){
                followUpReadReportScore.setAudioUrl(followUpReadBeanList.get(i).getUploadSpeakUrl());
                followUpReadReportScore.setFluency(followUpReadBeanList.get(i).getRecordScore().getResult().getFluency()+"");
                followUpReadReportScore.setIntegrity(followUpReadBeanList.get(i).getRecordScore().getResult().getIntegrity()+"");
                followUpReadReportScore.setPronunciation(followUpReadBeanList.get(i).getRecordScore().getResult().getPronunciation()+"");
                followUpReadReportScore.setOverall(followUpReadBeanList.get(i).getRecordScore().getResult().getOverall()+"");
                List<FollowUpReadWords> FollowUpWordList = buildTxtWords(followUpReadBeanList.get(i).getContent(),followUpReadBeanList.get(i).getRecordScore());
                followUpReadReportScore.setWords(FollowUpWordList);
            }
            list.add(followUpReadReportScore);
            if(i == followUpReadBeanList.size()-1){
                mainList.add(list);
            }

        }
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        // Pretty-printed JSON with HTML escaping turned off keeps characters such as < and '
        // literal in the uploaded words file.
        Gson gson = builder.setPrettyPrinting().disableHtmlEscaping().create();
        String path= ObsUpLoadUtils.getUniqueTxtPath();
        com.welsavel.android.utils.FileUtils.writeText(path,gson.toJson(mainList));
        if(GlobalVariable.getLoginUser() != null && GlobalVariable.getBucket_CONFIG() != null){
            String objectKey =ObsUpLoadUtils.MOKAO_OBJECT_USERID+ GlobalVariable.getLoginUser().getId()+"/spoken/words/"
                    +System.currentTimeMillis()+".txt";
            ObsMgr.getInstance().uploadPresigned(FollowUpReadActivity.this, "taskID", path, "SPOKEN","COVER",
                    String.valueOf(GlobalVariable.getLoginUser().getId()),objectKey, new OnUploadListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onSuccess(String objKey) {
                    if (mUploadDialog != null) {
                        mUploadDialog.dismiss();
                    }
                    saveSpokenLearning(objKey);

                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onFailed() {
                    isCommitting = false;
                    dismissDialog();
                    if (mUploadDialog != null) {
                        mUploadDialog.dismiss();
                    }
                    showToast("提交失败，请检查网络后重试");
                }

            });
        }else{
            getAppConfig();
            isCommitting = false;
            showToast("提交异常，请重试");
            dismissDialog();
        }
    }

    /**
     * 把评测词映射到原文中的位置区间（beginIndex/endIndex），
     * 同一区间只保留 p（分数）最高的一个。
     */
    static List<FollowUpReadWords> buildWordsFromDetails(String str,
                                                         List<RecordScore.Sentences.Details> details) {
        List<FollowUpReadWords> result = new ArrayList<>();
        // Empty text or no details returns an empty list rather than null, so callers can add it
        // straight away.
        if (str == null || str.isEmpty() || details == null || details.isEmpty()) {
            return result;
        }
        // 取出评测词与分数，交给 WordPositionMatcher 与原文对齐
        List<String> detailWords = new ArrayList<>();
        List<Integer> detailScores = new ArrayList<>();
        for (RecordScore.Sentences.Details detail : details) {
            // Null details become an empty word and score 0 so both lists stay index-aligned with
            // details, which the loop below relies on when it reads spans.get(i).
            detailWords.add(detail != null && detail.getWord() != null ? detail.getWord() : "");
            detailScores.add(detail != null ? detail.getOverall() : 0);
        }

        // One span is expected per detail, null when the word could not be placed; spans hold
        // begin and end offsets into str.
        List<int[]> spans = WordPositionMatcher.match(str, detailWords, detailScores);

        Map<String, FollowUpReadWords> map = new LinkedHashMap<>();

        for (int i = 0; i < details.size(); i++) {
            int[] sp = spans.get(i);
            if (sp == null) continue;

            RecordScore.Sentences.Details d = details.get(i);
            int score = d.getOverall();

            // Details landing on the same begin:end range share a key. Example: two hits on 4:9
            // scoring 60 and then 85 leave one entry with p=85; on a tie the earlier entry stays.
            String key = sp[0] + ":" + sp[1];

            FollowUpReadWords old = map.get(key);

            int oldScore = 0;
            try {
                // A stored p that cannot be parsed counts as 0, so any later detail for that range
                // replaces it.
                oldScore = old != null ? Integer.parseInt(old.getP()) : 0;
            } catch (Exception ignore) {}

            if (old == null || oldScore < score) {
                FollowUpReadWords r = new FollowUpReadWords();
                r.setBeginIndex(String.valueOf(sp[0]));
                r.setEndIndex(String.valueOf(sp[1]));
                r.setP(String.valueOf(score));
                r.setW(d.getWord());
                map.put(key, r);
            }
        }

        // LinkedHashMap keeps ranges in the order they were first met, not sorted by position.
        result.addAll(map.values());
        return result;
    }

    /**
     * Offsets are computed against the lowercased text, which the report pairs with the original
     * sentence. Details from every evaluated sentence are flattened into one list before matching.
     */
    public List<FollowUpReadWords> buildTxtWords(String mockContent, RecordScore recordScore){
        String str = mockContent.toLowerCase();
        NormalizedWordIndex.build(str);
        List<FollowUpReadWords> followUpReadWordsList = new ArrayList<>();
        List<RecordScore.Sentences.Details> details = new ArrayList<>();
        for(int i = 0; i< recordScore.getResult().getSentences().size(); i++){
            details.addAll(recordScore.getResult().getSentences().get(i).getDetails());
        }
        // 点评词定位诊断日志：tag=FollowUpRead，定位评测词→原文词跨度
        StringBuilder dbgDetail = new StringBuilder();
        for (RecordScore.Sentences.Details d : details) {
            dbgDetail.append(d.getWord()).append("(").append(d.getOverall()).append(") ");
        }
        Log.d("FollowUpRead", "buildTxtWords str=[" + str + "] details=" + details.size() + " [" + dbgDetail + "]");
        followUpReadWordsList.addAll(buildWordsFromDetails(str, details));
        Log.d("FollowUpRead", "buildTxtWords out words=" + followUpReadWordsList.size());
        return followUpReadWordsList;
    }
    /**
     * Synchronized, and it does nothing while already playing. prepare() runs synchronously on the
     * calling thread; an IOException returns without starting playback.
     */
    public synchronized void playVoice() {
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
     * Stops both players and resets the card icon; it is called before every mode change and every
     * new recording.
     */
    public void stopMedia(){
        FollowUpReadMediaHelper.getInstance(this).stop();
        if (mediaPlayer != null&&mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        playStatus = false;
        img_playstatus.setImageResource(R.mipmap.ic_followupread_card_mine_pause);
    }

    /*
    上传录音弹窗
     */
    public void showReportCommit(){
        View view_end = getLayoutInflater().inflate(R.layout.pop_followup_read_report_commit, null);
        final TextView btn_commit = (TextView) view_end.findViewById(R.id.tv_commit);
        final TextView btn_cancel = (TextView) view_end.findViewById(R.id.tv_cancel);
        final PopupWindow popupWindow = new PopupWindow(view_end, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCommitting = true;
                popupWindow.dismiss();
                showUploadProgressDialog();
                upLoadAudioIndex = 0;
                uploadObs(followUpReadBeanList.get(upLoadAudioIndex).getLocalSpeakUrl());
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(titleIv, Gravity.CENTER, 0, 0);
    }
    /**
     * Pop-up index of all sentences for card mode. Picking one sets the pager item, which runs
     * onPageSelected and so stops audio and retargets followUpReadBean.
     */
    public void showHistoryList(){
        View view_end = getLayoutInflater().inflate(R.layout.pop_followupread_card_history, null);
        RecyclerView recyclerView = view_end.findViewById(R.id.recyview);
        FollowUpReadCardHistoryListAdapter followUpCardHistoryAdapter = new FollowUpReadCardHistoryListAdapter(this,followUpReadBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(followUpCardHistoryAdapter);
        final PopupWindow popupWindow = new PopupWindow(view_end, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        followUpCardHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewpager.setCurrentItem(position);
                popupWindow.dismiss();
            }
        });


        backgroundAlpha(0.5f);
        popupWindow.showAsDropDown(ll_top);
    }
    /**
     * Shows the average score against scoreLimit; its only action is to close, so a low score ends
     * the submit attempt here.
     */
    public void showReportScoreLimit(int allScore){
        View view_end = getLayoutInflater().inflate(R.layout.pop_report_task_commit, null);
        final TextView btn_no = (TextView) view_end.findViewById(R.id.tv_sure);
        final TextView tv_score = (TextView) view_end.findViewById(R.id.tv_score);
        final TextView tv_scorelimit = (TextView) view_end.findViewById(R.id.tv_scorelimit);
        tv_score.setText(allScore+"分");
        tv_scorelimit.setText(scoreLimit+"分");
        final PopupWindow popupWindow = new PopupWindow(view_end, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(titleIv, Gravity.CENTER, 0, 0);


    }
    /**
     * Full-screen popup with the total score. Its button opens the report for reportId and closes
     * this screen.
     */
    public void showPopSeeReport(String reportId,String score) {
        View view_end = getLayoutInflater().inflate(R.layout.pop_see_report, null);
        final TextView tv_see_report = (TextView) view_end.findViewById(R.id.tv_see_report);
        final TextView tv_score = (TextView) view_end.findViewById(R.id.tv_score);
        tv_score.setText("跟读总得分：" + score + "分");
        tv_see_report.setText("查看点评指导报告");
        final PopupWindow popupWindow = new PopupWindow(view_end, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        tv_see_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(FollowUpReadActivity.this, FollowUpReadReportDetailActivity.class);
                intent.putExtra("_id",reportId);
                startActivity(intent);
                finish();
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setTouchable(true);
        showAsDropDown(popupWindow, titleIv, 0, 0);
    }
    /**
     * Shown when some sentences are unscored. Example: 7 scored out of 10 reads "read 7, 3 left".
     * Unlike the full-read path it also starts the upLoadCountTime timer before uploading.
     */
    public void showCardReportCommit(){
        View view_end = getLayoutInflater().inflate(R.layout.pop_followup_read_card_report_commit, null);
        final TextView btn_commit = (TextView) view_end.findViewById(R.id.tv_commit);
        final TextView btn_cancel = (TextView) view_end.findViewById(R.id.tv_cancel);
        final TextView tv_tips = (TextView) view_end.findViewById(R.id.tv_tips);
        int haveReadCount = 0;
        for(int i=0;i<followUpReadBeanList.size();i++){
            if(followUpReadBeanList.get(i).getRecordScore() != null){
                haveReadCount  += 1;
            }
        }
        tv_tips.setText("您当前已读"+haveReadCount+"句,剩余"+(followUpReadBeanList.size()-haveReadCount)+"句未读,");
        final PopupWindow popupWindow = new PopupWindow(view_end, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCommitting = true;
                popupWindow.dismiss();
                showUploadProgressDialog();
                upLoadCountTime();
                upLoadAudioIndex = 0;
                uploadObs(followUpReadBeanList.get(upLoadAudioIndex).getLocalSpeakUrl());
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(titleIv, Gravity.CENTER, 0, 0);
    }
    /**
     * Sizes the popup to the space below the anchor before showing it. Example: screen height
     * 2000, anchor bottom 300, navigation bar 120 gives 2000-44-300+120 = 1776 px.
     */
    public void showAsDropDown(PopupWindow menuPopupWindow, View anchorView, int xoff, int yoff) {
        Rect rect = new Rect();
        anchorView.getGlobalVisibleRect(rect);
        int h = anchorView.getResources().getDisplayMetrics().heightPixels - 44 - rect.bottom;


        int resourceId = anchorView.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        h += anchorView.getResources().getDimensionPixelSize(resourceId);
        menuPopupWindow.setHeight(h);

        menuPopupWindow.showAsDropDown(anchorView, xoff, yoff);
        // On API level 24 the popup is shown a second time with showAtLocation, at the anchor's
        // bottom y in window coordinates.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] a = new int[2];
            anchorView.getLocationInWindow(a);

            menuPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, a[1] + anchorView.getHeight());
        }    }

    /**
     * Every popup dims the window before it shows and restores alpha 1 in its dismiss listener.
     */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Kept as a field so the save callback can pass the average that saveSpokenLearning computed
     * to completeRecord.
     */
    int totalScore=0;


    @Override
    @OnClick({R.id.btn_cardcommit,R.id.btn_commit,R.id.ll_voice, R.id.ll_record,R.id.ll_back,R.id.ll_minerecord,R.id.img_left,R.id.img_right,R.id.tv_change_mode,R.id.ll_recite,R.id.ll_recite_finish,R.id.tv_card_list,R.id.ll_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
            case R.id.btn_cardcommit:
                // The lock is set when the user confirms and cleared only on an upload or save
                // failure, so repeated presses during an upload only show a toast.
                if(isCommitting) {
                    showToast("正在提交中，请稍候");
                    break;
                }
                if(followUpReadBeanList == null || followUpReadBeanList.size() == 0){
                    break;
                }

                // Unscored sentences count as 0 in the average. Example: 80, 90 and one unscored
                // give 170/3 = 56. With the default scoreLimit 0 any average passes.
                int sumScore = 0;
                for(int i = 0; i< followUpReadBeanList.size(); i++){
                    if(followUpReadBeanList.get(i) != null && followUpReadBeanList.get(i).getRecordScore() != null){
                        sumScore += followUpReadBeanList.get(i).getRecordScore().getResult().getOverall();
                    }
                }
                int allScore = sumScore/followUpReadBeanList.size();
                if(enableSubmit == 0){
                    if(allScore<scoreLimit){
                        showReportScoreLimit(allScore);
                        return;
                    }else{
                        isPass = 1;
                    }
                }else{
                    if(allScore<scoreLimit){
                        isPass = 0;
                    }else{
                        isPass = 1;
                    }
                }
                // Submission uses the full-read confirm only when every sentence has a score;
                // otherwise it uses the partial-read confirm.
                boolean isAllFinish = true;
                for(int i = 0; i< followUpReadBeanList.size(); i++){
                    if(followUpReadBeanList.get(i).getRecordScore() == null){
                        isAllFinish = false;
                        break;
                    }
                }
                if(isAllFinish){
                    showReportCommit();
                }else{//有未读完句子的情况
                    showCardReportCommit();
                }
                break;
            case R.id.ll_report:
                // pageData is null until getById answers, and the course title is needed for the
                // study record screen.
                if(pageData == null){
                    return;
                }
                FollowUpReadMediaHelper.getInstance(this).setParagraphIndex(-1);
                FollowUpReadMediaHelper.getInstance(this).stop();
                if (mediaPlayer != null&&mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                Intent intent=new Intent(this, CourseStudyRecordActivity.class);
                intent.putExtra("_title",pageData.getRows().getTitle());
                intent.putExtra("_id", id);
                startActivity(intent);

                break;
            case R.id.img_left:
                // Moving left stops at page 0; the page change itself runs onPageSelected.
                if(!isEvaluat){//评测中不允许切换
                    if(currentPageIndex == 0){
                        currentPageIndex = 0;
                    }else{
                        currentPageIndex--;
                    }
                    viewpager.setCurrentItem(currentPageIndex);
                }
                break;
            case R.id.img_right:
                if(!isEvaluat) {//评测中不允许切换
                    // Moving right increments while the index is below the item count.
                    if(currentPageIndex<followUpReadBeanList.size()){
                        currentPageIndex++;
                    }
                    viewpager.setCurrentItem(currentPageIndex);
                }
                break;
            case R.id.ll_back:
                onBackFinish();

                break;
            case R.id.tv_change_mode:
                // Ignored while evaluating. It stops audio, flips displayType and swaps the views;
                // going to cards shows the arrows that suit the current page.
                if(!isEvaluat){
                    FollowUpReadMediaHelper.getInstance(this).setParagraphIndex(-1);
                    FollowUpReadMediaHelper.getInstance(this).stop();
                    if (mediaPlayer != null&&mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    img_playstatus.setImageResource(R.mipmap.ic_followupread_card_mine_pause);
                    if(displayType == 0){
                        rl_card.setVisibility(View.VISIBLE);
                        tv_card_list.setVisibility(View.VISIBLE);
                        btn_cardcommit.setVisibility(View.VISIBLE);
                        rl_list.setVisibility(View.GONE);
                        displayType = 1;
                        if(currentPageIndex == 0){
                            img_right.setVisibility(View.VISIBLE);
                        }else{
                            img_left.setVisibility(View.VISIBLE);
                            img_right.setVisibility(View.VISIBLE);
                        }
                    }else{
                        displayType = 0;
                        rl_list.setVisibility(View.VISIBLE);
                        rl_card.setVisibility(View.GONE);
                        tv_card_list.setVisibility(View.GONE);
                        btn_cardcommit.setVisibility(View.INVISIBLE);
                        img_left.setVisibility(View.GONE);
                        img_right.setVisibility(View.GONE);

                    }
                }

                break;
            case R.id.tv_card_list:
                if(!isEvaluat){
                    showHistoryList();
                }

                break;
            case R.id.ll_record:
                record();

                break;
            case R.id.ll_minerecord:

                mineRecord();
                break;

            case R.id.ll_voice:
                playOriginalVoice();
                break;
            case R.id.ll_recite:
            case R.id.ll_recite_finish:
                recite();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        onBackFinish();
    }


    /**
     * Averages the four scores over all sentences, unscored ones as 0, using integer division.
     * Example: overall 80, 70 and one unscored give 150/3 = 50. The averages and the words file
     * key are sent to the server.
     */
    public void saveSpokenLearning(String words) {
        totalScore =0;
        int fluency =0;int integrity=0;int pronunciation=0;
        for(int i = 0; i< followUpReadBeanList.size(); i++){
            if(followUpReadBeanList.get(i) != null && followUpReadBeanList.get(i).getRecordScore() != null){
                totalScore += followUpReadBeanList.get(i).getRecordScore().getResult().getOverall();
                fluency += followUpReadBeanList.get(i).getRecordScore().getResult().getFluency();
                integrity +=followUpReadBeanList.get(i).getRecordScore().getResult().getIntegrity();
                pronunciation +=followUpReadBeanList.get(i).getRecordScore().getResult().getPronunciation();
            }
        }
        totalScore = totalScore/followUpReadBeanList.size();
        fluency = fluency/followUpReadBeanList.size();
        integrity=integrity/followUpReadBeanList.size();
        pronunciation=pronunciation/followUpReadBeanList.size();

        Map<String, String> params = new HashMap<>();
        params.put("albumId",pageData.getRows().getAlbumId());
        params.put("albumName",pageData.getRows().getAlbumName());
        params.put("authorId",GlobalVariable.getLoginUser().getId()+"");
        params.put("courseId",id);
        params.put("courseName",pageData.getRows().getTitle());
        params.put("courseType",courseType);
        params.put("accuracyScore",pronunciation+"");
        params.put("doneScore",integrity+"");
        params.put("fluentScore",fluency+"");
        params.put("subscript","0");
        params.put("totalScore",totalScore+"");
        params.put("spokenType","1");
        params.put("words",words);
        request(ApiProvider.getInstance(this).DFService.saveSpokenLearning(SetParamsUtil.getRequestBodyfromParam(this, params)), new BaseSubscriber<StudyReportResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Releasing the lock on error lets the user retry submitting.
                isCommitting = false;
                dismissDialog();
            }

            @Override
            public void onNext(StudyReportResponse studyReportResponse) {
                super.onNext(studyReportResponse);
                dismissDialog();
                onCommitFinish = true;
                clearCache();


                String uploadTask = RxSPTool.getString(FollowUpReadActivity.this,"task_upload") ;
                if(!TextUtils.isEmpty(uploadTask) && uploadTask.equals("true")){
                    completeRecord(totalScore +"",studyReportResponse.getRows().getId());
                }

                Intent intent=new Intent(FollowUpReadActivity.this, FollowUpReadReportDetailActivity.class);
                intent.putExtra("_id",studyReportResponse.getRows().getId());
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Reports task completion with the score out of 100, the pass flag set on submit, and the
     * report id wrapped as JSON detail. The request runs on an io thread, and its callbacks do
     * nothing, so the outcome is not shown to the user.
     */
    public void completeRecord(String score, String reportId){
        TaskRecordDetailBean taskRecordDetailBean = new TaskRecordDetailBean();
        taskRecordDetailBean.setReportId(reportId);
        Map<String, String> taskContentParam = new HashMap<>();
        taskContentParam.put("taskId",taskId);
        taskContentParam.put("taskContentId",contentId);
        taskContentParam.put("completionMethod",completionMethod);
        taskContentParam.put("type","0");
        taskContentParam.put("score",score);
        taskContentParam.put("totalScore","100");
        taskContentParam.put("isPass",isPass+"");
        taskContentParam.put("detail",new Gson().toJson(taskRecordDetailBean));
        ApiProvider.getInstance(FollowUpReadActivity.this).DFService.complete(taskContentParam,SetParamsUtil.getRequestBodyfromParam(this, taskContentParam))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseResponse>(this) {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }

                });
    }

    @Override
    public void onDestroy() {
        FollowUpReadMediaHelper.getInstance(this).setParagraphIndex(-1);
        FollowUpReadMediaHelper.getInstance(this).stop();

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (null != timeDisposable && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }

        if (null != callBackDisposable && !callBackDisposable.isDisposed()) {
            callBackDisposable.dispose();
        }

        if (downLoadHandler != null) {
            downLoadHandler.removeCallbacksAndMessages(null);
        }

        // 停止录音与注册的评测回调
        startStopRecord("");
        SpeechProxy.getInstance(this).unRegisterEvalCallback();

        super.onDestroy();
    }
    /**
     * Pauses the user's own playback, loads the sentence's paragraph audio into the helper and
     * seeks to its start time; the RxBus subscriber pauses it at endTime.
     */
    public  void playOriginalVoice(){

        if(!isEvaluat){
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            FollowUpReadMediaHelper.getInstance(FollowUpReadActivity.this).setSourcePlay(soundUrlList.get(followUpReadBean.getParagraphIndex()).value,followUpReadBean.getParagraphIndex());
            FollowUpReadMediaHelper.getInstance(FollowUpReadActivity.this).seekToTime(followUpReadBean.startTime);
        }

    }
    /**
     * Starts an evaluation only when idle and locks swiping. stopMedia runs either way, so
     * pressing record mid-evaluation only stops audio.
     */
    public void record(){
        if(!isEvaluat){
            isEvaluat=true;
            viewpager.setScroll(false);
            voiceEvaluat(followUpReadBean.getContent());
        }
        stopMedia();
    }
    /**
     * Works as a toggle. When idle it starts recording without a countdown and shows the finish
     * bar; otherwise it stops recording, which opens the waiting dialog, and marks the sentence as
     * recited.
     */
    public void recite(){

        if(!isEvaluat){
            isEvaluat=true; //不可滑动
            viewpager.setScroll(false);
            voiceReciteEvaluat(followUpReadBean.getContent());
            ll_bottom_menu.setVisibility(View.GONE);
            ll_recite_finish.setVisibility(View.VISIBLE);
            followUpReadBean.setFinsihRecite(false);
        }else {
            isEvaluat = false;
            voiceReciteEvaluat("");
            ll_bottom_menu.setVisibility(View.VISIBLE);
            ll_recite_finish.setVisibility(View.GONE);
            followUpReadBean.setFinsihRecite(true);
        }
        followUpReadViewPagerAdapter.notifyDataSetChanged();
        stopMedia();
    }
    /**
     * In card mode it toggles between playing and stopping the user's recording. In list mode it
     * only starts playback, and playVoice ignores the call while already playing. Both modes pause
     * the original audio.
     */
    public void mineRecord(){
        if(!isEvaluat){
            if(displayType == 1){
                if(!playStatus){
                    if(followUpReadBean != null && !TextUtils.isEmpty(followUpReadBean.getLocalSpeakUrl())){
                        speakUrl = followUpReadBean.getLocalSpeakUrl();
                        playVoice();
                        FollowUpReadMediaHelper.getInstance(FollowUpReadActivity.this).pause();
                        playStatus = true;
                        img_playstatus.setImageResource(R.mipmap.ic_followupread_card_mine_play);
                    }else{
                        showToast("请先进行评测");
                    }
                }else{
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    playStatus = false;
                    img_playstatus.setImageResource(R.mipmap.ic_followupread_card_mine_pause);
                }
            }else{
                if(followUpReadBean != null && !TextUtils.isEmpty(followUpReadBean.getLocalSpeakUrl())){
                    speakUrl = followUpReadBean.getLocalSpeakUrl();
                    playVoice();
                    FollowUpReadMediaHelper.getInstance(FollowUpReadActivity.this).pause();
                }else{
                    showToast("请先进行评测");
                }
            }

        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_up;
    }

    /**
     * Receives evaluation events from SpeechProxy and posts all UI and bean updates through
     * runOnUiThread.
     */
    private IEvalCallback mXfEvalCallback = new IEvalCallback() {
        @Override
        public void onStart() { }
        @Override
        public void onVolumeChanged(int volume) {
            if (voicewave_right != null && voicewave_left != null) {
                voicewave_right.addElement(volume, false);
                voicewave_left.addElement(volume, true);
            }
        }
        @Override
        public void onEvalResult(EvalResult result) {
            // 捕获产生本结果时所属的世代，retry 后用来丢弃过期回调
            final int gen = evalGeneration;
            Log.d("FollowUpRead", "onEvalResult: score=" + (result != null ? result.score : -1.0f)
                    + " errorContent=" + errorContent
                    + " beanContent=" + (followUpReadBean != null ? followUpReadBean.getContent() : null)
                    + " audioPath=" + audioPath);
            runOnUiThread(() -> {
                Log.d("FollowUpRead", "run() started: isEvaluat=" + isEvaluat + " viewpager=" + (viewpager != null));
                dismissDialog();
                if (mEvalFailDialog != null) { mEvalFailDialog.dismiss(); }
                // 过期结果（retry 后旧结果迟到）丢弃
                if (gen != evalGeneration) {
                    Log.d("FollowUpRead", "stale eval result ignored: gen=" + gen + " cur=" + evalGeneration);
                    return;
                }
                isEvaluat = false;
                if (viewpager == null) return;
                viewpager.setScroll(true);

                // Checks that the result belongs to the sentence that was recorded. With no echo
                // text it compares the current bean with errorContent, the text recording started
                // with; otherwise echoEquals compares it with the echo. cleanBean is only used in
                // logs.
                String resultContent = result != null ? result.content : null;
                String beanContent = followUpReadBean.getContent() == null ? "" : followUpReadBean.getContent().trim();
                // 诊断用：原文经 sanitize + normalizeEcho 归一化后的文本
                String cleanBean = EvalTextSanitizer
                        .normalizeEcho(EvalTextSanitizer.sanitize(beanContent, "en"))
                        .replaceAll("\\s+", " ").trim();
                String cleanResult = resultContent == null ? null
                        : EvalTextSanitizer.normalizeEcho(resultContent).replaceAll("\\s+", " ").trim();
                boolean contentMatch;
                if (cleanResult == null || cleanResult.isEmpty()) {
                    contentMatch = beanContent.equals(errorContent == null ? "" : errorContent.trim());
                } else {
                    // 用 echoEquals 比对原文与评测回显
                    contentMatch = EvalTextSanitizer.echoEquals(beanContent, resultContent);
                }
                Log.d("FollowUpRead", "contentMatch=" + contentMatch
                        + " resultContent=[" + resultContent + "]"
                        + " errorContent=[" + errorContent + "]"
                        + " beanContent=[" + followUpReadBean.getContent() + "]");
                if (!contentMatch) { // 不匹配时打印 cleanBean 长度与首字符码点
                    Log.d("FollowUpRead", "mismatch detail: cleanBean=[" + cleanBean + "] len=" + cleanBean.length()
                            + " resultContent=" + (resultContent == null ? "null" : "[" + resultContent + "] len="
                            + resultContent.length()));
                    if (resultContent != null && !resultContent.isEmpty() && cleanBean.length() > 0) {
                        char b0 = cleanBean.charAt(0), r0 = resultContent.charAt(0);
                        Log.d("FollowUpRead", "firstChar: cleanBean=" + ((int) b0) + "(" + b0
                                + ") resultContent=" + ((int) r0) + "(" + r0 + ")");
                    }
                }
                if (contentMatch) {
                    // A rejected result shows a tip and returns before the task cache is written,
                    // so nothing about this attempt is persisted.
                    if (result.isRejected) { // 被拒收 → 提示原因，不记分
                        if (mEvalFailDialog != null) {
                            mEvalFailDialog.reset();
                            mEvalFailDialog.show("评测未通过", rejectTipByExceptInfo(result, false), false);
                        } else {
                            showToast(rejectTipByExceptInfo(result, false));
                        }
                        return;
                    } else {
                        RecordScore recordScore = OralLanguageDetailActivity.xfToRecordScore(result);
                        Log.d("FollowUpRead", "onEvalResult matched: recordScore=" + (recordScore != null ? "notnull" : "null"));
                        if (recordScore != null) {
                            followUpReadBean.setRecordScore(recordScore);
                            // 保存评测词级详情
                            followUpReadBean.setEvalWords(result.readDetails);
                            // With exactly one word scored, that word's score is the displayed
                            // score, truncated: 72.9 shows as 72.
                            int allScore = recordScore.getResult().getOverall();
                            // 只有一个词时，用该词的分数作为得分
                            if (result.readDetails != null && result.readDetails.size() == 1) {
                                allScore = (int) result.readDetails.get(0).score;
                            }
                            followUpReadBean.setScore(allScore + "分");
                            // The recording path is kept only if the file exists, so uploadObs
                            // later skips sentences whose audio was never written.
                            if (audioPath != null && new File(audioPath).exists()) {
                                followUpReadBean.setLocalSpeakUrl(audioPath);
                            }
                            followUpReadBean.setTime(-1);
                            followUpListAdapter.notifyDataSetChanged();
                            followUpReadViewPagerAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // In task mode the whole list, scores and recording paths included, is cached as
                // JSON under contentId; loadCacheShow restores it on the next visit.
                if (isTask) {
                    String json = new Gson().toJson(followUpReadBeanList);
                    RxSPTool.putString(FollowUpReadActivity.this, contentId, json);
                }
            });
        }
        @Override
        public void onMp3Saved(String path) {
            // Replaces the path chosen in startStopRecord with the file the recorder actually
            // saved.
            audioPath = path;
        }
        @Override
        public void onError(int errorCode, String msg) {
            // Any error returns the screen to idle before reporting. Codes -103, -110 and -111 get
            // the fail dialog, -103 with the engine's message; every other code gets a generic
            // "read again" dialog.
            runOnUiThread(() -> {
                dismissDialog();
                isEvaluat = false;
                if (viewpager != null) viewpager.setScroll(true);
                img_evaluat.setVisibility(View.VISIBLE);
                rl_evaluat.setVisibility(View.GONE);
                tv_evaluat.setText("朗读");
                tv_evaluat.setTextColor(getResources().getColor(R.color.black_333));
                if (errorCode == -103 || errorCode == -110 || errorCode == -111) {
                    if (mEvalFailDialog != null) {
                        if (errorCode == -103) {
                            mEvalFailDialog.show("评测未通过", msg, false);
                        } else {
                            mEvalFailDialog.show();
                        }
                    } else {
                        showToast(msg);
                    }
                } else {
                    if (mEvalFailDialog != null) {
                        mEvalFailDialog.show("评测失败", "评分服务异常，请重新朗读", false, "重新朗读");
                    } else {
                        showToast(msg);
                    }
                }
            });
        }
        @Override
        public void onEvalWaiting() {
            // The engine has stopped listening, so a countdown still running is cut short and
            // reset before the waiting dialog appears.
            runOnUiThread(() -> {
                if (timeDisposable != null && !timeDisposable.isDisposed()) {
                    timeDisposable.dispose();
                    img_evaluat.setVisibility(View.VISIBLE);
                    rl_evaluat.setVisibility(View.GONE);
                    tv_evaluat.setText("朗读");
                    tv_evaluat.setTextColor(getResources().getColor(R.color.black_333));
                    followUpReadBean.setTime(-1);
                    followUpListAdapter.notifyDataSetChanged();
                }
                showDialogRecordControllable();
            });
        }
    };

    /**
     * The waiting dialog's cancel aborts the engine and restores the idle state. Retry cancels,
     * bumps evalGeneration so a late result from the cancelled attempt is dropped, shows the
     * dialog again and re-evaluates; when retry is refused the dialog closes with a toast.
     */
    private void showDialogRecordControllable() {
        showDialogRecord(new EvalLoadingDialog.Listener() {
            @Override
            public void onCancel() {
                SpeechProxy.getInstance(FollowUpReadActivity.this).cancel();
                isEvaluat = false;
                if (timeDisposable != null && !timeDisposable.isDisposed()) {
                    timeDisposable.dispose();
                }
                img_evaluat.setVisibility(View.VISIBLE);
                rl_evaluat.setVisibility(View.GONE);
                tv_evaluat.setText("朗读");
                tv_evaluat.setTextColor(getResources().getColor(R.color.black_333));
                followUpReadBean.setTime(-1);
                followUpListAdapter.notifyDataSetChanged();
                if (viewpager != null) viewpager.setScroll(true);
            }

            @Override
            public void onRetry() {
                SpeechProxy proxy = SpeechProxy.getInstance(FollowUpReadActivity.this);
                proxy.cancel();
                evalGeneration++;
                // 重新显示评测等待弹窗
                showDialogRecordControllable();
                if (!proxy.retryEvaluate(mXfEvalCallback)) {
                    dismissDialog();
                    showToast("无法重试，请重新朗读");
                }
            }
        });
    }

    /**
     * 开启/停止评测录音
     * @param content 为空则为停止录音
     */
    public void startStopRecord(String content) {
        if (TextUtils.isEmpty(content)) {
            // 停止录音并显示评测等待弹窗
            SpeechProxy.getInstance(this).stopRecord();
            showDialogRecordControllable();
        } else {
            // The text is stored in errorContent for the result check, and evalGeneration is
            // bumped so results from any earlier attempt are dropped.
            errorContent = content;
            evalGeneration++;
            String path = rootPath;
            File f = new File(path);
            if (!f.exists()) {
                f.mkdirs();
            }
            // File names are contentId_millis.wav inside rootPath, e.g. c1_1700000000000.wav, so
            // each attempt gets its own file.
            audioPath = path + contentId + "_" + System.currentTimeMillis() + ".wav";
            SpeechProxy proxy = SpeechProxy.getInstance(this);
            proxy.registerEvalCallback(mXfEvalCallback);
            // A new fail dialog is built for each recording. Its "read again" clears isEvaluat
            // first because record() does nothing while the flag is set.
            mEvalFailDialog = new EvalFailDialog(this, new EvalFailDialog.Callback() {
                @Override
                public void onRetryRead() {
                    isEvaluat = false;
                    record();
                }

                @Override
                public boolean onRetryEvaluate() {
                    evalGeneration++;
                    showDialogRecordControllable();
                    return SpeechProxy.getInstance(FollowUpReadActivity.this).retryEvaluate(mXfEvalCallback);
                }
            });
            mEvalFailDialog.reset();

            // 根据文本内容决定走词评还是句评
            EvalParam param = new EvalParam();
            String trimmed = content == null ? "" : content.trim();
            // 单个纯单词(如 come)或字母练习走词评；短语/句子(含空格，如 you can sit)走句评
            param.evalType = (trimmed.length() > 0 && !trimmed.contains(" ") && isPureWordText(trimmed))
                    || isLetterDrillText(trimmed) ? EvalType.word : EvalType.sentence;
            param.checkType = "easy";
            param.soundID = contentId;
            param.recordMp3File = audioPath;

            // When the proxy refuses to start, for example while a previous evaluation is still
            // running, only a toast is shown.
            if (!proxy.startRecord(param, content)) {
                showToast("评测进行中，请稍候结果");
            }
        }
    }

    /**
     * Logs a message prefixed with a millisecond timestamp; the pattern uses the 12-hour hour
     * field with no AM/PM marker.
     */
    private void setResponse(String str) {
        Log.i("zgjtest", String.format("%s %s",new SimpleDateFormat("yyyy-MM-dd hh:mm:ss:SSS"). format(new Date(System.currentTimeMillis())),str));
    }

    /** 判断是否为纯英文单词（只含字母、撇号、连字符），用于选词评/句评 */
    private static boolean isPureWordText(String s) {
        if (s == null || s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '\'' || c == '-')) {
                return false;
            }
        }
        return true;
    }

    /** 字母跟读练习（如 "c c c c"）：多个纯单字母按空格分隔，仍走词评 */
    private static boolean isLetterDrillText(String s) {
        // Needs two or more tokens, each one ASCII letter: "a b" is true, while "a" and "ab c" are
        // false. A single letter is handled by isPureWordText instead.
        if (s == null || s.isEmpty()) return false;
        String[] parts = s.split("\\s+");
        if (parts.length < 2) return false;
        for (String p : parts) {
            if (p.length() != 1) return false;
            char c = p.charAt(0);
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) return false;
        }
        return true;
    }

    /**
     * 根据 exceptInfo 返回评测被拒收时的提示文案。
     */
    private String rejectTipByExceptInfo(EvalResult result, boolean isEsp) {
        // Each listed code maps to a fixed tip. One code picks between two tips depending on
        // whether any word was heard, and unknown codes depend on isEsp, which is passed as false
        // in this file.
        int ex = result.exceptInfo;
        switch (ex) {
            case 28673:
                return "声音太小，未检测到语音，请大声朗读";
            case 28680:
                return "环境噪音较大，请到安静的地方重试";
            case 28690:
                return "声音过大导致失真，请稍远离麦克风朗读";
            case 28689:
                return "未检测到录音，请检查麦克风权限后重试";
            case 28676:
                return hasSpokenWord(result) ? "发音未被识别，请清晰完整地朗读" : "未检测到朗读声，请对着麦克风重新朗读";
            default:
                if (isEsp) return "识别到朗读但清晰度不足，请靠近麦克风、放慢语速完整重读";
                return "评测被拒收，请重新朗读";
        }
    }

    /** 判断是否识别到任一朗读的单词（用于区分“完全没朗读”与“有朗读但都没识别到”） */
    private boolean hasSpokenWord(EvalResult result) {
        // A word counts as spoken if it scored above 0, or if it is not a silence entry and starts
        // after position 0. A result made only of zero-score silence returns false.
        if (result == null || result.readDetails == null) return false;
        for (com.welsavel.android.ui.oraltest.speech.model.EvalResult.WordResult wr : result.readDetails) {
            if (wr.score > 0f) return true;
            if (!"sil".equalsIgnoreCase(wr.content) && wr.begPos > 0) return true;
        }
        return false;
    }

    /**
     * Shown on exit when task recordings exist. Its confirm button leaves and keeps the cache so
     * progress comes back next time; its cancel button deletes the cache and the recordings, then
     * leaves.
     */
    public void showOnback(){
        View view_end = getLayoutInflater().inflate(R.layout.pop_followupread_back, null);
        final TextView btn_commit = (TextView) view_end.findViewById(R.id.tv_commit);
        final TextView btn_cancel = (TextView) view_end.findViewById(R.id.tv_cancel);
        if(isTeacher()){
            btn_commit.setTextColor(getResources().getColor(R.color.teacher_blue));
        }
        final PopupWindow popupWindow = new PopupWindow(view_end, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                finish();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        clearCache();
                        popupWindow.dismiss();
                        finish();


                    }
                });
        backgroundAlpha(0.6f);
        popupWindow.showAtLocation(ll_top, Gravity.CENTER, 0, 0);
    }
    /**
     * In task mode it leaves directly only when no sentence has a local recording. Otherwise it
     * asks first. Outside tasks the readrecord folder is deleted on exit once the list has loaded.
     */
    public void onBackFinish(){
        if(isTask){
            boolean isUpLoad = true;
            for(int i = 0; i< followUpReadBeanList.size(); i++){
                if(!TextUtils.isEmpty(followUpReadBeanList.get(i).getLocalSpeakUrl())){
                    isUpLoad = false;
                }
            }
            if(isUpLoad){
                finish();
            }else{
                showOnback();
            }
        }else{
            if(followUpReadBeanList != null && followUpReadBeanList.size() !=0){
                if(FileUtils.isFileExists(rootPath)){
                    FileUtils.delete(rootPath);
                }
            }
            finish();
        }
    }

    /** 提交计时，到时仍未提交完成则标记上传失败 */
    public void upLoadCountTime(){
        onCommitFinish = false;
        upLoadFail = false;
        commitId = "";
        timeDisposable = Observable
                .intervalRange(1,3000,0,1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(!onCommitFinish){
                            upLoadFail = true;
                        }

                    }
                })
                .subscribe();
    }

    public void loadCacheShow(){
        // Replaces the built list with the cached beans for contentId, restoring scores and
        // recording paths. With nothing cached it calls getById again.
        String json = RxSPTool.getString(this, contentId);
        if(!TextUtils.isEmpty(json)){
            List<FollowUpReadBean> list = new Gson().fromJson(json, new TypeToken<List<FollowUpReadBean>>(){}.getType());
            followUpReadBeanList.clear();
            followUpReadBeanList.addAll(list);
            followUpListAdapter.notifyDataSetChanged();
            followUpReadViewPagerAdapter.notifyDataSetChanged();
            if(followUpReadBeanList != null && followUpReadBeanList.size() >0){
                followUpReadBean= followUpReadBeanList.get(0);
                viewpager.setCurrentItem(0);
            }else{
                showToast("资源异常,请联系客服");
                finish();
            }
            isEvaluat=false;
        }else{
            getById(id);
        }
    }
    //清理评测缓存及录音文件
    public void clearCache(){
        if(!TextUtils.isEmpty(contentId) && FileUtils.isFileExists(DataCleanManager.appRootPath+ File.separator+contentId)){
            FileUtils.delete(DataCleanManager.appRootPath+ File.separator+contentId);
        }
        RxSPTool.remove(FollowUpReadActivity.this,contentId);
    }
    public void getById(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        request(ApiProvider.getInstance(this).DFService.getById(SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<PageDataResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(PageDataResponse pageDataResponse) {
                        super.onNext(pageDataResponse);
                        // Sound and lyric lists arrive as JSON strings inside the response and are
                        // parsed here; their orders must match, since the download thread pairs
                        // them by index.
                        soundUrlList = new Gson().fromJson(pageDataResponse.getRows().getSound(),new TypeToken<List<SoundUrl>>(){}.getType());
                        lrcUrlList = new Gson().fromJson(pageDataResponse.getRows().getSpokenLrcs(), new TypeToken<List<String>>(){}.getType());
                        pageData=pageDataResponse;
                        titleIv.setText(pageData.getRows().getAlbumName());
                        subTitleTv.setText(pageData.getRows().getTitle());
                        // 背诵任务强制卡片模式
                        if(readOrRecite == 1){//任务背诵
                            rl_card.setVisibility(View.VISIBLE);
                            tv_card_list.setVisibility(View.VISIBLE);
                            btn_cardcommit.setVisibility(View.VISIBLE);
                            img_right.setVisibility(View.VISIBLE);
                        }else{
                            if(pageData.getRows().getDisplayType() != null){
                                displayType = pageData.getRows().getDisplayType();
                            }
                            if(displayType == 0){
                                rl_list.setVisibility(View.VISIBLE);
                                img_left.setVisibility(View.GONE);
                                img_right.setVisibility(View.GONE);
                            }else{
                                rl_card.setVisibility(View.VISIBLE);
                                tv_card_list.setVisibility(View.VISIBLE);
                                btn_cardcommit.setVisibility(View.VISIBLE);
                                img_left.setVisibility(View.GONE);
                                img_right.setVisibility(View.VISIBLE);
                            }
                        }
                        // Lyric downloads start only after soundUrlList is set, because each
                        // downloaded paragraph reads its audio duration from that list.
                        getLrcContent();
                    }
                });
    }
}
