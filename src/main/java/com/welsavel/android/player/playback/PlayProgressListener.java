/*
 * Callbacks for playback position against total length, and for a finished track.
 */
package com.welsavel.android.player.playback;

import com.welsavel.android.bean.Music;

/**
 * 监听时间更新
 */
public interface PlayProgressListener {

    void onProgressUpdate(long position, long total);

    void onComplete(Music music);
}
