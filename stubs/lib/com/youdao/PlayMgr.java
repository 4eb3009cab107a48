// Stand-in for PlayMgr of the Youdao SDK demo (com.youdao.PlayMgr, not served here): one shared
// MediaPlayer.
package com.youdao;

import android.media.MediaPlayer;

public class PlayMgr {
    private static PlayMgr instance;
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public static synchronized PlayMgr getInstance() {
        if (instance == null) instance = new PlayMgr();
        return instance;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
