/*
 * Wraps one AliPlayer for follow-up reading, shared by the whole process through getInstance. The
 * constructor creates the player, applies the buffering settings and posts each CurrentPosition
 * info callback to RxBus as a PlayingMusicCurrentMillMsg, so listeners can follow playback
 * progress. setSourcePlay resets the player, loads a URL, starts it and records which paragraph is
 * playing; play, pause, stop and the two seek methods then act on that same player.
 */
package com.welsavel.android.ui.player;

import android.content.Context;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.blankj.rxbus.RxBus;
import com.welsavel.android.msg.PlayingMusicCurrentMillMsg;

/**
 * 跟读模式播放器
 */
public class FollowUpReadMediaHelper {
    /**
     * Always assigned the application context, so the static field does not hold on to an
     * activity.
     */
    private static Context mContext;
    private AliPlayer aliyunVodPlayer;
    private static FollowUpReadMediaHelper instance;

    /**
     * Index of the paragraph whose audio was last loaded; it stays -1 until setSourcePlay or the
     * setter assigns one.
     */
    private int paragraphIndex = -1;

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    /**
     * Each call refreshes mContext, but the player is created only once; the second null check
     * inside the lock stops two threads that both saw null from making two players.
     */
    public static FollowUpReadMediaHelper getInstance(Context context){
        mContext = context.getApplicationContext();
        if (instance == null){
            synchronized (FollowUpReadMediaHelper.class){
                if (instance == null){
                    instance = new FollowUpReadMediaHelper(mContext);
                }
            }
        }
        return instance;
    }

    private FollowUpReadMediaHelper(Context context){
        //使用代码集成
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(context);

        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });

        // The configuration object is changed locally and only takes effect once it is passed back
        // through setConfig.
        PlayerConfig config = aliyunVodPlayer.getConfig();
        config.mMaxDelayTime = 5000; //设置最大延迟时间，单位ms
        config.mMaxBufferDuration = 50000; //设置最大缓冲大小
        config.mHighBufferDuration = 3000; //高缓冲时长
        config.mStartBufferDuration = 5000; //起播缓冲区时长
        aliyunVodPlayer.setConfig(config);

        //监听回调
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean.getCode() == InfoCode.CurrentPosition){
                    // Forwards the extra value of each CurrentPosition info as a progress message
                    // on the default bus.
                    RxBus.getDefault().post(new PlayingMusicCurrentMillMsg(infoBean.getExtraValue()));
                }
            }
        });

        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
            }
        });
    }


    public void play(){
        aliyunVodPlayer.start();
    }

    public void pause(){
        aliyunVodPlayer.pause();
    }

    /**
     * 播放完整音频
     */
    public void setSourcePlay(String url,int index){
        // The index is recorded before loading, so getParagraphIndex reports the new paragraph
        // straight away.
        paragraphIndex = index;
        // Reset clears the previous source so that a new data source can be set, prepared and
        // started in that order.
        aliyunVodPlayer.reset();
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.prepare();
        aliyunVodPlayer.start();
    }

    /**
     * 跳转到指定百分比
     * @param percent 百分比 0-100
     */
    public void seekTo(int percent){
        // Divides first, in long arithmetic: a 250000 ms track at 40 percent gives 2500 * 40 =
        // 100000 ms.
        long position = (aliyunVodPlayer.getDuration() / 100) * percent;
        aliyunVodPlayer.seekTo(position, IPlayer.SeekMode.Accurate);
    }

    /**
     * 跳转到指定时间
     * @param time 目标时间点 单位ms
     */
    public void seekToTime(long time){
        // Accurate seek mode aims for the exact time given, in milliseconds.
        aliyunVodPlayer.seekTo(time, IPlayer.SeekMode.Accurate);
    }

    public void stop() {
        aliyunVodPlayer.stop();
    }
}
