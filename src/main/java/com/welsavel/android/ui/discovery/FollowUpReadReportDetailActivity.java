/*
 * Shows a detailed follow-up reading report: a total score with a tip and a level image, then a
 * list of sentences. Each sentence has its own score, its reference audio and the learner's
 * recording. Loading runs as a chain. getReport parses the paragraph audio and timestamp-file
 * URLs. DownloadThread then fetches the timestamp files one after another into lrcRowList, and
 * handler message 0 starts getTxtWords, which pairs per-sentence scores with those rows and fills
 * the adapter list on the main thread. FollowUpReadMediaHelper plays reference paragraphs and the
 * activity's own MediaPlayer plays recordings; each playback path pauses the other first.
 */
package com.welsavel.android.ui.discovery;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.welsavel.android.api.response.SoundUrl;
import com.welsavel.android.api.response.StudyReportResponse;
import com.welsavel.android.dubbing.DecodeUtil;
import com.welsavel.android.msg.PlayingMusicCurrentMillMsg;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.player.FollowUpReadMediaHelper;
import com.welsavel.android.ui.player.learnmode.DefaultLrcBuilder;
import com.welsavel.android.ui.player.learnmode.LrcRow;
import com.welsavel.android.utils.HttpDownloader;
import com.welsavel.android.utils.ScoreFormatUtil;
import com.welsavel.android.utils.ScoreTipsUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

public class FollowUpReadReportDetailActivity extends BaseDbActivity {
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    /**
     * Report id read from the "_id" intent extra and sent as the "id" parameter of the report
     * request.
     */
    String id = "";

    FollowUpReadDetailListAdapter followUpReadDetailListAdapter;

    /**
     * URL of the JSON file with per-sentence scores, taken from the report and downloaded by
     * getTxtWords.
     */
    String wordsUrl = "";
    //各段歌词（时间戳）文件的地址
    List<String> lrcUrlList = new ArrayList<>();
    //用于存所有的句子歌词信息
    List<LrcRow> lrcRowList = new ArrayList<>();

    /**
     * Paragraph audio entries from the report, indexed by paragraph. They give the audio duration
     * while timestamps are parsed and the source to play for a sentence's paragraphIndex.
     */
    List<SoundUrl> soundUrlList = new ArrayList<>();

    List<FollowUpReadDetailBean> followUpReadDetailBeanList = new ArrayList<>();
    /**
     * Sentence last clicked in the list. The voice and recording buttons and the end-of-sentence
     * pause all act on this bean, not on the row whose button was pressed.
     */
    FollowUpReadDetailBean followUpReadDetailBean = new FollowUpReadDetailBean();


    /**
     * Plays the learner's own recording for the selected sentence; released and set to null in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Whether the adapter colours content by word score; replaced by the server's reportStatus.
     */
    boolean isShowColor = true;

