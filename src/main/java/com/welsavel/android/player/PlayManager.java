package com.welsavel.android.player;

import com.welsavel.android.DFApplication;
import com.welsavel.android.bean.Music;
import com.welsavel.android.ui.player.MediaHelper;

/**
 * Small facade over MediaHelper for the play-queue screens.
 */
public class PlayManager {

    /** The playing track's mid as text, or "" when nothing is queued. */
    public static String getPlayingId() {
        Music music = MediaHelper.getInstance(DFApplication.app).getMusic();
        return music == null ? "" : String.valueOf(music.getMid());
    }

    /** Stops playback and empties the queue. */
    public static void clearQueue() {
        MediaHelper helper = MediaHelper.getInstance(DFApplication.app);
        helper.stop();
        helper.clearMusicListNull();
    }
}
