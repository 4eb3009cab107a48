/*
 * Shows the detailed phonetic report for the record id passed in the intent extra "_id". The
 * detail request fills the total score, tip and level image, then downloads the per-word JSON on a
 * background thread. It hands that JSON to a main-thread Handler, which flattens it into
 * wordJsonList, the list the adapter shows. A separate status request switches the adapter's
 * content coloring. Tapping a row plays the user's recording, plays the reference audio URL, or
 * synthesizes the word with Youdao TTS, all through one MediaPlayer that onDestroy stops and
 * releases.
 */
package com.welsavel.android.ui.discovery;

import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.PhoneticDetailListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.PhoneticReportScore;
import com.welsavel.android.api.response.CheckStatusResponse;
import com.welsavel.android.api.response.StudyReportResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.utils.HttpDownloader;
import com.welsavel.android.utils.ScoreTipsUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youdao.sdk.app.Language;
import com.youdao.speechsynthesizer.online.TTSErrorCode;
import com.youdao.speechsynthesizer.online.TTSResult;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizer;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerListener;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerParameters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

public class PhoneticReportDetailActivity extends BaseDbActivity {
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.img_level)
    ImageView img_level;
    PhoneticDetailListAdapter phoneticDetailListAdapter;
    String id = "";
    /**
     * One player is shared by every tap, so a new sound replaces the old source. onDestroy sets it
     * to null, and playVoice checks for that.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Stays true until the status response gives reportStatus.
     */
    boolean isShowColor = true;
    private String speakUrl = null;
    YoudaoSpeechSynthesizerParameters tps;
    /**
     * Only one synthesis runs at a time; the flag is cleared on error and, on success, inside the
     * runnable posted to handlerVoice.
     */
    boolean isSynthesizing = false;

    /**
     * Created with the activity, so the runnables it receives run on the main thread, where the
     * player is used.
     */
    Handler handlerVoice = new Handler();


    @Override
    public void initViewAndData() {
        setTitle("详细报告");
        id = getIntent().getStringExtra("_id");
        checkReportStatus();
        getAppConfig();
        // The adapter shares the wordJsonList instance itself. The Handler adds to that list and
        // then calls notifyDataSetChanged, so the field must never be reassigned.
        phoneticDetailListAdapter = new PhoneticDetailListAdapter(this, wordJsonList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyview.setLayoutManager(manager);
        recyview.setNestedScrollingEnabled(false);
        recyview.setAdapter(phoneticDetailListAdapter);
        phoneticDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_followup_minerecord:
                        // A row with no recording URL ignores the tap.
                        if (!TextUtils.isEmpty(wordJsonList.get(position).getRecordUrl())) {
                            speakUrl = wordJsonList.get(position).getRecordUrl();
                            playVoice();
                        }
                        break;
                    case R.id.ll_followup_voice:
                        // An audioType of "0" plays the row's audioUrl directly; any other value
                        // sends the word to text-to-speech.
                        if (wordJsonList.get(position).getAudioType().equals("0")) {
                            speakUrl = wordJsonList.get(position).getAudioUrl();
                            playVoice();
                        } else {
                            synthesizecache(wordJsonList.get(position).getWord());
                        }
                        break;
                }
            }
        });

        getPhoneticSymbolRecordDetail(id);


    }
    YoudaoSpeechSynthesizer youdaoSpeechSynthesizer;

    /**
     * Taps that arrive while a synthesis is running are dropped. The parameters are rebuilt on
     * every call: US English, speed 0.7, a 12000 timeout, and a fixed file name in a youdao folder
     * under external storage, so each synthesis writes to the same file name.
     */
    private void synthesizecache(String memoryModuleModel) {
        if (isSynthesizing)
            return;

        isSynthesizing = true;

        tps = new YoudaoSpeechSynthesizerParameters.Builder()
                .source("youdaotts")
                .timeout(12000)
                .lanType(Language.getLanguageByName("英文（美国）").getCode())
                .voice("0")
                .speed(0.7f)
                .volume(1.0f)
                .filePath(Environment.getExternalStorageDirectory().toString() + "/youdao/")
                .fileName("abc")
                .build();//tts对应的parameter

        youdaoSpeechSynthesizer = YoudaoSpeechSynthesizer.getInstance(tps);
        youdaoSpeechSynthesizer.synthesizeAndCache(memoryModuleModel, listener, "requestid");
    }

    /**
     * An error only resets the flag and shows a toast. A result is moved onto handlerVoice, which
     * points speakUrl at the saved file and plays it.
     */
    YoudaoSpeechSynthesizerListener listener = new YoudaoSpeechSynthesizerListener() {
        @Override
        public void onError(TTSErrorCode ttsErrorCode, String text, int textIndex, String description) {
            isSynthesizing = false;
            showToast("播放原音失败");


        }

        @Override
        public void onResult(TTSResult ttsResult, String text, int textIndex, String description) {

            handlerVoice.post(new Runnable() {
                @Override
                public void run() {
                    // The prefix makes the saved file path into a file URI for setDataSource.
                    speakUrl = "file://" + ttsResult.getSpeechFilePath();
                    isSynthesizing = false;
                    playVoice();
                }
            });


        }
    };
    List<PhoneticReportScore> wordJsonList = new ArrayList<>();
    /**
     * Acts only on what 0 with non-empty text while the views are still bound, because unbind sets
     * recyview to null. It parses the text as a list of lists and appends the rows in order; for
     * example, [[a,b],[c]] adds a, b and c. Earlier rows are not cleared.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if ((msg.what == 0) && (msg.obj != null) && (!TextUtils.isEmpty(msg.obj.toString())) && (recyview != null)) {
                Gson gson = new Gson();
                List<List<PhoneticReportScore>> jsonList;
                jsonList = gson.fromJson(msg.obj.toString(), new TypeToken<List<List<PhoneticReportScore>>>() {
                }.getType());
                for (List<PhoneticReportScore> phoneticReportScores : jsonList) {

                    wordJsonList.addAll(phoneticReportScores);
                }
                phoneticDetailListAdapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * Sends the record id as the only parameter, under the key "id".
     */
    public void getPhoneticSymbolRecordDetail(String id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        request(ApiProvider.getInstance(this).DFService.getPhoneticSymbolRecordDetail(
                SetParamsUtil.getRequestBodyfromParam(PhoneticReportDetailActivity.this, map)), new BaseSubscriber<StudyReportResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(StudyReportResponse response1) {
                super.onNext(response1);


                tv_score.setText(ScoreUtil.getStrHalfUp(response1.getRows().getTotalScore()));
                // A total of zero or less is passed to the tip lookup as -1.
                tv_tips.setText(ScoreTipsUtil.getTips(response1.getRows().getTotalScore()>0?response1.getRows().getTotalScore():-1));

                // Score bands: 59 or less shows the bad icon, above 59 up to 80 shows normal, and
                // above 80 shows good. For example, 80 is normal and 81 is good.
                if (response1.getRows().getTotalScore() <= 59) {
                    img_level.setImageResource(R.mipmap.ic_level_bad);
                } else if (response1.getRows().getTotalScore() <= 80) {
                    img_level.setImageResource(R.mipmap.ic_level_normal);
                } else {
                    img_level.setImageResource(R.mipmap.ic_level_good);
                }
                // The download runs off the main thread. The callback always posts a message,
                // whether or not it succeeded, and the Handler skips null or empty content.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpDownloader.download(response1.getRows().getWords(), new HttpDownloader.CallBack() {
                            @Override
                            public void result(boolean success, String content) {
                                Message message = new Message();
                                message.what = 0;
                                message.obj = content;
                                handler.sendMessage(message);
                            }
                        });
                    }
                }).start();
            }
        });
    }


    /**
     * A tap while the player is busy is ignored. Otherwise it resets, sets the source and prepares
     * synchronously; an IOException is logged and the method returns without starting playback.
     */
    public void playVoice() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {

            try {
                // Reset puts the player back in its idle state, which setDataSource needs after
                // any earlier playback.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(speakUrl);
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            mediaPlayer.start();
        }
    }

    /**
     * Sends an empty parameter map; the reply carries the reportStatus that controls coloring.
     */
    public void checkReportStatus() {
        HashMap<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.checkReportStatus(
                SetParamsUtil.getRequestBodyfromParam(PhoneticReportDetailActivity.this, map)), new BaseSubscriber<CheckStatusResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(CheckStatusResponse response) {
                super.onNext(response);
                isShowColor = response.getRows().reportStatus;
                // Called on the adapter built in initViewAndData, so this response relies on that
                // adapter already existing.
                phoneticDetailListAdapter.showContentColor(isShowColor);


            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phonetic_report_detail;
    }

    @Override
    public void onDestroy() {
        // Stops playback if it is running, releases the player and sets it to null, so a later
        // playVoice call does nothing.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Drops pending messages and posted runnables, so no parsed JSON or synthesized-speech
        // playback reaches the activity after it is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handlerVoice != null) {
            handlerVoice.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

}
