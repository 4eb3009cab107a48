package com.welsavel.android.msg;

/**
 * Carries one long position that is fixed at construction and readable only through getPos.
 */
public class PlayingMusicCurrentMillMsg {
    private long pos;

    public PlayingMusicCurrentMillMsg(long pos) {
        this.pos = pos;
    }

    public long getPos() {
        return pos;
    }
}
