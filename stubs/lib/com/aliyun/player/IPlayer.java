// Stand-in for the Aliyun player SDK's com.aliyun.player.IPlayer (not served here): only the calls,
// listeners and seek modes the app uses. States as the SDK numbers them: 0 idle, 1 initialized,
// 2 prepared, 3 started, 4 paused, 5 stopped, 6 completion, 7 error.
package com.aliyun.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public interface IPlayer {

    enum SeekMode { Accurate, Inaccurate }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    void setOnInfoListener(OnInfoListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setDataSource(UrlSource source);

    void prepare();

    void start();

    void pause();

    void stop();

    void reset();

    void seekTo(long position, SeekMode mode);

    long getDuration();

    void setSpeed(float speed);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    void redraw();

    float getVolume();

    void setVolume(float volume);

    void setMute(boolean mute);
}
