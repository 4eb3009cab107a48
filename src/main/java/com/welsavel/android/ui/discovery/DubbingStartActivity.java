/*
 * Previews a dubbing item before dubbing begins: it reads the item from the intent's "data" extra
 * and a JSON tag list from its "tag" extra, lays the tags out across three rows, and plays the
 * item's video through the shared MediaHelper singleton onto the SurfaceView. Position updates
 * arrive as RxBus PlayingMusicCurrentMillMsg events and drive the time labels, seek bar and
 * play/pause icon, while seek-bar drags go back to MediaHelper. The landscape button switches
 * between a stretched layout and one restored from heights captured during setup. The start button
 * stops the player, clears its list and opens DubbingDetailActivity with the same item, finishing
 * this screen.
 */
package com.welsavel.android.ui.discovery;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import com.welsavel.android.api.model.TagBean;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.bean.Music;
import com.welsavel.android.msg.PlayingMusicCurrentMillMsg;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.utils.DubbingPathUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DubbingStartActivity extends BaseDbActivity {

    @BindView(R.id.btn)
    Button btn;//开始配音
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    @BindView(R.id.tv_title)
    TextView tv_title;//影片名称
    @BindView(R.id.tv_uploadname)
    TextView tv_uploadname;//添加者

    @BindView(R.id.rl_intro)
    RelativeLayout rl_intro;//内容介绍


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

    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;

    /**
     * Height taken from rl_video_content's layout params in initViewAndData and written back by
     * exitFullScreen; it stays -1 until captured, and -1 as a layout height equals MATCH_PARENT.
     */
    int videoheight = -1;
    /**
     * Measured height of rl_content, set only when the post in initViewAndData runs after layout;
     * exitFullScreen writes it back as rl_content's height, and until then the -1 would act as
     * MATCH_PARENT.
     */
    int contentheight = -1;

    @BindView(R.id.ll_addview1)
    LinearLayout ll_addview1;
    @BindView(R.id.ll_addview2)
    LinearLayout ll_addview2;
    @BindView(R.id.ll_addview3)
    LinearLayout ll_addview3;


    /**
     * Item shown on this screen, taken from the "data" extra; initViewAndData and setData read it
     * without a null check, so the launching intent must supply it, and the start button forwards
     * it unchanged.
     */
    CourseAlumbResponse.PageData pageData = null;

    Music playingMusic=new Music();
    /**
     * Mirrors MediaHelper's play status, where true means paused and the play icon is shown; the
     * chained assignment two lines down sets both it and fullScreen to false.
     */
    public Boolean isPause;
    private boolean isFinish = false;
    public Boolean fullScreen = isPause = false;
    ArrayList<Music> musicData = new ArrayList<>();
    List<TagBean> tagBeansList = new ArrayList<>();//标签

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }


    /**
     * 配音入口
     */
    @Override
    public void initViewAndData() {
        //隐藏顶部bar
        inVisableDbTitleBar();
        //设置屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置播放器播放速度为1
        MediaHelper.getInstance(DubbingStartActivity.this).setSpeed(1.0F);
        MediaHelper.getInstance(DubbingStartActivity.this).setCurrentSpeed(2);


        pageData = (CourseAlumbResponse.PageData) getIntent().getSerializableExtra("data");

        // The tag extra is a JSON array of TagBean, and the TypeToken supplies the generic list
        // type Gson needs; the loop below reads its size, so the extra must be present.
        String tagList = getIntent().getStringExtra("tag");
        //影视考试之类的
        tagBeansList = new Gson().fromJson(tagList, new TypeToken<List<TagBean>>() {
        }.getType());

        // Tags go round-robin into three rows by i % 3 while styles alternate by i % 2, so the two
        // patterns drift: with five tags, row one gets tags 0 and 3, row two 1 and 4, row three 2,
        // and tags 0, 2, 4 use the level style while 1 and 3 use the type style.
        for (int i = 0; i < tagBeansList.size(); i++) {
            TextView textView = new TextView(DubbingStartActivity.this);
            textView.setText(tagBeansList.get(i).getName());
            textView.setTextSize(14);
            // setPadding and setMargins take pixels while setTextSize(14) is in scaled pixels, so
            // the text follows the font-size setting but the padding and 20-pixel row gap do not.
            textView.setPadding(20, 8, 20, 8);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 20);
            textView.setLayoutParams(params);
            // 标签颜色交替显示
            if (i % 2 == 0) {
                textView.setBackground(getResources().getDrawable(R.drawable.bg_dubbing_level));
                textView.setTextColor(Color.parseColor("#479D49"));
            } else {
                textView.setBackground(getResources().getDrawable(R.drawable.bg_dubbing_type));
                textView.setTextColor(Color.parseColor("#57A3E9"));
            }
            switch (i % 3) {
                case 0:
                    ll_addview1.addView(textView);
                    break;
                case 1:
                    ll_addview2.addView(textView);
                    break;
                case 2:
                    ll_addview3.addView(textView);
                    break;
            }
        }


        //获取当前状态
        playingMusic.setCurriculumUrl (DubbingPathUtil.dubbingMp4Path(pageData.getAlbumId()));
        musicData.add(playingMusic);
        MediaHelper.getInstance(DubbingStartActivity.this).setMusicList(musicData, 0);
        MediaHelper.getInstance(DubbingStartActivity.this).setSourcePlay();
        if (playingMusic == null) {
            isPause = MediaHelper.getInstance(DubbingStartActivity.this).getPlayStatus();
            if (isPause) {
                playPauseIv.setImageResource(R.drawable.ic_videoplay);
            } else {
                playPauseIv.setImageResource(R.drawable.ic_videopause);
            }
        }

        // Subscribed with this activity as the key; the back-button branch of onClick unregisters
        // with the same key. Each event re-reads the real play status, so the icon follows the
        // player even after play() has guessed it.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicCurrentMillMsg>() {
            @Override
            public void onEvent(PlayingMusicCurrentMillMsg msg) {
                isPause = MediaHelper.getInstance(DubbingStartActivity.this).getPlayStatus();
                if (isPause) {
                    playPauseIv.setImageResource(R.drawable.ic_videoplay);
                } else {
                    playPauseIv.setImageResource(R.drawable.ic_videopause);
                }
                progressTv.setText(generateVideoTime(msg.getPos()));
                durationTv.setText(generateVideoTime(MediaHelper.getInstance(DubbingStartActivity.this).getDuration()));
                // Converts position to a percent of duration, with 100L making the product long:
                // for a position of 45000 ms and a duration of 180000 ms, 4500000 / 180000 gives
                // 25.
                int progress = (int) (msg.getPos() * 100L / MediaHelper.getInstance(DubbingStartActivity.this).getDuration());
                progressSb.setProgress(progress);
            }
        });

        // The player can only render once the surface exists, so setSurface waits for
        // surfaceCreated; surfaceChanged asks it to redraw at the new size, as happens when
        // orientation switches.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                MediaHelper.getInstance(DubbingStartActivity.this).getAliyunVodPlayer().setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                MediaHelper.getInstance(DubbingStartActivity.this).getAliyunVodPlayer().redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });

        // The raw seek-bar value goes straight to seekTo, on each user-driven change while
        // dragging and once more with the final value on release.
        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    MediaHelper.getInstance(DubbingStartActivity.this).seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MediaHelper.getInstance(DubbingStartActivity.this).seekTo(seekBar.getProgress());
            }
        });
        // Read before any layout pass, so this is the height declared in the layout file, not a
        // measured one.
        videoheight = rl_video_content.getLayoutParams().height;
        // Posting defers the read until the view has been laid out, when getMeasuredHeight holds a
        // real value.
        rl_content.post(new Runnable() {
            @Override
            public void run() {
                contentheight = rl_content.getMeasuredHeight();
            }
        });
        setData();
    }

    public void setData() {
        tv_title.setText(pageData.getTitle());
        tv_uploadname.setText(pageData.getManagerName());
    }

    /**
     * 左上角关闭返回
     */
    @OnClick({R.id.btn, R.id.back, R.id.img_landscape})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                isFinish = true;
                if (fullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    exitFullScreen();
                } else {
                    MediaHelper.getInstance(DubbingStartActivity.this).clearMusicListNull();
                    MediaHelper.getInstance(DubbingStartActivity.this).stop();
                    RxBus.getDefault().unregister(DubbingStartActivity.this);
                    finish();
                }
                break;
            // The shared player is stopped and cleared before DubbingDetailActivity opens, and
            // finish() removes this screen from the back stack, so leaving the detail screen does
            // not return here.
            case R.id.btn:
                MediaHelper.getInstance(DubbingStartActivity.this).clearMusicListNull();
                MediaHelper.getInstance(DubbingStartActivity.this).stop();


                Intent intent = new Intent(DubbingStartActivity.this, DubbingDetailActivity.class);
                intent.putExtra("data", pageData);
                startActivity(intent);
                finish();
                break;
            case R.id.img_landscape:
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    fullScreen();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    exitFullScreen();
                }
                break;
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, dropping leftover milliseconds, and
     * shows hours only when nonzero: 3725000 gives 3725 s, so 5 s and 62 min, which gives 2 min
     * and 1 h, formatted as 01:02:05, while 125000 gives 02:05.
     */
    public String generateVideoTime(long currentTime) {
        String time = "";
        int totalSeconds = (int) (currentTime / 1000);
        int second = totalSeconds % 60;
        totalSeconds /= 60;
        int minute = totalSeconds % 60;
        totalSeconds /= 60;
        int hour = totalSeconds;
        if (hour > 0) {
            time = String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            time = String.format("%02d:%02d", minute, second);
        }
        return time;
    }

    /**
     * Flips isPause and the icon from the local flag before calling MediaHelper; the next position
     * event re-reads the real status and can overwrite both.
     */
    public void play(View view) {
        if (isPause) {
            isPause = false;
            playPauseIv.setImageResource(R.drawable.ic_videopause);
            MediaHelper.getInstance(DubbingStartActivity.this).play();
        } else {
            isPause = true;
            playPauseIv.setImageResource(R.drawable.ic_videoplay);
            MediaHelper.getInstance(DubbingStartActivity.this).pause();
        }

    }

    @Override
    public void onBackPressed() {
        if (fullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            exitFullScreen();
        } else {
            MediaHelper.getInstance(DubbingStartActivity.this).clearMusicListNull();
            MediaHelper.getInstance(DubbingStartActivity.this).stop();
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dubbing_start;
    }

    /**
     * The casts require fl_layout's parent to be a LinearLayout and the parents of surfaceView and
     * rl_video_content to be FrameLayouts; a different parent in the layout file throws
     * ClassCastException here.
     */
    public void fullScreen() {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) fl_layout.getLayoutParams();
        params1.height = LinearLayout.LayoutParams.MATCH_PARENT;
        params1.weight = -1;
        fl_layout.setLayoutParams(params1);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) rl_video_content.getLayoutParams();
        params2.height = FrameLayout.LayoutParams.MATCH_PARENT;
        params2.width = FrameLayout.LayoutParams.MATCH_PARENT;
        rl_video_content.setLayoutParams(params2);
        fullScreen = true;
    }

    /**
     * Reverses fullScreen with the heights captured in initViewAndData: the three video containers
     * go back to videoheight and rl_content to contentheight, with widths set to MATCH_PARENT.
     */
    public void exitFullScreen() {
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) fl_layout.getLayoutParams();
        params3.height = videoheight;
        params3.weight = -1;
        fl_layout.setLayoutParams(params3);


        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        params.height = videoheight;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) rl_video_content.getLayoutParams();
        params2.height = videoheight;
        params2.width = FrameLayout.LayoutParams.MATCH_PARENT;
        rl_video_content.setLayoutParams(params2);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) rl_content.getLayoutParams();
        params5.height =contentheight;
        params5.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rl_content.setLayoutParams(params5);


        fullScreen = false;
    }
}
