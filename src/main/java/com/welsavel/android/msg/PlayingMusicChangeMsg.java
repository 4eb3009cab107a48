package com.welsavel.android.msg;

import com.welsavel.android.bean.Music;

/**
 * Carries one Music that is fixed at construction and read back through getMusic; there is no
 * setter.
 */
public class PlayingMusicChangeMsg {
    private Music music;

    public PlayingMusicChangeMsg(Music music) {
        this.music = music;
    }

    public Music getMusic() {
        return music;
    }
}
