/*
 * Plays back a finished dubbing, shows its averaged scores, and on save submits it through a chain
 * of asynchronous steps. initViewAndData loads the merged MP4 for the album into the shared
 * MediaHelper player, wires a SurfaceView, a SeekBar and RxBus progress events to it, and averages
 * the per-sentence scores passed in as JSON. Saving checks the average against the task's score
 * limit, converts the merged WAV to MP3 with FFmpeg, then uploads the MP3, the MP4, each sentence
 * recording and a JSON score file one after another, each started from the previous upload's
 * success callback. The resulting object URLs and the averaged scores go into a learning record
 * request, which in task mode is followed by a task-completion request. Upload and save failures
 * dismiss the loading dialog and show 提交失败.
 */
package com.welsavel.android.ui.discovery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.FollowUpReadBean;
import com.welsavel.android.api.model.FollowUpReadReportScore;
import com.welsavel.android.api.model.FollowUpReadWords;
import com.welsavel.android.api.model.RecordScore;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.api.model.TaskRecordDetailBean;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.api.response.StudyReportResponse;
import com.welsavel.android.bean.Music;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.msg.PlayingMusicCurrentMillMsg;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.oraltest.obs.ObsMgr;
import com.welsavel.android.ui.oraltest.obs.OnUploadListener;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.utils.DubbingPathUtil;
import com.welsavel.android.utils.FileUtils;
import com.welsavel.android.utils.ObsUpLoadUtils;
import com.welsavel.android.utils.ScoreTipsUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtool.RxSPTool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

import rx.schedulers.Schedulers;

/**
 * Loading dialog, toasts and the request helper used in saveDubLearningRecord are inherited rather
 * than defined here; the layout comes from getLayoutId.
 */
public class DubbingPreviewActivity extends BaseDbActivity {

