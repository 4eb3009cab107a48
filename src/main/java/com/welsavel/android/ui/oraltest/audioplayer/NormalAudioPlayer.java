/*
 * Implements PlayerInterface on android.media.MediaPlayer, with prepared and released flags that
 * gate the control calls. It registers itself as the MediaPlayer listener and turns each
 * MediaPlayer callback into the matching PlayerInterface listener call. While playback runs, a
 * java.util.Timer polls the position every 30 ms and reports it on the Timer's own thread. The
 * expected order is prepareAsync, then waiting for onPrepared, then start, pause, continueToPlay,
 * seekTo or stop. After release, start, seekTo, pause, continueToPlay and stop do nothing.
 */
package com.welsavel.android.ui.oraltest.audioplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 普通播放器
 * <p>
 */

class NormalAudioPlayer implements PlayerInterface,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnSeekCompleteListener {

    private static final String TAG = "NormalAudioPlayer";
    private MediaPlayer mPlayer;
    /**
     * isPrepared is set only in onPrepared. It is cleared by prepareAsync, stop, reset, completion
     * and error, and it decides whether position, duration and the control calls reach
     * MediaPlayer.
     */
    private boolean isPrepared = false;
    private boolean isPaused = false;
    private boolean isReleased = false;

    private OnInfoListener mInfoListener;
    private OnPreparedListener mPreparedListener;
    private OnCompletionListener mCompletionListener;
    private OnSeekCompleteListener mSeekCompleteListener;
    private OnErrorListener mErrorListener;
    private OnProgressListener mProgressListener;

    private Timer mTimer = null;
    private TimerTask mProgressTask = null;

    NormalAudioPlayer() {
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnInfoListener(this);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnSeekCompleteListener(this);
        mPlayer.setOnErrorListener(this);
        // Buffering percentages are only logged, never forwarded.
        mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                LogUtils.d(TAG, "onBufferingUpdate,percent=" + percent);
            }
        });

    }

    /**
     * Re-registers this object on mPlayer, which reset calls when it replaces the MediaPlayer. The
     * buffering logger is not re-added there.
     */
    private void bindListeners() {
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnInfoListener(this);
        mPlayer.setOnSeekCompleteListener(this);
    }

    @Override
    public void prepareAsync(Context context, Uri file) throws Exception {
        // Cleared first so that queries and controls are refused until onPrepared fires for the
        // new source.
        isPrepared = false;
        if (mPlayer != null) {
            // reset returns MediaPlayer to the idle state that setDataSource requires.
            mPlayer.reset();
            bindListeners();
            mPlayer.setDataSource(context, file);
            mPlayer.prepareAsync();
        } else {
            mErrorListener.onError(1, -1);
        }
    }

    @Override
    public void prepareAsync(String url) throws Exception {
        isPrepared = false;
        if (mPlayer != null) {
            mPlayer.reset();
            bindListeners();
            mPlayer.setDataSource(url);
            mPlayer.prepareAsync();
        } else {
            // A released player (mPlayer null) is reported as what 1 and extra -1, when an error
            // listener is set.
            if (mErrorListener != null) {
                mErrorListener.onError(1, -1);
            }
        }
    }

    @Override
    public int getCurrentPosition() {
        // Returns -1 before preparation, or when MediaPlayer throws IllegalStateException.
        if (isPrepared) {
            try {
                return mPlayer.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    @Override
    public int getDuration() {
        if (isPrepared) {
            try {
                return mPlayer.getDuration();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    @Override
    public void start() {
        // Cancels any running timer before creating one, so only a single timer polls the
        // position.
        if (!isReleased && isPrepared) {
            isPaused = false;
            mPlayer.start();
            cancelTimer();
            createTimer();
        }
    }

    @Override
    public void seekTo(int pos) {
        if (!isReleased && isPrepared) {
            mPlayer.seekTo(pos);
        }
    }

    @Override
    public void pause() {
        if (!isReleased && isPrepared) {
            // The progress timer keeps running, so while paused the listener keeps receiving the
            // unchanged position every 30 ms; continueToPlay relies on that same timer.
            mPlayer.pause();
            isPaused = true;
        }
    }

    @Override
    public void continueToPlay() {
        if (!isReleased && isPrepared) {
            mPlayer.start();
            isPaused = false;
        }
    }

    @Override
    public void stop() {
        if (!isReleased && isPrepared) {
            // isPrepared is cleared because a stopped MediaPlayer must be prepared again before it
            // can start.
            isPrepared = false;
            mPlayer.stop();
            cancelTimer();
        }
    }

    @Override
    public void reset() {
        // Resets in place when the player is prepared. Otherwise the MediaPlayer is released and
        // replaced by a new one, with listeners rebound.
        if (!isReleased && isPrepared) {
            mPlayer.reset();
            isPrepared = false;
        } else {
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            bindListeners();
        }
    }

    @Override
    public void release() {
        // Guarded by isReleased, so a second call does nothing. stop() runs before the flag is
        // set, so a prepared player is still stopped.
        if (!isReleased) {
            cancelTimer();
            stop();
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
            isReleased = true;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            isPrepared = true;
        }
        if (mPreparedListener != null) {
            mPreparedListener.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Forwarded only while prepared. After onError has cleared the flag, the completion that
        // MediaPlayer sends next is dropped. Afterwards start needs a new prepareAsync.
        if (mCompletionListener != null && isPrepared) {
            mCompletionListener.onCompletion();
        }
        isPrepared = false;
        cancelTimer();
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        isPrepared = false;
        cancelTimer();
        // Returning true tells MediaPlayer the error was handled, so it skips onCompletion.
        // Returning false, including when no listener is set, makes it call onCompletion.
        return mErrorListener != null && mErrorListener.onError(what, extra);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mSeekCompleteListener != null) {
            mSeekCompleteListener.onSeekComplete();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return mInfoListener != null && mInfoListener.onInfo(what, extra);
    }

    /**
     * Speed change is not supported, and setSpeed ignores its argument.
     */
    @Override
    public boolean canChangeSpeed() {
        return false;
    }

    @Override
    public void setSpeed(float speed) {
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        mInfoListener = l;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        mPreparedListener = l;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        mCompletionListener = l;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        mSeekCompleteListener = l;
    }

    @Override
    public void setOnProgressListener(OnProgressListener l) {
        mProgressListener = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        mErrorListener = l;
    }

    @Override
    public boolean isPlaying() {
        // An IllegalStateException from an unprepared player, or a NullPointerException after
        // release, yields false.
        boolean result = false;
        try {
            result = mPlayer.isPlaying();
        } catch (IllegalStateException | NullPointerException e) {
        }
        return result;
    }

    @Override
    public boolean isPrepared() {
        return isPrepared;
    }


    private void createTimer() {
        mTimer = new Timer();
        mProgressTask = new TimerTask() {
            @Override
            public void run() {
                onProgress();
            }
        };
        // The first run is immediate, and later runs follow every 30 ms on the Timer's background
        // thread.
        mTimer.schedule(mProgressTask, 0, 30L);
    }

    /**
     * Both fields are nulled, so repeated calls do nothing further; purge drops cancelled tasks
     * from the timer queue.
     */
    private void cancelTimer() {

        if (mProgressTask != null) {
            mProgressTask.cancel();
            mProgressTask = null;
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    private void onProgress() {
        if (mProgressListener != null) {
            int progress = getCurrentPosition();
            // Position 0 and the -1 sentinel are skipped, so the first tick right after start at
            // position 0 sends nothing.
            if (progress > 0) {
                mProgressListener.OnProgress(progress);
            }
        }
    }
}
