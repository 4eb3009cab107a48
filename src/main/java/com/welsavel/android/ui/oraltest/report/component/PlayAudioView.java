/*
 * A play button with a title that plays one audio source through one player shared by every
 * instance. status and mediaPlayerInstance are static, so all instances share one
 * IDLE/LOADING/PLAYING state and one player. Before a view registers itself, starting playback
 * stops the current audio and calls the previous owner's completion listener. A click moves IDLE
 * to LOADING, onPrepared starts playback and sets PLAYING, and onCompletion or onError return to
 * IDLE. release() discards the shared player, and the next constructed view creates a new one.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.audioplayer.AudioPlayerDelegate;
import com.welsavel.android.ui.oraltest.audioplayer.PlayerInterface;
import com.welsavel.android.utils.TtsConvertUtil;

public class PlayAudioView extends LinearLayout implements PlayerInterface.OnErrorListener,
        PlayerInterface.OnCompletionListener, PlayerInterface.OnPreparedListener {


    /**
     * Shared by all instances, so any view's click handler reacts to the state last set by
     * whichever view changed it.
     */
    public static ViewStatus status = ViewStatus.IDLE;

    /* 实例 */
    private static AudioPlayerDelegate mediaPlayerInstance;

    /**
     * Monitor that guards the lazy creation of the shared player in the constructor, so racing
     * constructors create it once.
     */
    private static final String CREATE_PLAYER_LOCKER = "create_player_locker";

    private static final int mIdleStatusDrawable = R.drawable.mokao_audio_btn_play_selector;
    private static final int mPlayingStatusDrawable = R.drawable.mokao_audio_btn_stop_selector;

    private ImageView statusImgView;

    private TextView titleTextView;

    private Animation loadingAni;

    private String audioUrlOrPath;

    /**
     * Stopping first lets the current owner's completion listener reset its button before the
     * player is released and the reference cleared.
     */
    public static void release() {
        stop();
        if (mediaPlayerInstance != null) {
            mediaPlayerInstance.release();
            mediaPlayerInstance = null;
        }
    }

    /**
     * 停止播放音频
     */
    public static void stop() {
        if (mediaPlayerInstance != null) {
            mediaPlayerInstance.stop();
            if (mediaPlayerInstance.getOnCompletionListener() != null) {
                mediaPlayerInstance.getOnCompletionListener().onCompletion();
            }
        }
    }

    public PlayAudioView(Context context) {
        this(context, null);
    }

    public PlayAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);

        synchronized (CREATE_PLAYER_LOCKER) {
            if (mediaPlayerInstance == null) {
                mediaPlayerInstance = new AudioPlayerDelegate(getContext());
            }
        }

        initView();
    }

    private void initView() {
        // With a root and no attach flag, inflate attaches the layout to this view and returns
        // this view, so findViewById searches the inflated children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.mokao_report_audio_view, this);
        titleTextView = contentView.findViewById(R.id.play_title_txt);
        statusImgView = contentView.findViewById(R.id.play_state_image);

        contentView.setClickable(true);
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text-to-speech playback is stopped first so two audio sources do not play
                // together.
                if (TtsConvertUtil.getTtsPlayStatus()) {
                    TtsConvertUtil.stopPlayConvertVoice();
                }


                // Clicks while LOADING are ignored. In PLAYING, stopPlay either stops this view
                // or, when another view owns the player, starts this one instead.
                switch (status) {
                    case IDLE:
                        startPlay();
                        break;
                    case LOADING:
                        break;
                    case PLAYING:
                        stopPlay();
                        break;
                }
            }
        });

        /* 动画初始化 */
        loadingAni = new RotateAnimation(0.0f, 359.0F,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // The loading icon spins once per second at constant speed until setStatus clears it.
        loadingAni.setRepeatCount(Animation.INFINITE);
        loadingAni.setDuration(1000);
        LinearInterpolator lin = new LinearInterpolator();
        loadingAni.setInterpolator(lin);
    }

    public void setParams(String localPath, String remotePath, String title) {

        // The local file is used when its path is non-empty and the file exists; otherwise a
        // non-empty remote path is used. If both fail, audioUrlOrPath keeps its previous value,
        // which may be null.
        if (StringUtils.isEmpty(localPath) == false && FileUtils.isFileExists(localPath)) {
            this.audioUrlOrPath = localPath;
        } else {
            if (!StringUtils.isEmpty(remotePath)) {
                this.audioUrlOrPath = remotePath;
            }
        }

        titleTextView.setText(title);
    }

    public void setParams(String audioUrlOrPath, String title) {
        this.audioUrlOrPath = audioUrlOrPath;
        titleTextView.setText(title);
    }

    /**
     * 设置标题
     * @param title
     */
    public void setParams(String title) {
        titleTextView.setText(title);
    }

    /**
     * The previous owner is stopped and notified through its own completion listener before this
     * view registers itself, so that notification cannot reset this view later. LOADING is set
     * again afterwards because, when this view was the previous owner, its onCompletion has just
     * set IDLE.
     */
    private void startPlay() {
        setStatus(ViewStatus.LOADING);
        if (mediaPlayerInstance != null) {
            mediaPlayerInstance.stop();
            if (mediaPlayerInstance.getOnCompletionListener() != null) {
                mediaPlayerInstance.getOnCompletionListener().onCompletion();
            }
            setStatus(ViewStatus.LOADING);

            try {
                mediaPlayerInstance.setOnPreparedListener(this);
                mediaPlayerInstance.setOnCompletionListener(this);
                mediaPlayerInstance.setOnErrorListener(this);
                mediaPlayerInstance.prepareAsync(audioUrlOrPath);
            } catch (Exception e) {
                setStatus(ViewStatus.IDLE);
                Toast.makeText(getContext(), "语音加载中,请稍后", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    private void stopPlay() {
        // If the shared player's completion listener is not this view, another view set PLAYING. A
        // click here then starts this view's audio rather than stopping the other.
        if (mediaPlayerInstance != null && mediaPlayerInstance.getOnCompletionListener() != this) {
            startPlay();
            return;
        }
        setStatus(ViewStatus.IDLE);
        if (mediaPlayerInstance != null) {
            mediaPlayerInstance.stop();
        }
    }

    /**
     * 设置播放状态
     */
    private void setStatus(ViewStatus status) {
        // Writes the shared static status, then swaps the icon. IDLE shows the play drawable,
        // PLAYING the stop drawable with a white filter, and LOADING the loading icon with the
        // rotation.
        PlayAudioView.status = status;
        switch (status) {
            case IDLE:
                statusImgView.clearAnimation();
                statusImgView.clearColorFilter();
                statusImgView.setImageResource(mIdleStatusDrawable);
                break;
            case PLAYING:
                statusImgView.clearAnimation();
                statusImgView.setImageResource(mPlayingStatusDrawable);
                statusImgView.setColorFilter(Color.WHITE);
                break;
            case LOADING:
                statusImgView.clearAnimation();
                statusImgView.clearColorFilter();
                statusImgView.setImageResource(R.mipmap.ic_read_loading_nor);
                statusImgView.startAnimation(loadingAni);
                break;
        }
    }

    public static ViewStatus getMediaPlayStatus() {
        return status;
    }


    public void setEnable(boolean enable) {
        setClickable(enable);
    }

    @Override
    public void onPrepared() {
        if (mediaPlayerInstance != null) {
            mediaPlayerInstance.start();
        }

        setStatus(ViewStatus.PLAYING);
    }

    @Override
    public void onCompletion() {
        setStatus(ViewStatus.IDLE);
    }


    @Override
    public boolean onError(int what, int extra) {
        Toast.makeText(getContext(), "加载失败", Toast.LENGTH_LONG).show();
        setStatus(ViewStatus.IDLE);
        return false;
    }

    public enum ViewStatus {

        IDLE, LOADING, PLAYING

    }

}