    /**
     * rl_content and fl_layout sit in a LinearLayout, and surfaceView and rl_video_content in
     * FrameLayouts, as the layout-param casts in fullScreen and exitFullScreen require; moving
     * them under another parent type breaks those casts.
     */
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    @BindView(R.id.rl_video_content)
    RelativeLayout rl_video_content;

    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;

    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.durationTv)
    TextView durationTv;

    @BindView(R.id.playPauseIv)
    ImageView playPauseIv;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.progressSb)
    SeekBar progressSb;

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;

    /**
     * The four score views show the averages computed once in initViewAndData.
     */
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_fluentScore)
    TextView tv_fluentScore;
    @BindView(R.id.tv_doneScore)
    TextView tv_doneScore;
    @BindView(R.id.tv_accuracyScore)
    TextView tv_accuracyScore;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.tv_tips)
    TextView tv_tips;



    /**
     * Height taken from rl_video_content's layout params at start, before any full-screen change,
     * and restored by exitFullScreen; -1 until initViewAndData reads it.
     */
    int videoheight = -1;
    /**
     * Measured height of rl_content, taken in a posted runnable after the first layout pass; it
     * stays -1 if exitFullScreen runs before that.
     */
    int contentheight = -1;
    /**
     * Cursor into followUpReadBeanList shared by the recursive uploadObs calls and their
     * callbacks; reset to 0 when the MP4 upload succeeds.
     */
    int upLoadAudioIndex = 0;

    /**
     * Album and course data from the data extra; its album id names every local merge file, so
     * initViewAndData dereferences it at once and the extra must be present.
     */
    CourseAlumbResponse.PageData pageData = null;

    /**
     * Per-sentence recordings and scores, replaced by the listdata JSON in initViewAndData;
     * entries may be null or lack a score, and the averaging loops skip those.
     */
    List<FollowUpReadBean> followUpReadBeanList = new ArrayList<>();

    /**
     * Mirrors whether the player is paused; refreshed from MediaHelper on each progress event and
     * flipped locally by play.
     */
    public Boolean isPause = false;
    /**
     * True between fullScreen and exitFullScreen; back presses use it to leave full screen instead
     * of closing.
     */
    public Boolean fullScreen = false;


    /**
     * Single playlist entry, pointed at the merged MP4.
     */
    Music playingMusic = new Music();

    ArrayList<Music> musicData = new ArrayList<>();

    /**
     * Holds first the object key chosen in uploadMp3Obs, then the URL its success callback
     * returns; sent with the learning record.
     */
    String userAudioUrl = "";

    /**
     * Same as userAudioUrl, for the MP4 uploaded in uploadMp4Obs.
     */
    String userVideoUrl  ="";

    /**
     * Rounded averages over the scored sentences, 0 when none are scored; shown on screen and sent
     * with the learning record.
     */
    int totalScore = 0;
    int fluentScore = 0;
    int doneScore = 0;
    int accuracyScore = 0;

    /**
     * Set only when the task_upload preference is "true" and the taskdata extra is present;
     * together with that preference it decides whether a save ends in completeRecord.
     */
    StudentTaskBean studentTaskBean;
    /**
     * Both stay 0 outside task mode, so with enableSubmit 0 the save check passes for any average
     * of 0 or more and isPass becomes 1.
     */
    int scoreLimit = 0;
    int enableSubmit = 0;
    /**
     * -1 until the save button picks 0 or 1; sent as isPass by completeRecord.
     */
    int isPass = -1;
    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dubbing_preview;
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        //保持后台运行不主动熄灭屏幕
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //更改播放器数据
        MediaHelper.getInstance(this).setSpeed(1.0f);
        MediaHelper.getInstance(this).setCurrentSpeed(2);

        pageData = (CourseAlumbResponse.PageData) getIntent().getSerializableExtra("data");
        // Task mode is switched on by the task_upload preference holding exactly "true"; only then
        // are the score limit and submit rule read from the taskdata extra.
        String task_upload = RxSPTool.getString(this, "task_upload");
        if (!TextUtils.isEmpty(task_upload) && task_upload.equals("true")) {
            studentTaskBean = (StudentTaskBean) getIntent().getSerializableExtra("taskdata");
            if (studentTaskBean != null) {
                scoreLimit = studentTaskBean.getScoreLimit();
                enableSubmit = studentTaskBean.getEnableSubmit();
            }
        }
        //请求播放器数据
        playingMusic.setCurriculumUrl(DubbingPathUtil.dubbingMergeMP4Path(pageData.getAlbumId()));
        // The player is started here, before the surface callback below is registered; the picture
        // appears once surfaceCreated hands the holder to the player.
        musicData.add(playingMusic);
        MediaHelper.getInstance(this).setMusicList(musicData, 0);
        MediaHelper.getInstance(this).setSourcePlay();
        MediaHelper.getInstance(this).play();
        if (playingMusic == null) {
            isPause = MediaHelper.getInstance(this).getPlayStatus();
            if (isPause) {
                playPauseIv.setImageResource(R.drawable.ic_videoplay);
            } else {
                playPauseIv.setImageResource(R.drawable.ic_videopause);
            }
        }

        //注册事件
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicCurrentMillMsg>() {
            @Override
            public void onEvent(PlayingMusicCurrentMillMsg msg) {
                isPause = MediaHelper.getInstance(DubbingPreviewActivity.this).getPlayStatus();
                if (isPause) {
                    playPauseIv.setImageResource(R.drawable.ic_videoplay);
                } else {
                    playPauseIv.setImageResource(R.drawable.ic_videopause);
                }
                progressTv.setText(generateVideoTime(msg.getPos()));
                durationTv.setText(generateVideoTime(MediaHelper.getInstance(DubbingPreviewActivity.this).getDuration()));
                // The bar works in percent: a position of 30000 ms in a 120000 ms track sets it to
                // 25.
                int progress = (int) (msg.getPos() * 100 / MediaHelper.getInstance(DubbingPreviewActivity.this).getDuration());
                progressSb.setProgress(progress);
            }
        });
        //设置surface view 相关
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // The player draws onto this holder once the surface exists; surfaceChanged asks
                // it to redraw at the new size, as after a switch to or from landscape.
                MediaHelper.getInstance(DubbingPreviewActivity.this).getAliyunVodPlayer().setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                MediaHelper.getInstance(DubbingPreviewActivity.this).getAliyunVodPlayer().redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });
        //SeekBar
        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek, since the progress handler also calls setProgress
                // on every event. The bar's value, a percentage, is passed to seekTo as it stands.
                if (fromUser) {
                    MediaHelper.getInstance(DubbingPreviewActivity.this).seekTo(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once more on release with the bar's final value.
                MediaHelper.getInstance(DubbingPreviewActivity.this).seekTo(seekBar.getProgress());
            }
        });
        //回复内容区域
        videoheight = rl_video_content.getLayoutParams().height;
        // Posted so it runs after the first layout pass, when rl_content has a measured height.
        rl_content.post(new Runnable() {
            @Override
            public void run() {
                contentheight = rl_content.getMeasuredHeight();
            }
        });

        // listdata is a JSON array of FollowUpReadBean; the parsed list replaces the empty one the
        // field starts with.
        followUpReadBeanList = new Gson().fromJson(getIntent().getStringExtra("listdata"), new TypeToken<List<FollowUpReadBean>>() {
        }.getType());
        tv_title.setText(pageData.getAlbumName());
        float doneScoreTmp = 0;
        float totalScoreTmp = 0;
        float fluentScoreTmp = 0;
        float accuracyScoreTmp = 0;
        // Counts the entries that carry a score; it is the divisor of all four averages.
        int emptyIndex = 0;
        for (int i = 0; i < followUpReadBeanList.size(); i++) {
            if (followUpReadBeanList.get(i) == null) {
                continue;
            }
            if (followUpReadBeanList.get(i).getRecordScore() == null) {
                continue;
            }
            // Sums are kept as floats so each average is rounded once, at the end.
            totalScoreTmp += followUpReadBeanList.get(i).getRecordScore().getResult().getOverall();
            fluentScoreTmp += followUpReadBeanList.get(i).getRecordScore().getResult().getFluency();
            doneScoreTmp += followUpReadBeanList.get(i).getRecordScore().getResult().getIntegrity();
            accuracyScoreTmp += followUpReadBeanList.get(i).getRecordScore().getResult().getPronunciation();
            emptyIndex++;
        }
        // Guards the division: with no scored entry all four scores stay 0. Example: overalls 72.4
        // and 81.6 sum to 154.0, divided by 2 give 77.0, rounded to 77.
        if (emptyIndex>0){
            totalScore = Math.round(totalScoreTmp / emptyIndex);
            fluentScore =  Math.round(fluentScoreTmp / emptyIndex);
            doneScore  =  Math.round(doneScoreTmp / emptyIndex);
            accuracyScore  =  Math.round(accuracyScoreTmp / emptyIndex);
        }
        tv_score.setText(totalScore + "");
        tv_fluentScore.setText(fluentScore + "");
        tv_doneScore.setText(doneScore + "");
        tv_accuracyScore.setText(accuracyScore + "");
        tv_tips.setText(ScoreTipsUtil.getTips(totalScore));
        // Bands: 59 or less is bad, 60 to 80 normal, above 80 good; so 80 shows normal and 81
        // good.
        if (totalScore<=59){
            img_level.setImageResource(R.mipmap.ic_level_bad);
        }else if (totalScore>59&&totalScore<=80){
            img_level.setImageResource(R.mipmap.ic_level_normal);
        }else {
            img_level.setImageResource(R.mipmap.ic_level_good);
        }
    }

    //生成时间
    public String generateVideoTime(long timesec) {
        // Takes milliseconds and truncates to whole seconds: 3725000 gives hour 1, min 2, sec 5,
        // shown as 01:02:05; 65000 gives 01:05, the hour being dropped when it is 0.
        int totlesce = (int) (timesec / 1000);
        int sec = totlesce % 60;
        int min = ((totlesce / 60) % 60);
        int hour = ((totlesce / 60) / 60);
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, min, sec);
        } else {
            return String.format("%02d:%02d", min, sec);
        }
    }

    /**
     * Toggles from the current isPause and sets the icon at once, without waiting for the next
     * progress event to read the player's state.
     */
    public void play(View view) {
        if (isPause) {
            isPause = false;
            playPauseIv.setImageResource(R.drawable.ic_videopause);
            MediaHelper.getInstance(DubbingPreviewActivity.this).play();
        } else {
            isPause = true;
            playPauseIv.setImageResource(R.drawable.ic_videoplay);
            MediaHelper.getInstance(DubbingPreviewActivity.this).pause();
        }
    }

    /**
     * Handles back, rotation and save; the save branch starts the submit chain that continues in
     * uploadMp3Obs.
     */
    @OnClick({R.id.btn_save, R.id.back, R.id.img_landscape})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // In full screen, back only returns to portrait; otherwise it clears the playlist,
                // stops the player, drops the RxBus subscription and closes.
                if (fullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    exitFullScreen();
                } else {
                    MediaHelper.getInstance(DubbingPreviewActivity.this).clearMusicListNull();
                    MediaHelper.getInstance(DubbingPreviewActivity.this).stop();
                    RxBus.getDefault().unregister(DubbingPreviewActivity.this);
                    DubbingPreviewActivity.this.finish();
                }
                break;
            case R.id.img_landscape:
                // Toggles by the requested orientation rather than by the fullScreen flag; the two
                // are changed together here and in both back paths.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    fullScreen();

                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    exitFullScreen();
                }
                break;
            case R.id.btn_save:
                int averageScore = 0;
                int scoredCount = 0;
                for (int i=0;i<followUpReadBeanList.size();i++){
                    if (followUpReadBeanList.get(i)==null){
                        continue;
                    }
                    if (followUpReadBeanList.get(i).getRecordScore()==null){
                        continue;
                    }
                    averageScore += followUpReadBeanList.get(i).getRecordScore().getResult().getOverall();
                    scoredCount++;
                }
                // Averages the scored entries only and rounds, as the score shown on screen does:
                // overalls 80 and 90 plus one unscored entry give 85. With none scored it is 0.
                averageScore = scoredCount > 0 ? Math.round((float) averageScore / scoredCount) : 0;

                // enableSubmit 0 blocks saving below scoreLimit with a popup; any other value lets
                // the save go on and records the outcome in isPass. With scoreLimit 60, an average
                // of 55 shows the popup when enableSubmit is 0 and submits with isPass 0 when it
                // is 1.
                if (enableSubmit == 0){
                    if (averageScore<scoreLimit){
                        showReportScoreLimit(averageScore);
                        return;
                    }else{
                        isPass = 1;
                    }
                }else{
                    if (averageScore<scoreLimit){
                        isPass = 0;
                    }else{
                        isPass = 1;
                    }
                }

                // From here playback is stopped and the loading dialog stays up until an upload or
                // save callback dismisses it.
                showLoading("正在提交,请稍候");
                MediaHelper.getInstance(DubbingPreviewActivity.this).clearMusicListNull();
                MediaHelper.getInstance(DubbingPreviewActivity.this).stop();
                File wavFile = new File(DubbingPathUtil.dubbingMergeWavPath(pageData.getAlbumId()));
                // Converts the merged WAV to MP3 asynchronously, overwriting an earlier MP3
                // because of -y; the callback then starts the upload chain.
                FFmpeg.executeAsync(new String[]{"-i", DubbingPathUtil.dubbingMergeWavPath(pageData.getAlbumId()), "-y", DubbingPathUtil.dubbingMergeMp3Path(pageData.getAlbumId())}, new ExecuteCallback() {
                    @Override
                    public void apply(final long executionId, final int returnCode) {
                        Log.i("zgj",returnCode+"");
                        uploadMp3Obs();
                    }
                });
                break;


        }

    }

    /**
     * Shows a centred popup comparing the average with scoreLimit, both followed by 分, and dims
     * the window to half opacity while it is open.
     */
    public void showReportScoreLimit(int score) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_report_task_commit, null);
        TextView sureTv = contentView.findViewById(R.id.tv_sure);
        TextView scoreTv = contentView.findViewById(R.id.tv_score);
        TextView tv_scorelimit = contentView.findViewById(R.id.tv_scorelimit);
        scoreTv.setText(score + "分");
        tv_scorelimit.setText(scoreLimit + "分");
        // The last argument makes the popup focusable, so it takes touch and key input; with
        // outside touches turned off, tapping beside it does not close it, and tv_sure dismisses
        // it.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);//设置可否点击外边区域使popup消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        // Each dismissal restores full window opacity, undoing the dimming set before showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.f);
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window; the popup lowers it to 0.5 and its dismiss
     * listener restores 1.0.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Leaves full screen first when active; otherwise clears the playlist, stops the player and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (fullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            exitFullScreen();
        } else {
            MediaHelper.getInstance(DubbingPreviewActivity.this).clearMusicListNull();
            MediaHelper.getInstance(DubbingPreviewActivity.this).stop();
            DubbingPreviewActivity.this.finish();
        }
    }

    /**
     * Stretches the container, the surface and the video box to fill their parents; nothing is
     * saved here, because exitFullScreen restores from videoheight and contentheight captured at
     * start.
     */
    public void fullScreen() {
        LinearLayout.LayoutParams videoLp = (LinearLayout.LayoutParams) fl_layout.getLayoutParams();
        videoLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLp.weight = -1;
        fl_layout.setLayoutParams(videoLp);

        FrameLayout.LayoutParams surfaceviedoLp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        surfaceviedoLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceviedoLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(surfaceviedoLp);

        FrameLayout.LayoutParams videoviewLp = (FrameLayout.LayoutParams) rl_video_content.getLayoutParams();
        videoviewLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoviewLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_video_content.setLayoutParams(videoviewLp);
        fullScreen = true;


    }

    /**
     * Puts the three video views back to videoheight and rl_content to its first measured height,
     * with the surface, video box and content at full width.
     */
    public void exitFullScreen() {
        LinearLayout.LayoutParams videoLp = (LinearLayout.LayoutParams) fl_layout.getLayoutParams();
        videoLp.height = videoheight;
        videoLp.weight = -1;
        fl_layout.setLayoutParams(videoLp);

        FrameLayout.LayoutParams surfaceviedoLp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        surfaceviedoLp.height = videoheight;
        surfaceviedoLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(surfaceviedoLp);

        FrameLayout.LayoutParams videoviewLp = (FrameLayout.LayoutParams) rl_video_content.getLayoutParams();
        videoviewLp.height = videoheight;
        videoviewLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_video_content.setLayoutParams(videoviewLp);


        LinearLayout.LayoutParams content = (LinearLayout.LayoutParams) rl_content.getLayoutParams();
        content.height = contentheight;
        content.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_content.setLayoutParams(content);
        fullScreen = false;
    }


    /**
     * First upload: the MP3 made by FFmpeg. The key built here is replaced by the URL the listener
     * returns, and success moves on to uploadMp4Obs.
     */
    public void uploadMp3Obs(){
        String mp3Url = DubbingPathUtil.dubbingMergeMp3Path(pageData.getAlbumId());
        // Keys are made distinct per upload by the current time in milliseconds under the user's
        // folder.
        userAudioUrl = ObsUpLoadUtils.MOKAO_OBJECT_USERID+ GlobalVariable.getLoginUser().getId() + "/spoken/audio/" + System.currentTimeMillis()+".mp3";
        ObsMgr.getInstance().uploadPresigned(DubbingPreviewActivity.this,"taskID",mp3Url,"SPOKEN","COVER", pageData.getAlbumId(),userAudioUrl,new OnUploadListener() {
            @Override
            public void onSuccess(String userAudio) {
                userAudioUrl = userAudio;
                uploadMp4Obs();
            }

            @Override
            public void onSuccess() {

            }

            // A failure ends the chain here; no later upload or save is started.
            @Override
            public void onFailed() {
                dismissDialog();
                showToast("提交失败");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Second upload: the merged MP4. On success it resets the cursor and starts the per-sentence
     * uploads with the first entry.
     */
    public void uploadMp4Obs(){
        String mp4Url = DubbingPathUtil.dubbingMergeMP4Path(pageData.getAlbumId());
        userVideoUrl = ObsUpLoadUtils.MOKAO_OBJECT_USERID+ GlobalVariable.getLoginUser().getId() + "/spoken/audio/" + System.currentTimeMillis()+".mp4";
        ObsMgr.getInstance().uploadPresigned(DubbingPreviewActivity.this,"taskID",mp4Url,"AUDIO","COVER",pageData.getAlbumId(),userVideoUrl,new OnUploadListener() {
            @Override
            public void onSuccess(String userVideo) {
                userVideoUrl = userVideo;
                upLoadAudioIndex = 0;
                uploadObs(followUpReadBeanList.get(upLoadAudioIndex).getLocalSpeakUrl() );
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed() {
                dismissDialog();
                showToast("提交失败");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Uploads sentence recordings one at a time by recursion, each next call started from the
     * previous success, with upLoadAudioIndex as the shared cursor; entries with no local
     * recording are skipped, and after the last entry the text file follows.
     */
    public void uploadObs(String wavUrl) {
        // An empty path skips the entry; if it was the last one, uploadTxt runs directly, without
        // the completeness check further down.
        if (TextUtils.isEmpty(wavUrl)) {
            upLoadAudioIndex += 1;
            if (upLoadAudioIndex < followUpReadBeanList.size()) {
                uploadObs(followUpReadBeanList.get(upLoadAudioIndex).getLocalSpeakUrl());
            }else{
                uploadTxt();
            }
            return;
        }
        String objectkey = ObsUpLoadUtils.MOKAO_OBJECT_USERID+ GlobalVariable.getLoginUser().getId() + "/spoken/audio/" + System.currentTimeMillis()+".mp3";
        // These uploads pass the user id where the MP3 and MP4 uploads pass the album id.
        ObsMgr.getInstance().uploadPresigned(DubbingPreviewActivity.this,"taskID", wavUrl, "SPOKEN", "COVER", GlobalVariable.getLoginUser().getId() + "", objectkey, new OnUploadListener() {
            @Override
            public void onSuccess(String url) {
                // The returned URL is stored on the entry so uploadTxt can write it beside that
                // sentence's scores.
                followUpReadBeanList.get(upLoadAudioIndex).setUploadSpeakUrl(url);
                upLoadAudioIndex += 1;
                if (upLoadAudioIndex < followUpReadBeanList.size()) {
                    uploadObs(followUpReadBeanList.get(upLoadAudioIndex).getLocalSpeakUrl());
                } else {
                    // Checks that each entry with a local recording now has an uploaded URL; one
                    // missing URL stops the chain with 提交失败.
                    boolean isFinished = true;
                    for(int i=0;i<followUpReadBeanList.size();i++){
                        if (!TextUtils.isEmpty(followUpReadBeanList.get(i).getLocalSpeakUrl()) && TextUtils.isEmpty(followUpReadBeanList.get(i).getUploadSpeakUrl())){
                            isFinished = false;
                        }
                    }
                    if (isFinished){
                        uploadTxt();
                    }else{
                        dismissDialog();
                        showToast("提交失败");
                    }

                }
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed() {
                dismissDialog();
                showToast("提交失败");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Writes one report item per entry in list order, so item i matches sentence i. The JSON goes
     * to txtPath, is uploaded under a words folder, and its URL is passed to
     * saveDubLearningRecord.
     */
    public void uploadTxt() {
        List<FollowUpReadReportScore> followUpReadReportScoreList = new ArrayList<>();
        for (int i = 0; i < followUpReadBeanList.size(); i++) {
            FollowUpReadReportScore followUpReadReportScore = new FollowUpReadReportScore();
            // An unscored entry becomes an empty item, keeping the positions aligned.
            if (followUpReadBeanList.get(i).getRecordScore() == null) {
                followUpReadReportScoreList.add(followUpReadReportScore);
                continue;
            }
            followUpReadReportScore.setAudioUrl(followUpReadBeanList.get(i).getUploadSpeakUrl());
            followUpReadReportScore.setFluency(followUpReadBeanList.get(i).getRecordScore().getResult().getFluency() + "");
            followUpReadReportScore.setIntegrity(followUpReadBeanList.get(i).getRecordScore().getResult().getIntegrity() + "");
            followUpReadReportScore.setPronunciation(followUpReadBeanList.get(i).getRecordScore().getResult().getPronunciation() + "");
            followUpReadReportScore.setOverall(followUpReadBeanList.get(i).getRecordScore().getResult().getOverall() + "");
            followUpReadReportScore.setWords(buildTxtWords(followUpReadBeanList.get(i).getContent(), followUpReadBeanList.get(i).getRecordScore()));
            followUpReadReportScoreList.add(followUpReadReportScore);
        }

        // Pretty printed, with HTML escaping off so characters such as <, > and & stay literal in
        // the file.
        Gson gs = new GsonBuilder()
                .setPrettyPrinting()
                .disableHtmlEscaping()
                .create();
        // The file sits at one fixed path and is rewritten on each save.
        FileUtils.writeText(ObsUpLoadUtils.txtPath, gs.toJson(followUpReadReportScoreList));
        String userTxt = ObsUpLoadUtils.MOKAO_OBJECT_USERID+ GlobalVariable.getLoginUser().getId() + "/spoken/words/" + System.currentTimeMillis()+".txt";
        ObsMgr.getInstance().uploadPresigned(DubbingPreviewActivity.this,"taskID",ObsUpLoadUtils.txtPath, "SPOKEN", "COVER", GlobalVariable.getLoginUser().getId() + "", userTxt, new OnUploadListener() {
            @Override
            public void onSuccess(String txtUrl) {
                saveDubLearningRecord(txtUrl);

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed() {
                dismissDialog();
                showToast("提交失败");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }


    /**
     * Maps each scored word to a character range in the lower-cased sentence text. The details of
     * all sentences are joined first, then each word is found with indexOf, which returns the
     * first occurrence: in "i like it, i do" both i's get begin 0 and end 1, and like gets 2 to 6,
     * end exclusive. Only the text is lower-cased, so a detail word with capitals is not found;
     * words not found are dropped.
     */
    public List<FollowUpReadWords> buildTxtWords(String content, RecordScore recordScore) {
        content = content.toLowerCase();
        List<FollowUpReadWords> followUpReadWordsList = new ArrayList<>();
        List<RecordScore.Sentences.Details> detailsList = new ArrayList<>();
        for (int j = 0; j < recordScore.getResult().getSentences().size(); j++) {
            detailsList.addAll(recordScore.getResult().getSentences().get(j).getDetails());
        }
        for (int i = 0; i < detailsList.size(); i++) {
            int index = content.indexOf(detailsList.get(i).getWord());
            if (index == -1) {
                continue;
            } else {
                FollowUpReadWords followUpReadWords = new FollowUpReadWords();
                followUpReadWords.setBeginIndex(index + "");
                followUpReadWords.setEndIndex(index + detailsList.get(i).getWord().length() + "");
                followUpReadWords.setP(detailsList.get(i).getOverall() + "");
                followUpReadWords.setW(detailsList.get(i).getWord());
                followUpReadWordsList.add(followUpReadWords);
            }
        }
        return followUpReadWordsList;
    }

    /**
     * Sends the finished dubbing as a learning record: album and course fields from pageData, the
     * four averaged scores, the three uploaded URLs and the duration, with subscript and
     * spokenType as fixed strings.
     */
    public void saveDubLearningRecord(String txtUrl) {
        Map<String,String> map = new HashMap<>();
        map.put("albumId",pageData.getAlbumId());
        map.put("albumName",pageData.getAlbumName());
        map.put("authorId",""+GlobalVariable.getLoginUser().getId());
        map.put("courseId",pageData.getId());
        map.put("courseName",pageData.getTitle());
        map.put("courseType",pageData.getType());
        map.put("accuracyScore",""+accuracyScore);
        map.put("doneScore",""+doneScore);
        map.put("fluentScore",""+fluentScore);
        map.put("subscript","0");
        map.put("totalScore",""+totalScore);
        map.put("spokenType","1");
        map.put("words",txtUrl);
        map.put("userAudioUrl",userAudioUrl);
        map.put("userVideoUrl",userVideoUrl);
        map.put("duration",pageData.getVideoDuration());
        // The record id in the response becomes the report id, for the task completion or for the
        // report screen.
        request(ApiProvider.getInstance(DubbingPreviewActivity.this).DFService.saveDubLearningRecord(SetParamsUtil.getRequestBodyfromParam(DubbingPreviewActivity.this,map)), new BaseSubscriber<StudyReportResponse>(DubbingPreviewActivity.this){
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                showToast("提交失败");
            }

            @Override
            public void onNext(StudyReportResponse studyReportResponse) {
                super.onNext(studyReportResponse);
                dismissDialog();
                String task_upload = RxSPTool.getString(DubbingPreviewActivity.this, "task_upload");
                if (!TextUtils.isEmpty(task_upload) && task_upload.equals("true") && studentTaskBean != null) {
                    // In task mode, opened with the task's data, the save is followed by marking
                    // the task complete, with the new record id as the report id. Otherwise the
                    // user chooses between viewing the report and going back.
                    completeRecord(totalScore + "", studyReportResponse.getRows().getId());
                } else {
                    // Clears the playlist and stops the player before offering the report.
                    MediaHelper.getInstance(DubbingPreviewActivity.this).clearMusicListNull();
                    MediaHelper.getInstance(DubbingPreviewActivity.this).stop();
                    showSaveSuccessDialog(String.valueOf(studyReportResponse.getRows().getId()));
                }
            }
        });

    }

    /**
     * Non-cancelable, so the user must choose: view the report, which opens DubbingReportActivity
     * with the record id as _id, or go back; both choices finish this screen.
     */
    private void showSaveSuccessDialog(String reportId) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("保存成功")
                .setMessage("配音已保存，是否查看详细报告？")
                .setPositiveButton("查看报告", (dialogInterface, i) -> {
                    Intent intent = new Intent(DubbingPreviewActivity.this, DubbingReportActivity.class);
                    intent.putExtra("_id", reportId);
                    startActivity(intent);
                    finish();
                })
                .setNegativeButton("返回", (dialogInterface, i) -> {
                    finish();
                }).setCancelable(false).create();
        alertDialog.show();
        // Colours are set after show, since AlertDialog creates its buttons only when shown and
        // getButton returns null before that.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(0xFFEA5B24);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(0xFF333333);
    }

    /**
     * Scores are reported out of 100. The request runs on the IO scheduler, and the screen closes
     * only when a response arrives; an error leaves the screen open and shows 提交失败.
     */
    public void completeRecord(String points, String reportId) {
        // The detail field carries this bean as JSON with the report id set.
        TaskRecordDetailBean taskRecordDetailBean = new TaskRecordDetailBean();
        taskRecordDetailBean.setReportId(reportId);
        Map<String,String> map = new HashMap<>();
        map.put("taskId",studentTaskBean.getTaskId());
        map.put("taskContentId",studentTaskBean.getContentId());
        map.put("completionMethod",studentTaskBean.getCompletionMethod());
        // type 10 and totalScore 100 are fixed; score is the rounded average total and isPass the
        // value chosen on save.
        map.put("type","10");
        map.put("score",points);
        map.put("totalScore","100");
        map.put("isPass",isPass+"");
        map.put("detail",new Gson().toJson(taskRecordDetailBean));
        // The same map goes both as the first argument and, converted, as the request body.
        ApiProvider.getInstance(this).DFService.complete(map,SetParamsUtil.getRequestBodyfromParam(this, map))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseResponse>(this){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> showToast("提交失败"));
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Success closes the screen without a message; the loading dialog was
                        // already dismissed in saveDubLearningRecord.
                        DubbingPreviewActivity.this.finish();
                    }
                });
    }

}
