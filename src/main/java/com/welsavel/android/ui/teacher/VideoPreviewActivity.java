/*
 * Plays the video from the "url" extra with standard media controls, titled from the "title" extra
 * or "预览". Without a url it shows a toast and skips playback setup; playback pauses in onPause and
 * is released in onDestroy.
 */
package com.welsavel.android.ui.teacher;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;

public class VideoPreviewActivity extends BaseDbActivity {
    private VideoView videoView;
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void initViewAndData() {
        String title = getIntent().getStringExtra("title");
        setTitle(title == null || title.isEmpty() ? "预览" : title);
        url = getIntent().getStringExtra("url");
        videoView = (VideoView) findViewById(R.id.video_view);
        if (url == null || url.isEmpty()) {
            Toast.makeText(this, "暂无可预览视频", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(url));
        // start() is also called right away; the prepared listener starts playback again once
        // loading finishes.
        videoView.setOnPreparedListener(mp -> videoView.start());
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) videoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) videoView.stopPlayback();
    }
}
