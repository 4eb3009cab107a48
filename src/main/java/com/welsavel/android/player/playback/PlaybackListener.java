/*
 * Callbacks for MediaPlayer buffering percent, readiness, errors, and two separate completion
 * cases, End and Next.
 */
package com.welsavel.android.player.playback;

import android.media.MediaPlayer;

/**
 * 对播放器的监听
 */
public interface PlaybackListener {


    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onCompletionEnd();

    void onCompletionNext();

    void onError();

    void onPrepared();



}
