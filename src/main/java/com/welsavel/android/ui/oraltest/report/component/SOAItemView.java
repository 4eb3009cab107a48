/*
 * Renders one answered item of an oral-test report: a score line, the item number, the reference
 * answer with each word coloured by its evaluation score, audio players for the question, the
 * dialogue and the learner's recording, a button that reads the standard answer aloud, and an
 * optional listening transcript. show(...) fills all of this from one QuestionResult. The speak
 * button and ttsStatusListener both set the icon in aAudioImage. The listener is registered with
 * TtsConvertUtil only while the view is attached to a window, so playback start and stop events
 * reach the icon only during that time.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.ui.oraltest.report.WordColorMatcher;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;
import com.welsavel.android.utils.TtsConvertUtil;
import com.vondear.rxtool.view.RxToast;
import com.youdao.speechsynthesizer.online.TTSErrorCode;
import com.youdao.speechsynthesizer.online.TTSResult;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizer;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerListener;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerParameters;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SOAItemView extends LinearLayout {
    @BindView(R.id.que_index)
    TextView titleTxtView;
    @BindView(R.id.item_score)
    TextView scoreTxtView;
    @BindView(R.id.answer_txt)
    TextView answerTxt;

    /**
     * bAudioView plays the learner's recording, cplayview the question audio and dplayview the
     * dialogue audio derived from the question path; cplayview and dplayview are filled and made
     * visible only when total > 1.
     */
    @BindView(R.id.bplayview)
    PlayAudioView bAudioView;
    @BindView(R.id.cplayview)
    PlayAudioView cplayview;
    @BindView(R.id.dplayview)
    PlayAudioView dplayview;

    /**
     * aAudioView is the tap target for reading the answer aloud; aAudioImage swaps between the
     * play and stop drawables to show the current state.
     */
    @BindView(R.id.aplayview)
    View aAudioView;
    @BindView(R.id.aplay_image)
    ImageView aAudioImage;
    
    @BindView(R.id.listening_text_layout)
    LinearLayout mListeningTextLayout;
    @BindView(R.id.listening_text_view)
    TextView mListeningTextView;
    
    TextToSpeech textToSpeech;
    YoudaoSpeechSynthesizer youdaoSpeechSynthesizer;
    YoudaoSpeechSynthesizerParameters tps;
    String speakUrl;
    /**
     * Both synthesizer callbacks reset this flag to false, whether the request succeeds or fails.
     */
    boolean isSynthesizing = false;  // 正在合成
    
    /**
     * Chooses both where the answer lines come from and whether they get word colours; defaults to
     * true unless the two-argument constructor sets it.
     */
    boolean isShowColor = true;  // 是否显示颜色
    
    Context context;
    /**
     * Created on the thread that constructs the view, so runnables posted to it run on that
     * thread's looper; all pending posts are dropped on detach.
     */
    Handler handler = new Handler();
    
    public SOAItemView(Context context){
        super(context);
        // Inflating with attachToRoot true makes the layout's views children of this view, so
        // ButterKnife.bind(this) afterwards can find them; binding first would throw because every
        // bound view is required.
        LayoutInflater.from(context).inflate(R.layout.mokao_report_soa_item_view, this, true);
        this.context = context;
        ButterKnife.bind(this);
    }
    
    public SOAItemView(Context context, boolean isShowColor){
        super(context);
        LayoutInflater.from(context).inflate(R.layout.mokao_report_soa_item_view, this, true);
        this.context = context;
        this.isShowColor = isShowColor;
        ButterKnife.bind(this);
    }
    
    /**
     * Creates a new TextToSpeech engine on each call; speaking happens only inside onInit after a
     * SUCCESS status, because the engine cannot speak before initialisation finishes.
     */
    private void synthesizecache(String text, int index) {
        /*activate TTS engine*/
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
    }
    
    public void showSplitLine(boolean show) {
        
    }
    
    public void show(String courseUuid, String paperUuid, QuestionResult queInfo, int index, int total) {
        // Builds one line of the form 满分<full>分,得分<user>分, with both numbers formatted by
        // ScoreUtil.getStrHalfUp.
        scoreTxtView.setText(
                String.format("满分%s分", ScoreUtil.getStrHalfUp(queInfo.fullScore)) + ","
                        + String.format("得分%s分", ScoreUtil.getStrHalfUp(queInfo.userScore)));
        // index is zero-based, so index 0 is shown as "(1)".
        titleTxtView.setText("(" + (index + 1) + ")");
        if (queInfo.evalResult != null && (int) queInfo.evalResult.accuracyScore == 0) {
            float score = queInfo.evalResult.score;
        }
        // Runs only when at least one answer source has content; otherwise answerTxt keeps its
        // inflated text and nothing is coloured.
        if (!StringUtils.isEmpty(queInfo.standardAnswer)
                || (queInfo.referenceAnswer != null && !queInfo.referenceAnswer.isEmpty())) {
            List<String> stringList = new ArrayList<>();
            if (isShowColor && !StringUtils.isEmpty(queInfo.standardAnswer)) {
                // 显示彩色单词时，使用 standardAnswer（完整答案）
                for (String str : queInfo.standardAnswer.replaceAll("1\\.", "").split("\\|")) {
                    if (!str.trim().isEmpty()) {
                        stringList.add(str.trim());
                    }
                }
            } else {
                // 不显示彩色时，使用 referenceAnswer（如果为空则使用 standardAnswer）
                stringList = queInfo.referenceAnswer;
                // The outer condition guarantees standardAnswer is non-empty whenever
                // referenceAnswer is null or empty, so this fallback split never runs on null.
                if (stringList == null || stringList.isEmpty()) {
                    stringList = new ArrayList<>();
                    for (String str : queInfo.standardAnswer.replaceAll("1\\.", "").split("\\|")) {
                        if (!str.trim().isEmpty()) {
                            stringList.add(str.trim());
                        }
                    }
                }
            }
            
            StringBuilder sb = new StringBuilder("参考答案");
            for (String item : stringList) {
                if (item != null && !item.trim().isEmpty()) {
                    sb.append("\n").append(item.trim());
                }
            }
            
            String proposedAnswer = sb.toString();
            // 去掉 "参考答案" 前缀，获取真实答案用于单词匹配
            String realAnswer = proposedAnswer.substring(4);
            answerTxt.setText(proposedAnswer);
            
            // 调试信息
            com.blankj.utilcode.util.LogUtils.d("SOAItemView", "isShowColor: " + isShowColor);
            com.blankj.utilcode.util.LogUtils.d("SOAItemView", "evalResult: " + queInfo.evalResult);
            if (queInfo.evalResult != null) {
                com.blankj.utilcode.util.LogUtils.d("SOAItemView", "readDetails: " + queInfo.evalResult.readDetails);
                if (queInfo.evalResult.readDetails != null) {
                    com.blankj.utilcode.util.LogUtils.d("SOAItemView", "readDetails size: " + queInfo.evalResult.readDetails.size());
                    // Colouring needs both isShowColor and non-null readDetails; in any other case
                    // the plain text set above stays in place.
                    if (isShowColor) {
                        com.blankj.utilcode.util.LogUtils.d("SOAItemView", "Calling showWordScoreByColor");
                        showWordScoreByColor(answerTxt, realAnswer, queInfo.evalResult.readDetails);
                    }
                }
            }
        }
        
        if (total > 1) {
            String quesAudioPath = MKPathUtil.getPaperDir(courseUuid, paperUuid) + File.separator + queInfo.quesAudio;
            cplayview.setParams(quesAudioPath, "", "问题录音");
            // The dialogue path is the question path with every "-q" removed; e.g. ".../x-q.mp3"
            // becomes ".../x.mp3". The replacement also applies to any "-q" in the directory part.
            String realPath = quesAudioPath.replace("-q", "");
            dplayview.setParams(realPath, "", "原文对话");
            cplayview.setVisibility(View.VISIBLE);
            dplayview.setVisibility(View.VISIBLE);
        }
        
        // A recording exists only when an evaluation with a soundID is present; the remote URL is
        // passed as null when recordObsPath is empty.
        if (queInfo.evalResult != null && !TextUtils.isEmpty(queInfo.evalResult.soundID)) {
            String localAudioPath = MKPathUtil.getRecordLocalPath(queInfo.evalResult.soundID);
            bAudioView.setParams(localAudioPath, StringUtils.isEmpty(queInfo.recordObsPath) ? null :
                            MKPathUtil.getRecordUrl(queInfo.recordObsPath), "我的回答");
        } else {
            bAudioView.setParams("", "", "尚未答题");
            bAudioView.setEnable(false);
        }
        
        // Each call to show replaces the click listener, so the button always reads the
        // standardAnswer of the latest queInfo.
        aAudioView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads the play status shared through TtsConvertUtil, not a field of
                // this view, so a tap stops any conversion that is already playing.
                if (TtsConvertUtil.getTtsPlayStatus()) {
                    TtsConvertUtil.stopPlayConvertVoice();
                    aAudioImage.setImageResource(R.drawable.mokao_audio_btn_play_selector);
                    aAudioImage.clearColorFilter();
                } else {
                    // The stop icon is set right away; ttsStatusListener.onStop later brings back
                    // the play icon when playback ends.
                    aAudioImage.setImageResource(R.drawable.mokao_audio_btn_stop_selector);
                    aAudioImage.setColorFilter(Color.WHITE);
                    TtsConvertUtil.textConvertVoice(context, queInfo.standardAnswer);
                }
            }
        });
        
        // 显示听力原文
        showListeningTextViews(queInfo);
    }
    
    /**
     * 显示听力原文
     * @param queInfo 题目结果
     */
    private void showListeningTextViews(QuestionResult queInfo) {
        // A null, empty or whitespace-only transcript returns early, and the layout keeps its
        // inflated visibility.
        if (StringUtils.isEmpty(queInfo.listeningTxt) || StringUtils.isEmpty(queInfo.listeningTxt.trim())) {
            return;
        }
        mListeningTextLayout.setVisibility(View.VISIBLE);
        mListeningTextView.setText(queInfo.listeningTxt);
    }
    
    private void showWordScoreByColor(TextView answerTxt, String realAnswer, List<EvalResult.WordResult> readDetails) {
        // 参考答案显示的是标准答案，直接用标准答案去匹配 evalResult 的单词
        CharSequence charSequence = recordResult(answerTxt.getText().toString(), realAnswer, readDetails);
        answerTxt.setText(charSequence);
    }
    
    /**
     * Wraps textString in spans: each match that WordColorMatcher finds in key is shifted by the
     * position of key inside textString and coloured by its score band.
     */
    public CharSequence recordResult(String textString, String key, List<EvalResult.WordResult> resultList) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(textString);
        int target_start = textString.indexOf(key);
        // If key is not found in textString, the offsets are used unshifted, as if key started at
        // position 0.
        if (target_start < 0) {
            target_start = 0;
        }
        // Each entry is read as start, end and score, with the offsets relative to key.
        for (int[] pos : WordColorMatcher.matchGreedy(key, resultList)) {
            int start = pos[0] + target_start;
            int end = pos[1] + target_start;
            int score = pos[2];
            // Bands: score ≤ 0 gets grey, 1–59 one colour, 60–79 a second colour, and 80 and above
            // a third.
            int color = score <= 0 ? Color.parseColor("#666666")  // 未评分或0分，灰色
                    : score <= 59 ? Color.parseColor("#EA5B24")
                    : score <= 79 ? Color.parseColor("#F6BC0B")
                    : Color.parseColor("#118B2E");
            ssb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 注册TTS状态监听
        TtsConvertUtil.setTtsStatusListener(ttsStatusListener);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // 移除TTS状态监听
        TtsConvertUtil.clearTtsStatusListener(ttsStatusListener);
        // 移除所有 handler 消息
        if (handler != null) {
            // Passing null removes every pending runnable, so a late synthesizer result cannot
            // update fields after detach.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }
    
    private final TtsConvertUtil.TtsStatusListener ttsStatusListener = new TtsConvertUtil.TtsStatusListener() {
        @Override
        public void onStart() {
            aAudioImage.setImageResource(R.drawable.mokao_audio_btn_stop_selector);
            aAudioImage.setColorFilter(Color.WHITE);
        }
        
        @Override
        public void onStop() {
            aAudioImage.setImageResource(R.drawable.mokao_audio_btn_play_selector);
            aAudioImage.clearColorFilter();
        }
    };
    
    /**
     * onResult moves its field updates onto the handler's thread, while onError resets
     * isSynthesizing directly on whichever thread calls it.
     */
    YoudaoSpeechSynthesizerListener listener = new YoudaoSpeechSynthesizerListener() {
        @Override
        public void onResult(TTSResult result, final String text, final int index, final String from) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    speakUrl = result.getSpeechFilePath();
                    isSynthesizing = false;
                }
            });
        
        }
    
        @Override
        public void onError(TTSErrorCode code, String text, int index, String from) {
            isSynthesizing = false;
            RxToast.showToast("播放原音失败");
        }
    };
}
