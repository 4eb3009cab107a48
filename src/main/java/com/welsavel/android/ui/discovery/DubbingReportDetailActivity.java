/*
 * Shows a detailed dubbing report. The report passed in the intent fills four score labels. A
 * lyrics track file is then downloaded and parsed into timed rows for a list, and a per-row score
 * file is downloaded and merged into those rows by position. Background downloads hand their work
 * back through mHandler: message 0 builds the list and message 1 refreshes it. Tapping a row
 * selects it. Its child buttons either play the original sound from the row's start time, paused
 * by a bus event at the row's end, or play the user's recording in a local MediaPlayer.
 */
package com.welsavel.android.ui.discovery;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.FollowUpReadDetailListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.FollowUpReadDetailBean;
import com.welsavel.android.api.model.FollowUpReadReportScore;
import com.welsavel.android.api.response.CheckStatusResponse;
import com.welsavel.android.api.response.DubbingReportDetailResponse;
import com.welsavel.android.api.response.SoundUrl;
import com.welsavel.android.dubbing.DecodeUtil;
import com.welsavel.android.msg.PlayingMusicCurrentMillMsg;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.player.FollowUpReadMediaHelper;
import com.welsavel.android.ui.player.learnmode.DefaultLrcBuilder;
import com.welsavel.android.ui.player.learnmode.LrcRow;
import com.welsavel.android.utils.HttpDownloader;
import com.welsavel.android.utils.ScoreFormatUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.hz.framework.http.BaseSubscriber;

/**
 * Download callbacks and the main thread share this state: DownloadThread fills lrcRowList and
 * advances downloadIndex, and the handler builds and updates followUpReadDetailBeanList.
 */
