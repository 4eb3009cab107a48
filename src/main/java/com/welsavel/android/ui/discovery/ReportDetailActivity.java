/*
 * Shows one study report. checkReportStatus fetches the color flag and then calls getReport, which
 * fills the score views and downloads the per-word score JSON. That JSON is parsed into a flat
 * word list (ps), per-segment word lists (psSegments) and per-sentence recording URLs (audioList).
 * The report's sound field supplies per-segment original URLs (segmentUrls). The handler then
 * renders Chinese text, a card per segment, or whole text with inline play spans. One MediaPlayer
 * plays everything, and the flags isNowPlayVoice, audioIndex, pausedSegment and playingOriginal
 * drive both the pause, resume and chaining rules and the look of every play button.
 */
package com.welsavel.android.ui.discovery;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.FollowUpReadReportScore;
import com.welsavel.android.api.model.FollowUpReadWords;
import com.welsavel.android.api.model.PhoneticReportScore;
import com.welsavel.android.api.model.ReportScoreString;
import com.welsavel.android.api.response.CheckStatusResponse;
import com.welsavel.android.api.response.SoundUrl;
import com.welsavel.android.api.response.StudyReportResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.utils.HttpDownloader;
import com.welsavel.android.utils.NormalizedWordIndex;
import com.welsavel.android.utils.ScoreFormatUtil;
import com.welsavel.android.utils.ScoreTipsUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.StrMatchUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Both the ll_voice button (through Butter Knife's OnClick and this listener interface) and the
 * per-segment buttons end up driving the same MediaPlayer and playback flags, so any new play
 * control must update those flags the same way.
 */
public class ReportDetailActivity  extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_chinese)
    TextView tv_content_chinese;
    @BindView(R.id.tv_content_chinese_word)
    TextView tv_content_chinese_word;
    @BindView(R.id.tv_accuracyScore)
    TextView tv_accuracyScore;
    @BindView(R.id.tv_fluentScore)
    TextView tv_fluentScore;
    @BindView(R.id.tv_doneScore)
    TextView tv_doneScore;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    @BindView(R.id.img_voice)
    ImageView img_voice;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.ll_bg)
    RelativeLayout ll_bg;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    /** 分段模式：各段原文清单 + 播放/原文录音按钮 */
    @BindView(R.id.ll_segments)
    LinearLayout ll_segments;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.img_report_bg)
    ImageView img_report_bg;
    /**
     * Replaced by a new instance on every showPlayVoice call; isPlayVoice(false) stops whichever
     * instance was created last.
     */
    AnimationDrawable animationDrawable1;
    List<BaseFragment> mFragmentList = new ArrayList<>();
    private String[] mTitles = new String[]{""};

    /**
     * Report id from the "_id" intent extra; it is passed to getReport only after the status
     * request succeeds.
     */
    String id = "";

    /**
     * The single player for my recordings, per-segment originals and the whole-report sound; it is
     * released in onDestroy and must not be used after that.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Whole-report audio URL, played by ll_voice only when audioList is empty.
     */
    String sound = "";
    String words = "";

    String originalText = "";

    /**
     * Filled by flatTryNested with one entry per sentence in nested order, using "" for sentences
     * with no recording so that positions are kept. The rendering code reads entry i for segment
     * i, and findNextAudioIndex skips the empty entries.
     */
    List<String> audioList = new ArrayList<>();
    /**
     * Position in audioList of the clip that is playing or was played last; playSegmentOriginal
     * also stores the segment index here, and playingOriginal tells the two uses apart.
     */
    int audioIndex = 0;

    boolean isPhonetic = false;
    List<PhoneticReportScore> phoneticList = new ArrayList<>();

    /**
     * Scratch list reused by searchAllSetColorChinese for the offsets of one word at a time.
     */
    List<Integer> indexList = new ArrayList<>();


    Disposable playVoice;
    /**
     * Flat word scores used for coloring; buildContent and buildSegmentContent swap in one
     * segment's list temporarily because searchAllSetColor reads this field and not a parameter.
     */
    List<ReportScoreString> ps = new ArrayList<>();
    /**
     * Starts true and is set false only for course types 0 and 1, so an unknown course type is
     * still rendered on the Chinese path.
     */
    boolean isChinese = true;
    boolean isWord = false;
    /**
     * True while a clip is audibly playing; pause, resume and button labels all depend on it being
     * kept in step with the player.
     */
    boolean isNowPlayVoice = false;
    // 暂停时记录的段落索引，-1表示没有暂停的段落
    int pausedSegment = -1;


    /**
     * Original-text JSON of the last render, kept so refreshPlayButtons can rebuild the whole-text
     * view with new button labels.
     */
    String lastOriginalJson = "";

    // 分段（篇章）数据：psSegments按段索引的评分词表；segmentUrls按段索引的原文录音URL（sound字段）
    List<List<ReportScoreString>> psSegments = null;
    List<String> segmentUrls = new ArrayList<>();
    /**
     * One entry per segment, null where that segment has no button, so index i always means
     * segment i in refreshSegmentButtons.
     */
    List<LinearLayout> segmentMyBtns = new ArrayList<>();
    List<LinearLayout> segmentOrigBtns = new ArrayList<>();
    /**
     * Set by buildSegmentContent and cleared by the handler; it chooses how refreshPlayButtons
     * updates the buttons.
     */
    boolean isSegmentMode = false;
    // 标记当前播放的是 我的录音(false) 还是 原文录音(true)
    boolean playingOriginal = false;

    /**
     * Server flag from checkReportStatus; when false both coloring methods return the plain text.
     */
    boolean isShowColor = true;

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity. A
     * message with what 0 carries the text to show in obj: Chinese course text, the original-text
     * JSON array for other courses, or "" when the download or parse failed.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                // The loading view is hidden for every result, including the empty failure text.
                if (ll_loading != null) ll_loading.setVisibility(View.GONE);
                // isWord is true only for course type 4, which shows the text in the separate word
                // view; both Chinese views are colored by the flat ps list only.
                if (isChinese){
                    if (isWord){
                        tv_content_chinese_word.setVisibility(View.VISIBLE);
                        tv_content_chinese_word.setText(searchAllSetColorChinese(msg.obj.toString()));
                        tv_content_chinese.setVisibility(View.GONE);
                        tv_content.setVisibility(View.GONE);
                    }else {
                        tv_content_chinese.setVisibility(View.VISIBLE);
                        tv_content_chinese_word.setVisibility(View.GONE);
                        tv_content.setVisibility(View.GONE);
                        tv_content_chinese.setText(searchAllSetColorChinese(msg.obj.toString()));
                    }
                }else if(msg.obj!=null&&!TextUtils.isEmpty(msg.obj.toString()) && tv_content != null){
                    lastOriginalJson = msg.obj.toString();
                    // 有与段数一致的psSegments或segmentUrls时按分段展示
                    if (buildSegmentContent(lastOriginalJson)) {
                        tv_content.setVisibility(View.GONE);
                        ll_segments.setVisibility(View.VISIBLE);
                    } else {
                        // 否则整篇展示，带评分着色和本段录音按钮
                        isSegmentMode = false;
                        ll_segments.setVisibility(View.GONE);
                        tv_content.setVisibility(View.VISIBLE);
                        tv_content.setText(buildContent(lastOriginalJson));
                        // Without LinkMovementMethod the ClickableSpan play buttons added by
                        // buildContent would not receive taps.
                        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }else {
                    // Empty text for a non-Chinese course clears the content view.
                    tv_content.setText("");
                }

            }
        }
    };

    @Override
    public void initViewAndData() {

        setTitle("学习报告");

        id = getIntent().getStringExtra("_id");

        checkReportStatus();

        TextView tv_tip = findViewById(R.id.tv_score_tip);
        if (tv_tip != null) {
            tv_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showScoreExplain();
                }
            });
        }

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // pausedSegment is cleared because a finished clip can no longer be resumed.
                Log.d("ReportDetail", "onCompletion audioIndex=" + audioIndex + " audioList=" + audioList.size());
                pausedSegment = -1;
                // An original clip, whether per segment or the whole-report sound, plays on its
                // own and ends playback instead of moving to the next clip.
                if (playingOriginal) {
                    isNowPlayVoice = false;
                    playingOriginal = false;
                    isPlayVoice(false);
                } else {
                    // 顺序播放下一段有录音的段落
                    int nextIndex = findNextAudioIndex(audioIndex + 1);
                    if (nextIndex >= 0) {
                        audioIndex = nextIndex;
                        playSegmentAudio();
                    } else {
                        // 播完所有段落，才恢复按钮状态
                        isNowPlayVoice = false;
                        isPlayVoice(false);
                    }
                }
                // Button labels or icons are rebuilt after every completion, whether playback
                // moved on or stopped.
                refreshPlayButtons();
            }
        });

        // The teacher look replaces the default images and colors; isPlayVoice and showPlayVoice
        // make the same choice each time they change the button.
        if (isTeacher()){
            img_report_bg.setImageResource(R.drawable.ic_report_bg_teacher);
            img1.setImageResource(R.drawable.ic_cricle_small_teacher);
            img2.setImageResource(R.drawable.ic_cricle_bigger_teacher);
            img3.setImageResource(R.drawable.ic_cricle_small_teacher);
            img4.setImageResource(R.drawable.ic_cricle_bigger_teacher);
            img5.setImageResource(R.drawable.ic_cricle_small_teacher);
            tv_accuracyScore.setTextColor(getResources().getColor(R.color.teacher_blue));
            tv_fluentScore.setTextColor(getResources().getColor(R.color.teacher_blue));
            tv_doneScore.setTextColor(getResources().getColor(R.color.teacher_blue));
            view.setBackgroundColor(getResources().getColor(R.color.teacher_blue));
            ll_voice.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_teacher));
        }



    }

    /**
     * Posts the id as the request body. onNext fills the score views, then downloads the words
     * JSON on a new thread. The download callback posts back to the handler, so parsing and the
     * list updates run on the same thread that renders and plays them. The callback then sends
     * exactly one what-0 message with the text to show.
     */
    public void getReport(String id){
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        request(ApiProvider.getInstance(ReportDetailActivity.this).DFService.getReport(SetParamsUtil.getRequestBodyfromParam(ReportDetailActivity.this, map)), new BaseSubscriber<StudyReportResponse>(this) {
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
                // Sub-scores arrive as strings and are parsed as doubles; a non-numeric value
                // throws NumberFormatException at this point.
                tv_accuracyScore.setText(ScoreUtil.getStrHalfUp(Double.parseDouble(response.getRows().getAccuracyScore())));
                tv_doneScore.setText(ScoreUtil.getStrHalfUp(Double.parseDouble(response.getRows().getDoneScore())));
                tv_fluentScore.setText(ScoreUtil.getStrHalfUp(Double.parseDouble(response.getRows().getFluentScore())));
                sound = response.getRows().getAudioUrl();
                // 综合得分调用统一档位文案；无有效分数时传-1
                tv_tips.setText(ScoreTipsUtil.getTips(response.getRows().getTotalScore() > 0 ? response.getRows().getTotalScore() : -1.0F));

                // Example: a total of 59 shows the bad icon, 80 still shows normal, and anything
                // above 80 shows good.
                if (response.getRows().getTotalScore() <= 59){
                    img_level.setImageResource(R.mipmap.ic_level_bad);
                }else if (response.getRows().getTotalScore() <= 80){
                    img_level.setImageResource(R.mipmap.ic_level_normal);
                } else {
                    img_level.setImageResource(R.mipmap.ic_level_good);
                }


                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        words = HttpDownloader.download(response.getRows().getWords(), new HttpDownloader.CallBack() {
                            @Override
                            public void result(final boolean isSuccess, final String str) {
                                // Parsing runs on the activity's thread, which also reads these lists.
                                handler.post(new Runnable() {
                                @Override
                                public void run() {
                                words = str;

                                String content = "";
                                if(isSuccess && !TextUtils.isEmpty(words)){
                                    // parseWords must run first because it clears audioList; the
                                    // fallback below fills audioList only when that parse left it
                                    // empty.
                                    parseWords(words);

                                    // 解析每段原文录音(sound字段)
                                    if (!TextUtils.isEmpty(response.getRows().getSound())) {
                                        try {
                                            // segmentUrls is cleared and refilled only when the
                                            // sound JSON parses to a non-null list. Entries with
                                            // empty values are dropped, so later segments shift
                                            // down one position. A parse error leaves the previous
                                            // contents in place.
                                            List<SoundUrl> soundList = new Gson().fromJson(response.getRows().getSound(), new TypeToken<List<SoundUrl>>(){}.getType());
                                            if (soundList != null) {
                                                segmentUrls.clear();
                                                for (SoundUrl su : soundList) {
                                                    if (su != null && !TextUtils.isEmpty(su.getValue())) {
                                                        segmentUrls.add(su.getValue());
                                                    }
                                                }
                                                Log.d("ReportDetail", "parse segmentUrls size=" + segmentUrls.size());
                                            }
                                        } catch (Exception ignored) {}
                                    }

                                    // 回退：评分数据中没有录音时，从sound字段填充播放列表
                                    if (audioList.isEmpty() && !TextUtils.isEmpty(response.getRows().getSound())) {
                                        try {
                                            List<SoundUrl> soundList = new Gson().fromJson(response.getRows().getSound(), new TypeToken<List<SoundUrl>>(){}.getType());
                                            if (soundList != null) {
                                                for (SoundUrl su : soundList) {
                                                    if (su != null && !TextUtils.isEmpty(su.getValue())) {
                                                        audioList.add(su.getValue());
                                                    }
                                                }
                                            }
                                            Log.d("ReportDetail", "fill audioList from sound size=" + audioList.size());
                                        } catch (Exception ignored) {}
                                    }

                                    originalText = response.getRows().getOriginal();
                                    // courseType: 0/1为英文原文，2/3为中文，4为中文字词
                                    int courseType = -1;
                                    if(!TextUtils.isEmpty(response.getRows().getCourseType())){
                                        try {
                                            courseType = Integer.parseInt(response.getRows().getCourseType());
                                        } catch (NumberFormatException e) {
                                            Log.w("ReportDetail", "bad courseType: " + response.getRows().getCourseType());
                                        }
                                    } else {
                                        // 未给出课程类型时按英文原文展示
                                        courseType = 0;
                                    }
                                    switch (courseType) {
                                        case 0:
                                        case 1:
                                            content = response.getRows().getOriginal();
                                            isChinese = false;
                                            break;
                                        case 2:
                                        case 3:
                                            isWord = false;
                                            isChinese = true;
                                            // Course name, author and original lines are joined;
                                            // listToStr ends each line with a newline, and literal
                                            // backslash-n pairs inside the lines become real line
                                            // breaks.
                                            content = response.getRows().getCourseName() + "\n" + response.getRows().getAuthor()+ "\n"+ listToStr(response.getRows().getOriginal()).replace("\\n", "\n");
                                            break;
                                        case 4:
                                            isWord = true;
                                            isChinese = true;
                                            content = response.getRows().getCourseName() + "\n" + response.getRows().getAuthor()+ "\n"+ listToStr(response.getRows().getOriginal()).replace("\\n", "\n");
                                            break;
                                        default:
                                            break;
                                    }

                                    Message message = new Message();
                                    message.what = 0;
                                    message.obj = content;
                                    handler.sendMessage(message);
                                }else {
                                    // A failed download or an empty body still sends a message so
                                    // the loading view is hidden.
                                    Message message = new Message();
                                    message.what = 0;
                                    message.obj = "";
                                    handler.sendMessage(message);
                                }
                                }
                                });
                            }
                        });
                    }
                }).start();
            }
        });
    }

    //解析音标词评分及其录音
    private void parsePhoneticWords(String words){
        isPhonetic = true;
        phoneticList.clear();
        audioList.clear();

        List<List<PhoneticReportScore>> lists = new Gson().fromJson(words, new TypeToken<List<List<PhoneticReportScore>>>(){}.getType());
        if (lists != null){
            for (List<PhoneticReportScore> ls:lists){
                if (ls != null){
                    for (PhoneticReportScore w : ls){
                        if (w != null){
                            phoneticList.add(w);
                            if (!TextUtils.isEmpty(w.getRecordUrl())) audioList.add(w.getRecordUrl());
                        }
                    }
                }
            }
        }
    }

    //单词 + 音标 + 分数，单词按分数着色
    public CharSequence buildPhoneticContent(){
        SpannableStringBuilder sp = new SpannableStringBuilder();
        for (PhoneticReportScore w : phoneticList){
            String word = w.getWord();
            String phonetic = w.getPhoneticSymbol();
            String scoreStr = w.getOverall();

            if (TextUtils.isEmpty(word)) continue;

            int start = sp.length();
            sp.append(word);
            int end = sp.length();
            if (!TextUtils.isEmpty(scoreStr)){
                try{
                    int p = Integer.parseInt(scoreStr.trim());
                    // Bands: 0 or below gray, 1–59 red, 60–79 yellow, 80 and above green. A
                    // non-numeric score leaves the word uncolored but is still printed.
                    int color = p <=0 ? Color.parseColor("#888888") : (p <=59 ? Color.parseColor("#EA5B24") : (p <= 79 ? Color.parseColor("#F6BC0B") : Color.parseColor("#118B2E")));
                    sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }catch(NumberFormatException ignored){}
            }
            if (!TextUtils.isEmpty(phonetic)) sp.append("  ").append(phonetic);
            if (!TextUtils.isEmpty(scoreStr)) sp.append("  ").append(scoreStr).append("分");
            sp.append("\n");
        }
        return sp;
    }

    /**
     * When psSegments has one list per paragraph, all paragraphs go into one spannable, each
     * colored with its own scores and followed by a clickable play span when it has a recording.
     * Otherwise, or when the JSON does not parse, the paragraphs are joined and colored against
     * the flat ps list.
     */
    public CharSequence buildContent(String str){
        Log.d("ReportDetail", "buildContent psSize=" + (ps == null ? 0 : ps.size()) + " psSegments=" + (psSegments == null ? 0 : psSegments.size()) + " original=" + str);
        try {
            JSONArray array = new JSONArray(str);
            if (psSegments != null && psSegments.size() == array.length()) {
                // 分段模式：每段"原文 + 段内带颜色的评分 + 本段录音按钮"上下布局
                SpannableStringBuilder all = new SpannableStringBuilder();
                for (int i = 0; i < array.length(); i++) {
                    // searchAllSetColor reads the ps field, so the segment's list is swapped in
                    // and the flat list restored right after; skipping the restore would leave
                    // later calls using one segment's scores.
                    List<ReportScoreString> prevPs = ps;
                    ps = psSegments.get(i);

                    // 段内评分文字(带颜色)
                    CharSequence sentence = searchAllSetColor(array.getString(i));
                    all.append(sentence);
                    ps = prevPs;

                    // A segment gets a button only when audioList has a non-empty entry at the
                    // same index.
                    if (i < audioList.size() && !TextUtils.isEmpty(audioList.get(i))) {
                        // 换行展示录音按钮，按当前播放状态显示不同文字/配色
                        boolean isCur = isNowPlayVoice && audioIndex == i;
                        boolean isPausedSeg = pausedSegment == i;
                        // The label is fixed when the text is built, which is why
                        // refreshPlayButtons rebuilds the whole text after every state change.
                        String btnText = isCur ? "❚❚ 暂停播放" : (isPausedSeg ? "▶ 继续播放" : "▶ 播放本段录音");
                        int btnStart = all.length();
                        all.append("\n ").append(btnText).append("\n");
                        // The index is copied into a local so each span's click handler keeps its
                        // own segment.
                        int segIndex = i;
                        all.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                playSegment(segIndex);
                            }
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // The color is read on each redraw from the current playback
                                // state, not from build time.
                                if (isNowPlayVoice && audioIndex == segIndex) {
                                    ds.setColor(Color.parseColor("#EA5B24"));
                                } else {
                                    ds.setColor(Color.parseColor("#F68F1C"));
                                }
                                ds.setUnderlineText(false);
                            }
                        }, btnStart, all.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // A blank line separates paragraphs, with none after the last one.
                    if (i < array.length() - 1) all.append("\n");
                }
                return all;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 回退：无分段数据时整篇着色
        return searchAllSetColor(listToStr(str));
    }

    /**
     * Joins a JSON string array with a newline after every element, so ["A","B"] gives "A\nB\n".
     * Input that is not a JSON array yields "", and an element that cannot be read ends the join
     * with the lines collected so far.
     */
    public String listToStr(String list){
        String label = "";
        try {
            JSONArray array = new JSONArray(list);
            for (int i = 0 ; i < array.length(); i++){
                label += array.getString(i) + "\n";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return label;
    }

    @Override
    @OnClick({R.id.ll_voice})
    public void onClick(View view) {

        if (view.getId() == R.id.ll_voice) {
            Log.d("ReportDetail", "play clicked audioList=" + audioList.size() + " sound=" + sound);
            if (!audioList.isEmpty()) {
                if (isNowPlayVoice) {
                    // 暂停：记住当前段落，停止按钮动画
                    mediaPlayer.pause();
                    isPlayVoice(false);
                    isNowPlayVoice = false;
                    pausedSegment = audioIndex;
                } else if (pausedSegment >= 0 && !playingOriginal) {
                    // 继续：从暂停的段落继续播放
                    mediaPlayer.start();
                    isPlayVoice(true);
                    isNowPlayVoice = true;
                    pausedSegment = -1;
                } else {
                    // 全新开始：从第一个可播放段落开始
                    audioIndex = findNextAudioIndex(0);
                    // findNextAudioIndex returns -1 when every entry is empty, and then nothing
                    // plays.
                    if (audioIndex >= 0) {
                        playSegmentAudio();
                    }
                }
                refreshPlayButtons();
            } else {
            if (isNowPlayVoice) {
                isPlayVoice(false);
                mediaPlayer.pause();
                // reset after pause returns the player to idle, so the next tap prepares the sound
                // again from the start.
                mediaPlayer.reset();
                isNowPlayVoice = false;
            } else {
                if (!mediaPlayer.isPlaying()) {
                    try {
                        // The player is reset before setDataSource because that call is only
                        // allowed in the idle state; on IOException the method returns before any
                        // flag changes.
                        stopAndResetPlayer();
                        mediaPlayer.setDataSource(sound);
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    mediaPlayer.start();
                    // Marking the sound as original makes onCompletion stop instead of looking for
                    // another recording.
                    playingOriginal = true;
                } else {
                    mediaPlayer.pause();
                    mediaPlayer.reset();
                }
                isPlayVoice(true);
                isNowPlayVoice = true;
            }
            }
        }
    }

    // 切换某段录音播放：若正在播该段则暂停，否则播放
    public void playSegment(int index) {
        if (index < 0 || index >= audioList.size() || TextUtils.isEmpty(audioList.get(index))) return;
        if (isNowPlayVoice && audioIndex == index) {
            mediaPlayer.pause();
            isPlayVoice(false);
            isNowPlayVoice = false;
            pausedSegment = index;
        } else if (pausedSegment == index && !playingOriginal) {
            // 继续播放同一段
            mediaPlayer.start();
            isPlayVoice(true);
            isNowPlayVoice = true;
            pausedSegment = -1;
        } else {
            if (isNowPlayVoice) {
                mediaPlayer.pause();
                mediaPlayer.reset();
                isPlayVoice(false);
                isNowPlayVoice = false;
            }
            pausedSegment = -1;
            audioIndex = index;
            playSegmentAudio();
        }
        refreshPlayButtons();
    }

    /**
     * Segment mode swaps icons on the existing views. Whole-text mode has fixed span labels, so
     * the text is rebuilt from lastOriginalJson; with no JSON the view is only redrawn.
     */
    private void refreshPlayButtons() {
        if (isSegmentMode) {
            refreshSegmentButtons();
            return;
        }
        // 整篇模式：重建文本以更新播放按钮
        if (tv_content == null) return;
        if (!TextUtils.isEmpty(lastOriginalJson)) {
            tv_content.setText(buildContent(lastOriginalJson));
        } else {
            tv_content.invalidate();
        }
    }

    // 构建分段内容：psSegments用于评分着色，audioList为我的录音，segmentUrls为原文录音
    private boolean buildSegmentContent(String str) {
        try {
            JSONArray array = new JSONArray(str);
            boolean hasSegData = (psSegments != null && psSegments.size() == array.length())
                    || (!segmentUrls.isEmpty() && segmentUrls.size() == array.length());
            if (!hasSegData) return false;
            isSegmentMode = true;
            ll_segments.removeAllViews();
            segmentMyBtns.clear();
            segmentOrigBtns.clear();
            // Sizes are in dp and multiplied by screen density; at density 3, 12dp padding becomes
            // 36px.
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < array.length(); i++) {
                // 每段外层卡片：竖向排列
                LinearLayout seg = new LinearLayout(ReportDetailActivity.this);
                seg.setOrientation(LinearLayout.VERTICAL);
                seg.setBackgroundResource(R.drawable.shape_transparent_radius_10);
                int pad = (int) (12 * density);
                seg.setPadding(pad, pad, pad, pad);
                LinearLayout.LayoutParams segLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                segLp.bottomMargin = (int) (10 * density);
                seg.setLayoutParams(segLp);
                // 段首标题：加粗14号
                TextView segHeader = new TextView(ReportDetailActivity.this);
                segHeader.setText("第" + (i + 1) + "段");
                segHeader.setTextSize(14);
                segHeader.setTypeface(Typeface.DEFAULT_BOLD);
                segHeader.setTextColor(getResources().getColor(R.color.black_333));
                seg.addView(segHeader);
                // 段内原文 + 评分高亮（15号，1.2倍行距）
                TextView segText = new TextView(ReportDetailActivity.this);
                List<ReportScoreString> prevPs = ps;
                // Per-segment scores are used only when they match the paragraph count; the flat
                // list is restored straight after coloring.
                if (psSegments != null && psSegments.size() == array.length()) ps = psSegments.get(i);
                segText.setText(searchAllSetColor(array.getString(i)));
                ps = prevPs;
                segText.setTextSize(15);
                segText.setTextColor(getResources().getColor(R.color.black_666));
                segText.setLineSpacing(0, 1.2f);
                LinearLayout.LayoutParams tLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tLp.topMargin = (int) (6 * density);
                segText.setLayoutParams(tLp);
                seg.addView(segText);
                // 按钮行
                LinearLayout btns = new LinearLayout(ReportDetailActivity.this);
                btns.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams bl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                bl.topMargin = (int) (10 * density);
                btns.setLayoutParams(bl);
                // 「我的录音」→绿色按钮
                LinearLayout myBtn = null;
                if (i < audioList.size() && !TextUtils.isEmpty(audioList.get(i))) {
                    myBtn = createSegmentButton("我的录音", R.drawable.bg_radius16_green);
                    final int idx = i;
                    myBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playSegment(idx);
                        }
                    });
                    btns.addView(myBtn);
                }
                // null is added when there is no button so the list index stays equal to the
                // segment index.
                segmentMyBtns.add(myBtn);
                LinearLayout origBtn = null;
                if (i < segmentUrls.size() && !TextUtils.isEmpty(segmentUrls.get(i))) {
                    origBtn = createSegmentButton("原文录音", R.drawable.bg_radius16_red);
                    final int idx = i;
                    origBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playSegmentOriginal(idx);
                        }
                    });
                    LinearLayout.LayoutParams ol = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ol.leftMargin = (int) (10 * density);
                    origBtn.setLayoutParams(ol);
                    btns.addView(origBtn);
                }
                segmentOrigBtns.add(origBtn);
                seg.addView(btns);
                ll_segments.addView(seg);
            }
            refreshSegmentButtons();
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    // 创建分段录音按钮：圆角背景 + 白色播放图标 + 白色12号字
    private LinearLayout createSegmentButton(String label, int bgRes) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout btn = new LinearLayout(ReportDetailActivity.this);
        btn.setOrientation(LinearLayout.HORIZONTAL);
        btn.setGravity(Gravity.CENTER);
        btn.setBackgroundResource(bgRes);
        btn.setClickable(true);
        btn.setMinimumHeight((int) (34 * density));
        btn.setMinimumWidth((int) (100 * density));
        int bp = (int) (12 * density);
        btn.setPadding(bp, 0, bp, 0);
        // 播放图标，着白色
        ImageView icon = new ImageView(ReportDetailActivity.this);
        icon.setImageResource(R.drawable.mokao_audio_btn_play_selector);
        icon.setColorFilter(0xFFFFFFFF);
        icon.setLayoutParams(new LinearLayout.LayoutParams((int) (18 * density), (int) (18 * density)));
        btn.addView(icon);
        // 文字
        TextView txt = new TextView(ReportDetailActivity.this);
        txt.setText(label);
        txt.setTextColor(0xFFFFFFFF);
        txt.setTextSize(12);
        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tp.leftMargin = (int) (6 * density);
        txt.setLayoutParams(tp);
        btn.addView(txt);
        return btn;
    }

    // 刷新各段按钮状态：播放中切换为暂停图标
    private void refreshSegmentButtons() {
        for (int i = 0; i < segmentMyBtns.size(); i++) {
            boolean myPlaying = isNowPlayVoice && !playingOriginal && audioIndex == i;
            boolean origPlaying = isNowPlayVoice && playingOriginal && audioIndex == i;
            LinearLayout myBtn = segmentMyBtns.get(i);
            if (myBtn != null) updateSegmentBtnIcon(myBtn, myPlaying);
            LinearLayout origBtn = segmentOrigBtns.get(i);
            if (origBtn != null) updateSegmentBtnIcon(origBtn, origPlaying);
        }
    }

    private void updateSegmentBtnIcon(LinearLayout btn, boolean isPlaying) {
        if (btn.getChildCount() == 0) return;
        ImageView icon = (ImageView) btn.getChildAt(0);
        // Setting a new image drops nothing else, but the white filter is applied again to match
        // the new drawable.
        icon.setImageResource(isPlaying ? R.drawable.mokao_audio_btn_stop_selector : R.drawable.mokao_audio_btn_play_selector);
        icon.setColorFilter(0xFFFFFFFF);
    }

    // 安全停止并重置播放器，IllegalStateException吞掉
    private void stopAndResetPlayer() {
        try {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        } catch (IllegalStateException ignored) {}
        mediaPlayer.reset();
    }

    // 播放某段原文录音（sound字段）
    public void playSegmentOriginal(int index) {
        if (index < 0 || index >= segmentUrls.size() || TextUtils.isEmpty(segmentUrls.get(index))) return;
        if (isNowPlayVoice && audioIndex == index && playingOriginal) {
            mediaPlayer.pause();
            isPlayVoice(false);
            isNowPlayVoice = false;
            pausedSegment = index;
        } else if (pausedSegment == index && playingOriginal) {
            mediaPlayer.start();
            isPlayVoice(true);
            isNowPlayVoice = true;
            pausedSegment = -1;
        } else {
            if (isNowPlayVoice) {
                mediaPlayer.pause();
                isPlayVoice(false);
                isNowPlayVoice = false;
            }
            stopAndResetPlayer();
            try {
                mediaPlayer.setDataSource(segmentUrls.get(index));
                mediaPlayer.prepare();
                mediaPlayer.start();
                isPlayVoice(true);
                isNowPlayVoice = true;
                audioIndex = index;
                pausedSegment = -1;
                playingOriginal = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        refreshPlayButtons();
    }

    // 从fromIdx开始找下一段非空录音，找不到返回-1
    private int findNextAudioIndex(int fromIdx) {
        for (int j = fromIdx; j < audioList.size(); j++) {
            if (!TextUtils.isEmpty(audioList.get(j))) return j;
        }
        return -1;
    }

    /**
     * Does nothing for an invalid or empty index. prepare is the blocking form, so start can
     * follow directly. On success playingOriginal is cleared so completion chains to the next
     * recording; on IOException the button is shown as stopped.
     */
    public void playSegmentAudio(){
        if (audioIndex < 0 || audioIndex >= audioList.size() || TextUtils.isEmpty(audioList.get(audioIndex))) return;
        try {
            stopAndResetPlayer();
            mediaPlayer.setDataSource(audioList.get(audioIndex));
            mediaPlayer.prepare();
            mediaPlayer.start();
            isPlayVoice(true);
            isNowPlayVoice = true;
            pausedSegment = -1;
            playingOriginal = false;
        } catch (IOException e) {
            e.printStackTrace();
            isNowPlayVoice = false;
            isPlayVoice(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mediaPlayer != null) {
            try { if (mediaPlayer.isPlaying()) mediaPlayer.stop(); } catch (IllegalStateException ignored) {}
            mediaPlayer.release();
        }
        if (playVoice != null) {
            playVoice.dispose();
        }
    }

    // 评分标准说明弹窗
    public void showScoreExplain() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_score_explain);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ((TextView) dialog.findViewById(R.id.tv_score_explain)).setText(scoreExplainText());
        dialog.findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The displayed text and the text searched have the same noreadStr processing, and only the
     * searched copy is lowercased, so match offsets apply to the displayed text. A copy of ps is
     * passed, so later swaps of the field do not affect this call. Example: p 59 is red and p 60
     * is yellow.
     */
    public CharSequence searchAllSetColor(String tv_word){
        String strCompare = StrMatchUtil.noreadStr(tv_word).toLowerCase();
        // 按单词列表匹配位置，并按分数着色
        SpannableStringBuilder sp = new SpannableStringBuilder(StrMatchUtil.noreadStr(tv_word));
        if(!isShowColor){
            return sp;
        }
        int colored = 0;
        for (int[] match : matchWordColors(strCompare, new ArrayList<>(ps))) {
            int st = match[0];
            int en = match[1];
            int p = match[2];
            if (p <= 0) {
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), st, en, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (p <= 59) {
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#EA5B24")), st, en, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (p <= 79) {
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#F6BC0B")), st, en, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#118B2E")), st, en, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            colored++;
        }
        Log.d("ReportDetail", "searchAllSetColor colored=" + colored + " textLen=" + strCompare.length());
        return sp;
    }

    // 按词列表顺序在text中匹配每个词的范围（跳过sil/fil），返回int[start,end,p]列表
    // 先找左右均为非字母（或文本边界）且未被占用的位置，找不到再用归一化索引查找
    static List<int[]> matchWordColors(String text, List<ReportScoreString> words) {
        List<int[]> results = new ArrayList<>();
        if (text == null || text.isEmpty() || words == null || words.isEmpty()) return results;
        Set<Integer> claimed = new HashSet<>();
        // 归一化文本与切片映射，供归一化精确匹配使用
        Map<String, List<int[]>> norm = NormalizedWordIndex.build(text);
        for (ReportScoreString w : words) {
            if (w == null) continue;
            String word = w.getW();
            if (word == null || word.isEmpty()) continue;
            String wordLower = word.toLowerCase();
            // 跳过静音/噪音标记，不改变后续词的对齐
            if ("sil".equals(wordLower) || "fil".equals(wordLower)) continue;
            int p = 0;
            // The score is truncated by BigDecimal, so "85.6" becomes 85; a null or non-numeric
            // score becomes 0, which means gray and unclaimed.
            try { p = new BigDecimal(w.getP()).intValue(); } catch (Exception ignored) {}
            int start = -1;
            int end = -1;
            // 原样边界匹配：左右须为非字母或文本边界
            int scan = 0;
            while ((scan = text.indexOf(wordLower, scan)) != -1) {
                // Boundaries reject matches inside longer words: "cat" in "concat" fails because
                // the character to its left is a letter. An apostrophe is not a letter, so "don"
                // still matches inside "don't".
                boolean leftOk = scan == 0 || !isAZ(text.charAt(scan - 1));
                boolean rightOk = scan + wordLower.length() >= text.length() || !isAZ(text.charAt(scan + wordLower.length()));
                if (leftOk && rightOk && !claimed.contains(scan)) {
                    start = scan;
                    end = scan + wordLower.length();
                    break;
                }
                scan++;
            }
            // 未匹配到时按归一化键查找，跳过已被占用的位置
            if (start == -1) {
                // The normalized spans come from NormalizedWordIndex.build; the first unclaimed
                // candidate is used.
                List<int[]> cand = norm.get(NormalizedWordIndex.normalizeKey(wordLower));
                if (cand != null) {
                    for (int[] span : cand) {
                        if (!claimed.contains(span[0])) {
                            start = span[0];
                            end = span[1];
                            break;
                        }
                    }
                }
            }
            if (start != -1) {
                results.add(new int[]{start, end, p});
                // p<=0视为不占用：不加入已消费集合
                if (p > 0) claimed.add(start);
            }
        }
        return results;
    }

    /**
     * Any cased letter counts, not only A–Z; digits, spaces and punctuation all act as word
     * boundaries.
     */
    private static boolean isAZ(char c) { return Character.isLowerCase(c) || Character.isUpperCase(c); }

    /**
     * Digits only, so "-1" and "1.5" return false; an empty or null input returns false before the
     * regex runs.
     */
    public boolean isInteger(String input){
        if (TextUtils.isEmpty(input)) return false;
        return Pattern.compile("[0-9]*").matcher(input).matches();
    }

    /**
     * For each scored word, collects every offset where it occurs and colors it only where its l
     * value equals one of those offsets. Example: a word found at offsets 2 and 7 with l "7"
     * colors only offset 7. A word that is not found leaves just -1 in indexList, which no l can
     * match because isInteger rejects "-1".
     */
    public CharSequence searchAllSetColorChinese(String tv_word){
        SpannableStringBuilder sp = new SpannableStringBuilder(tv_word);

        if(!isShowColor){
            return sp;
        }

        for (int s = 0; s < ps.size(); s++){
            int index = tv_word.indexOf(ps.get(s).getW());

            // indexList holds only the offsets found for the current word.
            indexList.clear();
            indexList.add(index);

            while (index != -1){
                index += 1;
                index = tv_word.indexOf(ps.get(s).getW(), index);
                if (index != -1){
                    indexList.add(index);
                }
            }

            for (int i = 0; i < indexList.size(); i++){
                if (isInteger(ps.get(s).getL()) && ps.get(s).getL().equals(indexList.get(i).toString()) && Integer.parseInt(ps.get(s).getL()) != -1){

                    int start = Integer.parseInt(ps.get(s).getL());
                    int end = Integer.parseInt(ps.get(s).getL()) + ps.get(s).getW().length();

                    // Same color bands as searchAllSetColor.
                    if (new BigDecimal(ps.get(s).getP()).intValue() <=0){
                        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }else {
                        if (new BigDecimal(ps.get(s).getP()).intValue() > 0 && new BigDecimal(ps.get(s).getP()).intValue() <=59){
                            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#EA5B24")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }else if (new BigDecimal(ps.get(s).getP()).intValue() >= 60 && new BigDecimal(ps.get(s).getP()).intValue() <=79){
                            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#F6BC0B")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }else if (new BigDecimal(ps.get(s).getP()).intValue() >= 80){
                            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#118B2E")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }


                }
            }

        }

        return sp;
    }

    /**
     * Sends an empty parameter map. getReport is called only from onNext, so the report loads only
     * after a successful status response, with isShowColor already set for the first render.
     */
    public void checkReportStatus() {
        HashMap<String, String> map = new HashMap<>();

        request(ApiProvider.getInstance(ReportDetailActivity.this).DFService.checkReportStatus(SetParamsUtil.getRequestBodyfromParam(ReportDetailActivity.this, map)), new BaseSubscriber<CheckStatusResponse>(this) {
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
                getReport(id);
            }
        });
    }

    /**
     * True shows the playing background and then replaces it with the looping frame animation;
     * false restores the idle background for the current role and stops the last animation.
     */
    public void isPlayVoice(boolean isPlayVoice) {
        if (isPlayVoice){
            if (isTeacher()){
                ll_voice.setBackgroundResource(R.drawable.bg_oral_read_teacher);
                img_voice.setImageResource(R.mipmap.ic_voice_read);
                tv_voice.setTextColor(Color.WHITE);
            }else {
                ll_voice.setBackgroundResource(R.drawable.bg_oral_read);
                img_voice.setImageResource(R.mipmap.ic_voice_read);
                tv_voice.setTextColor(Color.WHITE);
            }
            showPlayVoice();
        }else {
            if (isTeacher()){
                ll_voice.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_teacher));
            } else {
                ll_voice.setBackgroundResource(R.drawable.bg_btn_login_selected);
            }
            img_voice.setImageResource(R.drawable.ic_voice_white);
            tv_voice.setTextColor(getResources().getColor(R.color.white));
            if (animationDrawable1 != null){
                animationDrawable1.stop();
            }
        }
    }

    /**
     * Resets ps, psSegments and audioList, then strips any BOM character that would make Gson
     * fail. Flat data (a list of word objects) fills ps. Nested data (a list of lists) makes the
     * flat parse throw and goes only to the nested parse. The nested parse also runs after a flat
     * success, and there it fails and leaves psSegments null.
     */
    private void parseWords(String words) {
        // 先清空上一轮解析结果
        ps = new ArrayList<>();
        psSegments = null;
        audioList.clear();
        // 去除BOM，避免Gson解析失败
        if (words != null) {
            words = words.replace("\ufeff", "");
        }
        // Only the first 200 characters are logged, which keeps long payloads out of the log.
        Log.d("ReportDetail", "parseWords wordsLen=" + (words == null ? 0 : words.length()) + " head=" + (words == null ? "null" : words.substring(0, Math.min(words.length(), 200))));
        // 优先按平铺格式解析
        try {
            List<ReportScoreString> reportScoreList = new Gson().fromJson(words, new TypeToken<List<ReportScoreString>>() {}.getType());
            if (reportScoreList != null) ps = reportScoreList;
            Log.d("ReportDetail", "parseWords flat size=" + ps.size());
        } catch (Exception e) {
            Log.d("ReportDetail", "parseWords flat err→nested: " + e.getMessage());
            flatTryNested(words);
            return;
        }
        // 平铺解析成功后仍按嵌套格式再解析一遍，以取得分段数据
        flatTryNested(words);
    }

    // 解析分段词评分：psSegments为各段词评分，audioList为各句录音地址
    private void flatTryNested(String words) {
        try {
            List<List<FollowUpReadReportScore>> segs = new Gson().fromJson(words,
                    new TypeToken<List<List<FollowUpReadReportScore>>>() {}.getType());
            psSegments = new ArrayList<>();
            if (segs != null) {
                for (List<FollowUpReadReportScore> seg : segs) {
                    List<ReportScoreString> segWords = new ArrayList<>();
                    if (seg != null) {
                        for (FollowUpReadReportScore sc : seg) {
                            if (sc == null) continue;
                            // 记录录音地址，无录音时以空串占位
                            audioList.add(TextUtils.isEmpty(sc.getAudioUrl()) ? "" : sc.getAudioUrl());
                            if (sc.getWords() != null) {
                                for (FollowUpReadWords fw : sc.getWords()) {
                                    if (fw != null && !TextUtils.isEmpty(fw.getW())) {
                                        ReportScoreString r = new ReportScoreString();
                                        r.setW(fw.getW());
                                        r.setP(fw.getP());
                                        // 优先用beginIndex作为位置(l)，无则用l
                                        r.setL(TextUtils.isEmpty(fw.getBeginIndex()) ? fw.getL() : fw.getBeginIndex());
                                        segWords.add(r);
                                    }
                                }
                            }
                        }
                    }
                    psSegments.add(segWords);
                }
            }
            // 无词级数据时置空psSegments，回退整篇着色
            int totalWords = 0;
            if (psSegments != null) for (List<ReportScoreString> s : psSegments) totalWords += s.size();
            // Example: two segments whose sentences carry no words give psSegments null, so both
            // renderers fall back while audioList keeps the sentence recordings.
            if (totalWords == 0) psSegments = null;
        } catch (Exception e) {
            // Any parse or conversion error leaves psSegments null; audioList entries added before
            // the error remain.
            psSegments = null;
        }
    }

    /**
     * Three frames of 500 ms each loop every 1.5 s; setting the animation as the background
     * replaces the background that isPlayVoice set just before.
     */
    public void showPlayVoice() {
        animationDrawable1 = new AnimationDrawable();
        if (isTeacher()){
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read_t), 500);
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read_t1), 500);
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read_t2), 500);
        }else {
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read), 500);
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read1), 500);
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read2), 500);
        }
        animationDrawable1.setOneShot(false);
        ll_voice.setBackgroundDrawable(animationDrawable1);
        animationDrawable1.start();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    // 评分标准说明文案
    public static String scoreExplainText() {
        return "【技术支持】语音评测引擎由科大讯飞开放平台提供核心技术。\n\n" +
                "【总分】本次朗读的综合得分，由评测引擎综合单词发音、语调、流利程度和朗读完整性得出。总分不是下面几项的简单平均，单词都读对、也读完整了，但语调、发音细节上还有欠缺时，总分可能比单项分低一些，这是正常现象。\n\n" +
                "【准确度】每个单词读得准不准，发音越接近标准读音，得分越高。\n\n" +
                "【流利度】朗读是否顺畅自然。中间停顿太久、重复或迟疑，会影响这一项得分。\n\n" +
                "【完整度】是否完整读完全文，漏读、少读句子会降低这一项得分。\n\n" +
                "【颜色标注】正文中单词颜色表示该项发音质量：灰色0分，红色1-59分，黄色60-79分，绿色80-100分。";
    }
}
