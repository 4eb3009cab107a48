/*
 * Shows one scored question of an oral test report: the score header, three dials for fluency,
 * integrity and accuracy, the standard answer text with optional per-word colouring, a button that
 * reads the standard answer aloud, and the user's own recording. The constructor inflates and
 * binds the layout, and then setData fills every part from a QuestionResult. The play button icon
 * is set in two places: the click handler changes it directly, and ttsStatusListener changes it
 * when TtsConvertUtil starts or stops speaking. That listener is registered while the view is
 * attached to a window and removed on detach, and pending handler posts are dropped at detach as
 * well.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.ui.oraltest.report.WordColorMatcher;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;
import com.welsavel.android.utils.TtsConvertUtil;
import com.vondear.rxtool.view.RxToast;
import com.youdao.speechsynthesizer.online.TTSErrorCode;
import com.youdao.speechsynthesizer.online.TTSResult;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizer;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerListener;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RPGItemView extends LinearLayout {

    @BindView(R.id.que_index_layout)
    LinearLayout indexLayout;

    @BindView(R.id.que_index)
    TextView indexTxt;

    @BindView(R.id.item_score)
    TextView scoreTxt;

    @BindView(R.id.circle_accuracy_bar)
    CircularProgressView accuracyPercentBar;//准确度

    @BindView(R.id.circle_fluency_bar)
    CircularProgressView fluencyPercentBar;

    @BindView(R.id.circle_integrity_bar)
    CircularProgressView integrityPercentBar;

    @BindView(R.id.tv_accuracy_bar)
    TextView tv_accuracyPercentBar;

    @BindView(R.id.tv_fluency_bar)
    TextView tv_fluencyPercentBar;

    @BindView(R.id.tv_integrity_bar)
    TextView tv_integrityPercentBar;

    @BindView(R.id.queTxt)
    TextView myAnswerTxtView;

    @BindView(R.id.playAns)
    View ansAudioView;

    @BindView(R.id.playAns_image)
    ImageView ansAudioImage;

    @BindView(R.id.playmy)
    PlayAudioView myAudioView;

    @BindView(R.id.item_solid)
    View solidView;

    /**
     * Youdao related variables
     */
    YoudaoSpeechSynthesizer youdaoSpeechSynthesizer;
    YoudaoSpeechSynthesizerParameters tps;
    String speakUrl;
    boolean isSynthesizing = false;
    boolean isShowColor = true;
    Handler handler = new Handler();
    TextToSpeech textToSpeech;
    Context context;
    /**
     * Shows the stop icon tinted white while TtsConvertUtil is speaking, and the plain play icon
     * once it stops. These are the same two states the click handler sets, so the icon stays right
     * even when speech ends without a click.
     */
    private final TtsConvertUtil.TtsStatusListener ttsStatusListener = new TtsConvertUtil.TtsStatusListener() {
        @Override
        public void onStart() {
            ansAudioImage.setImageResource(R.drawable.mokao_audio_btn_stop_selector);
            ansAudioImage.setColorFilter(Color.WHITE);
        }

        @Override
        public void onStop() {
            ansAudioImage.setImageResource(R.drawable.mokao_audio_btn_play_selector);
            ansAudioImage.clearColorFilter();
        }
    };

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, and
     * ButterKnife.bind looks them up there, so it must come after inflation. A false isShowColor
     * turns off word colouring in setData for the life of this view.
     */
    public RPGItemView(Context ctx, boolean isShowColor) {
        super(ctx);
        LayoutInflater.from(ctx).inflate(R.layout.mokao_report_rpg_item_view, this, true);
        ButterKnife.bind(this);
        context = ctx;
        this.isShowColor = isShowColor;
    }

    /**
     * Builds a new platform TextToSpeech engine. Its setup runs asynchronously, so the text is
     * only spoken inside onInit, in English, with QUEUE_FLUSH dropping anything already queued.
     */
    private void synthesizecache(final String text) {

        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                // If setup fails, nothing is spoken and no message is shown.
                if (status == TextToSpeech.SUCCESS) {

                    textToSpeech.setLanguage(Locale.ENGLISH);
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH,null );
                }
            }
        });
    }

    /**
     * A null queInfo leaves the view as it was inflated. When hideIndex is set, the header and
     * divider are hidden. Otherwise the header shows the score rounded half-up with a "分" suffix
     * and a 1-based question number, so quesNo 0 gives "第1题". In that case the divider is left as
     * it is, and setSolidLineVisible controls it.
     */
    public void setData(String dir,String rootPath, QuestionResult queInfo,boolean hideIndex) {
        if(queInfo==null)return;
        if (hideIndex) {
            indexLayout.setVisibility(GONE);
            solidView.setVisibility(GONE);
        } else {
            indexLayout.setVisibility(VISIBLE);
            scoreTxt.setText(ScoreUtil.getStrHalfUp(queInfo.userScore) + "分");
            indexTxt.setText("第" + (queInfo.quesNo + 1) + "题");
        }
        showEvalBars(queInfo);

        // The playing state comes from the static TtsConvertUtil, not from this view. A click
        // while speech is playing stops it, and any other click swaps to the stop icon first and
        // then speaks the standard answer.
        ansAudioView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TtsConvertUtil.getTtsPlayStatus()){
                    TtsConvertUtil.stopPlayConvertVoice();
                    ansAudioImage.setImageResource(R.drawable.mokao_audio_btn_play_selector);
                    ansAudioImage.clearColorFilter();
                }else{
                    ansAudioImage.setImageResource(R.drawable.mokao_audio_btn_stop_selector);
                    ansAudioImage.setColorFilter(Color.WHITE);
                    TtsConvertUtil.textConvertVoice(context, queInfo.standardAnswer);
                }
            }
        });
        // my audio
        if (queInfo.evalResult != null && !TextUtils.isEmpty(queInfo.evalResult.soundID)) {
            // The local file path comes from soundID. A remote URL is passed only when
            // recordObsPath is not empty; otherwise null is passed. Without an evalResult or
            // soundID, the player is disabled and labelled as unanswered.
            String localPath = MKPathUtil.getRecordLocalPath(queInfo.evalResult.soundID);
            myAudioView.setParams(
                    localPath,
                    StringUtils.isEmpty(queInfo.recordObsPath) ? null : MKPathUtil.getRecordUrl(queInfo.recordObsPath),
                    "我的录音");
        } else {
            //disable mine audio view or unfinished question
            myAudioView.setParams("", "", "尚未答题");
            myAudioView.setEnable(false);
        }
        // Lets a long answer scroll inside its own TextView.
        myAnswerTxtView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // An empty answer leaves the TextView with whatever text it already had.
        if (!TextUtils.isEmpty(queInfo.standardAnswer)) {
            //原文
            myAnswerTxtView.setText(queInfo.standardAnswer);
        }
        // 标准段落文本颜色
        LogUtils.d("RPGItemView", "isShowColor: " + isShowColor);
        LogUtils.d("RPGItemView", "evalResult: " + queInfo.evalResult);
        if (queInfo.evalResult != null) {
            LogUtils.d("RPGItemView", "engineType: " + queInfo.evalResult.engineType);
            LogUtils.d("RPGItemView", "readDetails: " + queInfo.evalResult.readDetails);
            if (queInfo.evalResult.readDetails != null) {
                LogUtils.d("RPGItemView", "readDetails size: " + queInfo.evalResult.readDetails.size());
                // Colouring needs an evalResult with readDetails, isShowColor, and a non-empty
                // answer. It must run after the setText above, because showWordScoreByColor reads
                // its text back from the view.
                if (isShowColor && !TextUtils.isEmpty(queInfo.standardAnswer)) {
                    LogUtils.d("RPGItemView", "Calling showWordScoreByColor");
                    showWordScoreByColor(myAnswerTxtView, queInfo.standardAnswer,  queInfo.evalResult.readDetails);
                }
            }
        }
    }

    /**
     * Each score is cut toward zero by the int cast and raised to 0 if negative; there is no upper
     * clamp. For example, 87.9 shows as 87 and -1 as 0. Without an evalResult, all three dials and
     * labels show 0.
     */
    private void showEvalBars(QuestionResult queInfo) {
        int accuracy =0;
        int fluency =0;
        int integrity=0;
        EvalResult evalResult = queInfo.evalResult;
        if (evalResult != null) {
            //流利度
            fluency = (int) queInfo.evalResult.fluencyScore;
            fluency = fluency < 0 ? 0 : fluency;
            //完整度
            integrity = (int) queInfo.evalResult.integrityScore;
            integrity = integrity < 0 ? 0 : integrity;
            //准确度
            accuracy = (int) queInfo.evalResult.accuracyScore;
            accuracy = accuracy < 0 ? 0 : accuracy;
        }
        fluencyPercentBar.setProgress(fluency);
        integrityPercentBar.setProgress(integrity);
        accuracyPercentBar.setProgress(accuracy);

        tv_accuracyPercentBar.setText(accuracy+"%");
        tv_integrityPercentBar.setText(integrity+"%");
        tv_fluencyPercentBar.setText(fluency+"%");

    }

    /**
     * Colours the text the view holds now, not baseRef, so the view must already show the answer.
     */
    private void showWordScoreByColor(final TextView textView, String baseRef, List<EvalResult.WordResult> readDetails) {
        String mResult = textView.getText().toString();
        CharSequence mRecord = recordResult(mResult ,  readDetails);
        textView.setText(mRecord);
    }

    /**
     * WordColorMatcher.matchGreedy returns [start, end, score] triples, and each range gets a
     * colour by score band: 0 or below gives #666666, 1–59 gives #EA5B24, 60–79 gives #F6BC0B, and
     * 80 or more gives #118B2E. For example, a score of 75 falls in the #F6BC0B band. An index
     * outside the sentence makes setSpan throw IndexOutOfBoundsException.
     */
    public CharSequence recordResult(String sentence, List<EvalResult.WordResult> readDetail) {
        SpannableStringBuilder spannableSb = new SpannableStringBuilder(sentence);

        List<int[]> result = WordColorMatcher.matchGreedy(sentence, readDetail);

        for (int[] span : result) {
            int start = span[0];
            int end   = span[1];
            int score = span[2];

            int color;
            if (score <= 0) {
                color = Color.parseColor("#666666");
            } else if (score <= 59) {
                color = Color.parseColor("#EA5B24");
            } else if (score <= 79) {
                color = Color.parseColor("#F6BC0B");
            } else {
                color = Color.parseColor("#118B2E");
            }

            spannableSb.setSpan(
                    new ForegroundColorSpan(color),
                    start, end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return spannableSb;
    }

    /**
     * Shows or fully removes the divider line; GONE also frees its layout space.
     */
    public void setSolidLineVisible(boolean visible) {
        solidView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Registers the icon listener only while the view is attached to a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TtsConvertUtil.setTtsStatusListener(ttsStatusListener);
    }

    /**
     * On error, it clears isSynthesizing and shows a toast. On success, it posts to handler, so
     * speakUrl and the flag change on the thread that created this view.
     */
    YoudaoSpeechSynthesizerListener listener = new YoudaoSpeechSynthesizerListener() {
        @Override
        public void onError(TTSErrorCode ttsErrorCode, String langType, int once, String extra) {
            isSynthesizing = false;
            RxToast.showToast("播放原音失败");
        }

        @Override
        public void onResult(TTSResult ttsResult, String langType, int once, String extra) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    speakUrl = ttsResult.getSpeechFilePath();
                    isSynthesizing = false;
                }
            });
        }};

    List<Integer> indexList = new ArrayList<>();

    /**
     * Removing the listener stops TtsConvertUtil from holding this view after detach.
     * removeCallbacksAndMessages(null) drops any result posts still pending.
     */
    @Override
    protected void onDetachedFromWindow() {
        TtsConvertUtil.clearTtsStatusListener(ttsStatusListener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }


}
