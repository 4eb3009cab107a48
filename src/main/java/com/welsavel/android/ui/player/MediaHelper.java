/*
 * Wraps one AliPlayer as a process-wide singleton that plays a list of Music items by index and,
 * when a track ends, moves to another item according to the play mode. Callers first hand over the
 * list and start index with setMusicList, then start a track with setSourcePlay, setPlayNow or
 * rePlay. Next and previous calls and the end-of-track listener all change pos and then go back
 * through setSourcePlay. A one-second Timer counts listening seconds while playing, but only when
 * the stored "task_upload" preference is "true", and completeRecord posts that count to the server
 * and resets it. Position updates and track changes are broadcast over RxBus.
 */
package com.welsavel.android.ui.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.blankj.rxbus.RxBus;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.bean.Music;
import com.welsavel.android.msg.PlayingMusicChangeMsg;
import com.welsavel.android.msg.PlayingMusicCurrentMillMsg;
import com.welsavel.android.msg.UpLoadStudyRecordBean;
import com.welsavel.android.utils.SetParamsUtil;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 单例  封装阿里云播放器，按播放列表播放音频
 */
public class MediaHelper {
    private static MediaHelper instance;
    private static Context mContext;
    /**
     * Latest playback position from the player's CurrentPosition info events; nextPlay and prePlay
     * send it with the current item before moving on.
     */
    private long currenPos;
    /**
     * 播放音频的AliPlayer对象
     */
    public AliPlayer aliyunVodPlayer;

    /**
     * 播放列表的音频的Music类参数 包含音频各种参数的类
     */
    private List<Music> musicList = new ArrayList<>();

    /**
     * 设置音频的播放模式
     * PLAY_MODE_LOOP 单曲循环  PLAY_MODE_RANDOM 随机播放  PLAY_MODE_REPEAT 顺序播放
     */
    final int PLAY_MODE_LOOP = 0;
    final int PLAY_MODE_RANDOM = 1;
    final int PLAY_MODE_REPEAT = 2;
    private int pos = 0;                        // 记录正在播放的音频在List中的位置  用于上一首播放，下一首播放的功能

    private int playMode = PLAY_MODE_REPEAT;    //  记录当前播放模式

    /**
     * Only stored and returned here; setSpeed neither reads nor updates it, so callers must keep
     * it in step themselves.
     */
    private int currentSpeed = 2;               //  默认倍速档位

    /**
     * Set true when the player reports the paused state and false when playing resumes or a new
     * source is set. The timer task skips counting while it is true, and getPlayStatus returns it.
     */
    private boolean isPause = false;