    @Override
    public void initViewAndData() {
        setTitle("详细报告");

        id = getIntent().getStringExtra("_id");
        // The report response drives the whole loading chain, while the status request only
        // toggles word colouring.
        getReport(id);
        checkReportStatus();
        getAppConfig();

        followUpReadDetailListAdapter = new FollowUpReadDetailListAdapter(this, followUpReadDetailBeanList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyview.setLayoutManager(linearLayoutManager);


        recyview.setAdapter(followUpReadDetailListAdapter);

        // Pausing once the published position reaches the selected sentence's endTime limits
        // playback to that one sentence; e.g. a sentence running from 12000 to 15500 stops at the
        // first event at or past 15500.
        RxBus.getDefault().subscribe(FollowUpReadReportDetailActivity.this, new RxBus.Callback<PlayingMusicCurrentMillMsg>() {
            @Override
            public void onEvent(PlayingMusicCurrentMillMsg playingMusicCurrentMillMsg) {
                //播放到当前句结束时暂停
                if (playingMusicCurrentMillMsg.getPos() >= followUpReadDetailBean.endTime) {
                    FollowUpReadMediaHelper.getInstance(FollowUpReadReportDetailActivity.this).pause();
                }
            }
        });

        followUpReadDetailListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the row for the button handlers, then pauses any paragraph playback
                // before the adapter highlights it.
                followUpReadDetailBean = followUpReadDetailBeanList.get(position);
                changeItem(followUpReadDetailBean.getContent(), followUpReadDetailBean.getIndex());
            }
        });

        followUpReadDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_followup_voice:

                        // Pause the recording so the two players don't sound together.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                        // Loads the selected sentence's whole paragraph audio and jumps to the
                        // sentence start; the RxBus handler stops it at the sentence end.
                        FollowUpReadMediaHelper.getInstance(FollowUpReadReportDetailActivity.this).setSourcePlay(soundUrlList.get(followUpReadDetailBean.getParagraphIndex()).getValue(), followUpReadDetailBean.getParagraphIndex());
                        FollowUpReadMediaHelper.getInstance(FollowUpReadReportDetailActivity.this).seekToTime(followUpReadDetailBean.startTime);

                        break;
                    case R.id.ll_followup_minerecord:
                        FollowUpReadMediaHelper.getInstance(FollowUpReadReportDetailActivity.this).pause();

                        // A missing audioUrl means the sentence has no recording, which is shown
                        // as not evaluated.
                        if (mediaPlayer != null && !TextUtils.isEmpty(followUpReadDetailBean.getAudioUrl())) {
                            showDialog();

                            try {
                                // reset returns the player to the idle state so a new data source
                                // can be set after an earlier recording.
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(followUpReadDetailBean.getAudioUrl());
                                mediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                e.printStackTrace();
                                dismissDialog();
                                showToast("播放失败");
                            }
                            // Playback starts only once asynchronous preparation finishes, which
                            // also closes the dialog.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer player) {
                                    dismissDialog();
                                    mediaPlayer.start();
                                }
                            });
                        } else {
                            showToast("未评测");
                        }

                        break;

                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_up_read_report_detail;
    }


    public void getReport(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        request(ApiProvider.getInstance(this).DFService.getReport(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<StudyReportResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(StudyReportResponse response) {
                super.onNext(response);

                tv_score.setText(ScoreFormatUtil.format(Integer.valueOf(response.getRows().getTotalScore()), 3));

                // Scores of zero or below are passed to the tips helper as -1.0F.
                tv_tips.setText(ScoreTipsUtil.getTips(response.getRows().getTotalScore() > 0 ? response.getRows().getTotalScore() : -1.0F));

                // Level image bands: up to 59 is bad, 60 to 80 is normal, and above 80 is good;
                // e.g. 80 shows normal and 81 shows good.
                if (response.getRows().getTotalScore() <= 59) {
                    img_level.setImageResource(R.mipmap.ic_level_bad);
                } else if (response.getRows().getTotalScore() <= 80) {
                    img_level.setImageResource(R.mipmap.ic_level_normal);
                } else {
                    img_level.setImageResource(R.mipmap.ic_level_good);
                }


                wordsUrl = response.getRows().getWords();

                Gson gson = new Gson();
                // sound and spokenLrcs are JSON array strings matched by position: entry n of each
                // is the audio and the timestamp file of paragraph n.
                soundUrlList = gson.fromJson(response.getRows().getSound(), new TypeToken<List<SoundUrl>>() {
                }.getType());

                lrcUrlList = gson.fromJson(response.getRows().getSpokenLrcs(), new TypeToken<List<String>>() {
                }.getType());

                // Starts the download chain at the current downloadIndex.
                getLrcContent();
            }
        });

    }

    //获取报告中是否显示单词得分
    public void checkReportStatus() {
        HashMap<String, String> params = new HashMap<>();

        request(ApiProvider.getInstance(this).DFService.checkReportStatus(SetParamsUtil.getRequestBodyfromParam(this, params)), new BaseSubscriber<CheckStatusResponse>(this) {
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

                isShowColor = checkStatusResponse.getRows().reportStatus;
                followUpReadDetailListAdapter.showContentColor(isShowColor);
            }
        });

    }

    //当前正在下载的歌词段落序号
    int downloadIndex = 0;

    /**
     * Downloads and parses one timestamp file, then starts the next from its own callback. Files
     * are therefore fetched strictly one at a time, and rows land in lrcRowList in paragraph
     * order. downloadIndex is the shared cursor of this chain.
     */
    public class DownloadThread extends Thread {
        String url;

        public DownloadThread(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            HttpDownloader.downloadLrc(this.url, new HttpDownloader.CallBack() {
                @Override
                public void result(boolean isSuccess, String result) {
                    if (isSuccess) {

                        //result就是返回的LRC内容
                        List<LrcRow> lrcRows = new DefaultLrcBuilder().getLrcRows(result, DecodeUtil.getAudioDuration(soundUrlList.get(downloadIndex).getValue()));
                        // Tag each row with its paragraph so playback can later pick the matching
                        // audio entry.
                        for (int i = 0; i < lrcRows.size(); i++) {
                            lrcRows.get(i).paragraphIndex = downloadIndex;
                        }
                        lrcRowList.addAll(lrcRows);

                        // Example: with three files, indexes 0 and 1 each start the next download;
                        // after index 2 the count reaches 3 and message 0 hands over to the score
                        // step.
                        downloadIndex++;
                        if (downloadIndex < lrcUrlList.size()) {
                            getLrcContent();
                        } else {
                            //歌词全部下载完成，开始加载得分
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);
                        }


                    } else {
                        // A failed file ends the chain, so no later file is fetched and no scores
                        // are loaded. UI updates go through mHandler to reach the main thread.
                        mHandler.post(() -> {
                            if (ll_loading != null) {
                                ll_loading.setVisibility(View.GONE);
                            }
                            showToast("加载失败");
                        });
                    }
                }
            });
        }
    }

    /**
     * Starts a DownloadThread for the file at the current downloadIndex, which must lie within
     * lrcUrlList.
     */
    public void getLrcContent() {
        new DownloadThread(lrcUrlList.get(downloadIndex)).start();
    }

    public void getTxtWords() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpDownloader.download(wordsUrl, new HttpDownloader.CallBack() {
                    @Override
                    public void result(boolean isSuccess, String result) {
                        // The loading view is hidden whatever the outcome.
                        mHandler.post(() -> {
                            if (ll_loading != null) {
                                ll_loading.setVisibility(View.GONE);
                            }
                        });
                        if (isSuccess) {
                            if (!TextUtils.isEmpty(result)) {
                                Gson gson = new Gson();
                                // The score file holds one list per paragraph. Flattening it below
                                // gives one score per sentence, in the same order as lrcRowList.
                                List<List<FollowUpReadReportScore>> followUpReadReportScoreList = gson.fromJson(result, new TypeToken<List<List<FollowUpReadReportScore>>>() {
                                }.getType());

                                List<FollowUpReadDetailBean> detailBeans = new ArrayList<>();
                                for (int i = 0; i < lrcRowList.size(); i++) {
                                    FollowUpReadDetailBean followUpReadDetailBean1 = new FollowUpReadDetailBean();
                                    String content = "";
                                    // Text from an annotation marker on is dropped, e.g.
                                    // "Hi[-注释-]greeting" shows "Hi"; without that marker,
                                    // line-break markers become newlines.
                                    if (lrcRowList.get(i).content.contains("[-注释-]")) {
                                        int index = lrcRowList.get(i).content.indexOf("[-注释-]");
                                        content = lrcRowList.get(i).content.substring(0, index);
                                    } else {
                                        content = lrcRowList.get(i).content.replace("[-换行-]", "\n");
                                    }

                                    followUpReadDetailBean1.setContent(content);
                                    followUpReadDetailBean1.setEndTime(lrcRowList.get(i).endTime);
                                    followUpReadDetailBean1.setStartTime(lrcRowList.get(i).startTime);
                                    followUpReadDetailBean1.setParagraphIndex(lrcRowList.get(i).paragraphIndex);
                                    // index is the row's position in the flattened list and is
                                    // passed to the adapter on selection.
                                    followUpReadDetailBean1.setIndex(i);
                                    detailBeans.add(followUpReadDetailBean1);
                                }

                                List<FollowUpReadReportScore> reportScores = new ArrayList<>();
                                for (List<FollowUpReadReportScore> scores : followUpReadReportScoreList) {
                                    reportScores.addAll(scores);
                                }
                                applyReportScores(detailBeans, reportScores);
                                // The adapter's list is changed only on the main thread. This post
                                // is queued before message 1 on the same handler, so the rows are
                                // added before notifyDataSetChanged runs.
                                mHandler.post(() -> followUpReadDetailBeanList.addAll(detailBeans));

                                //刷新列表
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);

                            }
                        }

                    }
                });
            }
        }).start();
    }

    /**
     * Copies the overall score, recording URL and word scores onto sentences by position, over the
     * shorter list, and returns that count; null entries stay unscored but still count. E.g. 5
     * sentences and 3 scores fill sentences 0 to 2 and return 3, while null or empty input returns
     * 0 and changes nothing.
     */
    static int applyReportScores(List<FollowUpReadDetailBean> detailBeanList, List<FollowUpReadReportScore> reportScores) {
        if (detailBeanList == null || reportScores == null || detailBeanList.isEmpty() || reportScores.isEmpty()) {
            return 0;
        }

        int scoredSentenceCount = Math.min(detailBeanList.size(), reportScores.size());
        for (int index = 0; index < scoredSentenceCount; index++) {
            FollowUpReadReportScore reportScore = reportScores.get(index);
            if (reportScore == null) {
                continue;
            }

            detailBeanList.get(index).setScore(reportScore.getOverall());
            detailBeanList.get(index).setAudioUrl(reportScore.getAudioUrl());
            detailBeanList.get(index).setRecordScore(reportScore.getWords());
        }
        return scoredSentenceCount;
    }

    /**
     * Pauses paragraph playback before the adapter highlights the newly chosen sentence.
     */
    public void changeItem(String article, int pos) {
        stopMedia();
        followUpReadDetailListAdapter.chooseSelect(article, pos);
    }

    public void stopMedia() {
        FollowUpReadMediaHelper.getInstance(this).pause();
    }


    /**
     * Created with the activity on the main thread, so its messages run there. Message 0 starts
     * the score download once all timestamp rows exist; message 1 hides loading and refreshes the
     * list.
     */
    Handler mHandler = new Handler() {   //创建消息处理器对象
        //在主线程中处理从子线程发送过来的消息
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    getTxtWords();
                    break;
                case 1:

                    if (ll_loading != null) {
                        ll_loading.setVisibility(View.GONE);
                    }
                    followUpReadDetailListAdapter.notifyDataSetChanged();
                    break;


            }
        }
    };


    @Override
    public void onDestroy() {
        // Clears the helper's paragraph index to -1 and stops it, so paragraph audio ends with the
        // screen.
        FollowUpReadMediaHelper.getInstance(this).setParagraphIndex(-1);
        FollowUpReadMediaHelper.getInstance(this).stop();

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        // Release frees the player's resources, and nulling the field makes the later null checks
        // skip it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (mHandler != null) {
            // Drops queued messages and posts, so a pending getTxtWords start or list refresh
            // doesn't run after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }
}
