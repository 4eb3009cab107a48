/*
 * Shows a course as a numbered list of paragraphs, each with an optional translation and a play
 * button for its audio. Three JSON strings from the launching intent are parsed into parallel
 * lists that are matched by index. The source-text list sets the row count, so extra translations
 * or audio entries are never shown, and missing ones appear as blank text or a disabled button. A
 * tap on play fetches the file through AudioFileCache and plays it with one MediaPlayer.
 * playingIndex marks the single row shown as playing, and each change to it, or to the translation
 * toggle, rebinds the whole list.
 */
package com.welsavel.android.ui.teacher;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.AudioFileCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 老师端：课程预览
 * 接收课程内"原文 / 译文 / 音频地址"三个 JSON Array，平铺展示
 */
public class TeacherCoursePreviewActivity extends BaseDbActivity {

    private RecyclerView rv;
    private TextView tvTitle, tvMeta;
    private PreviewAdapter adapter;

    private String courseName;
    private String originalJson;
    private String translationJson;
    private String soundJson;

    /**
     * Parallel lists indexed by paragraph position. initViewAndData replaces these empty lists
     * with parsed ones after the adapter is attached, and the adapter reads the fields at bind
     * time, so it picks up the new lists.
     */
    private List<String> contents = new ArrayList<String>();
    private List<String> translations = new ArrayList<String>();
    private List<String> audioUrls = new ArrayList<String>();

    /**
     * Row whose audio is loading or playing, or -1 for none. Fetch and player callbacks compare
     * against it to drop results that belong to an earlier tap.
     */
    private int playingIndex = -1;
    /**
     * At most one player exists at a time; stopPlaying releases it and nulls the field before a
     * new one is created.
     */
    private MediaPlayer player;

