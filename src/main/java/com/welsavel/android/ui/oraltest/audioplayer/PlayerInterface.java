/*
 * Declares the audio playback contract that NormalAudioPlayer and AudioPlayerDelegate implement.
 * It covers preparing from a Uri or URL string, controlling playback, querying position and
 * duration, and holding one listener for each event kind. In both implementations each setter
 * replaces the stored listener, and in NormalAudioPlayer the booleans from onInfo and onError are
 * returned to MediaPlayer.
 */
package com.welsavel.android.ui.oraltest.audioplayer;

import android.content.Context;
import android.net.Uri;

/**
 * 播放器接口类
 * <p>
 */
public interface PlayerInterface {
    public interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    public interface OnProgressListener {
        void OnProgress(int progress);
    }

    public interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    void prepareAsync(Context context, Uri file) throws Exception;

    void prepareAsync(String url) throws Exception;

    /**
     * Both implementations return -1 when no position is available.
     */
    int getCurrentPosition();

    int getDuration();

    void start();

    void seekTo(int pos);

    void pause();

    void continueToPlay();

    void stop();

    void reset();

    void release();

    void setOnInfoListener(OnInfoListener l);

    void setOnPreparedListener(OnPreparedListener l);

    void setOnCompletionListener(OnCompletionListener l);

    void setOnSeekCompleteListener(OnSeekCompleteListener l);

    void setOnProgressListener(OnProgressListener l);

    void setOnErrorListener(OnErrorListener l);

    boolean isPlaying();

    boolean isPrepared();

    boolean canChangeSpeed();

    void setSpeed(float speed);
}
