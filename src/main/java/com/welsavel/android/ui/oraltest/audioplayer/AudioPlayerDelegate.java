/*
 * Wraps a NormalAudioPlayer behind PlayerInterface and re-delivers its callbacks through an
 * Android Handler. The constructor installs forwarding listeners on the inner player, and each of
 * them only posts a Message with a status code and int arguments. CallBackHandler.handleMessage
 * later reads whichever client listener is stored on the delegate at that moment and calls it.
 * Control calls and queries pass straight to the inner player, with a null check because release
 * sets it to null; after release, queries return -1 or false and commands do nothing.
 */
package com.welsavel.android.ui.oraltest.audioplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

public class AudioPlayerDelegate implements PlayerInterface {

    private CallBackHandler mHandler;
    private PlayerInterface mPlayer;

    public AudioPlayerDelegate(Context context) {
        // The no-argument Handler constructor binds to the Looper of the constructing thread, so
        // client listeners run on that thread, including progress ticks that the inner player
        // raises on its Timer thread.
        mHandler = new CallBackHandler(this);
        mPlayer = new NormalAudioPlayer();
        // Must run after mPlayer is assigned; the forwarding listeners are installed once, and the
        // client setters below only change the fields that are read when a message is handled.
        initPlayerListener();
    }

    /**
     * Read when a message is handled, not when it is posted, so replacing or clearing a listener
     * also affects messages already queued.
     */
    private PlayerInterface.OnPreparedListener mPreparedListener;
    private PlayerInterface.OnCompletionListener mCompletionListener;
    private PlayerInterface.OnSeekCompleteListener mSeekCompleteListener;
    private PlayerInterface.OnErrorListener mErrorListener;
    private PlayerInterface.OnProgressListener mProgressListener;
    private PlayerInterface.OnInfoListener mInfoListener;

    /**
     * Maps each status code to one client listener; arg1 carries the progress position or the what
     * code and arg2 the extra code. A status whose listener is null is dropped.
     */
    private static class CallBackHandler extends Handler {
        static final int STATUS_ON_PREPARED = 1001;
        static final int STATUS_ON_COMPLETE = 1002;
        static final int STATUS_ON_SEEKED = 1003;
        static final int STATUS_ON_PROGRESS = 1004;
        static final int STATUS_ON_ERROR = 1005;
        static final int STATUS_ON_INFO = 1006;

        CallBackHandler(AudioPlayerDelegate presenter) {
            delegate = presenter;
        }

        private AudioPlayerDelegate delegate;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_ON_PREPARED:
                    if (delegate.mPreparedListener != null) {
                        delegate.mPreparedListener.onPrepared();
                    }
                    break;
                case STATUS_ON_COMPLETE:
                    if (delegate.mCompletionListener != null) {
                        delegate.mCompletionListener.onCompletion();
                    }
                    break;
                case STATUS_ON_SEEKED:
                    if (delegate.mSeekCompleteListener != null) {
                        delegate.mSeekCompleteListener.onSeekComplete();
                    }
                    break;
                case STATUS_ON_PROGRESS:
                    if (delegate.mProgressListener != null) {
                        // arg1 holds the value from MediaPlayer.getCurrentPosition, in
                        // milliseconds.
                        delegate.mProgressListener.OnProgress(msg.arg1);
                    }
                    break;
                case STATUS_ON_ERROR:
                    if (delegate.mErrorListener != null) {
                        delegate.mErrorListener.onError(msg.arg1, msg.arg2);
                    }
                    break;
                case STATUS_ON_INFO:
                    if (delegate.mInfoListener != null) {
                        delegate.mInfoListener.onInfo(msg.arg1, msg.arg2);
                    }
                    break;
            }
        }
    }


    private void initPlayerListener() {
        mPlayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                android.os.Message.obtain(mHandler, CallBackHandler.STATUS_ON_COMPLETE)
                        .sendToTarget();
            }
        });

        mPlayer.setOnInfoListener(new OnInfoListener() {
            @Override
            public boolean onInfo(int what, int extra) {
                android.os.Message.obtain(mHandler, CallBackHandler.STATUS_ON_INFO, what, extra)
                        .sendToTarget();
                // Returns false right away because the client listener only runs later on the
                // handler, so its own return value never reaches the inner player.
                return false;
            }
        });
        mPlayer.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                android.os.Message.obtain(mHandler, CallBackHandler.STATUS_ON_PREPARED)
                        .sendToTarget();
            }
        });
        mPlayer.setOnProgressListener(new OnProgressListener() {
            @Override
            public void OnProgress(int progress) {
                android.os.Message.obtain(mHandler, CallBackHandler.STATUS_ON_PROGRESS, progress, 0)
                        .sendToTarget();
            }
        });
        mPlayer.setOnSeekCompleteListener(new OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                android.os.Message.obtain(mHandler, CallBackHandler.STATUS_ON_SEEKED)
                        .sendToTarget();
            }
        });
        mPlayer.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(int what, int extra) {
                android.os.Message.obtain(mHandler, CallBackHandler.STATUS_ON_ERROR, what, extra)
                        .sendToTarget();
                // Returning false makes MediaPlayer also raise completion, but
                // NormalAudioPlayer.onError has already cleared isPrepared, so that completion is
                // not forwarded.
                return false;
            }
        });
    }

    /**
     * Returns null once release has run.
     */
    PlayerInterface getPlayer() {
        return mPlayer;
    }

    @Override
    public void prepareAsync(Context context, Uri file) throws Exception {
        // A null context makes this do nothing, and no error callback is raised.
        if (mPlayer != null && context != null) {
            mPlayer.prepareAsync(context, file);
        }
    }

    @Override
    public void prepareAsync(String url) throws Exception {
        if (mPlayer != null) {
            mPlayer.prepareAsync(url);
        }
    }

    @Override
    public int getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        } else {
            // -1 means no player; the inner player also returns -1 when it is not prepared.
            return -1;
        }
    }

    @Override
    public int getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        } else {
            return -1;
        }
    }

    @Override
    public void start() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    @Override
    public void seekTo(int pos) {
        if (mPlayer != null) {
            mPlayer.seekTo(pos);
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void continueToPlay() {
        if (mPlayer != null) {
            mPlayer.continueToPlay();
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Releases the inner player, then removeCallbacksAndMessages(null) drops every queued message,
     * so callbacks posted just before release are never delivered. A second call does nothing.
     */
    @Override
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Only stores the client listener; the forwarding listener set in initPlayerListener stays on
     * the inner player.
     */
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
    public void reset() {
        if (mPlayer != null) {
            mPlayer.reset();
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return mPlayer != null && mPlayer.isPrepared();
    }

    @Override
    public boolean canChangeSpeed() {
        return mPlayer != null && mPlayer.canChangeSpeed();
    }

    /**
     * The inner NormalAudioPlayer reports canChangeSpeed as false and ignores this call.
     */
    @Override
    public void setSpeed(float speed) {
        if (mPlayer != null) {
            mPlayer.setSpeed(speed);
        }
    }

    boolean isPlayerNull() {
        return mPlayer == null;
    }

    /**
     * Returns the client listener, not the forwarding one installed on the inner player.
     */
    public OnCompletionListener getOnCompletionListener() {
        return mCompletionListener;
    }
}
