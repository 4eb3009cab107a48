/*
 * Runs a video lesson screen on top of the shared MediaHelper player. On setup it restores a saved
 * play list from preferences, hands it to the player, attaches the surface for video output and
 * fills in the title, course and intro texts. Two RxBus subscriptions then keep the screen in
 * step: track-change messages refresh the texts and duration, and position messages refresh the
 * play/pause icon, the elapsed time and the seek bar. The fullScreen and exitFullScreen methods
 * share the height captured at the end of initViewAndData, and onDestroy clears the list, stops
 * playback and drops the subscriptions.
 */
package com.welsavel.android.ui.player;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.welsavel.android.api.model.MusicList;
import com.welsavel.android.bean.Music;
import com.welsavel.android.msg.PlayingMusicChangeMsg;
import com.welsavel.android.msg.PlayingMusicCurrentMillMsg;
import com.welsavel.android.ui.BaseDbActivity;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

public class VideoPlayerActivity extends BaseDbActivity implements View.OnClickListener {


    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_content)
    TextView tv_content;//课程
    @BindView(R.id.tv_intro)
    TextView tv_intro;//课程描述
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.durationTv)
    TextView durationTv;
    @BindView(R.id.progressSb)
    SeekBar progressSb;
    @BindView(R.id.playPauseIv)
    ImageView playPauseIv;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }


    /**
     * Track the screen treats as current. It is replaced on every track-change message and handed
     * to completeRecord when the user leaves.
     */
    private Music playingMusic;
    /**
     * True means paused, so the icon shows the play image. play() flips it, and each position
     * message reloads it from getPlayStatus.
     */
    public Boolean isPause = false;
    /**
     * Index set only by the setup branches below; it stays -1 when the playing track already
     * matches the saved list entry.
     */
    int pos = -1;
    /**
     * Layout height of rl_content, read at the end of initViewAndData; exitFullScreen gives all
     * three views this height back.
     */
    int height = -1;

    /**
     * Empty default, kept when the "musicdata" preference is empty.
     */
    MusicList musicList = new MusicList();

    @Override
    public void initViewAndData() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //播放倍速初值
        MediaHelper.getInstance(this).setSpeed(1f);
        MediaHelper.getInstance(this).setCurrentSpeed(2);
        // The list and its saved position are stored as JSON under "musicdata".
        if (!TextUtils.isEmpty(RxSPTool.getString(this, "musicdata"))) {
            musicList = new Gson().fromJson(RxSPTool.getString(this, "musicdata"), MusicList.class);
        }


        // A "musicseeplayer" value of "true" loads the list without calling setSourcePlay and
        // resets the flag to "false", so the next opening starts the source. Any other value, or
        // an empty one, loads the list and starts it.
        if (!TextUtils.isEmpty(RxSPTool.getString(this, "musicseeplayer"))) {
            if (RxSPTool.getString(this, "musicseeplayer").equals("true")) {
                MediaHelper.getInstance(this).setMusicList(musicList.getData(), musicList.getPos());
                RxSPTool.putString(this, "musicseeplayer", "false");
            } else {
                MediaHelper.getInstance(this).setMusicList(musicList.getData(), musicList.getPos());
                MediaHelper.getInstance(this).setSourcePlay();
            }
        } else {
            MediaHelper.getInstance(this).setMusicList(musicList.getData(), musicList.getPos());
            MediaHelper.getInstance(this).setSourcePlay();
        }

        // Assigns and tests in one step. With no track it reads the track and index again, and
        // closes the screen if there is still none, returning before any view setup or
        // subscription.
        if ((playingMusic = MediaHelper.getInstance(this).getMusic()) == null) {
            playingMusic = MediaHelper.getInstance(this).getMusic();
            pos = MediaHelper.getInstance(this).getPos();
            if (playingMusic == null) {
                finish();
                return;
            }
        } else {
            // Compares the playing URL with the saved list entry, treating a saved position of -1
            // as the first entry. On a mismatch pos records that index, e.g. saved position 3 with
            // a different URL playing gives pos = 3.
            if (musicList.getPos() == -1) {
                if (!playingMusic.getCurriculumUrl().equals(musicList.getData().get(0).getCurriculumUrl())) {
                    playingMusic = MediaHelper.getInstance(this).getMusic();
                    pos = 0;
                }
            } else {
                if (!playingMusic.getCurriculumUrl().equals(musicList.getData().get(musicList.getPos()).getCurriculumUrl())) {
                    playingMusic = MediaHelper.getInstance(this).getMusic();
                    pos = musicList.getPos();
                }
            }
            // Syncs the icon with the player's real state.
            isPause = MediaHelper.getInstance(this).getPlayStatus();
            if (isPause) {
                playPauseIv.setImageResource(R.drawable.ic_videoplay);
            } else {
                playPauseIv.setImageResource(R.drawable.ic_videopause);
            }
        }
        inVisableDbTitleBar();
        // Reached only when the player holds a track, because the null case returned above.
        tv_title.setText(MediaHelper.getInstance(this).getMusic().getAlbumName());
        tv_content.setText(MediaHelper.getInstance(this).getMusic().getCurriculumName());
        tv_intro.setText(MediaHelper.getInstance(this).getMusic().getIntro());


        // Each text changes only when the new value is non-null, so a missing field keeps the
        // previous track's text.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicChangeMsg>() {
            @Override
            public void onEvent(PlayingMusicChangeMsg msg) {
                playingMusic = msg.getMusic();
                if (msg.getMusic().getAlbumName() != null) {
                    tv_title.setText(msg.getMusic().getAlbumName());
                }
                if (msg.getMusic().getCurriculumName() != null) {
                    tv_content.setText(msg.getMusic().getCurriculumName());
                }
                if (msg.getMusic().getIntro() != null) {
                    tv_intro.setText(msg.getMusic().getIntro());
                }
                durationTv.setText(generateTime(MediaHelper.getInstance(VideoPlayerActivity.this).getDuration()));
            }
        });
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicCurrentMillMsg>() {
            @Override
            public void onEvent(PlayingMusicCurrentMillMsg msg) {
                // The icon follows the player on every tick, which also corrects it after play()
                // changed it ahead of the player.
                isPause = MediaHelper.getInstance(VideoPlayerActivity.this).getPlayStatus();
                if (isPause) {
                    playPauseIv.setImageResource(R.drawable.ic_videoplay);
                } else {
                    playPauseIv.setImageResource(R.drawable.ic_videopause);
                }
                progressTv.setText(generateTime(msg.getPos()));
                durationTv.setText(generateTime(MediaHelper.getInstance(VideoPlayerActivity.this).getDuration()));
                // Gives the position as a percentage. The 100L makes the product long, so it
                // cannot overflow int: 90,000 ms of 600,000 ms gives 9,000,000 / 600,000 = 15.
                int progress = (int) (msg.getPos() * 100L / MediaHelper.getInstance(VideoPlayerActivity.this).getDuration());
                progressSb.setProgress(progress);
            }
        });

        // Output is attached when the surface exists, redrawn on size changes and detached on
        // destroy, so the player never draws to a released surface.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                MediaHelper.getInstance(VideoPlayerActivity.this).getAliyunVodPlayer().setDisplay(surfaceHolder);

            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                // 重绘
                MediaHelper.getInstance(VideoPlayerActivity.this).getAliyunVodPlayer().redraw();

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // 当surfaceView关闭时，重置surface
                MediaHelper.getInstance(VideoPlayerActivity.this).getAliyunVodPlayer().setDisplay(null);

            }
        });

        // Tapping the video shows or hides the bottom control bar.
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ll_bottom.getVisibility() == View.VISIBLE) {
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    ll_bottom.setVisibility(View.VISIBLE);
                }
            }
        });
        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Seeks only on user drags; the setProgress calls from position messages arrive
                // with fromUser false and do not seek. The bar's value is passed on as it stands.
                if (b) {
                    MediaHelper.getInstance(VideoPlayerActivity.this).seekTo(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once more with the final value when the finger lifts.
                MediaHelper.getInstance(VideoPlayerActivity.this).seekTo(seekBar.getProgress());
            }
        });
        // Read after the views are bound, before any full-screen switch can change the height.
        height = rl_content.getLayoutParams().height;
    }

    /**
     * Turns milliseconds into mm:ss, or hh:mm:ss once an hour is reached. For example, 3,725,000
     * ms is 3725 s, giving 01:02:05, and 65,000 ms gives 01:05.
     */
    public String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }


    /**
     * Flips isPause and sends the matching command. The icon changes at once, and later position
     * messages set it again from the player.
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


    /**
     * Clears the list and stops the player, then unregisters so no bus callback touches the views
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaHelper.getInstance(this).clearMusicListNull();
        MediaHelper.getInstance(this).stop();
        RxBus.getDefault().unregister(this);

    }

    /**
     * The landscape button switches by the requested orientation. Back leaves full screen first;
     * otherwise it stops the timer, records the shown track and finishes.
     */
    @OnClick({R.id.img_landscape, R.id.back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_landscape:
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    //切换成横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    fullScreen();
                } else {
                    //切换成竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    exitFullScreen();
                }
                break;
            case R.id.back:
                if (fullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    exitFullScreen();
                } else {
                    MediaHelper.getInstance(this).stopTimer(); // 停止计时
                    MediaHelper.getInstance(this).completeRecord(playingMusic);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button, so the system back key also leaves full screen before
        // leaving the screen.
        if (fullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            exitFullScreen();
        } else {
            MediaHelper.getInstance(this).stopTimer(); // 停止计时
            MediaHelper.getInstance(this).completeRecord(playingMusic);
            finish();
        }
    }

    /**
     * 全屏
     */
    public void fullScreen() {
        // The casts expect fl_layout inside a LinearLayout and the other two views inside
        // FrameLayouts; other parents throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fl_layout.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.weight = ViewGroup.LayoutParams.MATCH_PARENT;
        fl_layout.setLayoutParams(params);

        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(params1);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) rl_content.getLayoutParams();
        params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_content.setLayoutParams(params2);

        fullScreen = true;

    }

    /**
     * Chooses whether back leaves full screen or leaves the screen.
     */
    private boolean fullScreen = false;

    /**
     * 退出全屏
     */
    public void exitFullScreen() {

        // Gives the container, surface and overlay back the height captured at setup.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fl_layout.getLayoutParams();
        params.height = height;
        params.weight = ViewGroup.LayoutParams.MATCH_PARENT;
        fl_layout.setLayoutParams(params);

        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        params1.height = height;
        params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(params1);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) rl_content.getLayoutParams();
        params2.height = height;
        params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_content.setLayoutParams(params2);

        fullScreen = false;
    }


}
