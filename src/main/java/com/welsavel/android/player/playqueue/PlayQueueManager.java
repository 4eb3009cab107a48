package com.welsavel.android.player.playqueue;

import android.content.Context;

import com.welsavel.android.DFApplication;
import com.welsavel.android.R;

/**
 * The play-queue mode, kept in preferences: 0 list loop, 1 single loop, 2 random.
 */
public class PlayQueueManager {

    private static final String PREFS = "play_queue";
    private static final String KEY_PLAY_MODE = "play_mode";
    private static final int MODE_COUNT = 3;

    public static int getPlayModeId() {
        return DFApplication.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_PLAY_MODE, 0);
    }

    /** Advances to the next mode (0 → 1 → 2 → 0), stores it and returns it. */
    public static int updatePlayMode() {
        int mode = (getPlayModeId() + 1) % MODE_COUNT;
        DFApplication.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_PLAY_MODE, mode).apply();
        return mode;
    }

    /** The current mode's label. */
    public static String getPlayMode() {
        switch (getPlayModeId()) {
            case 1:
                return DFApplication.app.getString(R.string.play_mode_repeat);
            case 2:
                return DFApplication.app.getString(R.string.play_mode_random);
            default:
                return DFApplication.app.getString(R.string.play_mode_loop);
        }
    }
}
