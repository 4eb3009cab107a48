/*
 * Runs the learn-mode player screen, where a lyric or transcript row list follows the track that
 * the shared MediaHelper player is playing. Start-up restores the saved queue from preferences,
 * hands it to MediaHelper, downloads the lyric text on a worker thread, and parses it on the main
 * thread into lrcRowList, which the adapter displays. Each RxBus position tick goes to one
 * handler, chosen in this order: single-row loop, lead-read repeat, AB range loop, plain
 * follow-along. That handler highlights and scrolls rows and may seek or pause. The mode flags,
 * the AB bounds and the lead-read counters are fields shared by the click handlers, the popups and
 * those tick handlers, and onDestroy drops the bus subscriptions and the pause timer.
 */
package com.welsavel.android.ui.player;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.LearnModeListAdapter;
import com.welsavel.android.api.model.MusicList;
import com.welsavel.android.bean.Music;
import com.welsavel.android.dubbing.DecodeUtil;
import com.welsavel.android.msg.PlayingMusicChangeMsg;
import com.welsavel.android.msg.PlayingMusicCurrentMillMsg;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.music.playqueue.PlayQueueDialog;
import com.welsavel.android.ui.player.learnmode.DefaultLrcBuilder;
import com.welsavel.android.ui.player.learnmode.ILrcBuilder;
import com.welsavel.android.ui.player.learnmode.LrcRow;
import com.welsavel.android.ui.player.learnmode.ScrollUtil;
import com.welsavel.android.utils.HttpDownloader;
import com.welsavel.android.utils.UIUtils;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LearnModePlayerActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.nextPlayIv)
    ImageView nextPlayIv;

    @BindView(R.id.prevPlayIv)
    ImageView prevPlayIv;

    @BindView(R.id.playPauseIv)
    ImageView playPauseIv;

    @BindView(R.id.share)
    ImageView share;


    @BindView(R.id.playQueueIv)
    ImageView playQueueIv;


    @BindView(R.id.playModeIv)
    ImageView playModeIv;


    @BindView(R.id.backIv)
    ImageView backIv;


    @BindView(R.id.progressSb)
    SeekBar progressSb;


    @BindView(R.id.loadingPb)
    ProgressBar loadingPb;

    @BindView(R.id.titleIv)
    TextView titleIv;

    @BindView(R.id.subTitleTv)
    TextView subTitleTv;

    @BindView(R.id.progressTv)
    TextView progressTv;

    @BindView(R.id.durationTv)
    TextView durationTv;

    @BindView(R.id.detailView)
    LinearLayout detailView;


    @BindView(R.id.rl_leadread)
    RelativeLayout rl_leadread;

    @BindView(R.id.rl_readloop)
    RelativeLayout rl_readloop;

    @BindView(R.id.rl_sametime)
    RelativeLayout rl_sametime;

    @BindView(R.id.ll_chooseType)
    LinearLayout ll_chooseType;

    @BindView(R.id.tv_leadread)
    TextView tv_leadread;

    @BindView(R.id.tv_readloopab)
    TextView tv_readloopab;

    @BindView(R.id.tv_sametime)
    TextView tv_sametime;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_modeset)
    TextView tv_modeset;

    @BindView(R.id.center_layout)
    FrameLayout centerLayout;

    /**
     * The adapter holds this same list instance, so the handler refills it in place (clear then
     * addAll) rather than replacing it. Row indices returned by ScrollUtil.seekLrcToTime index
     * into it.
     */
    List<LrcRow> lrcRowList = new ArrayList<>();
    LearnModeListAdapter learnModeListAdapter;
    /**
     * Row picked by long press for single-row looping; while readLoopMode is on, each tick
     * compares the position with its endTime and seeks back to its startTime.
     */
    LrcRow lrcRow = new LrcRow();
    /**
     * Row currently being repeated in lead-read mode, reloaded from leadReadPlayPos on every tick;
     * the pause timer seeks back to its startTime between repeats.
     */
    LrcRow lrcRowLearRead = new LrcRow();
    private Music playingMusic;
    /**
     * Mirrors MediaHelper's play status (true means paused); refreshed on each position tick and
     * flipped by play().
     */
    public Boolean isPause = false;
    /**
     * Index of the playing item in the queue, passed to the queue dialog.
     */
    int pos = -1;//当前播放位置
    MusicList musicList = new MusicList();//播放队列
    /**
     * Latest position tick; stays null until the first tick arrives, and the 15-second skip
     * buttons do nothing while it is null.
     */
    PlayingMusicCurrentMillMsg musicCurrentMillMsg;
    LinearLayoutManager linearLayoutManager;

     /**
      * Row index that highlighting and smoothMoveToPosition work on in every mode.
      */
     int currentPlayPos = 0;
     /**
      * Last row highlighted in follow-along mode, so the highlight and scroll run only when the
      * row changes; -1 makes the first tick always count as a change.
      */
     int currentplayLrcPos = -1;

    /**
     * Raw lyric text written by the download callback and parsed later by recyViewHandler.
     */
    String lrcStr = "";
    /**
     * Lead-read pause timer; any earlier one is disposed before a new one starts, and onDestroy
     * disposes the last one.
     */
    Disposable disposable;

    /**
     * AB loop bounds, in milliseconds, kept as strings; empty means unset. Only A set means the
     * second point is awaited, and both set means the range is looping.
     */
    String startTime = "";
    String endTime = "";
    /**
     * Single-row loop is active; it takes priority over every other mode in the tick handler.
     */
    boolean readLoopMode = false;
    /**
     * Passed with readLoopMode to the adapter's setSingleLoop; set true when a loop is confirmed
     * and false on every cancel.
     */
    boolean singLoopCancle = false;
    boolean leadReadMode = false;
    boolean readLoopABMode = false;

    boolean currentleadReadMode = false;
    /**
     * Pause length as a multiple of the row's duration, held as a decimal string for BigDecimal;
     * the settings dialog keeps it between 0.5 and 3.0, and "1.3" pauses for 1.3 times the row
     * length.
     */
    String setleadReadTime = "1.3";
    /**
     * Repeats still left for the current lead-read row, counted down by the pause timer and reset
     * from setleadReadCount; the configured count is 1 to 10.
     */
    int leadReadCount = 1;
    int setleadReadCount = 1;

    /**
     * Set when a lead-read row should start fresh; the next tick highlights it, scrolls, resumes
     * playback, then clears it.
     */
    boolean leadReadSingleFinsh = false;

    /**
     * While true, smoothMoveToPosition does nothing, so the list stays still while the user picks
     * a row.
     */
    boolean pauseLrc = false;

    /**
     * True until the lead-read settings dialog has been shown once; while true, the lead-read tab
     * opens that dialog at once and play() does not switch lead-read on.
     */
    boolean firstShowModeSet = true;

    /**
     * Speed index 0 to 6, matching the rate table in showSpeed and the labels in getSpeed; read at
     * construction through the application object.
     */
    int speed = MediaHelper.getInstance(com.welsavel.android.DFApplication.app).getCurrentSpeed();

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learnmode_player;
    }

    @Override
    public void initViewAndData() {

        // Teacher accounts get their own seek bar track and thumb; showChooseType and the popups
        // follow the same split.
        if(isTeacher()){
            progressSb.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_color_teacher));
            progressSb.setThumb(getResources().getDrawable(R.mipmap.ic_thumb_teacher));
        }

        // Queue JSON saved under "musicdata"; when absent, musicList stays the empty default
        // object.
        if (!TextUtils.isEmpty(RxSPTool.getString(this, "musicdata"))) {
            musicList = new Gson().fromJson(RxSPTool.getString(this, "musicdata"), MusicList.class);
        }

        getPlayMode();
        getSpeed();

        // The queue is installed and the source prepared before getMusic is read, so playingMusic
        // reflects the installed queue.
        MediaHelper.getInstance(this).setMusicList(musicList.getData(), MediaHelper.getInstance(this).getPos());
        MediaHelper.getInstance(this).setSourcePlay();

        playingMusic = MediaHelper.getInstance(LearnModePlayerActivity.this).getMusic();


        // 此时需要根据打开player的pos进行初始化
        if (playingMusic == null) {
            playingMusic = MediaHelper.getInstance(LearnModePlayerActivity.this).getMusic();
            pos = MediaHelper.getInstance(this).getPos();
        } else {

            // A saved pos of -1 is treated as the first entry. In both branches playingMusic ends
            // as MediaHelper's current music; only pos differs.
            if (musicList.getPos() == -1) {
                pos = 0;
                //列表为空时或者歌曲不匹配，重置当前播放列表基本信息
                if (!playingMusic.getCurriculumUrl().equals(musicList.getData().get(0).getCurriculumUrl())) {
                    playingMusic = MediaHelper.getInstance(LearnModePlayerActivity.this).getMusic();
                    pos = 0;
                }
            } else {
                pos = musicList.getPos();
                //否则列表有值，取出本播放项基本信息
                if (!playingMusic.getCurriculumUrl().equals(musicList.getData().get(musicList.getPos()).getCurriculumUrl())) {
                    playingMusic = MediaHelper.getInstance(LearnModePlayerActivity.this).getMusic();
                    pos = musicList.getPos();
                }
            }

            // The button shows the play icon while paused and the pause icon while playing; the
            // tick handler repeats this sync.
            isPause = MediaHelper.getInstance(this).getPlayStatus();
            if (isPause) {
                playPauseIv.setImageResource(R.mipmap.icon_play_black);
            } else {
                playPauseIv.setImageResource(R.mipmap.icon_pause_black);
            }
        }

        // The list is empty here and is filled once the lyric download finishes.
        learnModeListAdapter = new LearnModeListAdapter(R.layout.adapter_learnmode, lrcRowList);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(learnModeListAdapter);
        // Must run after the adapter exists: type 0 calls cancleReadLoopAb, which writes to
        // learnModeListAdapter. The screen therefore opens in follow-along mode.
        showChooseType(0);
        // Long press on a row offers single-row looping, but not during lead-read or AB mode. It
        // freezes auto-scroll and disables the seek bar until the popup is dismissed unconfirmed
        // or the loop is cancelled. Returns false either way.
        learnModeListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if(leadReadMode || readLoopABMode)
                    return false;

                TextView tv_content = view.findViewById(R.id.tv_content);
                lrcRow = lrcRowList.get(position);
                pauseLrc = true;
                setReadLoopMode(tv_content, lrcRow);
                progressSb.setEnabled(false);
                return false;
            }
        });


        // A row tap retargets the current mode. After the branches, a tap seeks to the row start
        // only when no A point is set, which covers follow-along and lead-read; once A exists, AB
        // mode controls seeking itself.
        learnModeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_content:
                        // Taps are ignored while a single row is looping; only its cancel button
                        // acts.
                        if(readLoopMode)
                            return;

                        // Lead-read jumps to the tapped row with a full repeat count; the flag
                        // makes the next tick start it.
                        if(leadReadMode){
                            leadReadPlayPos = ScrollUtil.seekLrcToTime(lrcRowList, lrcRowList.get(position).startTime);
                            leadReadSingleFinsh = true;
                            leadReadCount = setleadReadCount;
                        }else if(readLoopABMode){

                            // 周期重复AB
                            if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
                                // 未指定过时间
                                if(TextUtils.isEmpty(startTime)){
                                    startTime = lrcRowList.get(position).startTime+"";
                                    // 设置开始高亮
                                    pauseLrc = true;
                                    learnModeListAdapter.setStartTime(startTime, readLoopABMode);
                                }else{
                                    endTime = lrcRowList.get(position).endTime+"";
                                    // 设置结束高亮并播放
                                    pauseLrc = false;
                                    progressSb.setEnabled(false);
                                    // 设置播放开始
                                    learnModeListAdapter.setEndTime(endTime, readLoopABMode);
                                    MediaHelper.getInstance(LearnModePlayerActivity.this).seekToTime(Long.parseLong(startTime));
                                    MediaHelper.getInstance(LearnModePlayerActivity.this).play();
                                }
                            }else{
                                // 指定过时间 判断时间点是否在范围内
                                if(lrcRowList.get(position).startTime >= Long.parseLong(startTime) &&
                                        lrcRowList.get(position).endTime <= Long.parseLong(endTime)){
                                    MediaHelper.getInstance(LearnModePlayerActivity.this).seekToTime(lrcRowList.get(position).startTime);
                                }
                            }
                        }

                        // 从时间点开始播放
                        if(TextUtils.isEmpty(startTime))
                            MediaHelper.getInstance(LearnModePlayerActivity.this).seekToTime(lrcRowList.get(position).startTime);


                        break;

                    // The cancel button on a row clears AB mode (both points, their highlights,
                    // scroll freeze) or, outside AB mode, clears the single-row loop and its
                    // highlight; both re-enable the seek bar.
                    case R.id.tv_cancel_readloop:
                        if(readLoopABMode){
                            // 如果是周期重复AB模式 点击取消周期 AB
                            pauseLrc = false;
                            startTime = "";
                            endTime = "";
                            progressSb.setEnabled(true);
                            // 取消周期AB高亮
                            learnModeListAdapter.setStartTime(startTime, readLoopABMode);
                            learnModeListAdapter.setEndTime(endTime, readLoopABMode);

                        }else {
                            readLoopMode = false;
                            singLoopCancle= false;
                            pauseLrc = false;
                            progressSb.setEnabled(true);
                            //取消单句周期高亮
                            learnModeListAdapter.setSingleLoopBg("", true);
                            learnModeListAdapter.setSingleLoop(lrcRow.startTimeString, readLoopMode, singLoopCancle);
                        }


                        break;
                }
            }
        });

        // Starts the lyric download for the current track; rows appear once the handler parses the
        // text.
        showLrc();


        // Titles come from MediaHelper's current music; the track-change subscription below keeps
        // them current.
        titleIv.setText(MediaHelper.getInstance(this).getMusic().getAlbumName());
        subTitleTv.setText(MediaHelper.getInstance(this).getMusic().getCurriculumName());
        inVisableDbTitleBar();

        // On a track change, titles update only for non-null names. A track without a lyric file
        // closes the screen; otherwise its lyrics load, and lead-read restarts from row 0 and
        // scrolls there.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicChangeMsg>() {
            @Override
            public void onEvent(PlayingMusicChangeMsg musicMsg) {
                playingMusic = musicMsg.getMusic();
                if (playingMusic.getAlbumName() != null) {
                    titleIv.setText(playingMusic.getAlbumName());
                }
                if (playingMusic.getCurriculumName() != null) {
                    subTitleTv.setText(playingMusic.getCurriculumName());
                }

                if (TextUtils.isEmpty(playingMusic.getLrcFile())) {
                    finish();
                } else {
                    showLrc();
                    // 重置单句重复开关
                    if(leadReadMode){
                        currentPlayPos = 0;
                        leadReadPlayPos = 0;
                        recyclerView.smoothScrollToPosition(currentPlayPos);
                    }
                }
                durationTv.setText(generateTime(MediaHelper.getInstance(LearnModePlayerActivity.this).getDuration()));
            }
        });
        // Drives every mode from the current play position. It syncs the play icon, stores the
        // tick for the skip buttons, and sends the position to the active mode's handler. It then
        // sets the seek bar percentage and both time labels.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicCurrentMillMsg>() {
            @Override
            public void onEvent(PlayingMusicCurrentMillMsg musicCurrentMillMsg) {


                isPause = MediaHelper.getInstance(LearnModePlayerActivity.this).getPlayStatus();
                if (isPause) {
                    playPauseIv.setImageResource(R.mipmap.icon_play_black);
                } else {
                    playPauseIv.setImageResource(R.mipmap.icon_pause_black);
                }

                LearnModePlayerActivity.this.musicCurrentMillMsg = musicCurrentMillMsg;

                // Single-row loop: at or past the row's end it seeks back to its start; otherwise
                // it highlights the row under the position and scrolls.
                if(readLoopMode){
                    if(musicCurrentMillMsg.getPos() >= lrcRow.endTime){
                        MediaHelper.getInstance(LearnModePlayerActivity.this).seekToTime(lrcRow.startTime);
                    }else {
                        if (learnModeListAdapter != null) {
                            currentPlayPos = ScrollUtil.seekLrcToTime(lrcRowList, musicCurrentMillMsg.getPos());
                            learnModeListAdapter.setTime(lrcRowList.get(currentPlayPos).startTimeString);

                        }
                        smoothMoveToPosition();
                    }
                }else if(leadReadMode){
                    setLeadReadMode(musicCurrentMillMsg.getPos());
                } else if(readLoopABMode){
                    setReadLoopAb(musicCurrentMillMsg.getPos());
                }else{
                    // Follow-along mode highlights and scrolls only when the position has entered
                    // a different row, tracked through currentplayLrcPos.
                    if (learnModeListAdapter != null) {
                        currentPlayPos = ScrollUtil.seekLrcToTime(lrcRowList, musicCurrentMillMsg.getPos());
                        if(currentPlayPos != currentplayLrcPos){
                            currentplayLrcPos = currentPlayPos;
                            learnModeListAdapter.setTime(lrcRowList.get(currentplayLrcPos).startTimeString);
                            smoothMoveToPosition();

                        }

                    }
                }


                // Multiplies before dividing so integer math keeps precision: 30000 ms of a 120000
                // ms track gives 30000*100/120000 = 25.
                int progress = (int) (musicCurrentMillMsg.getPos() * 100 / MediaHelper.getInstance(LearnModePlayerActivity.this).getDuration());
                progressSb.setProgress(progress);
                progressTv.setText(generateTime(musicCurrentMillMsg.getPos()));
                durationTv.setText(generateTime(MediaHelper.getInstance(LearnModePlayerActivity.this).getDuration()));
            }
        });

        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeking in lead-read mode retargets the repeat to the row at the new time, with a
            // full count. For a 120000 ms track released at 25: 120000/100*25 = 30000 ms.
            // MediaHelper then receives the raw percentage.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(leadReadMode){

                    long progress = MediaHelper.getInstance(LearnModePlayerActivity.this).getDuration() / 100 * seekBar.getProgress();
                    leadReadPlayPos = ScrollUtil.seekLrcToTime(lrcRowList, progress);
                    leadReadSingleFinsh = true;
                    leadReadCount = setleadReadCount;
                }
                MediaHelper.getInstance(LearnModePlayerActivity.this).seekTo(seekBar.getProgress());

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    //平滑移动recyclerview中的项至第一个可见项的位置
    public void smoothMoveToPosition() {
        if(pauseLrc)
            return;
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (currentPlayPos < firstItem) {//目标项在第一项之上，直接滚动到该项
            recyclerView.smoothScrollToPosition(currentPlayPos);
        } else if (currentPlayPos <= lastItem) {//目标项在可见范围内，需计算距离滚动
            int movePosition = currentPlayPos - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition/4).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {//目标项在最后一项之下，直接滚动到该项
            recyclerView.smoothScrollToPosition(currentPlayPos);
        }
    }

    /**
     * Maps MediaHelper's play mode 0, 1 or 2 to the single, random or loop icon; any other value
     * leaves the icon as it is.
     */
    public void getPlayMode() {
        switch (MediaHelper.getInstance(this).getPlayMode()) {
            case 0:

                playModeIv.setImageResource(R.drawable.mode_single_black);
                break;
            case 1:

                playModeIv.setImageResource(R.drawable.mode_random_black);
                break;
            case 2:

                playModeIv.setImageResource(R.drawable.mode_circle_black);
                break;
        }
    }


    /**
     * The icon change and the mode change are left to UIUtils, which receives the tapped view.
     */
    public void changePlayMode(View view) {
        UIUtils.INSTANCE.updatePlayModeblack(this, (ImageView) view, true);

    }

    /**
     * Toggles playback from isPause. On resume, once the settings dialog has been shown and
     * neither loop mode is active, lead-read is switched on and the current row restarts with a
     * full count, whichever tab is selected.
     */
    public void play(View v) {
        if (isPause) {
            isPause = false;
            playPauseIv.setImageResource(R.mipmap.icon_pause_black);
            MediaHelper.getInstance(this).play();

            // 如果不是重置之后点击播放 不设置单句
            if(firstShowModeSet || readLoopMode || readLoopABMode){
                leadReadMode = false;
            }else{
                // 如果是重置之后点击播放 设置单句
                leadReadMode = true;
                leadReadSingleFinsh = true;
                leadReadCount = setleadReadCount;
            }


        } else {
            isPause = true;
            playPauseIv.setImageResource(R.mipmap.icon_play_black);
            MediaHelper.getInstance(this).pause();
        }
    }

    /**
     * The queue dialog gets the queue and the current index; if the queue is empty when it closes,
     * the screen finishes.
     */
    public void openPlayQueue(View view) {
        PlayQueueDialog mPlayQueueDialog = PlayQueueDialog.Companion.newInstance(musicList.getData(), pos);
        mPlayQueueDialog.showIt(this);
        mPlayQueueDialog.setOnDismissListener(new PlayQueueDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(musicList.getData() == null || musicList.getData().size() == 0){
                    finish();
                }
            }
        });
    }

    /**
     * Track changes arrive back through the PlayingMusicChangeMsg subscription.
     */
    public void nextPlay(View v) {
        MediaHelper.getInstance(this).nextPlay();
    }

    public void prevPlay(View v) {
        MediaHelper.getInstance(this).prePlay();
    }


    /**
     * Each of the three tabs first pauses playback, shows the play icon and unfreezes scrolling,
     * then leaves the mode switch to showChooseType.
     */
    @OnClick({R.id.rl_sametime, R.id.rl_leadread, R.id.rl_readloop, R.id.backIv, R.id.tv_modeset, R.id.img_before15, R.id.img_next15, R.id.rl_setspeed})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.rl_sametime:

                pauseLrc = false;
                MediaHelper.getInstance(LearnModePlayerActivity.this).pause();
                playPauseIv.setImageResource(R.mipmap.icon_play_black);
                showChooseType(0);

                break;
            case R.id.rl_leadread:

                pauseLrc = false;
                MediaHelper.getInstance(LearnModePlayerActivity.this).pause();
                playPauseIv.setImageResource(R.mipmap.icon_play_black);
                showChooseType(1);

                break;
            case R.id.rl_readloop:

                pauseLrc = false;
                MediaHelper.getInstance(LearnModePlayerActivity.this).pause();
                playPauseIv.setImageResource(R.mipmap.icon_play_black);
                showChooseType(2);

                break;
            case R.id.tv_modeset:
                showModeSet();
                break;
            case R.id.img_before15:
                // Skipping is blocked during either loop mode and before the first position tick;
                // in lead-read mode the repeat target follows the skip.
                if(readLoopMode || readLoopABMode || musicCurrentMillMsg == null)
                    return;
                // Backward skip clamps at zero: 9000 ms goes to 0, 40000 ms goes to 25000.
                long beforeTime = musicCurrentMillMsg.getPos() > 15000 ? musicCurrentMillMsg.getPos() - 15000 : 0;
                if(leadReadMode){
                    leadReadPlayPos = ScrollUtil.seekLrcToTime(lrcRowList, beforeTime);
                    leadReadSingleFinsh = true;
                    leadReadCount = setleadReadCount;
                }
                MediaHelper.getInstance(LearnModePlayerActivity.this).seekToTime(beforeTime);
                break;
            case R.id.img_next15:
                if(readLoopMode || readLoopABMode || musicCurrentMillMsg == null)
                    return;
                // Forward skip adds 15000 ms to the last tick's position without clamping here.
                long nextTime = musicCurrentMillMsg.getPos() + 15000;
                if(leadReadMode){
                    leadReadPlayPos = ScrollUtil.seekLrcToTime(lrcRowList, nextTime);
                    leadReadSingleFinsh = true;
                    leadReadCount = setleadReadCount;
                }
                MediaHelper.getInstance(LearnModePlayerActivity.this).seekToTime(nextTime);
                break;
            case R.id.rl_setspeed:
                showSpeed();
                break;
        }
    }

    /**
     * Speed picker popup: rows 1 to 7 map to indices 0 to 6 and rates 0.5, 0.75, 1.0, 1.25, 1.5,
     * 1.75 and 2.0. Each row sets the player rate, stores the index in MediaHelper and in speed,
     * updates the label, and closes the popup.
     */
    public void showSpeed() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_speed, null);

        RelativeLayout rl1 = contentView.findViewById(R.id.rl1);
        RelativeLayout rl2 = contentView.findViewById(R.id.rl2);
        RelativeLayout rl3 = contentView.findViewById(R.id.rl3);
        RelativeLayout rl4 = contentView.findViewById(R.id.rl4);
        RelativeLayout rl5 = contentView.findViewById(R.id.rl5);
        RelativeLayout rl6 = contentView.findViewById(R.id.rl6);
        RelativeLayout rl7 = contentView.findViewById(R.id.rl7);
        RelativeLayout rl_close = contentView.findViewById(R.id.rl_close);

        ImageView img1 = contentView.findViewById(R.id.img1);
        ImageView img2 = contentView.findViewById(R.id.img2);
        ImageView img3 = contentView.findViewById(R.id.img3);
        ImageView img4 = contentView.findViewById(R.id.img4);
        ImageView img5 = contentView.findViewById(R.id.img5);
        ImageView img6 = contentView.findViewById(R.id.img6);
        ImageView img7 = contentView.findViewById(R.id.img7);

        // Shows the tick only beside the current speed; indices outside 0 to 6 show none.
        switch (speed){
            case 0: img1.setVisibility(View.VISIBLE);break;
            case 1: img2.setVisibility(View.VISIBLE);break;
            case 2: img3.setVisibility(View.VISIBLE);break;
            case 3: img4.setVisibility(View.VISIBLE);break;
            case 4: img5.setVisibility(View.VISIBLE);break;
            case 5: img6.setVisibility(View.VISIBLE);break;
            case 6: img7.setVisibility(View.VISIBLE);break;
        }


        // The final true makes the popup focusable, so it takes input before the activity does.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed = 0;
                MediaHelper.getInstance(LearnModePlayerActivity.this).setSpeed(0.5f);
                MediaHelper.getInstance(LearnModePlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("0.5X");
                popupWindow.dismiss();
            }
        });
        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed = 1;
                MediaHelper.getInstance(LearnModePlayerActivity.this).setSpeed(0.75f);
                MediaHelper.getInstance(LearnModePlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("0.75X");
                popupWindow.dismiss();
            }
        });
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed = 2;
                MediaHelper.getInstance(LearnModePlayerActivity.this).setSpeed(1.0f);
                MediaHelper.getInstance(LearnModePlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("1.0X");
                popupWindow.dismiss();
            }
        });
        rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed = 3;
                MediaHelper.getInstance(LearnModePlayerActivity.this).setSpeed(1.25f);
                MediaHelper.getInstance(LearnModePlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("1.25X");
                popupWindow.dismiss();
            }
        });
        rl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed = 4;
                MediaHelper.getInstance(LearnModePlayerActivity.this).setSpeed(1.5f);
                MediaHelper.getInstance(LearnModePlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("1.5X");
                popupWindow.dismiss();
            }
        });
        rl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed = 5;
                MediaHelper.getInstance(LearnModePlayerActivity.this).setSpeed(1.75f);
                MediaHelper.getInstance(LearnModePlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("1.75X");
                popupWindow.dismiss();
            }
        });
        rl7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speed = 6;
                MediaHelper.getInstance(LearnModePlayerActivity.this).setSpeed(2.0f);
                MediaHelper.getInstance(LearnModePlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("2.0X");
                popupWindow.dismiss();
            }
        });

        // Touches outside do not close it; only a speed row or the close row does. The window is
        // dimmed to half while open and restored to full on dismiss.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xAEEEEE00));
        popupWindow.setTouchable(true); // 设置popupwindow可点击
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(detailView, Gravity.BOTTOM, 0, 0);

    }
    /**
     * Changes the whole activity window's alpha; the popups use it to dim behind themselves.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once an hour is reached: 125000 gives 02:05, and
     * 3725000 gives 3725 s, which is 01:02:05.
     */
    public String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }

    }

    /**
     * Does nothing for a track without a lyric file. The download runs on a new thread, and on
     * success the callback posts message 0 so that parsing and the adapter refresh run on
     * recyViewHandler's thread.
     */
    public void showLrc() {
        if (TextUtils.isEmpty(playingMusic.getLrcFile())) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                lrcStr = HttpDownloader.downloadLrc(playingMusic.getLrcFile(), new HttpDownloader.CallBack() {
                    @Override
                    public void result(boolean status, String result) {
                        lrcStr = result;
                        if (status) {
                            Message message = new Message();
                            message.what = 0;
                            recyViewHandler.sendMessage(message);
                        }
                    }
                });
            }
        }).start();


    }

    /**
     * Created during field initialisation with the no-argument Handler constructor, so it is bound
     * to the looper of the thread building the activity. It parses lrcStr together with the
     * track's audio duration into rows, refills the shared list in place, and refreshes the
     * adapter.
     */
    Handler recyViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ILrcBuilder builder = new DefaultLrcBuilder();
            lrcRowList.clear();
            lrcRowList.addAll(builder.getLrcRows(lrcStr, DecodeUtil.getAudioDuration(playingMusic.getCurriculumUrl())));
            learnModeListAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Lead-read settings dialog for the pause multiplier (0.5 to 3.0 in steps of 0.1) and the
     * repeat count (1 to 10). Opening it clears firstShowModeSet; only OK applies the values and
     * starts lead-read.
     */
    public void showModeSet() {
        firstShowModeSet = false;
        View contentView = getLayoutInflater().inflate(R.layout.pop_modeset, null);
        Button btn_cancle = contentView.findViewById(R.id.btn_cancle);
        Button btn_ok = contentView.findViewById(R.id.btn_ok);
        if(isTeacher())
            btn_ok.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_login_teacher_selected));
        TextView tv_subtract_time = contentView.findViewById(R.id.tv_subtract_time);
        TextView tv_add_time = contentView.findViewById(R.id.tv_add_time);
        TextView tv_subtract_count = contentView.findViewById(R.id.tv_subtract_count);
        TextView tv_add_count = contentView.findViewById(R.id.tv_add_count);
        EditText ed_time = contentView.findViewById(R.id.ed_time);
        EditText ed_count = contentView.findViewById(R.id.ed_count);

        // Minus on the multiplier: at or below 0.5 it snaps to "0.5"; otherwise it subtracts 0.1
        // in BigDecimal, so "1.3" becomes exactly "1.2" with no floating-point digits.
        tv_subtract_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BigDecimal bd = new BigDecimal(ed_time.getText().toString());
                if (bd.compareTo(new BigDecimal("0.5")) == -1 || bd.compareTo(new BigDecimal("0.5")) == 0) {
                    ed_time.setText("0.5");
                    return;
                }
                bd = bd.subtract(new BigDecimal("0.1"));
                ed_time.setText(bd.toPlainString());

            }
        });
        // Plus on the multiplier: at or above 3 it snaps to "3.0"; otherwise "2.9" becomes "3.0"
        // by exact addition.
        tv_add_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BigDecimal bd = new BigDecimal(ed_time.getText().toString());
                if (bd.compareTo(new BigDecimal("3")) == 1 || bd.compareTo(new BigDecimal("3")) == 0) {
                    ed_time.setText("3.0");
                    return;
                }
                bd = bd.add(new BigDecimal("0.1"));
                ed_time.setText(bd.toPlainString());
            }
        });

        // Minus on the count floors at 1: from "1" the result 0 is replaced with "1".
        tv_subtract_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(ed_count.getText().toString()) - 1;
                if (count <= 0) {
                    ed_count.setText("1");
                    return;
                }
                ed_count.setText(count + "");
            }
        });
        // Plus on the count caps at 10: from "9" the result 10 takes the cap branch and shows
        // "10".
        tv_add_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(ed_count.getText().toString()) + 1;
                if (count >= 10) {
                    ed_count.setText("10");
                    return;
                }
                ed_count.setText(count + "");
            }
        });


        // Pre-fills the saved settings and puts the cursor after the text.
        ed_count.setText(setleadReadCount+"");
        ed_time.setText(setleadReadTime);

        ed_count.setSelection(ed_count.getText().length());
        ed_time.setSelection(ed_time.getText().length());

        // Keeps the typed count in range: empty becomes "1", above 10 becomes "10", below 1
        // becomes "1". Each setText here runs this watcher again, and that pass sees an in-range
        // value and changes nothing.
        ed_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String countStr = ed_count.getText().toString();
                if (TextUtils.isEmpty(countStr)) {
                    ed_count.setText("1");
                    countStr = "1";
                }
                int count = Integer.parseInt(countStr);
                if (count > 10) {
                    ed_count.setText("10");
                } else if (count < 1) {
                    ed_count.setText("1");
                }
                ed_count.setSelection(ed_count.getText().length());
            }

        });

        // Keeps the typed multiplier in range: empty or unparsable text becomes "0.5" and values
        // above 3 become "3.0". Values below 1 are raised only once three characters long, so "0"
        // and "0." stay while typing, but "0.3" becomes "0.5".
        ed_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String timeStr = ed_time.getText().toString();
                if (TextUtils.isEmpty(timeStr)) {
                    ed_time.setText("0.5");
                    timeStr = "0.5";
                }
                BigDecimal bd;
                try {
                    bd = new BigDecimal(timeStr);
                } catch (NumberFormatException e) {
                    ed_time.setText("0.5");
                    return;
                }
                if (bd.compareTo(new BigDecimal("1")) == -1) {
                    if (timeStr.length() == 3) {
                        if (bd.compareTo(new BigDecimal("0.5")) == -1)
                            ed_time.setText("0.5");
                    }
                } else {
                    if (bd.compareTo(new BigDecimal("3")) == 1)
                        ed_time.setText("3.0");
                }
                ed_time.setSelection(ed_time.getText().length());
            }

        });

        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // OK starts lead-read from the top. It stores the count and the multiplier (with any "x"
        // removed) and restarts the track through rePlay. It then forces row 0 with a full count
        // and marks it fresh, so the next tick starts it.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                leadReadMode = true;
                recyclerView.smoothScrollToPosition(0);
                setleadReadCount = Integer.parseInt(ed_count.getText().toString());
                setleadReadTime = ed_time.getText().toString().replace("x", "");
                MediaHelper.getInstance(LearnModePlayerActivity.this).rePlay();
                // 强制进入到第一句
                leadReadPlayPos = 0;
                leadReadSingleFinsh = true;
                leadReadCount = setleadReadCount;
                popupWindow.dismiss();
            }
        });


        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(00000000));
        popupWindow.setTouchable(true); // 设置popupwindow可点击
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        // The dialog is shown first and the window dimmed after; the dismiss listener restores
        // full alpha.
        popupWindow.showAtLocation(detailView, Gravity.BOTTOM, 0, 0);

        backgroundAlpha(0.5f);
    }


    /**
     * Switches the mode tabs. All three tabs are first reset to their unselected look for the
     * account type; then the chosen one is highlighted and the mode flags set. Type 1 does not
     * turn lead-read on itself; that happens on the dialog's OK or in play(). Other values only
     * reset the look.
     */
    public void showChooseType(int type) {
        if(isTeacher()){
            ll_chooseType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_learn_mode_teacher));
            rl_sametime.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_sametime_n_teacher));
            rl_leadread.setBackgroundColor(getResources().getColor(R.color.white));
            rl_readloop.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_readloop_n_teacher));

            tv_readloopab.setTextColor(getResources().getColor(R.color.teacher_blue));
            tv_leadread.setTextColor(getResources().getColor(R.color.teacher_blue));
            tv_sametime.setTextColor(getResources().getColor(R.color.teacher_blue));
        }else {
            ll_chooseType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_learn_mode));
            rl_sametime.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_sametime_n));
            rl_leadread.setBackgroundColor(getResources().getColor(R.color.white));
            rl_readloop.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_readloop_n));

            tv_readloopab.setTextColor(getResources().getColor(R.color.text_new_red));
            tv_leadread.setTextColor(getResources().getColor(R.color.text_new_red));
            tv_sametime.setTextColor(getResources().getColor(R.color.text_new_red));
        }
        // Type 0 is follow-along: lead-read off, AB cleared, settings button hidden.
        switch (type) {
            case 0:
                if (isTeacher()) {

                    rl_sametime.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_sametime_teacher));
                } else {

                    rl_sametime.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_sametime));
                }
                tv_sametime.setTextColor(getResources().getColor(R.color.white));
                tv_modeset.setVisibility(View.GONE);
                leadReadMode = false;
                // 取消周期AB
                cancleReadLoopAb();
                break;
            // Type 1 prepares lead-read: it clears the single-row loop and AB mode and shows the
            // settings button.
            case 1:

                if (isTeacher()) {

                    rl_leadread.setBackgroundColor(getResources().getColor(R.color.teacher_blue));
                } else {

                    rl_leadread.setBackgroundColor(getResources().getColor(R.color.text_new_red));
                }
                tv_leadread.setTextColor(getResources().getColor(R.color.white));
                tv_modeset.setVisibility(View.VISIBLE);
                readLoopMode = false;
                singLoopCancle = false;
                learnModeListAdapter.setSingleLoop(lrcRow.startTimeString, readLoopMode, singLoopCancle);

                // 取消周期AB
                cancleReadLoopAb();

                // 如果是第一次进入 则直接弹出设置框
                if(firstShowModeSet)
                    showModeSet();
                break;
            // Type 2 turns on AB mode and clears the other modes. AB mode sets no points until the
            // user taps rows, so the seek bar stays enabled.
            case 2:
                if (isTeacher()) {

                    rl_readloop.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_readloop_teacher));
                } else {

                    rl_readloop.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_readloop));
                }
                tv_readloopab.setTextColor(getResources().getColor(R.color.white));
                tv_modeset.setVisibility(View.GONE);
                readLoopMode  = false;
                singLoopCancle= false;
                leadReadMode  = false;
                readLoopABMode= true;
                learnModeListAdapter.setSingleLoop(lrcRow.startTimeString, readLoopMode, singLoopCancle);
                progressSb.setEnabled(true);

                break;
        }
    }

    /**
     * Row index of the lead-read repeat. Taps, seeks, skips and OK move it, and the timer advances
     * it, wrapping to 0 after the last row.
     */
    int leadReadPlayPos = 0;

    /**
     * 设置单句重复模式
     * @param currentMillSeconds
     */
    public void setLeadReadMode(long currentMillSeconds) {
        Log.i("dbg", currentMillSeconds+"----------"+System.currentTimeMillis());
        currentPlayPos = leadReadPlayPos;
        lrcRowLearRead = lrcRowList.get(leadReadPlayPos);
        // 如果是第一次设置或者单句播放完成 再次从头开始播放 则重置
        if(leadReadSingleFinsh){
            if (learnModeListAdapter != null) {
                learnModeListAdapter.setTime(lrcRowList.get(leadReadPlayPos).startTimeString);
            }
            MediaHelper.getInstance(LearnModePlayerActivity.this).play();
            smoothMoveToPosition();
            // 重置单句完成状态
            leadReadSingleFinsh = false;

        }


        // The 200 ms slack lets the row's last audio play out before the pause.
        if (currentMillSeconds >= (lrcRowLearRead.endTime + 200) && leadReadCount != 0){
            MediaHelper.getInstance(LearnModePlayerActivity.this).pause();

            // Pause length in whole seconds is multiplier times row length. A 2000 to 5000 ms row
            // at 1.3 gives 1.3*3000/1000 = 3.90, truncated to 3. A 500 ms row gives 0.65,
            // truncated to 0.
            long milliseconds = lrcRowLearRead.endTime - lrcRowLearRead.startTime;
            int rangeTime = new BigDecimal(setleadReadTime).multiply(new BigDecimal(milliseconds)).divide(new BigDecimal("1000"), 2, RoundingMode.HALF_DOWN).intValue();
            // Results of 0 or 1 get one added (0 becomes 1, 1 becomes 2), so the timer always
            // emits at least one tick.
            rangeTime = rangeTime <= 1 ? rangeTime+1 : rangeTime;
            if (disposable != null) {
                disposable.dispose();
            }
            // Emits rangeTime values one second apart, the first at once, and acts only on
            // completion. Callbacks are observed on the main thread, so the player calls and field
            // writes below happen there.
            disposable = Observable.intervalRange(0, rangeTime, 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                }

                            })
                            .doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {

                                    // Counts a finished repeat. At zero the next row is selected
                                    // (wrapping at the end), the count is reset, and playback
                                    // continues from where it is; the next tick sees the fresh
                                    // flag and highlights the new row. Otherwise playback seeks
                                    // back to the row's start for another repeat.
                                    leadReadCount--;
                                    if(leadReadCount == 0){
                                        // 单次循环结束
                                        leadReadSingleFinsh = true;
                                        leadReadCount = setleadReadCount;
                                        // 播放下一句
                                        leadReadPlayPos ++ ;
                                        if(leadReadPlayPos == lrcRowList.size()){
                                            // 从头开始播放
                                            leadReadPlayPos = 0;
                                        }
                                        MediaHelper.getInstance(LearnModePlayerActivity.this).play();
                                    }else{
                                        // 切换到本句的开始位置继续播放周期
                                        MediaHelper.getInstance(LearnModePlayerActivity.this).seekToTime(lrcRowLearRead.startTime);
                                        MediaHelper.getInstance(LearnModePlayerActivity.this).play();
                                    }
                                }
                            })
                            .subscribe();

        }

    }

    /**
     * Called on each tick in AB mode. Until B is set, it follows the position like follow-along
     * mode. Once B is set, reaching or passing it seeks back to A. A is always set before B, so
     * parsing startTime here is valid.
     */
    public void setReadLoopAb(long currentMillSeconds) {

        // 开始处于等待设置结束时间

        if(TextUtils.isEmpty(endTime)){
            if (learnModeListAdapter != null) {
                currentPlayPos = ScrollUtil.seekLrcToTime(lrcRowList, currentMillSeconds);
                learnModeListAdapter.setTime(lrcRowList.get(currentPlayPos).startTimeString);

            }
            smoothMoveToPosition();
        }else{
            // 设置完成过期间点 到达指定结束时间跳到开始时间
            if(currentMillSeconds >= Long.parseLong(endTime)){
                MediaHelper.getInstance(LearnModePlayerActivity.this).seekToTime(Long.parseLong(startTime));
            }else{
                if (learnModeListAdapter != null) {
                    currentPlayPos = ScrollUtil.seekLrcToTime(lrcRowList, currentMillSeconds);
                    learnModeListAdapter.setTime(lrcRowList.get(currentPlayPos).startTimeString);

                }
                smoothMoveToPosition();
            }
        }
    }

    /**
     * Leaves AB mode and clears both points and their highlights. The seek bar stays disabled if a
     * single-row loop is still active.
     */
    public void cancleReadLoopAb(){

        readLoopABMode = false;
        startTime = "";
        endTime = "";

        learnModeListAdapter.setStartTime(startTime, readLoopABMode);
        learnModeListAdapter.setEndTime(endTime, readLoopABMode);
        progressSb.setEnabled(!readLoopMode);
    }

    /**
     * Highlights the long-pressed row and shows a confirm bubble above it; confirming starts the
     * single-row loop at the row's start. Measuring with UNSPECIFIED gives the bubble's natural
     * size before it is shown, which the placement needs.
     */
    public void setReadLoopMode(View view, LrcRow lrcRow) {


        learnModeListAdapter.setSingleLoopBg(lrcRow.startTimeString, true);

        View contentView = getLayoutInflater().inflate(R.layout.pop_setreadloop, null);
        TextView tv_readloop = contentView.findViewById(R.id.tv_readloop);
        ImageView img_drop = contentView.findViewById(R.id.img_drop);
        if(isTeacher()){
            tv_readloop.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_setreadloop_teacher));
            img_drop.setImageResource(R.mipmap.ic_readloop_drop_teacher);
        }
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        tv_readloop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readLoopMode = true;
                singLoopCancle = true;
                learnModeListAdapter.setSingleLoop(lrcRow.startTimeString, readLoopMode, singLoopCancle);
                MediaHelper.getInstance(LearnModePlayerActivity.this).seekToTime(lrcRow.getStartTime());
                popupWindow.dismiss();
            }
        });

        int playoutWidth = contentView.getMeasuredWidth();
        int playoutHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        //设置可以点击
        popupWindow.setFocusable(true);
        // Dismiss also runs after a confirm. Because readLoopMode is then true, the loop and its
        // frozen scroll survive; an unconfirmed dismiss undoes the freeze, the highlight and the
        // seek bar lock.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(!readLoopMode){
                    pauseLrc = false;
                    readLoopMode = false;
                    singLoopCancle  = false;
                    progressSb.setEnabled(true);
                    learnModeListAdapter.setSingleLoopBg("", true);
                }
            }
        });
        view.getLocationOnScreen(location);
        // Centres the bubble horizontally on the row with its bottom at the row's top. A row at x
        // 0 that is 1080 wide, with a 300-wide bubble, gives x = 0 + 540 - 150 = 390.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth()/2 - playoutWidth/2, location[1] - playoutHeight);

    }

    /**
     * Speed label on the main screen, written by getSpeed at start-up and by each row of the speed
     * popup.
     */
    @BindView(R.id.tv_speed)
    TextView tv_speed;

    /**
     * Shows the label for MediaHelper's stored speed index, using the same table as showSpeed;
     * indices outside 0 to 6 leave the label unchanged.
     */
    public void getSpeed() {
        switch (MediaHelper.getInstance(LearnModePlayerActivity.this).getCurrentSpeed()){
            case 0: tv_speed.setText("0.5X");break;
            case 1: tv_speed.setText("0.75X");break;
            case 2: tv_speed.setText("1.0X");break;
            case 3: tv_speed.setText("1.25X");break;
            case 4: tv_speed.setText("1.5X");break;
            case 5: tv_speed.setText("1.75X");break;
            case 6: tv_speed.setText("2.0X");break;
        }
    }
}