    /**
     * Buffer settings (in milliseconds) and both listeners are installed before any source is set,
     * so every track played later reports its position and its end.
     */
    private MediaHelper(Context context) {
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(context);

        PlayerConfig config = aliyunVodPlayer.getConfig();
        config.mMaxDelayTime = 5000;
        //最大缓冲区时长,单位ms,播放器每次最多加载这么长时间的缓冲数据
        config.mMaxBufferDuration = 50000;
        config.mHighBufferDuration = 3000;
        config.mStartBufferDuration = 5000;
        aliyunVodPlayer.setConfig(config);
        // Each CurrentPosition event stores the position and also re-posts it, so screens and
        // nextPlay/prePlay work from the same value.
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {

                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    setCurrenPos(infoBean.getExtraValue());
                    RxBus.getDefault().post(new PlayingMusicCurrentMillMsg(infoBean.getExtraValue()));
                }
            }
        });
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                // States 3, 6 and 4 are handled as playing, finished and paused, as the inline
                // comments mark; all other states are ignored.
                switch (newState) {
                    case 3:
                        // 播放中
                        isPause = false;
                        startTimer();
                        break;
                    case 6:
                        // 播放结束
                        stopTimer();
                        // The finished item is reported while pos still points at it, because
                        // every branch below moves to or restarts a track. The timer is stopped
                        // first so the count cannot grow while it is being sent.
                        completeRecord(musicList.get(pos));
                        switch (playMode) {
                            //  单曲循环
                            case PLAY_MODE_LOOP:
                                loopPlay();
                                break;
                            //  随机播放
                            case PLAY_MODE_RANDOM:
                                randomPlay();
                                break;
                            //  顺序播放
                            case PLAY_MODE_REPEAT:
                                // Passing true makes the last item wrap back to the first, so the
                                // list repeats without end.
                                sequencePlay(true);
                                break;
                        }
                        break;
                    case 4:
                        isPause = true;
                        // 暂停播放
                        stopTimer();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(int currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public long getCurrenPos() {
        return currenPos;
    }

    public void setCurrenPos(long currenPos) {
        this.currenPos = currenPos;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    /**
     * 单例模式 获取这个类的方法
     */
    public static MediaHelper getInstance(Context context) {
        // The application context is stored on every call, not only the first, so startTimer and
        // completeRecord always use an app context and never hold an Activity.
        mContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (MediaHelper.class) {
                if (instance == null) {
                    // The player is created only once; later calls return the same instance with
                    // its list, position and mode.
                    instance = new MediaHelper(mContext);
                }
            }
        }
        return instance;
    }

    /**
     * 主要用于播放前的初始化  在另外的界面中用它初始化数据
     */
    public void setMusicList(List<Music> musicList, int pos) {
        //计时已开始时，先停止计时并上报当前音频的学习记录
        if (countTime >= 0) {
            stopTimer();
            completeRecord(getMusic());
        }
        this.musicList = musicList;
        // -1 selects the first item. Other values are stored unchecked, so they must be a valid
        // index into the new list.
        if (pos == -1) {
            this.pos = 0;
        } else {
            this.pos = pos;
        }
    }

    public void play() {
        aliyunVodPlayer.start();

    }

    public void pause() {
        aliyunVodPlayer.pause();
    }

    public void rePlay() {
        // Rebuilds the source for the current pos and plays from the start rather than resuming.
        setSourcePlay();
    }

    public long getDuration() {
        return aliyunVodPlayer.getDuration();
    }

    /**
     * 下一首播放
     */
    public void nextPlay() {
        // The study-record event goes out before pos changes, so it describes the track being
        // left, with its last reported position.
        RxBus.getDefault().post(new UpLoadStudyRecordBean(musicList.get(pos), currenPos));
        // Items with type -1 skip the timed completion report. For all other items the timer is
        // stopped first, so the count is final before it is sent.
        if (musicList.get(pos).getType() != -1) {
            stopTimer();
            completeRecord(musicList.get(pos));
        }
        playMusicMode(true);
    }

    /**
     * 上一首播放
     */
    public void prePlay() {
        // Same reporting as nextPlay, then steps backwards.
        RxBus.getDefault().post(new UpLoadStudyRecordBean(musicList.get(pos), currenPos));
        if (musicList.get(pos).getType() != -1) {
            stopTimer();
            completeRecord(musicList.get(pos));
        }
        playMusicMode(false);
    }

    /**
     * In loop mode, manual next and previous still step through the list as sequential mode does;
     * only the end-of-track listener replays the same item. Random mode ignores the direction.
     */
    public void playMusicMode(boolean isNext) {
        switch (playMode) {
            //  单曲循环
            case PLAY_MODE_LOOP:
                sequencePlay(isNext);
                break;
            //  随机播放
            case PLAY_MODE_RANDOM:
                randomPlay();
                break;
            //  顺序播放
            case PLAY_MODE_REPEAT:
                sequencePlay(isNext);
                break;
        }
    }

    /**
     * 设置音源，播放音频
     */
    public void setSourcePlay() {
        isPause = false;
        // Reset clears the previous source so the new URI can be set, then prepare and start
        // follow in that order. The change message is posted last, after pos is applied, so
        // getMusic returns the new item.
        aliyunVodPlayer.reset();
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(musicList.get(pos).getCurriculumUrl());
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.prepare();
        aliyunVodPlayer.start();
        RxBus.getDefault().post(new PlayingMusicChangeMsg(getMusic()));
    }

    /**
     * 拖动进度条
     */
    public void seekTo(int percent) {
        // Division happens before multiplication on a long, so the result is truncated. A 200000
        // ms track at 25 gives 2000 * 25 = 50000 ms, but a 250 ms track at 50 gives 2 * 50 = 100
        // ms rather than 125.
        long position = (aliyunVodPlayer.getDuration() / 100) * percent;
        aliyunVodPlayer.seekTo(position, IPlayer.SeekMode.Accurate);
    }

    public void seekToTime(long time) {
        // A fixed 320 ms is added to the requested time before the accurate seek.
        aliyunVodPlayer.seekTo(time + 320, IPlayer.SeekMode.Accurate);
    }

    /**
     * 顺序播放   注意：此处不是单曲循环 需要注意
     */
    public void sequencePlay(boolean Play) {
        // Wraps at both ends. With 3 items, forward from pos 2 goes to 0, and backward from pos 0
        // goes to 2.
        if (Play) {
            if (pos < musicList.size() - 1) {
                pos = pos + 1;
            } else {
                pos = 0;
            }
        } else {
            if (pos != 0) {
                pos = pos - 1;
            } else {
                pos = musicList.size() - 1;
            }
        }
        setSourcePlay();
    }

    public void stop() {
        aliyunVodPlayer.stop();
    }

    /**
     * 单曲循环
     */
    public void loopPlay() {
        setSourcePlay();
    }

    /**
     * 随机播放
     */
    public void randomPlay() {
        // Random.nextInt throws for a bound of 0, so the list needs at least one item; the current
        // item can be picked again.
        pos = new Random().nextInt(musicList.size());
        setSourcePlay();
    }

    public Music getMusic() {
        // Returns null for an empty or cleared list instead of indexing it, so setMusicList can
        // report the current item before the list is replaced.
        if (musicList == null || musicList.size() == 0) {
            return null;
        }
        return musicList.get(pos);
    }

    public void clearMusicListNull() {
        // After this call, getMusic returns null, but the other methods index musicList directly
        // and need a new list from setMusicList first.
        musicList = null;

    }

    public void setSpeed(float speed) {
        aliyunVodPlayer.setSpeed(speed);
    }

    /**
     * Jumps straight to the given index without reporting the item being left, unlike nextPlay and
     * prePlay.
     */
    public void setPlayNow(int pos) {
        this.pos = pos;
        setSourcePlay();
    }

    public boolean getPlayStatus() {
        return isPause;
    }

    public AliPlayer getAliyunVodPlayer() {
        return aliyunVodPlayer;
    }

    private Timer mTimer;
    private TimerTask mTimerTask;
    private int countTime = -1;  //-1代表未开始，大于等于零代表已经开始计时（单位秒）

    private void startTimer() {
        // Counting runs only when the stored value is exactly "true". Otherwise no timer is
        // created and countTime stays -1, so completeRecord sends nothing.
        String taskUploadValue = RxSPTool.getString(mContext, "task_upload");
        if (!TextUtils.isEmpty(taskUploadValue) && taskUploadValue.equals("true")) {
            if (mTimer == null) {
                mTimer = new Timer();
            }
            if (mTimerTask == null) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (!isPause) {
                            countTime++;
                        }
                        Log.i("MediaHelper", countTime + "");
                    }
                };
            } else {
                // A TimerTask that has been scheduled cannot be scheduled again, so the old one is
                // cancelled and replaced by a fresh task with the same body.
                mTimerTask.cancel();
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (!isPause) {
                            countTime++;
                        }
                        Log.i("MediaHelper", countTime + "");
                    }
                };
            }
            if (mTimer != null && mTimerTask != null) {
                // The first tick runs at once and moves countTime from -1 to 0, which marks
                // counting as started; each later second adds one while not paused. countTime is
                // not reset here, so pausing and resuming keep adding to the same count.
                mTimer.schedule(mTimerTask, 0, 1000);
            }
        }
    }

    /**
     * Cancels and drops both the Timer and its task so that startTimer builds new ones. countTime
     * is left as it is until completeRecord reads it and resets it.
     */
    public void stopTimer() {
        String taskUploadValue = RxSPTool.getString(mContext, "task_upload");
        if (!TextUtils.isEmpty(taskUploadValue) && taskUploadValue.equals("true")) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
        }
    }

    public void completeRecord(Music music) {
        String taskUploadValue = RxSPTool.getString(mContext, "task_upload");
        // Nothing is sent unless counting has started, the music has a taskId and the flag is
        // "true". The count is cleared on this early return too, so it does not carry over to the
        // next item.
        if (countTime == -1 || music == null || TextUtils.isEmpty(music.getTaskId()) || TextUtils.isEmpty(taskUploadValue) || !taskUploadValue.equals("true")) {
            countTime = -1;
            return;
        }
        Map<String, String> pp = new HashMap<>();
        pp.put("taskId", music.getTaskId());
        pp.put("taskContentId", music.getTaskContentId());
        pp.put("completionMethod", music.getCompletionMethod());
        pp.put("type", music.getType() + "");
        // Sent as the count plus one. After ticks at 0 through 29 seconds, countTime is 29 and
        // time is sent as 30.
        pp.put("time", (countTime + 1) + "");
        // Track length in whole seconds, truncated: a 95500 ms track gives 95.
        pp.put("totalTime", (int) (getDuration() / 1000) + "");
        ApiProvider.getInstance(mContext).DFService.complete(pp, SetParamsUtil.getRequestBodyfromParam(mContext, pp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>(mContext) {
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
        // Reset straight after subscribing, without waiting for the reply, so the next track
        // starts counting from -1.
        countTime = -1;
    }

}
