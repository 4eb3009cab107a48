// Stand-in for AudioMgr of the Youdao SDK demo (com.youdao.AudioMgr, not served here): plays a URL or
// file with one shared MediaPlayer; success() once playing starts, playover() at the end or when the
// source cannot be played.
package com.youdao;

import android.media.MediaPlayer;

public class AudioMgr {
    private static MediaPlayer player;

    public interface SuccessListener {
        void success();

        void playover();
    }

    public static synchronized void startPlayVoice(String url, final SuccessListener listener) {
        try {
            if (player == null) player = new MediaPlayer();
            else player.reset();
            player.setOnPreparedListener(mp -> {
                mp.start();
                if (listener != null) listener.success();
            });
            player.setOnCompletionListener(mp -> {
                if (listener != null) listener.playover();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (listener != null) listener.playover();
                return true;
            });
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.playover();
        }
    }
}