    /** 是否显示译文 */
    private boolean showTranslation = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_preview;
    }

    @Override
    public void initViewAndData() {
        // Any extra may be absent: null JSON strings parse to empty lists, and a null name is
        // shown as empty text.
        courseName      = getIntent().getStringExtra("courseName");
        originalJson    = getIntent().getStringExtra("original");
        translationJson = getIntent().getStringExtra("translation");
        soundJson       = getIntent().getStringExtra("sound");

        setTitle("预览");

        rv = (RecyclerView) findViewById(R.id.rv_preview_list);
        tvTitle = (TextView) findViewById(R.id.tv_course_title);
        tvMeta = (TextView) findViewById(R.id.tv_course_meta);

        tvTitle.setText(courseName != null ? courseName : "");

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PreviewAdapter();
        rv.setAdapter(adapter);

        contents = parseJsonArray(originalJson);
        translations = parseJsonArray(translationJson);
        audioUrls = parseAudioURLs(soundJson);

        setRightText("隐藏译文", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle only flips a flag that onBindViewHolder reads, so the full rebind
                // below is what hides or shows the translations.
                showTranslation = !showTranslation;
                setRightText(showTranslation ? "隐藏译文" : "显示译文");
                adapter.notifyDataSetChanged();
            }
        });

        adapter.notifyDataSetChanged();
        // The count uses the source-text list, the same size getItemCount reports.
        tvMeta.setText("共 " + contents.size() + " 段");
    }

    /**
     * Produces one URL per position from each object's value field. Non-object entries, and
     * objects without value, give an empty string so later indexes stay aligned with the text
     * list; for example [{"value":"a.mp3"}, 5] gives ["a.mp3", ""]. Null, empty or unparseable
     * input gives an empty list.
     */
    private List<String> parseAudioURLs(String json) {
        List<String> list = new ArrayList<>();
        if (json == null || json.isEmpty())
            return list;
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                Object obj = arr.get(i);
                if (obj instanceof JSONObject) {
                    JSONObject item = (JSONObject) obj;
                    list.add(item.optString("value", ""));
                } else {
                    list.add("");
                }
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * A missing URL only shows a toast, and a tap on the row already marked playing stops it.
     * Otherwise the current audio stops and this row is marked before the asynchronous fetch, so
     * its button reads stop while the file loads.
     */
    private void playTapped(final int index) {
        String url = index < audioUrls.size() ? audioUrls.get(index) : "";
        if (url.isEmpty()) {
            Toast.makeText(this, "暂无音频", Toast.LENGTH_SHORT).show();
            return;
        }

        if (playingIndex == index) {
            stopPlaying();
            adapter.notifyDataSetChanged();
            return;
        }

        stopPlaying();
        // Setting the mark before fetching lets a later tap on another row overwrite it, which is
        // how the callbacks below detect they are stale.
        playingIndex = index;

        AudioFileCache.fetch(this, url, new AudioFileCache.Callback() {
            @Override
            public void onReady(File localFile) {
                // No player is built once the activity is finishing or destroyed, because
                // onDestroy has already run its release.
                if (isFinishing() || isDestroyed())
                    return;
                if (playingIndex != index)
                    return; // 已被新操作覆盖，丢弃
                try {
                    // The player is stored in the field at once, so stopPlaying can release it if
                    // another tap arrives before preparation ends.
                    player = new MediaPlayer();
                    player.setDataSource(localFile.getAbsolutePath());
                    player.setOnCompletionListener(mp -> {
                        stopPlaying();
                        adapter.notifyDataSetChanged();
                    });
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    player.setOnErrorListener((mp, what, extra) -> {
                        stopPlaying();
                        adapter.notifyDataSetChanged();
                        return true;
                    });
                    player.prepareAsync();
                    player.setOnPreparedListener(mp -> mp.start());
                } catch (Exception e) {
                    stopPlaying();
                    Toast.makeText(TeacherCoursePreviewActivity.this, "音频地址异常", Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMsg) {
                // A failure for a row that is no longer current is ignored, so it cannot stop
                // newer playback.
                if (playingIndex != index)
                    return;
                stopPlaying();
                adapter.notifyDataSetChanged();
                Toast.makeText(TeacherCoursePreviewActivity.this, "音频加载失败", Toast.LENGTH_SHORT).show();
            }
        });
        // Rebinds right away so the tapped row shows stop, and any previously playing row shows
        // play, before the fetch finishes.
        adapter.notifyDataSetChanged();
    }

    /**
     * Exceptions from stop and release are ignored because stop throws if the player was never
     * prepared; release still runs either way. With no player, a call only resets playingIndex.
     */
    private void stopPlaying() {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
            }
            try {
                player.release();
            } catch (Exception e) {
            }
            player = null;
        }
        playingIndex = -1;
    }

    @Override
    protected void onPause() {
        // Leaving the foreground stops audio, and the rebind makes every button read play when the
        // page returns.
        super.onPause();
        stopPlaying();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlaying();
    }

    // ------ JSON Array → List<String> ------
    private List<String> parseJsonArray(String json) {
        // Array elements that are not strings go through String.valueOf, and elements that become
        // empty after stripping are still kept so indexes stay aligned; for example ["<b>Hi</b> ",
        // 3] gives ["Hi", "3"].
        List<String> list = new ArrayList<>();
        if (json == null || json.isEmpty())
            return list;
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                Object item = arr.get(i);
                String s = item instanceof String ? (String) item : String.valueOf(item);
                // 去掉 <...> 标签
                s = s.replaceAll("<[^>]+>", "").trim();
                list.add(s);
            }
        } catch (Exception e) {
            // 不是 JSON Array 时按整段文本处理
            String plain = json.replaceAll("<[^>]+>", "").trim();
            if (!TextUtils.isEmpty(plain)) {
                list.add(plain);
            }
        }
        return list;
    }

    // ====================================================
    //  RecyclerView Adapter
    // ====================================================

    private class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewHolder> {

        @Override
        public PreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(TeacherCoursePreviewActivity.this)
                    .inflate(R.layout.item_course_preview, parent, false);
            return new PreviewHolder(v);
        }

        @Override
        public void onBindViewHolder(PreviewHolder h, final int position) {
            h.tvIndex.setText("第 " + (position + 1) + " 段");
            String content = position < contents.size() ? contents.get(position) : "";
            h.tvContent.setText(content);

            // 翻译
            String trans = position < translations.size() ? translations.get(position) : "";
            // The translation row is hidden both when the toggle is off and when there is no
            // translation at this index.
            if (showTranslation && !trans.isEmpty()) {
                h.tvTranslation.setVisibility(View.VISIBLE);
                h.tvTranslation.setText(trans);
            } else {
                h.tvTranslation.setVisibility(View.GONE);
            }

            // 播放按钮
            String audioUrl = position < audioUrls.size() ? audioUrls.get(position) : "";
            boolean hasAudio = !TextUtils.isEmpty(audioUrl);
            // Only the row equal to playingIndex reads stop, which is why each change to
            // playingIndex is followed by a full rebind.
            boolean isPlaying = playingIndex == position;

            h.btnPlay.setText(isPlaying ? "停止" : "播放");
            h.btnPlay.setEnabled(hasAudio);
            h.btnPlay.setBackgroundColor(hasAudio ? 0xFF3B82F6 : 0xFFCCCCCC);
            h.btnPlay.setAlpha(hasAudio ? 1.0f : 0.6f);

            h.btnPlay.setOnClickListener(v -> {
                if (hasAudio) {
                    playTapped(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return contents.size();
        }

        class PreviewHolder extends RecyclerView.ViewHolder {
            TextView tvIndex, tvContent, tvTranslation;
            Button btnPlay;

            PreviewHolder(View v) {
                super(v);
                tvIndex = (TextView) v.findViewById(R.id.tv_index);
                tvContent = (TextView) v.findViewById(R.id.tv_content);
                tvTranslation = (TextView) v.findViewById(R.id.tv_translation);
                btnPlay = (Button) v.findViewById(R.id.btn_play);
            }
        }
    }
}