public class DubbingReportDetailActivity extends BaseDbActivity {
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_accuracyScore)
    TextView tv_accuracyScore;
    @BindView(R.id.tv_doneScore)
    TextView tv_doneScore;
    @BindView(R.id.tv_fluentScore)
    TextView tv_fluentScore;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    String id = "";
    /**
     * Address of the per-row score JSON; it stays empty when the report has none, and then
     * getTxtWords skips the score download.
     */
    String wordsUrl = "";
    /**
     * Track files are fetched one at a time in list order; here the list holds at most one entry,
     * the report's spoken lyrics URL.
     */
    List<String> lrcUrlList = new ArrayList<>();
    /**
     * Timed rows from all downloaded tracks, each tagged in paragraphIndex with the position of
     * its track in lrcUrlList.
     */
    List<LrcRow> lrcRowList = new ArrayList<>();
    /**
     * Read by paragraphIndex, so entry i must be the sound that matches lrcUrlList entry i; here
     * it holds the report's single sound.
     */
    List<SoundUrl> soundUrlList = new ArrayList<>();
    List<FollowUpReadDetailBean> followUpReadDetailBeanList = new ArrayList<>();
    FollowUpReadDetailListAdapter followUpReadDetailListAdapter;
    /**
     * Row last tapped, starting as an empty bean. The child-button handlers read this field rather
     * than the position they receive, so they act on the row last tapped.
     */
    FollowUpReadDetailBean followUpReadDetailBean = new FollowUpReadDetailBean();
    DubbingReportDetailResponse data;
    /**
     * Plays the user's recording for a row, apart from the helper that plays the original sound;
     * onDestroy releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Set from the report status response.
     */
    boolean isShowColor = true;//是否显示颜色

    /**
     * Maps null or an empty string to "0" so a label is never blank; any other text, such as
     * "85.5", passes through unchanged.
     */
    private String safeScore(String score) {
        return score == null || score.isEmpty() ? "0" : score;
    }

    @Override
    public void initViewAndData() {
        setTitle("详细报告");

        // Without a report or its rows, the else branch closes the activity at once, and no
        // download or listener is set up.
        data = (DubbingReportDetailResponse) getIntent().getSerializableExtra("data");
        if (data != null && data.getRows() != null) {
            tv_score.setText(ScoreFormatUtil.format(safeScore(data.getRows().getTotalScore()), 6));
            tv_fluentScore.setText(safeScore(data.getRows().getFluentScore()));
            tv_doneScore.setText(safeScore(data.getRows().getDoneScore()));
            tv_accuracyScore.setText(safeScore(data.getRows().getAccuracyScore()));
            wordsUrl = data.getRows().getWords() != null ? data.getRows().getWords() : "";

            // The report carries one sound and one lyrics URL, so every row later gets
            // paragraphIndex 0 and plays this sound.
            SoundUrl soundUrl = new SoundUrl();
            soundUrl.value = data.getRows().getSound();
            soundUrlList.add(soundUrl);
            String lrcUrl = data.getRows().getSpokenLrcs();
            // Without a lyrics URL the track download is skipped, the rows are never built, and
            // the list stays empty.
            if (!TextUtils.isEmpty(lrcUrl)) {
                lrcUrlList.add(lrcUrl);
            }

            getAppConfig();
            checkReportStatus();//请求报告状态
            if (!lrcUrlList.isEmpty()) {
                getLrcContent();//读轨道字
            }
            followUpReadDetailListAdapter = new FollowUpReadDetailListAdapter(this, followUpReadDetailBeanList);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyview.setNestedScrollingEnabled(false);
            recyview.setLayoutManager(layoutManager);
            recyview.setAdapter(followUpReadDetailListAdapter);

            // Pauses the original sound once the reported position reaches the selected row's end
            // time, so a row's voice button plays only that row's span.
            RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicCurrentMillMsg>() {
                @Override
                public void onEvent(PlayingMusicCurrentMillMsg o) {
                    if (o.getPos() >= followUpReadDetailBean.endTime) {
                        FollowUpReadMediaHelper.getInstance(DubbingReportDetailActivity.this).pause();
                    }
                }
            });

            followUpReadDetailListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Stores the tapped row for the child-button handlers, then highlights it by
                    // its content and index.
                    followUpReadDetailBean = followUpReadDetailBeanList.get(position);
                    changeItem(followUpReadDetailBean.getContent(), followUpReadDetailBean.getIndex());
                }
            });

            followUpReadDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.ll_followup_voice:
                            // Pauses the recording first so the two players never sound together.
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                            // Loads the sound for the row's track and seeks to the row's start;
                            // the bus listener above pauses it at the row's end.
                            FollowUpReadMediaHelper.getInstance(DubbingReportDetailActivity.this).setSourcePlay(
                                    soundUrlList.get(followUpReadDetailBean.getParagraphIndex()).value, followUpReadDetailBean.getParagraphIndex());
                            FollowUpReadMediaHelper.getInstance(DubbingReportDetailActivity.this).seekToTime(followUpReadDetailBean.startTime);
                            break;
                        case R.id.ll_followup_minerecord:
                            // Pauses the original sound, then shows a toast instead of playing
                            // when the row has no recorded audio.
                            FollowUpReadMediaHelper.getInstance(DubbingReportDetailActivity.this).pause();

                            if (mediaPlayer == null || TextUtils.isEmpty(followUpReadDetailBean.getAudioUrl())) {
                                showToast("未评测");
                                return;
                            }
                            // The dialog stays up while the player prepares asynchronously. It is
                            // dismissed on a setup exception, on a player error, or once the
                            // player is prepared and playback starts.
                            showDialog();
                            try {
                                // reset returns the player to idle, so a new data source can be
                                // set even after an earlier clip has played.
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(followUpReadDetailBean.getAudioUrl());
                                mediaPlayer.prepareAsync();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dismissDialog();
                            }
                            // Returning true marks the error as handled, so no completion callback
                            // follows.
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    dismissDialog();
                                    return true;
                                }
                            });
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    dismissDialog();
                                    mediaPlayer.start();
                                }
                            });
                            break;
                    }
                }
            });
        } else {
            finish();
        }
    }

    /**
     * 检查报告状态
     */
    public void checkReportStatus() {
        // Posts an empty parameter map, which SetParamsUtil wraps into the request body.
        HashMap<String, String> params = new HashMap<>();

        request(ApiProvider.getInstance(this).DFService.checkReportStatus(SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<CheckStatusResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CheckStatusResponse checkStatusResponse) {
                        super.onNext(checkStatusResponse);
                        // A null response or null rows leaves isShowColor at its previous value.
                        if (checkStatusResponse != null && checkStatusResponse.getRows() != null) {
                            isShowColor = checkStatusResponse.getRows().reportStatus;
                        }
                        followUpReadDetailListAdapter.showContentColor(true);//TODO 目前所有都显示颜色
                        // Redraws every row so the color setting takes effect.
                        followUpReadDetailListAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 在线程中下载当前轨道文件
     */
    public void getLrcContent() {
        // Starts a thread for the track at downloadIndex. DownloadThread calls this method again
        // for the next index, so tracks load one at a time and in order.
        DownloadThread downloadThread = new DownloadThread(lrcUrlList.get(downloadIndex));
        downloadThread.start();
    }

    //*********************二级列表*********************
    int downloadIndex = 0;
    /**
     * Created with the no-argument constructor while the activity is built, so it runs on the main
     * looper. Message 0 means all tracks are parsed and builds the list; message 1 refreshes the
     * adapter.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    getTxtWords();
                    break;
                case 1:
                    followUpReadDetailListAdapter.notifyDataSetChanged();
                    break;
            }

        }
    };

    public void getTxtWords() {
        // Rows are built from the parsed tracks before the score download, so scores can be
        // matched to them by position.
        buildFollowUpReadList();//构建初始二级列表

        // Without a score URL the rows show only their text.
        if (TextUtils.isEmpty(wordsUrl)) {
            return;
        }

        // Downloads on a worker thread, then posts the merge to mHandler so the list changes only
        // on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpDownloader.downloadLrc(wordsUrl, new HttpDownloader.CallBack() {
                    @Override
                    public void result(boolean success, final String str) {
                        if (success && !TextUtils.isEmpty(str)) {
                            try {
                                // Malformed JSON throws here and is caught below, which leaves the
                                // rows without scores.
                                final List<FollowUpReadReportScore> scores = new Gson().fromJson(str, new TypeToken<List<FollowUpReadReportScore>>() {
                                }.getType());
                                if (scores != null && !scores.isEmpty()) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Scores match rows by position. With 5 rows and 3
                                            // scores, rows 0 to 2 get a score, audio and word
                                            // scores, and rows 3 and 4 stay unscored; extra scores
                                            // are ignored.
                                            for (int i = 0; i < followUpReadDetailBeanList.size(); i++) {
                                                if (i < scores.size()) {
                                                    followUpReadDetailBeanList.get(i).setScore(scores.get(i).getOverall());
                                                    followUpReadDetailBeanList.get(i).setAudioUrl(scores.get(i).getAudioUrl());
                                                    followUpReadDetailBeanList.get(i).setRecordScore(scores.get(i).getWords());
                                                }
                                            }
                                            // The merge runs on the handler's thread, so this
                                            // message queues the refresh to run after the merge.
                                            Message message = new Message();
                                            message.what = 1;
                                            mHandler.sendMessage(message);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }).start();

    }


    /**
     * 构建初始二级列表
     */
    private void buildFollowUpReadList() {
        // Returns early when rows already exist, so a repeated call does not add them twice.
        if (followUpReadDetailBeanList.size() > 0) {
            return;
        }
        for (int i = 0; i < lrcRowList.size(); i++) {
            FollowUpReadDetailBean bean = new FollowUpReadDetailBean();
            String temp = "";
            // Text from the note marker onward is dropped, so "Hello[-注释-]aside" becomes "Hello".
            // Otherwise each line-break marker becomes a newline, so "A[-换行-]B" shows on two
            // lines. A row with a note keeps any line-break markers that come before it.
            if (lrcRowList.get(i).content.contains("[-注释-]")) {
                int index = lrcRowList.get(i).content.indexOf("[-注释-]");
                temp = lrcRowList.get(i).content.substring(0, index);
            } else {
                temp = lrcRowList.get(i).content.replace("[-换行-]", "\n");
            }
            bean.setContent(temp);
            bean.setEndTime(lrcRowList.get(i).endTime);
            bean.setStartTime(lrcRowList.get(i).startTime);
            bean.setParagraphIndex(lrcRowList.get(i).paragraphIndex);
            // The row's position in the full list; changeItem uses it to highlight the row.
            bean.setIndex(i);
            followUpReadDetailBeanList.add(bean);

        }
        // Queues a refresh so the adapter redraws after all rows are added.
        Message message = new Message();
        message.what = 1;
        mHandler.sendMessage(message);
    }

    /**
     * 跟读单项点击
     *
     * @param content
     * @param index
     */
    public void changeItem(String content, int index) {
        // Pausing first stops the old row's sound from running on after the selection changes.
        stopMedia();
        followUpReadDetailListAdapter.chooseSelect(content, index);
    }

    public void stopMedia() {
        FollowUpReadMediaHelper.getInstance(this).pause();
    }

    /**
     * 原音轨道下载线程，下载完成自动构建轨道
     */
    public class DownloadThread extends Thread {
        String url = "";

        public DownloadThread(String url) {
            this.url = url;
        }

        public void run() {
            // On failure nothing more happens: downloadIndex stays put, later tracks are not
            // fetched, and message 0 is never sent, so the list stays empty.
            HttpDownloader.downloadLrc(url, new HttpDownloader.CallBack() {
                @Override
                public void result(boolean success, final String str) {
                    // The matching sound's value goes to DecodeUtil along with the track text, so
                    // soundUrlList needs an entry at downloadIndex.
                    if (success) {
                        //构建轨道
                        List<LrcRow> list = new DefaultLrcBuilder().getLrcRows(str, DecodeUtil.getAudioDuration(soundUrlList.get(downloadIndex).getValue()));
                        for (int i = 0; i < list.size(); i++) {
                            // Tags each row with its track number so the voice button picks the
                            // right sound.
                            list.get(i).paragraphIndex = downloadIndex;
                        }
                        lrcRowList.addAll(list);
                        downloadIndex++;
                        // Chains to the next track, or tells mHandler to build the list once every
                        // track is parsed.
                        if (downloadIndex < lrcUrlList.size()) {
                            getLrcContent();
                        } else {
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dubbing_report_detail;
    }

    @Override
    public void onDestroy() {
        // Resets the shared helper's paragraph index to -1 and stops it before this screen goes
        // away.
        FollowUpReadMediaHelper.getInstance(this).setParagraphIndex(-1);
        FollowUpReadMediaHelper.getInstance(this).stop();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
        // Releases the player and sets the field to null, so the player is not used after this
        // point.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Drops queued messages and posted runnables, so no build, merge or refresh runs after the
        // activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
