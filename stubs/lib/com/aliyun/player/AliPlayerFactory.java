// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayerFactory (not served here). The
// player it makes decodes nothing: prepare() reads the media's duration (MediaProbe) on a worker
// thread, then reports "prepared" on the main thread; while started, a main-thread Handler advances
// the position by the elapsed time times the speed and reports it as InfoCode.CurrentPosition, and
// at the end it reports "completion". Render surfaces, volume and mute are only kept.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new Player();
    }

    private static final class Player implements AliPlayer, Runnable {
        private static final int IDLE = 0, INITIALIZED = 1, PREPARED = 2, STARTED = 3, PAUSED = 4,
                STOPPED = 5, COMPLETION = 6, ERROR = 7;
        private static final long TICK_MS = 200;

        private final Handler main = new Handler(Looper.getMainLooper());
        private OnInfoListener infoListener;
        private OnStateChangedListener stateListener;
        private OnSeekCompleteListener seekListener;
        private PlayerConfig config = new PlayerConfig();
        private String uri;
        private int state = IDLE;
        private int generation;
        private boolean prepared;
        private boolean startWhenPrepared;
        private long duration;
        private long position;
        private long lastTick;
        private float speed = 1f;
        private float volume = 1f;
        private boolean mute;

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            infoListener = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            stateListener = listener;
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
            seekListener = listener;
        }

        @Override
        public void setDataSource(UrlSource source) {
            uri = source == null ? null : source.getUri();
            setState(INITIALIZED);
        }

        @Override
        public void prepare() {
            final int gen = ++generation;
            final String target = uri;
            prepared = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final long d = MediaProbe.durationMs(target);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (gen != generation) return;
                            if (d < 0) {
                                startWhenPrepared = false;
                                setState(ERROR);
                                return;
                            }
                            duration = d;
                            position = Math.min(position, d);
                            prepared = true;
                            setState(PREPARED);
                            if (startWhenPrepared) start();
                        }
                    });
                }
            }, "AliPlayer-prepare").start();
        }

        @Override
        public void start() {
            if (!prepared) {
                startWhenPrepared = true;
                return;
            }
            startWhenPrepared = false;
            if (state == STARTED) return;
            if (state == COMPLETION || state == STOPPED || position >= duration) position = 0;
            lastTick = SystemClock.uptimeMillis();
            setState(STARTED);
            main.removeCallbacks(this);
            main.postDelayed(this, TICK_MS);
        }

        @Override
        public void run() {
            if (state != STARTED) return;
            advance();
            if (position >= duration) {
                position = duration;
                info(position);
                setState(COMPLETION);
                return;
            }
            info(position);
            main.postDelayed(this, TICK_MS);
        }

        private void advance() {
            long now = SystemClock.uptimeMillis();
            position = Math.min(duration, position + (long) ((now - lastTick) * speed));
            lastTick = now;
        }

        private void info(long value) {
            if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, value));
        }

        private void setState(int newState) {
            state = newState;
            if (stateListener != null) stateListener.onStateChanged(newState);
        }

        @Override
        public void pause() {
            startWhenPrepared = false;
            if (state != STARTED) return;
            advance();
            main.removeCallbacks(this);
            setState(PAUSED);
        }

        @Override
        public void stop() {
            startWhenPrepared = false;
            if (state == STARTED) advance();
            main.removeCallbacks(this);
            if (state != IDLE && state != STOPPED) setState(STOPPED);
        }

        @Override
        public void reset() {
            generation++;
            main.removeCallbacks(this);
            prepared = false;
            startWhenPrepared = false;
            uri = null;
            duration = 0;
            position = 0;
            if (state != IDLE) setState(IDLE);
        }

        @Override
        public void seekTo(long target, SeekMode mode) {
            if (state == STARTED) advance();
            position = Math.max(0, prepared ? Math.min(target, duration) : target);
            lastTick = SystemClock.uptimeMillis();
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (seekListener != null) seekListener.onSeekComplete();
                    info(position);
                }
            });
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public void setSpeed(float speed) {
            if (state == STARTED) advance();
            if (speed > 0) this.speed = speed;
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            if (config != null) this.config = config;
        }

        /**
         * This method, setSurface and redraw are empty in this stub, so no video frame is ever
         * drawn, unlike the Aliyun SDK, which renders the playing video onto the surface it is
         * given.
         */
        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void redraw() {
        }

        @Override
        public float getVolume() {
            return volume;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public void setMute(boolean mute) {
            this.mute = mute;
        }
    }
}
