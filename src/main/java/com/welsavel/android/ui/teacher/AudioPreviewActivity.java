/*
 * Plays one audio clip named by the "title" and "url" intent extras, with a play/pause button, a
 * seek bar and elapsed and total time labels. The url goes through AudioFileCache.fetch. On
 * success, preparePlayer builds a MediaPlayer on the local file, which starts by itself once
 * prepared; on failure, the button is disabled. player, isPlaying and seeking are shared by the
 * click, seek bar, player and progress callbacks, and progressRunnable refreshes the bar every 300
 * ms on the main looper until it is removed. Pausing the activity pauses playback, and onDestroy
 * stops the updates and releases the player.
 */
package com.welsavel.android.ui.teacher;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.AudioFileCache;

import java.io.File;

public class AudioPreviewActivity extends BaseDbActivity {

    private TextView tvTitle, tvHint, tvCurrent, tvDuration;
    private ImageButton btnPlay;
    private SeekBar seekBar;

    /**
     * Null until a player is created, and again after an error or onDestroy. The callbacks check
     * it for null before using it.
     */
    private MediaPlayer player;
    /**
     * Bound to the main looper, so the progress updates touch views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * True while the user drags the thumb. It stops progressRunnable from moving the bar under the
     * finger.
     */
    private boolean seeking = false;     // 拖动中
    /**
     * Tracked here rather than read from the player. Every start, pause, completion and error
     * updates it together with the button.
     */
    private boolean isPlaying = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_preview;
    }

    @Override
    public void initViewAndData() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        setTitle("预览");

        tvTitle = findViewById(R.id.tv_audio_title);
        tvHint = findViewById(R.id.tv_hint);
        btnPlay = findViewById(R.id.btn_play);
        seekBar = findViewById(R.id.seek_bar);
        tvCurrent = findViewById(R.id.tv_current);
        tvDuration = findViewById(R.id.tv_duration);

        tvTitle.setText(title == null ? "" : title);

        // With a null or empty url the screen stays open, the button is disabled and no player is
        // ever created.
        if (url == null || url.isEmpty()) {
            Toast.makeText(this, "暂无可预览音频", Toast.LENGTH_SHORT).show();
            btnPlay.setEnabled(false);
            btnPlay.setAlpha(0.4f);
            tvHint.setText("暂无音频");
            tvHint.setTextColor(0xFFB0B0B0);
            return;
        }

        AudioFileCache.fetch(this, url, new AudioFileCache.Callback() {
            @Override
            public void onReady(File file) {
                preparePlayer(file.getAbsolutePath());
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(AudioPreviewActivity.this, "音频加载失败", Toast.LENGTH_SHORT).show();
                btnPlay.setEnabled(false);
                btnPlay.setAlpha(0.4f);
                tvHint.setText("音频加载失败");
            }
        });

        // 播放/暂停
        btnPlay.setOnClickListener(v -> togglePlay());

        // 进度条拖动
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags update the label here, since setProgress calls from
                // progressRunnable arrive with fromUser false. Progress is read as a percentage:
                // for example, 40 on a 150000 ms clip shows 60000 ms, "01:00".
                if (!seeking || !fromUser || player == null) return;
                int dur = player.getDuration();
                if (dur > 0) {
                    tvCurrent.setText(timeStr((int) (dur * (progress / 100f))));
                }
            }
            @Override public void onStartTrackingTouch(SeekBar bar) { seeking = true; }
            @Override public void onStopTrackingTouch(SeekBar bar) {
                seeking = false;
                if (player != null) {
                    int dur = player.getDuration();
                    if (dur > 0) {
                        // The real seek happens once, on release, not on every step of the drag.
                        // For example, 25 on a 200000 ms clip seeks to 50000 ms.
                        player.seekTo((int) (dur * (bar.getProgress() / 100f)));
                    }
                }
            }
        });
    }

    private void preparePlayer(String localPath) {
        // No player is created for a screen that is finishing or destroyed, since onDestroy may
        // already have done its release.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(localPath);
            // Playback starts by itself once prepareAsync finishes, and the duration is first
            // known here.
            player.setOnPreparedListener(mp -> {
                mp.start();
                isPlaying = true;
                updatePlayButton();
                tvDuration.setText(timeStr(mp.getDuration()));
                startProgress();
            });
            // On completion the bar and label reset to zero and the updates stop. togglePlay can
            // then start the clip again.
            player.setOnCompletionListener(mp -> {
                isPlaying = false;
                updatePlayButton();
                seekBar.setProgress(0);
                tvCurrent.setText("00:00");
                handler.removeCallbacks(progressRunnable);
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener. The failed player is released, and the field is cleared only if
            // it still points to that player.
            player.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(this, "音频地址异常", Toast.LENGTH_SHORT).show();
                handler.removeCallbacks(progressRunnable);
                isPlaying = false;
                updatePlayButton();
                try {
                    mp.release();
                } catch (Exception ignored) {
                }
                if (player == mp) {
                    player = null;
                }
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, "音频地址异常", Toast.LENGTH_SHORT).show();
        }
    }

    private void togglePlay() {
        // Taps are ignored while the file is still loading or after the player has been dropped.
        if (player == null) return;
        if (isPlaying) {
            player.pause();
            isPlaying = false;
            handler.removeCallbacks(progressRunnable);
        } else {
            player.start();
            isPlaying = true;
            startProgress();
        }
        updatePlayButton();
    }

    private void updatePlayButton() {
        btnPlay.setImageResource(isPlaying ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play);
        tvHint.setText(isPlaying ? "正在播放" : "点击按钮播放音频");
        tvHint.setTextColor(isPlaying ? 0xFF3B82F6 : 0xFFB0B0B0);
    }

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null && !seeking) {
                int cur = player.getCurrentPosition();
                int dur = player.getDuration();
                // Maps the position to 0–100: for example, 50000 of 200000 ms gives 25. A zero or
                // unknown duration leaves the bar unchanged.
                if (dur > 0) seekBar.setProgress((int) (cur * 100f / dur));
                tvCurrent.setText(timeStr(cur));
            }
            // Reposts itself every 300 ms whatever state the player is in. Only removeCallbacks
            // ends the chain.
            handler.postDelayed(this, 300);
        }
    };
    private void startProgress() {
        // Removing first keeps a single chain running even when this is called twice.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    private String timeStr(int ms) {
        // Truncates to whole seconds, and minutes are not capped: 3725000 ms gives "62:05".
        int s = ms / 1000;
        int m = s / 60;
        s = s % 60;
        return String.format("%02d:%02d", m, s);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground and does not resume by itself when
        // the user returns.
        if (player != null && isPlaying) {
            player.pause();
            isPlaying = false;
            updatePlayButton();
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The update chain is stopped before the release, and player is then set to null so
        // callbacks skip it.
        handler.removeCallbacks(progressRunnable);
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
            player = null;
        }
    }
}
