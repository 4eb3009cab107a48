/*
 * Shows the score report for one dubbing record: the "_id" extra selects the record, and the video
 * is played on the SurfaceView through MediaHelper. getDubbingDetail's onNext calls
 * fetchRemoteDubVideo, whose branches all end in setData, so playback and the score views are
 * filled only after the remote dub video lookup succeeds, fails or is skipped. During playback,
 * RxBus progress events update the seek bar and time labels, and the user's seeks go back to
 * MediaHelper. Fullscreen swaps layout params between MATCH_PARENT and heights captured at
 * startup; the fullScreen flag makes back leave fullscreen before leaving the screen.
 */
package com.welsavel.android.ui.discovery;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.api.response.DubbingReportDetailResponse;
import com.welsavel.android.bean.Music;
import com.welsavel.android.msg.PlayingMusicCurrentMillMsg;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.utils.DubbingPathUtil;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.ScoreFormatUtil;
import com.welsavel.android.utils.ScoreTipsUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DubbingReportActivity extends BaseDbActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.durationTv)
    TextView durationTv;
    @BindView(R.id.progressSb)
    SeekBar progressSb;
    @BindView(R.id.playPauseIv)
    ImageView playPauseIv;
    @BindView(R.id.rl_video_content)
    RelativeLayout rl_video_content;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.tv_accuracyScore)
    TextView tv_accuracyScore;
    @BindView(R.id.tv_doneScore)
    TextView tv_doneScore;
    @BindView(R.id.tv_fluentScore)
    TextView tv_fluentScore;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.img_level) ImageView img_level;
    /**
     * Portrait height of the video container, read from its layout params in initViewAndData and
     * written back by exitFullScreen; -1 until then.
     */
    int videoheight = -1;
    /**
     * Measured height of rl_content, filled in after the first layout pass and restored by
     * exitFullScreen.
     */
    int contentheight = -1;
    /**
     * isPause follows the player state, re-read on each progress event; fullScreen is set only by
     * fullScreen() and exitFullScreen() and decides what back does.
     */
    public Boolean isPause = false, fullScreen = false;
    /**
     * Playlist item whose curriculum URL setData fills with the chosen source; setData adds it to
     * musicData and hands that list to MediaHelper at index 0.
     */
    Music playingMusic = new Music();
    ArrayList<Music> musicData = new ArrayList<>();
    /**
     * Report response, null until getDubbingDetail's onNext runs; setData reads every score from
     * it and btn_save forwards it as the "data" extra.
     */
    DubbingReportDetailResponse data;
    /**
     * Set only when the first dubList row for the album carries a non-empty dub video; setData
     * uses it only when the user video URL is empty.
     */
    private String mRemoteDubVideoUrl;

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Sets playback to 1.0x before the report video is loaded.
        MediaHelper.getInstance(this).setSpeed(1.0f);
        MediaHelper.getInstance(this).setCurrentSpeed(2);
        // Starts the chain getDubbingDetail -> fetchRemoteDubVideo -> setData; the listeners below
        // are attached in the same call.
        getDubbingDetail(getIntent().getStringExtra("_id"));
        // Progress events drive the play icon, both time labels and the seek bar. The subscription
        // is dropped on the back paths and in BaseDbActivity.onDestroy.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicCurrentMillMsg>() {
            @Override
            public void onEvent(PlayingMusicCurrentMillMsg msg) {
                // The state is read back from the player rather than kept locally, so the icon
                // also follows pauses that did not go through play().
                isPause = MediaHelper.getInstance(DubbingReportActivity.this).getPlayStatus();
                if (isPause) {
                    playPauseIv.setImageResource(R.drawable.ic_videoplay);
                } else {
                    playPauseIv.setImageResource(R.drawable.ic_videopause);
                }
                progressTv.setText(generateVideoTime(msg.getPos()));
                durationTv.setText(generateVideoTime(MediaHelper.getInstance(DubbingReportActivity.this).getDuration()));
                // Progress is a percentage: pos 30000 ms of a 120000 ms duration gives
                // 30000*100/120000 = 25. The duration check avoids dividing by zero before the
                // length is known, and 100L keeps the product in long arithmetic.
                long duration = MediaHelper.getInstance(DubbingReportActivity.this).getDuration();
                if (duration > 0) {
                    int position = (int) (msg.getPos() * 100L / duration);
                    progressSb.setProgress(position);
                }
            }
        });
        //设置SurfaceHolder.Callback
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // Connects the player to the surface once the surface exists; setData does the
                // same when the surface is already valid, so either order works.
                MediaHelper.getInstance(DubbingReportActivity.this).getAliyunVodPlayer().setSurface(surfaceHolder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                // Asks the player to redraw after a size change, such as entering or leaving
                // fullscreen.
                MediaHelper.getInstance(DubbingReportActivity.this).getAliyunVodPlayer().redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            }
        });
        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Only user drags seek; setProgress calls from the RxBus handler arrive with
                // fromUser false, so they do not loop back into seekTo.
                if (b) {
                    // The bar's progress value is passed to seekTo as it is, not converted to
                    // milliseconds here.
                    MediaHelper.getInstance(DubbingReportActivity.this).seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once more to where the drag ended.
                MediaHelper.getInstance(DubbingReportActivity.this).seekTo(seekBar.getProgress());
            }
        });
        // Captured before any fullscreen change, so that exitFullScreen has the portrait height to
        // restore.
        videoheight = rl_video_content.getLayoutParams().height;
        // post runs after layout, when getMeasuredHeight holds a real value instead of 0.
        rl_content.post(new Runnable() {
            @Override
            public void run() {
                contentheight = rl_content.getMeasuredHeight();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dubbing_report;
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once an hour is reached; sub-second parts are
     * truncated. Example: 3725000 ms -> 3725 s -> "01:02:05"; 65000 ms -> "01:05".
     */
    public String generateVideoTime(long position) {
        int totalSeconds = (int) (position / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Toggles on the local isPause flag and updates the icon right away instead of waiting for the
     * next progress event.
     */
    public void play(View view) {
        if (isPause) {
            isPause = false;
            playPauseIv.setImageResource(R.drawable.ic_videopause);
            MediaHelper.getInstance(this).play();
        } else {
            isPause = true;
            playPauseIv.setImageResource(R.drawable.ic_videoplay);
            MediaHelper.getInstance(this).pause();
        }
    }

    @OnClick({R.id.img_landscape, R.id.back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_landscape:
                // Chooses the direction from the requested orientation, not from the fullScreen
                // flag.
                if (DubbingReportActivity.this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    DubbingReportActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    fullScreen();
                } else {
                    DubbingReportActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    exitFullScreen();
                }
                break;
            case R.id.back:
                // While in fullscreen, back only returns to portrait; a second press leaves the
                // screen.
                if (fullScreen) {
                    DubbingReportActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    exitFullScreen();
                } else {
                    // The playlist is cleared, the player stopped and the RxBus subscription
                    // dropped before finish, so no progress event reaches the closing screen.
                    MediaHelper.getInstance(this).clearMusicListNull();
                    MediaHelper.getInstance(this).stop();
                    RxBus.getDefault().unregister(this);
                    finish();
                }
                break;
            case R.id.btn_save:
                // Pauses playback before opening the detail screen, which receives the whole
                // report response.
                playPauseIv.setImageResource(R.drawable.ic_videoplay);
                MediaHelper.getInstance(this).pause();
                Intent intent = new Intent(this, DubbingReportDetailActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Follows the same two-step rule as the back button in onClick.
        if (fullScreen) {
            DubbingReportActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            exitFullScreen();
        } else {
            MediaHelper.getInstance(this).clearMusicListNull();
            MediaHelper.getInstance(this).stop();
            RxBus.getDefault().unregister(this);
            finish();
        }
    }

    /**
     * Stretches the frame, the surface and the video container to MATCH_PARENT and marks the
     * screen as fullscreen.
     */
    public void fullScreen() {
        LinearLayout.LayoutParams pr01 = (LinearLayout.LayoutParams) fl_layout.getLayoutParams();
        pr01.height = ViewGroup.LayoutParams.MATCH_PARENT;
        pr01.weight = ViewGroup.LayoutParams.MATCH_PARENT;
        fl_layout.setLayoutParams(pr01);
        FrameLayout.LayoutParams pr02 = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        pr02.height = ViewGroup.LayoutParams.MATCH_PARENT;
        pr02.width = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(pr02);
        FrameLayout.LayoutParams pr03 = (FrameLayout.LayoutParams) rl_video_content.getLayoutParams();
        pr03.height = ViewGroup.LayoutParams.MATCH_PARENT;
        pr03.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_video_content.setLayoutParams(pr03);
        fullScreen = true;
    }

    /**
     * Restores the heights captured in initViewAndData. rl_content is reset too, to its measured
     * height, even though fullScreen() leaves it unchanged.
     */
    public void exitFullScreen() {
        LinearLayout.LayoutParams pr01 = (LinearLayout.LayoutParams) fl_layout.getLayoutParams();
        pr01.height = videoheight;
        pr01.weight = ViewGroup.LayoutParams.MATCH_PARENT;
        fl_layout.setLayoutParams(pr01);
        FrameLayout.LayoutParams pr02 = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        pr02.height = videoheight;
        pr02.width = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(pr02);
        FrameLayout.LayoutParams pr03 = (FrameLayout.LayoutParams) rl_video_content.getLayoutParams();
        pr03.height = videoheight;
        pr03.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_video_content.setLayoutParams(pr03);
        LinearLayout.LayoutParams pr04 = (LinearLayout.LayoutParams) rl_content.getLayoutParams();
        pr04.height = contentheight;
        pr04.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_content.setLayoutParams(pr04);
        fullScreen = false;
    }


    /**
     * Posts {"id": id} as the request body. The dialog is dismissed on completion or on error.
     */
    private void getDubbingDetail(final String id){
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("id", id);
        request(ApiProvider.getInstance(this).DFService.getDubRecordDetail(SetParamsUtil.getRequestBodyfromParam(this, mapParam)), new BaseSubscriber<DubbingReportDetailResponse>(this){
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onNext(DubbingReportDetailResponse dubbingReportDetailResponse) {
                super.onNext(dubbingReportDetailResponse);

                // Playback continues only when the response has rows; otherwise nothing plays and
                // the score views keep their layout defaults.
                data = dubbingReportDetailResponse;

                if(null != data && null != data.getRows()){
                    fetchRemoteDubVideo();
                }

            }
        });
    }

    public void setData() {
        // priority: user video -> remote dubbing video -> video -> local merged mp4 -> local mp4 -> audio
        String videoUrl = data.getRows().getUserVideoUrl();

        // Each later step runs only while videoUrl is still empty, so the first non-empty source
        // in the priority order wins.
        if (TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(mRemoteDubVideoUrl)) {
            videoUrl = mRemoteDubVideoUrl;
        }

        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = data.getRows().getVideoUrl();
        }

        if (TextUtils.isEmpty(videoUrl)) {
            String albumId = data.getRows().getAlbumId();
            if (!TextUtils.isEmpty(albumId)) {
                // Local files are found by the album id; the merged mp4 is checked first, and only
                // a file that exists is used.
                String mergedMp4 = DubbingPathUtil.dubbingMergeMP4Path(albumId);
                String mp4 = DubbingPathUtil.dubbingMp4Path(albumId);
                if (new File(mergedMp4).exists()) {
                    videoUrl = mergedMp4;
                } else if (new File(mp4).exists()) {
                    videoUrl = mp4;
                }
            }
        }

        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = data.getRows().getSound();
        }

        // Falls back to an empty string when every source is missing, so the playlist item never
        // holds null.
        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = "";
        }

        playingMusic.setCurriculumUrl(videoUrl);

        musicData.add(playingMusic);
        MediaHelper.getInstance(this).setMusicList(musicData, 0);
        MediaHelper.getInstance(this).setSourcePlay();

        //将SurfaceView传给该播放器
        if (surfaceView.getHolder() != null && surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            MediaHelper.getInstance(this).getAliyunVodPlayer().setSurface(surfaceView.getHolder().getSurface());
        }

        MediaHelper.getInstance(this).play();
        // Reads the state back after play() rather than assuming that playback started.
        isPause = MediaHelper.getInstance(this).getPlayStatus();
        if (isPause){
            playPauseIv.setImageResource(R.drawable.ic_videoplay);
        }else {
            playPauseIv.setImageResource(R.drawable.ic_videopause);
        }
        tv_title.setText(data.getRows().getAlbumName());
        // The formatted total is shown here; the raw string is parsed again below to choose the
        // tip and level icon.
        tv_score.setText(ScoreFormatUtil.format(data.getRows().getTotalScore(), 6));
        tv_fluentScore.setText(data.getRows().getFluentScore());
        tv_doneScore.setText(data.getRows().getDoneScore());
        tv_accuracyScore.setText(data.getRows().getAccuracyScore());

        // The score stays 0 when the total is empty or not a number. A decimal total such as
        // "85.5" is truncated to 85.
        int score = 0;
        String totalScore = data.getRows().getTotalScore();
        if(!TextUtils.isEmpty(totalScore)){
            try{
                score = (int) Double.parseDouble(totalScore);
            }catch (NumberFormatException e){
                LogUtil.w("DubbingReportActivity",e.toString());
            }
        }
        tv_tips.setText(ScoreTipsUtil.getTips(score));
        // Score bands: 0-59 bad, 60-80 normal, 81 and above good. Example: 80 gives normal and 81
        // gives good; an unparseable total stays 0 and gives bad.
        if (score<=59){
            img_level.setImageResource(R.mipmap.ic_level_bad);
        }else if (score<=80){
            img_level.setImageResource(R.mipmap.ic_level_normal);
        }else{
            img_level.setImageResource(R.mipmap.ic_level_good);
        }


    }

    /**
     * Looks up the first dub list entry for the record's album to find a remote dub video. Each
     * branch ends in setData, so the report is still shown when the album id is missing or the
     * request fails.
     */
    private void fetchRemoteDubVideo() {
        if (data == null || data.getRows() == null) {
            setData();
            return;
        }

        String albumId = data.getRows().getAlbumId();
        if (TextUtils.isEmpty(albumId)) {
            setData();
            return;
        }

        // Paging is sent twice, as string headers and as numbers in the body. Page 0 with size 1
        // means only the first match is ever read.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("currentPage", "0");
        headerMap.put("pageSize", "1");

        Map<String, Object> bodyParam = new HashMap<>();
        bodyParam.put("currentPage", 0);
        bodyParam.put("pageSize", 1);
        // The body's "condition" is a list holding one filter: albumId eq the record's album id.
        List<Map<String, Object>> conditions = new ArrayList<>();
        Map<String, Object> condition = new HashMap<>();
        condition.put("column", "albumId");
        condition.put("operator", "eq");
        condition.put("value", albumId);
        conditions.add(condition);
        bodyParam.put("condition", conditions);

        // The request runs on the io scheduler and the callbacks on the main thread, because
        // setData touches views.
        ApiProvider.getInstance(this).DFService.dubList(headerMap, SetParamsUtil.getRequestBodyfromMap(this, bodyParam))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseSubscriber<CourseAlumbResponse>(this) {
                @Override
                public void onNext(CourseAlumbResponse courseAlumbResponse) {
                    super.onNext(courseAlumbResponse);
                    if (courseAlumbResponse != null && courseAlumbResponse.getRows() != null
                            && courseAlumbResponse.getRows().getPageData() != null
                            && !courseAlumbResponse.getRows().getPageData().isEmpty()) {
                        // Only row 0 is inspected; an empty dubVideo leaves mRemoteDubVideoUrl as
                        // it was.
                        String dubVideo = courseAlumbResponse.getRows().getPageData().get(0).getDubVideo();
                        if (!TextUtils.isEmpty(dubVideo)) {
                            mRemoteDubVideoUrl = dubVideo;
                        }
                    }
                    setData();
                }

                @Override
                public void onError(Throwable e) {
                    // On error the remote URL stays unset and setData falls through to the other
                    // sources.
                    super.onError(e);
                    setData();
                }
            });
    }

    /**
     * Builds the same paging and albumId filter as fetchRemoteDubVideo, but with string values
     * only; the condition list is serialized to a JSON string with Gson.
     */
    private Map<String, String> buildDubCourseBody(String albumId) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "0");
        map.put("pageSize", "1");
        List<Map<String, Object>> conditions = new ArrayList<>();
        Map<String, Object> condition = new HashMap<>();
        condition.put("column", "albumId");
        condition.put("operator", "eq");
        condition.put("value", albumId);
        conditions.add(condition);
        map.put("condition", new Gson().toJson(conditions));
        return map;
    }

}
