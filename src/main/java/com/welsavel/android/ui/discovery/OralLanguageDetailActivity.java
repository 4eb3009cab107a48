/*
 * Shows an article as paragraphs in a swipeable pager and lets the user hear reference audio,
 * toggle translations, and record each paragraph for speech scoring. initViewAndData reads the
 * launch extras and requests the page; the response fills pageData, and setData builds listData
 * and the pager. A reading runs evealut → showCountDown → startStopRecord, and the evaluation
 * callback converts the result, stores it under selectPos in listRecordMap, listMap and
 * listRecord, and shows the per-paragraph score dialog. Submitting chains uploadTxt →
 * uploadSegmentAudios → uploadNestedWords → uploadAudio → saveSpokenLearning, which shows the
 * report popup and may report task completion. selectPos, isOnread and the isPlay/voicePause pair
 * are shared by the pager, the buttons and the callbacks, and each must stay in step with the
 * visible page and player.
 */
package com.welsavel.android.ui.discovery;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.adapter.OralLanuageViewPagerAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.FollowUpReadReportScore;
import com.welsavel.android.api.model.FollowUpReadWords;
import com.welsavel.android.api.model.OralLanguageBean;
import com.welsavel.android.api.model.RecordScore;
import com.welsavel.android.api.model.ReportScore;
import com.welsavel.android.api.model.TaskRecordDetailBean;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.api.response.PageDataResponse;
import com.welsavel.android.api.response.SoundUrl;
import com.welsavel.android.api.response.StudyReportResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.model.StudentTaskListDetailBean;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.oraltest.audioplayer.DataCleanManager;
import com.welsavel.android.ui.common.UploadProgressDialog;
import com.welsavel.android.ui.oraltest.obs.ObsMgr;
import com.welsavel.android.ui.oraltest.obs.OnUploadListener;
import com.welsavel.android.ui.oraltest.speech.EvalFailDialog;
import com.welsavel.android.ui.oraltest.speech.IEvalCallback;
import com.welsavel.android.ui.oraltest.speech.SpeechProxy;
import com.welsavel.android.ui.oraltest.speech.model.EvalParam;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.ui.oraltest.speech.model.EvalType;
import com.welsavel.android.utils.FileUtils;
import com.welsavel.android.utils.NormalizedWordIndex;
import com.welsavel.android.utils.ObsUpLoadUtils;
import com.welsavel.android.utils.ScoreFormatUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.StrMatchUtil;
import com.welsavel.android.utils.WavMergeUtil;
import com.welsavel.android.utils.WordPositionMatcher;
import com.welsavel.android.widget.BlurringView;
import com.welsavel.android.widget.HorVoiceView;
import com.welsavel.android.widget.NoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtool.RxSPTool;
import com.youdao.AudioMgr;
import com.youdao.PlayMgr;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;
import com.youdao.speechsynthesizer.online.TTSErrorCode;
import com.youdao.speechsynthesizer.online.TTSResult;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizer;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerListener;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerParameters;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;

import rx.schedulers.Schedulers;

public class OralLanguageDetailActivity extends BaseDbActivity implements View.OnClickListener{

    /**
     * Directory for recorded audio; startStopRecord creates it when missing and names each
     * recording by the current millisecond time with an .mp3 suffix.
     */
    public static String rootPath = DataCleanManager.appRootPath + File.separator + "record" + File.separator;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tv_nowpage)
    TextView tv_nowpage;
    @BindView(R.id.tv_up)
    TextView tv_up;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.tv_translation)
    TextView tv_translation;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.titleIv)
    TextView titleIv;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;

    @BindView(R.id.tv_totalpage)
    TextView tv_totalpage;
    /**
     * One bean per paragraph, filled by listToStr from the page's JSON; a bean's list index equals
     * its pager position and the selectPos key used in every per-paragraph map below.
     */
    List<OralLanguageBean> listData = new ArrayList<>();
    OralLanuageViewPagerAdapter oralLanguageLearnAdapter;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;

    @BindView(R.id.img_font)
    ImageView img_font;

    @BindView(R.id.img_voice)
    ImageView img_voice;

    @BindView(R.id.tv_voice)
    TextView tv_voice;

    /**
     * Course id from the "_id" extra; used to fetch the page, opened in the study-record screen
     * and sent as courseId when the learning record is saved.
     */
    String id = "";

    @BindView(R.id.rl_commit)
    RelativeLayout rl_commit;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.ll_read)
    LinearLayout ll_read;

    @BindView(R.id.ll_recite)
    LinearLayout ll_recite;

    @BindView(R.id.ll_evaluat)
    LinearLayout ll_evaluat;
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;

    @BindView(R.id.tv_seconds)
    TextView tv_seconds;
    @BindView(R.id.rl_start)
    LinearLayout rl_start;
    @BindView(R.id.rl_content)
    View view;

    @BindView(R.id.blurring_view)
    BlurringView blurring_view;

    @BindView(R.id.voicewave_left)
    HorVoiceView voicewave_left;

    @BindView(R.id.voicewave_right)
    HorVoiceView voicewave_right;

    @BindView(R.id.img_mic)
    ImageView img_mic;

    @BindView(R.id.img_read)
    ImageView img_read;

    @BindView(R.id.tv_read)
    TextView tv_read;

    Translator translator;

    /**
     * Synthesizer instance for paragraphs that have no server audio; rebuilt with fresh parameters
     * on each synthesizecache call.
     */
    YoudaoSpeechSynthesizer youdaoSpeechSynthesizer;
    YoudaoSpeechSynthesizerParameters tps;

    private String speakUrl = null;
    /**
     * Guards synthesizecache against starting a second synthesis; cleared in both listener
     * callbacks, on success and on error.
     */
    boolean isSynthesizing = false;
    /**
     * Created on the activity's thread; synthesizer and translator callbacks post their UI work
     * here, and onDestroy drops anything still queued.
     */
    Handler handler = new Handler();
    /**
     * Paragraph text most recently handed to speech synthesis, after StrMatchUtil.noreadStrTran
     * cleaned it.
     */
    String text = "";
    CourseAlumbResponse.PageData pageData;

    String courseType = "";
    /**
     * Subscription of the 3-second countdown; disposed when the countdown popup is dismissed and
     * in onDestroy.
     */
    Disposable disposable;
    /**
     * Subscription of the 190-second recording timer; disposed when the user finishes early, when
     * a score arrives, on evaluation error and in onDestroy.
     */
    Disposable timeDisposable;
    /**
     * Index of the paragraph on screen; updated by onPageSelected, the up/down buttons and the
     * finish dialog, and used as the key under which scores and recordings are stored.
     */
    int selectPos = 0;

    @BindView(R.id.ll_top)
    RelativeLayout ll_top;

    /**
     * Minimum average score for a task, from the "scoreLimit" extra; 0 when not a task, so any
     * average passes.
     */
    int scoreLimit = 0;
    /**
     * From the "enableSubmit" extra: 0 means an average below scoreLimit blocks submission, any
     * other value lets it through with isPass set to 0.
     */
    int enableSubmit = 0;
    /**
     * Pass flag sent with task completion; -1 until a submission check sets it to 0 or 1.
     */
    int isPass = -1;

    /**
     * Word-level score lists built by recordResult, keyed by paragraph; its size is compared with
     * the paragraph count in the submit dialog and its keys decide which paragraphs go into the
     * words file.
     */
    Map<Integer, List<ReportScore>> listMap = new HashMap<>();

    /**
     * Local recording path per paragraph; a retake of the same paragraph overwrites the entry, and
     * its size is the number of audio segments uploaded.
     */
    Map<Integer, String> listRecord = new HashMap<>();


    /**
     * Becomes true once any paragraph has been scored; the commit button refuses to submit before
     * that.
     */
    boolean isFirstRead = false;
    /**
     * True from the start of the countdown until a score, an error or an early dismissal of the
     * countdown; while true, paging, the up/down buttons and the voice button are ignored.
     */
    boolean isOnread = false;
    AnimationDrawable animationDrawable1;
    private boolean finishVoice = true;
    /**
     * Set when playback is paused so the next voice-button press resumes the player instead of
     * loading the source again.
     */
    boolean voicePause = false;
    /**
     * True while reference audio is meant to be playing; playVoiceClick uses it to decide between
     * starting and pausing.
     */
    boolean isPlay = false;
    UploadProgressDialog mUploadDialog;

    boolean isFinishEVal = false;
    StudentTaskListDetailBean studentTaskListDetailBean;
    /**
     * Current font-size choice: 1, 2 and 3 map to 12, 16 and 20 sp in showSetFontSize, and 2 is
     * the starting value.
     */
    int type = 2;
    /**
     * Parses ll as a JSON array of paragraph strings and appends one bean per entry to listData
     * without clearing it first. When lll is not empty it is parsed as a matching translation
     * array, and only the first min(paragraphs, translations) beans receive a translation and a
     * position; with 3 paragraphs and 2 translations, j is 2 and the third bean keeps neither. A
     * JSON error is printed and leaves whatever beans were already appended.
     */
    public void listToStr(String ll, String lll) {
        boolean flag = false;
        if (!TextUtils.isEmpty(lll)) {
            flag = true;
        }
        try {
            JSONArray jsonArray = new JSONArray(ll);
            JSONArray jsonArray2 = null;
            if (flag)
                jsonArray2 = new JSONArray(lll);
            for (int i = 0; i < jsonArray.length(); i++) {
                OralLanguageBean oralLanguageBean = new OralLanguageBean();
                oralLanguageBean.setData(jsonArray.getString(i));
                listData.add(oralLanguageBean);
            }
            if (flag) {
                // j is the smaller of the two lengths so neither array is read past its end.
                int j = listData.size() >jsonArray2.length()?  jsonArray2.length():listData.size();
                for (int i = 0; i < j; i++) {
                    listData.get(i).setTran(jsonArray2.getString(i));
                    listData.get(i).setPos(i);
                }
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }

    }
    /**
     * Reads the launch extras and, for a task, greys out and disables the mode the task does not
     * use: readOrRecite 0 disables recite, 1 disables read. The page request is asynchronous, so
     * pageData and the adapter stay null until its response arrives, which is why several click
     * branches check them first.
     */
    @Override
    public  void initViewAndData(){
        id = getIntent().getStringExtra("_id");
        courseType = getIntent().getStringExtra("_courseType");
        isTask = getIntent().getBooleanExtra("isTask",false);
        if(isTask){
            scoreLimit = getIntent().getIntExtra("scoreLimit",0);
            enableSubmit = getIntent().getIntExtra("enableSubmit",0);
            readOrRecite = getIntent().getIntExtra("recite",0);
            taskId = getIntent().getStringExtra("taskId");
            contentId = getIntent().getStringExtra("contentId");
            completionMethod = getIntent().getStringExtra("completionMethod");

            if(readOrRecite==0){
                ll_recite.setBackground(getResources().getDrawable(R.drawable.bg_oral_noclick));
                ll_recite.setClickable(false);

            }else if(readOrRecite==1){
                ll_read.setBackground(getResources().getDrawable(R.drawable.bg_oral_noclick));
                ll_read.setClickable(false);

            }
        }
        // setData runs only from this request's onNext, so nothing that depends on listData works
        // until the page has loaded.
        getById(id);
        getAppConfig();
        inVisableDbTitleBar();

        // PlayMgr hands out one shared MediaPlayer; completion resets the voice button and
        // prepared closes the loading dialog from showDialogPlayVoice. onDestroy detaches both
        // listeners again.
        PlayMgr.getInstance().getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlayVoice(false);
            }
        });
        PlayMgr.getInstance().getMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissDialog();
            }
        });

            // Teacher accounts get the blue theme on the translation, font, next and countdown
            // controls.
            if(isTeacher()){
                tv_translation.setBackgroundResource(R.drawable.bg_alumb_detail_teacher);
                img_font.setImageResource(R.mipmap.ic_font_teacher);
                tv_down.setBackgroundResource(R.drawable.bg_down_teacher);
                tv_down.setTextColor(getResources().getColor(R.color.teacher_blue));
                tv_translation.setTextColor(getResources().getColor(R.color.teacher_blue));
                tv_seconds.setTextColor(getResources().getColor(R.color.teacher_blue));
                img_mic.setImageResource(R.drawable.ic_voice_mic_teacher);

            }
    }

    /**
     * Fills the titles, builds listData from the page's original and translation JSON, and
     * attaches the adapter starting at paragraph 0. content is the speech text of the first
     * paragraph, because onPageSelected does not fire for the initial item and startStopRecord
     * needs content to evaluate against.
     */
    public void setData() {
        titleIv.setText(pageData.getAlbumName());
        subTitleTv.setText(pageData.getTitle());
        listToStr(pageData.getOriginal(),pageData.getTranslation());
        // listData.get(0) below expects at least one paragraph in the page.
        tv_totalpage.setText("/本文章共" + listData.size() + "段");
        oralLanguageLearnAdapter = new OralLanuageViewPagerAdapter(OralLanguageDetailActivity.this, listData);
        content = StrMatchUtil.noreadStr(listData.get(0).getData());
        viewpager.setAdapter(oralLanguageLearnAdapter);
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept in memory.
        viewpager.setOffscreenPageLimit(0);
        viewpager.setCurrentItem(0);
        viewpager.setScroll(true);

        // With a single paragraph the next button has to be disabled here, since no page change
        // will ever run the check in onPageSelected.
        if (listData.size() <= 1) {
            tv_down.setClickable(false);
            tv_down.setBackgroundResource(R.drawable.bg_up);
            tv_down.setTextColor(getResources().getColor(R.color.black_999));

        }

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // While a reading is in progress the pager is locked through setScroll(false), and
                // this early return also keeps selectPos and content from moving to another
                // paragraph.
                if (isOnread)
                    return;
                tv_nowpage.setText("当前为第" + (position + 1) + "段");
                // content follows the visible paragraph so the next recording is scored against
                // the right text.
                content = StrMatchUtil.noreadStr(listData.get(position).getData());
                if (position == 0) {
                    tv_up.setClickable(false);
                    tv_up.setBackgroundResource(R.drawable.bg_up);
                    tv_up.setTextColor(getResources().getColor(R.color.black_999));
                } else {
                    tv_up.setClickable(true);
                    if(isTeacher()){
                        tv_up.setBackgroundResource(R.drawable.bg_down_teacher);
                        tv_up.setTextColor(getResources().getColor(R.color.teacher_blue));

                    }else{
                        tv_up.setBackgroundResource(R.drawable.bg_down);
                        tv_up.setTextColor(getResources().getColor(R.color.text_new_red));
                    }
                }
                // The translation label reflects the new paragraph's own showTran flag, since each
                // bean remembers whether its translation was open.
                if (listData.get(position).isShowTran()) {
                    tv_translation.setText("隐藏译文");
                } else {
                    tv_translation.setText("显示译文");
                }
                if (position == listData.size() - 1) {
                    tv_down.setClickable(false);
                    tv_down.setBackgroundResource(R.drawable.bg_up);
                    tv_down.setTextColor(getResources().getColor(R.color.black_999));
                } else {
                    tv_down.setClickable(true);
                    if(isTeacher()){
                        tv_down.setBackgroundResource(R.drawable.bg_down_teacher);
                        tv_down.setTextColor(getResources().getColor(R.color.teacher_blue));

                    }else{
                        tv_down.setBackgroundResource(R.drawable.bg_down);
                        tv_down.setTextColor(getResources().getColor(R.color.text_new_red));
                    }
                }


                // Going back to a paragraph that already has a score shows its finish dialog again
                // with that stored score.
                selectPos = position;
                for (Map.Entry<Integer,RecordScore> entry : listRecordMap.entrySet()){
                    if (selectPos == entry.getKey()){
                        showPopFinishRead(entry.getValue());
                    }
                }

            }

            // Any scroll state change stops and resets the shared player and clears the play
            // flags, so the next press loads the audio of the paragraph then on screen.
            @Override
            public void onPageScrollStateChanged(int state) {
                if(PlayMgr.getInstance().getMediaPlayer()!=null){
                    PlayMgr.getInstance().getMediaPlayer().stop();
                    PlayMgr.getInstance().getMediaPlayer().reset();
                    isPlayVoice(false);
                    isPlay = false;
                    voicePause = false;
                }
            }
        });
    }
    /**
     * Synthesizer callbacks; both post their work to handler so the flags and views change on the
     * handler's thread.
     */
    YoudaoSpeechSynthesizerListener listener = new YoudaoSpeechSynthesizerListener() {
        @Override
        public void onError(TTSErrorCode ttsErrorCode, String s, int code, final String data) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    isSynthesizing = false;
                    isPlay = false;
                    voicePause = false;
                    isPlayVoice(false);
                    dismissDialog();
                    showToast("播放原音失败");
                }
            });
        }

        @Override
        public void onResult(final TTSResult ttsResult, String s, int i, final String s2) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    String path = ttsResult.getSpeechFilePath();
                    speakUrl = "file://" + path;
                    isSynthesizing = false;
                    playVoice();
                }
            });

        }
    };

    /**
     * Synthesizes the current paragraph as US English at speed 0.7 into a "youdao" folder on
     * external storage under a fixed file name, so each new synthesis writes to the same file
     * name. Returns without doing anything if a synthesis is already running or there are no
     * paragraphs.
     */
    private void synthesizecache() {
        if (isSynthesizing || listData == null || listData.size() == 0) {
            return;
        }
        text = StrMatchUtil.noreadStrTran(listData.get(selectPos).getData());
        isSynthesizing = true;
        tps = new YoudaoSpeechSynthesizerParameters.Builder()
                .source("youdaotts")
                .timeout(12000)
                .lanType(Language.getLanguageByName("英文（美国）").getCode())
                .voice("0").speed(0.7f).volume(1.0f)
                .filePath(Environment.getExternalStorageDirectory().toString() + "/youdao/")
                .fileName("abc").build();
        youdaoSpeechSynthesizer = YoudaoSpeechSynthesizer.getInstance(tps);
        youdaoSpeechSynthesizer.synthesizeAndCache(text, listener, "requestid");
    }

    /**
     * playover from AudioMgr resets the voice button, and the success callback does nothing.
     */
    public synchronized void playVoice() {
        if (!TextUtils.isEmpty(speakUrl)) {
            AudioMgr.startPlayVoice(speakUrl, new AudioMgr.SuccessListener() {
                @Override
                public void success() {

                }

                @Override
                public void playover() {
                    isPlayVoice(false);
                }
            });
        } else {
            showToast("请先调用合成功能");
        }
    }
    /**
     * Looks up the current paragraph, with styling removed by StrMatchUtil.moveStyle, for English
     * to Chinese translation through the online translator with a 3-second timeout.
     */
    private void query(String text) {
        String word = listData.get(selectPos).getData();
        word = StrMatchUtil.moveStyle(word);
        /** 设置翻译参数对象，可以设置译文语言方向，待翻译语句，是否需要有道语音(Constants.SOUND_OUTPUT_MP3表示需要)和默认发音人 **/
        final TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(LanguageUtils.getLangByName("英文"))
                .to(LanguageUtils.getLangByName("中文"))
                .sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK)
                .timeout(3000).build();
        /** 实例化Translator **/
        translator = Translator.getInstance(tps);

        /** 获取在线翻译结果 **/
        translator.lookup(word, "requestId", new TranslateListener() {
            @Override
            public void onResult(Translate result, String input, String requestId) {
                Log.i("zgj", result.getQuery() + listStr(result.getTranslations()));
                // The joined translation is stored on the bean at selectPos as read when this
                // runnable runs, then shown through the adapter.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listData.get(selectPos).setTran(listStr(result.getTranslations()));
                        oralLanguageLearnAdapter.showTranslate(listData.get(selectPos).getTran());
                        Log.i("zgj", result.getQuery() + listStr(result.getTranslations()));
                    }
                });
            }

            @Override
            public void onError(TranslateErrorCode error, String requestId) {

            }

            @Override
            public void onResult(List<Translate> result, List<String> input, List<TranslateErrorCode> error, String requestId) {
            }
        });
    }

    /**
     * Joins the translation pieces with no separator; a null list gives an empty string.
     */
    private String listStr(List<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                stringBuilder = stringBuilder.append(s);
            }
        }
        return stringBuilder.toString();
    }

    @OnClick({R.id.img_font,
            R.id.ll_back, R.id.ll_finish,R.id.ll_read,
            R.id.ll_recite,R.id.rl_commit,R.id.tv_up,
            R.id.tv_down, R.id.tv_translation,R.id.ll_report,
            R.id.ll_voice})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            // Ignored while reading. selectPos is clamped at the last index, and setCurrentItem
            // fires onPageSelected, which restyles the buttons and refreshes content; playback is
            // then stopped and its flags cleared.
            case R.id.tv_down:
                if (isOnread) {
                    return;
                }
                if (selectPos < listData.size() - 1)
                    selectPos++;
                viewpager.setCurrentItem(selectPos);
                if(PlayMgr.getInstance().getMediaPlayer()!=null){
                    PlayMgr.getInstance().getMediaPlayer().stop();
                    PlayMgr.getInstance().getMediaPlayer().reset();
                    isPlayVoice(false);
                    isPlay = false;
                    voicePause = false;
                }
                break;
            // Mirror of the next button: clamped at 0, then the same page change and playback
            // reset.
            case R.id.tv_up:
                if (isOnread) {
                    return;
                }
                if (selectPos > 0)
                    selectPos--;
                viewpager.setCurrentItem(selectPos);
                if(PlayMgr.getInstance().getMediaPlayer()!=null){
                    PlayMgr.getInstance().getMediaPlayer().stop();
                    PlayMgr.getInstance().getMediaPlayer().reset();
                    isPlayVoice(false);
                    isPlay = false;
                    voicePause = false;
                }
                break;

            // Flips the paragraph's showTran flag and the label together. Pages without a
            // translation field fetch one online through query; otherwise the stored translation
            // is passed to the adapter.
            case R.id.tv_translation:
                if (oralLanguageLearnAdapter == null) {
                    return;
                }
                if (listData.get(selectPos).isShowTran()) {
                    tv_translation.setText("显示译文");
                    listData.get(selectPos).setShowTran(false);
                } else {
                    tv_translation.setText("隐藏译文");
                    listData.get(selectPos).setShowTran(true);
                }


                if(TextUtils.isEmpty(pageData.getTranslation())){
                    query(text);
                }else{
                    oralLanguageLearnAdapter.showTranslate(listData.get(selectPos).getTran());

                }
                break;
            case R.id.img_font:
                showSetFontSize();
                break;
            // Ends a reading early: stops the recording (startStopRecord with empty content only
            // stops), cancels the 190-second timer, resets its label and shows the loading dialog
            // until the score arrives.
            case R.id.ll_finish:
                if (oralLanguageLearnAdapter == null) {
                    return;
                }
                ll_evaluat.setVisibility(View.VISIBLE);
                rl_start.setVisibility(View.GONE);
                showDialogRecord();
                isFinishEVal = true;
                startStopRecord("");
                if (timeDisposable != null && !timeDisposable.isDisposed())
                    timeDisposable.dispose();
                tv_seconds.setText("190s");
                oralLanguageLearnAdapter.showNoread(false);
                break;
            case R.id.ll_voice:
               playVoiceClick();
                break;
            // The average divides the sum of the scored paragraphs' overall scores by the total
            // paragraph count, so unread paragraphs count as zero: 3 paragraphs with scores 90 and
            // 60 give 150 / 3 = 50. When enableSubmit is 0 an average below scoreLimit opens the
            // limit popup and stops; otherwise isPass is set and the submit dialog opens.
            case R.id.rl_commit:

                if(isFirstRead){

                    List<RecordScore.Result> list = new ArrayList<>();
                    for (Map.Entry<Integer, RecordScore> entry : listRecordMap.entrySet()) {
                        list.add(entry.getValue().getResult());
                    }

                    int totalMark = 0;

                    for (int i = 0; i < list.size(); i++) {
                        totalMark = totalMark + list.get(i).getOverall();
                    }
                    totalMark = totalMark / listData.size();

                    if(enableSubmit==0){
                        if(totalMark<scoreLimit){
                            showReportScoreLimit(totalMark);
                            return;
                        }else{
                            isPass = 1;

                        }

                    }else{
                        if(totalMark<scoreLimit){
                            isPass = 0;

                        }else{
                            isPass = 1;

                        }
                    }

                    showReportCommit();
                }else{
                    showToast("评测后才可以提交");
                }

                break;
            // Read mode keeps the text visible while recording.
            case R.id.ll_read:
                readOrRecite = 0;
                evealut();
                break;
            // Recite mode hands the content view to the blurring view; showCountDown makes the
            // blur visible once recording starts, hiding the text.
            case R.id.ll_recite:
                readOrRecite = 1;
                blurring_view.setBlurredView(view);
                evealut();
                break;
            // Stops playback before opening the study-record list for this course.
            case R.id.ll_report:
                if (pageData==null){
                    return;
                }
                finishVoice = true;
                if(PlayMgr.getInstance().getMediaPlayer()!=null){
                    PlayMgr.getInstance().getMediaPlayer().stop();
                    PlayMgr.getInstance().getMediaPlayer().reset();
                    isPlayVoice(false);
                    isPlay = false;
                    voicePause = false;
                }
                Intent intent = new Intent(this,CourseStudyRecordActivity.class);
                intent.putExtra("_title",pageData.getTitle());
                intent.putExtra("_id",id);
                startActivity(intent);
                break;

        }
    }

    /**
     * A session that is active but not recording is waiting on a result and is cancelled first. If
     * the proxy is still recording or active after that, the request is refused with a toast;
     * otherwise the countdown starts and playback stops.
     */
    public void evealut(){
        if(SpeechProxy.getInstance(OralLanguageDetailActivity.this).isSessionActive() &&
                !SpeechProxy.getInstance(OralLanguageDetailActivity.this).isRecording()){
            SpeechProxy.getInstance(OralLanguageDetailActivity.this).cancel();
        }

        if(SpeechProxy.getInstance(OralLanguageDetailActivity.this).isRecording() ||
                SpeechProxy.getInstance(OralLanguageDetailActivity.this).isSessionActive())
        {
            showToast("正在朗读中，请勿重复点击");
            return;
        }
        finishVoice = true;
        showCountDown();
        if(PlayMgr.getInstance().getMediaPlayer()!=null){
            PlayMgr.getInstance().getMediaPlayer().stop();
            PlayMgr.getInstance().getMediaPlayer().reset();
            isPlayVoice(false);
            isPlay = false;
            voicePause = false;
        }
    }

    /**
     * 分数未达到要求时的提示弹窗
     */
    public void showReportScoreLimit(int totalMark){
        View contentView = getLayoutInflater().inflate(R.layout.pop_report_task_commit, null);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);

        TextView tv_score = contentView.findViewById(R.id.tv_score);
        TextView tv_scorelimit = contentView.findViewById(R.id.tv_scorelimit);
        tv_score.setText(totalMark+"分");
        tv_scorelimit.setText(scoreLimit+"分");



        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);



        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            // 在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }

        });


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });



        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(titleIv, Gravity.CENTER, 0, 0);
    }





    /**
     * Average overall score computed by saveSpokenLearning; a field so its response handler can
     * show and report it.
     */
    int totalScore = 0;
    /**
     * 倒计时
     */
    public void  showCountDown(){
        isOnread = true;
        viewpager.setScroll(false);
        View contentView = getLayoutInflater().inflate(R.layout.pop_count_down, null);
        TextView textView = contentView.findViewById(R.id.tv_tips);
        ImageView imgbg1 = contentView.findViewById(R.id.imgbg1);
        ImageView imgbg2 = contentView.findViewById(R.id.imgbg2);

        if(isTeacher()){
            imgbg1.setImageResource(R.drawable.bg_count_down_teacher);
            imgbg2.setImageResource(R.drawable.bg_count_down_shadow_teacher);
        }

        textView.setVisibility(View.VISIBLE);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_time = contentView.findViewById(R.id.tv_time);
        // Lets the dismiss listener tell a finished countdown from an early dismissal; only an
        // early dismissal unlocks paging again.
        final boolean[] countFinished = {false};
        disposable = Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        tv_time.setText("" + (3 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (readOrRecite == 1 ) {
                            blurring_view.setVisibility(View.VISIBLE);
                        }
                        oralLanguageLearnAdapter.showNoread(true);

                        tv_time.setText("1");
                        ll_evaluat.setVisibility(View.GONE);
                        rl_start.setVisibility(View.VISIBLE);
                        countFinished[0] = true;
                        popupWindow.dismiss();
                        if(!SpeechProxy.getInstance(OralLanguageDetailActivity.this).isRecording() &&
                                !SpeechProxy.getInstance(OralLanguageDetailActivity.this).isSessionActive())
                        {
                            startStopRecord(content);

                            // Emits 0 to 189 once a second, so the label counts 190s down to 1s;
                            // on completion the recording is stopped as if the user had pressed
                            // finish.
                            timeDisposable = Observable.intervalRange(0, 190, 0, 1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) {
                                            tv_seconds.setText((190 - aLong) + "s");

                                        }
                                    })
                                    .doOnComplete(new Action() {
                                        @Override
                                        public void run() throws Exception {

                                            rl_start.setVisibility(View.GONE);
                                            ll_evaluat.setVisibility(View.VISIBLE);
                                            oralLanguageLearnAdapter.showNoread(false);
                                            isFinishEVal = true;
                                            startStopRecord("");
                                            showDialogRecord();
                                        }
                                    })
                                    .subscribe();
                        }

                    }
                })
                .subscribe();

        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        // Dismissing disposes the countdown; if it had not finished, the reading state is rolled
        // back so the pager works again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(disposable!=null && !disposable.isDisposed())
                    disposable .dispose();
                if (!countFinished[0]) {
                    isOnread = false;
                    viewpager.setScroll(true);
                }
            }

        });
        popupWindow.showAtLocation(tv_down, Gravity.CENTER, 0, 0);
    }
    String content = "";
    String taskId = "";
    String contentId = "";
    String completionMethod = "";


    /**
     * Evaluation result per paragraph; all averages in the commit check and in saveSpokenLearning
     * are summed from its values.
     */
    Map<Integer,RecordScore> listRecordMap = new HashMap<>();

    /**
     * 0 for read mode and 1 for recite mode; -1 until an intent extra or a mode button sets it.
     */
    public int readOrRecite = -1;

    boolean isTask = false;


    /**
     * Text of the recording in progress, captured by startStopRecord so the result is matched
     * against what was actually read.
     */
    private String contentNow = "";
    /**
     * Flattens every sentence's word details into parallel word and score lists and gets each
     * word's start position in the lower-cased text from WordPositionMatcher. The loop below
     * expects one entry per word, null where a word was not found, and such words are dropped.
     * Positions are then shifted to article-wide offsets, and the list replaces any earlier one
     * for selectPos.
     */
    public void recordResult(String mContent, RecordScore recordScore) {
        mContent = mContent.toLowerCase();

        List<ReportScore> listReportScore = new ArrayList<ReportScore>();
        List<RecordScore.Sentences.Details>  list = new ArrayList<RecordScore.Sentences.Details>();
        for (int i = 0;i< recordScore.getResult().getSentences().size();i++){
            list.addAll(recordScore.getResult().getSentences().get(i).getDetails());

        }
        List<ReportScore> listRe1 = new ArrayList<ReportScore>();
        List<String> words = new ArrayList<String>();
        List<Integer> scores = new ArrayList<Integer>();

        for (int i = 0; i < list.size(); i++) {
            String wd = list.get(i).getWord() != null ? list.get(i).getWord() : "";
            words.add(wd);

            scores.add(list.get(i).getOverall());
        }

        List<int[]> positions = WordPositionMatcher.match(mContent, words, scores);

        // 段落偏移：第二段起，把前面所有段落的字符数累加到位置上
        int paragraphOffset = 0;
        // Each earlier paragraph adds its cleaned length plus 1: for cleaned lengths 10 and 20 and
        // selectPos 2, the offset is 11 + 21 = 32, so a word found at 5 is stored with L "37".
        if (selectPos != 0) {
            for (int i = 0; i < selectPos; i++) {
                paragraphOffset += StrMatchUtil.noreadStr(listData.get(i).getData()).length() + 1;
            }
        }

        for (int i = 0; i < list.size(); i++) {
            int[] pos = positions.get(i);
            if (pos != null) {
                ReportScore bean = new ReportScore();
                bean.setL(String.valueOf(pos[0] + paragraphOffset));
                bean.setP(list.get(i).getOverall());
                bean.setW(list.get(i).getWord());
                listReportScore.add(bean);
            }
        }
        // For each detail word in order, takes the first remaining score entry with the same word
        // text and removes it, so repeated words are consumed once each and the output follows the
        // detail order.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < listReportScore.size(); j++) {
                if (TextUtils.equals(list.get(i).getWord(), listReportScore.get(j).getW())) {
                    listRe1.add(listReportScore.get(j));
                    listReportScore.remove(j);
                    break;
                }
            }
        }

        listMap.put(selectPos, listRe1);
    }

    /**
     * The fail dialog exists only after startStopRecord has created it, hence the null check.
     */
    private void dismissEvalFailDialog() {
        if (mEvalFailDialog != null) {
            mEvalFailDialog.dismiss();
        }
    }

    /**
     * 单段朗读完成弹窗
     */
    public void showPopFinishRead(RecordScore recordScore) {
        dismissDialog();
        dismissEvalFailDialog();
        isFirstRead = true;
        isOnread = false;
        if (viewpager != null) viewpager.setScroll(true);
        if (isTeacher()) {
            tv_commit.setTextColor(getResources().getColor(R.color.teacher_blue));
        } else {
            tv_commit.setTextColor(getResources().getColor(R.color.text_new_red));
        }
        if (timeDisposable != null && !timeDisposable.isDisposed())
            timeDisposable.dispose();

        View contentView = getLayoutInflater().inflate(R.layout.pop_read_finish, null);
        TextView tv_see_report = contentView.findViewById(R.id.tv_see_report);
        TextView tv_score = contentView.findViewById(R.id.tv_score);
        if (selectPos != listData.size() - 1) {
            tv_see_report.setText("点击进入下一段");
        } else {
            tv_see_report.setText("点击提交朗读记录");
        }
        tv_score.setText("朗读得分:" + ScoreFormatUtil.format(recordScore.getResult().getOverall(), 3) + "分");

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        tv_see_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPos != listData.size() - 1) {
                    selectPos++;
                    viewpager.setCurrentItem(selectPos);
                } else {
                    List<RecordScore.Result> list = new ArrayList<>();
                    for (Map.Entry<Integer, RecordScore> entry : listRecordMap.entrySet()) {
                        list.add(entry.getValue().getResult());
                    }

                    int totalMark = 0;
                    for (int i = 0; i < list.size(); i++) {
                        totalMark = totalMark + list.get(i).getOverall();
                    }
                    totalMark = totalMark / listData.size();

                    if (enableSubmit == 0) {
                        if (totalMark < scoreLimit) {
                            showReportScoreLimit(totalMark);
                            return;
                        } else {
                            isPass = 1;
                        }
                    } else {
                        if (totalMark < scoreLimit) {
                            isPass = 0;
                        } else {
                            isPass = 1;
                        }
                    }
                    showReportCommit();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 字体大小选择弹窗
     */
    public void showSetFontSize() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_font_size, null);
        RelativeLayout rl_small = contentView.findViewById(R.id.rl_small);
        final ImageView img_small = contentView.findViewById(R.id.img_small);
        RelativeLayout rl_normal = contentView.findViewById(R.id.rl_normal);
        final ImageView img_normal = contentView.findViewById(R.id.img_normal);
        RelativeLayout rl_bigger = contentView.findViewById(R.id.rl_bigger);
        final ImageView img_bigger = contentView.findViewById(R.id.img_bigger);

        if (type == 1) {
            img_small.setVisibility(View.VISIBLE);
            img_normal.setVisibility(View.GONE);
            img_bigger.setVisibility(View.GONE);
        } else if (type == 2) {
            img_small.setVisibility(View.GONE);
            img_normal.setVisibility(View.VISIBLE);
            img_bigger.setVisibility(View.GONE);
        } else if (type == 3) {
            img_small.setVisibility(View.GONE);
            img_normal.setVisibility(View.GONE);
            img_bigger.setVisibility(View.VISIBLE);
        }

        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        rl_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_small.setVisibility(View.VISIBLE);
                img_normal.setVisibility(View.GONE);
                img_bigger.setVisibility(View.GONE);
                popupWindow.dismiss();
                type = 1;
                if (oralLanguageLearnAdapter == null) {
                    return;
                }
                oralLanguageLearnAdapter.setFont(12f);
            }
        });
        rl_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_small.setVisibility(View.GONE);
                img_normal.setVisibility(View.VISIBLE);
                img_bigger.setVisibility(View.GONE);
                popupWindow.dismiss();
                type = 2;
                if (oralLanguageLearnAdapter == null) {
                    return;
                }
                oralLanguageLearnAdapter.setFont(16f);
            }
        });
        rl_bigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_small.setVisibility(View.GONE);
                img_normal.setVisibility(View.GONE);
                img_bigger.setVisibility(View.VISIBLE);
                popupWindow.dismiss();
                type = 3;
                if (oralLanguageLearnAdapter == null) {
                    return;
                }
                oralLanguageLearnAdapter.setFont(20f);
            }
        });

        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.showAtLocation(tv_down, Gravity.CENTER, 0, 0);
    }

    /**
     * The tip says all paragraphs were read when listMap covers every paragraph, otherwise how
     * many were; confirming starts the upload chain.
     */
    public void showReportCommit(){
        View contentView = getLayoutInflater().inflate(R.layout.pop_report_commit, null);
        TextView tv_tips = contentView.findViewById(R.id.tv_tips);
        if(listMap.size() == listData.size()){
            tv_tips.setText("本文章共" + listData.size() + "段，当前朗读已全部完成");
        }else{
            tv_tips.setText("本文章共" + listData.size() + "段，当前仅朗读"+listMap.size()+"段");

        }
        TextView tv_commit = contentView.findViewById(R.id.tv_commit);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);


        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);



        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            // 在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }

        });


        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadTxt();
                popupWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });



        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(tv_down, Gravity.CENTER, 0, 0);
    }
    /**
     * Changes the alpha of the whole activity window, dimming everything behind the popups.
     */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 计算各项平均分并提交口语学习记录
     */
    public void saveSpokenLearning() {

      totalScore = 0;

        List<RecordScore.Result> list = new ArrayList<>();
        for (Map.Entry<Integer, RecordScore> entry : listRecordMap.entrySet()) {
            list.add(entry.getValue().getResult());
        }

        int fluencyScore = 0;
        int doneScore = 0;
        int accuracyScore = 0;
        for (int i = 0; i < list.size(); i++) {
            totalScore = totalScore + list.get(i).getOverall();
            fluencyScore = fluencyScore + list.get(i).getFluency();
            doneScore = doneScore + list.get(i).getIntegrity();
            accuracyScore = accuracyScore + list.get(i).getPronunciation();
        }
        totalScore = totalScore / listData.size();
        fluencyScore = fluencyScore / listData.size();
        doneScore = doneScore / listData.size();
        accuracyScore = accuracyScore / listData.size();

        Map<String, String> map = new HashMap<>();
        map.put("albumId", pageData.getAlbumId());
        map.put("albumName", pageData.getAlbumName());
        map.put("authorId", GlobalVariable.getLoginUser().getId() + "");
        map.put("courseId", id);
        map.put("courseName", pageData.getTitle());
        map.put("courseType", "0");

        map.put("accuracyScore", accuracyScore + "");
        map.put("doneScore", doneScore + "");
        map.put("fluentScore", fluencyScore + "");
        map.put("subscript", "0");
        map.put("totalScore", totalScore + "");

        map.put("audioUrl", audioUrlFinal);
        map.put("words", txtUrlFinal);


        request(ApiProvider.getInstance(OralLanguageDetailActivity.this).DFService.saveSpokenLearning
                        (SetParamsUtil.getRequestBodyfromParam(OralLanguageDetailActivity.this, map)),
                new BaseSubscriber<StudyReportResponse>(OralLanguageDetailActivity.this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();

                    }

                    @Override
                    public void onNext(StudyReportResponse responseStudyReport) {
                        super.onNext(responseStudyReport);
                        dismissDialog();
                        showPopSeeReport(responseStudyReport.getRows().getId(),totalScore+"");

                            // Task completion is sent only when this saved preference is exactly
                            // "true"; an empty or missing value skips it.
                            String string = RxSPTool.getString(OralLanguageDetailActivity.this, "task_upload");
                            if (!TextUtils.isEmpty(string) && string.equals("true")) {
                                completeRecord(totalScore + "", responseStudyReport.getRows().getId());
                            }

                    }
                });
    }

    /**
     * The progress dialog is sized to the number of recorded paragraphs, which is also the count
     * uploadSegmentAudios waits for; with no recordings only a toast is shown.
     */
    public void uploadTxt() {
        if (mUploadDialog == null) {
            mUploadDialog = new UploadProgressDialog(this);
        }
        int total = listRecord.size();
        Log.d("OralLanguageDetail", "uploadTxt segmentCount=" + total + " listMap=" + listMap.size());
        if (total <= 0) {
            showToast("暂无可上传的录音");
            return;
        }
        mUploadDialog.show(total);
        uploadSegmentAudios(total);
    }

    // ---- 多段上传：每段的录音上传成 OBS 对象后保存在这里（按段索引） ----
    private final Map<Integer, String> segmentAudioUrlMap = new HashMap<>();

    /**
     * 1. 逐段上传每段录音，得到每段的 OBS URL
     */
    private void uploadSegmentAudios(final int total) {
        synchronized (segmentAudioUrlMap) {
            segmentAudioUrlMap.clear();
        }
        // 按段索引顺序上传
        final List<Integer> indices = new ArrayList<>(listRecord.keySet());
        Collections.sort(indices);
        // Atomic counter so each callback gets a distinct completion number and exactly one of
        // them reaches total.
        final java.util.concurrent.atomic.AtomicInteger finished = new java.util.concurrent.atomic.AtomicInteger(0);
        for (final Integer idx : indices) {
            final String segPath = listRecord.get(idx);
            final String uniqueAudioPath = ObsUpLoadUtils.MOKAO_OBJECT_USERID
                    + GlobalVariable.getLoginUser().getId() + "/spoken/audio/"
                    + "seg" + System.currentTimeMillis() + "_" + idx + ".mp3";
            ObsMgr.getInstance().uploadPresigned(
                    OralLanguageDetailActivity.this,
                    "taskID",
                    segPath,
                    "SPOKEN",
                    "COVER",
                    String.valueOf(GlobalVariable.getLoginUser().getId()),
                    uniqueAudioPath,
                    new OnUploadListener() {
                        @Override
                        public void onSuccess(String url) {
                            // URL writes and reads share a lock on the map itself.
                            synchronized (segmentAudioUrlMap) {
                                segmentAudioUrlMap.put(idx, url);
                            }
                            onSegmentAudioDone(finished.incrementAndGet(), total);
                        }

                        @Override
                        public void onSuccess() {
                            onSegmentAudioDone(finished.incrementAndGet(), total);
                        }

                        @Override
                        public void onFailed() {
                            onSegmentAudioDone(finished.incrementAndGet(), total);
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    });
        }
    }

    /**
     * Only the call whose count reaches total continues the chain; failed segments count as done
     * and leave no URL in the map.
     */
    private void onSegmentAudioDone(int done, int total) {
        mUploadDialog.updateProgress(done);
        if (done < total) return;
        // 所有段音频上传完成 → 进入第 2 步：组装 words
        uploadNestedWords();
    }

    /**
     * 2. 按服务端嵌套格式组装 words 文件并上传到 OBS
     *
     *  [ [ FollowUpReadReportScore ], [ FollowUpReadReportScore ], ... ]
     */
    private void uploadNestedWords() {
        final List<List<FollowUpReadReportScore>> allSegments = new ArrayList<>();
        // 按段索引顺序，保证 txt 中 segments 顺序与段落一致
        final List<Integer> segIndices = new ArrayList<>(listMap.keySet());
        Collections.sort(segIndices);

        for (Integer idx : segIndices) {
            FollowUpReadReportScore item = new FollowUpReadReportScore();
            String segAudioUrl;
            synchronized (segmentAudioUrlMap) {
                segAudioUrl = segmentAudioUrlMap.get(idx);
            }
            item.setAudioUrl(segAudioUrl);

            List<FollowUpReadWords> words = new ArrayList<>();
            String segText = StrMatchUtil.noreadStr(listData.get(idx).getData()).toLowerCase();
            List<ReportScore> segList = listMap.get(idx);
            if (segList != null) {
                List<int[]> segPos = matchSegPositions(segText, segList);
                for (int i = 0; i < segList.size(); i++) {
                    ReportScore rs = segList.get(i);
                    int[] sp = segPos.get(i);
                    // A start of -1 from matchSegPositions means the word was not found in this
                    // paragraph.
                    if (rs == null || sp[0] < 0) continue;
                    FollowUpReadWords w = new FollowUpReadWords();
                    w.setW(rs.getW());
                    // A missing score is written as "0" rather than null.
                    w.setP(rs.getP() == null ? "0" : String.valueOf(rs.getP()));
                    w.setBeginIndex(String.valueOf(sp[0]));
                    w.setEndIndex(String.valueOf(sp[1]));
                    words.add(w);
                }
            }
            item.setWords(words);
            // 每段独立 1-elem 列表，包装成 nested [ [...], [...], ... ]
            List<FollowUpReadReportScore> segWrap = new ArrayList<>();
            segWrap.add(item);
            allSegments.add(segWrap);
        }

        // HTML escaping is off so apostrophes and similar characters in words are written as-is.
        Gson wordsGson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        String wordsTxt = wordsGson.toJson(allSegments);

        String wordsFilePath = ObsUpLoadUtils.getUniqueTxtPath();
        FileUtils.writeText(wordsFilePath, wordsTxt);

        String wordsUniqueUrl = ObsUpLoadUtils.MOKAO_OBJECT_USERID
                + GlobalVariable.getLoginUser().getId() + "/spoken/words/"
                + System.currentTimeMillis() + ".txt";
        ObsMgr.getInstance().uploadPresigned(
                OralLanguageDetailActivity.this,
                "taskID",
                wordsFilePath,
                "SPOKEN",
                "COVER",
                String.valueOf(GlobalVariable.getLoginUser().getId()),
                wordsUniqueUrl,
                new OnUploadListener() {
                    // Only the URL-bearing success records the words URL; both success forms go on
                    // to merge and upload the audio.
                    @Override
                    public void onSuccess(String url) {
                        txtUrlFinal = url;
                        uploadAudio();
                    }

                    @Override
                    public void onSuccess() {
                        uploadAudio();
                    }

                    // A failed words upload closes the dialogs and ends the chain, so no learning
                    // record is saved.
                    @Override
                    public void onFailed() {
                        mUploadDialog.dismiss();
                        dismissDialog();
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
    }

    /**
     * 在一段文本里匹配出每个词的 [begin,end]，先做字面匹配，找不到再按归一化的词匹配。
     * 按 segList 的顺序返回，未找到 → {-1,-1}
     */
    static List<int[]> matchSegPositions(String full, List<ReportScore> segList) {
        List<int[]> out = new ArrayList<>();
        if (full == null || segList == null) return out;
        java.util.Set<Integer> used = new java.util.HashSet<>();
        Map<String, List<int[]>> canon = NormalizedWordIndex.build(full);
        for (ReportScore rs : segList) {
            int[] r = new int[]{-1, -1};
            if (rs == null || rs.getW() == null || rs.getW().isEmpty()) {
                out.add(r);
                continue;
            }
            String target = rs.getW().toLowerCase();
            // 1) 边界感知子串，避免 "a" 命中 "apple"
            int possition = -1, endP = -1;
            int from = 0;
            while (true) {
                int idx = full.indexOf(target, from);
                if (idx < 0) break;
                boolean startOk = idx == 0 || !isAz(full.charAt(idx - 1));
                int ends = idx + target.length();
                boolean endOk = ends >= full.length() || !isAz(full.charAt(ends));
                if (startOk && endOk && !used.contains(idx)) {
                    possition = idx;
                    endP = idx + target.length();
                    break;
                }
                // Searching again from idx + 1 lets overlapping occurrences be tried.
                from = idx + 1;
            }

            // 2) 归一 fallback
            if (possition < 0) {
                // The fallback takes the first normalized candidate whose start is not yet taken.
                List<int[]> candidates = canon.get(NormalizedWordIndex.normalizeKey(target));
                if (candidates != null) {
                    for (int[] c : candidates) {
                        if (used.contains(c[0])) continue;
                        possition = c[0];
                        endP = c[1];
                        break;
                    }
                }
            }

            if (possition < 0) {
                out.add(r);
            } else {
                used.add(possition);
                out.add(new int[]{possition, endP});
            }
        }
        return out;
    }
    /**
     * Only ASCII letters count as word characters, so digits, apostrophes and other scripts act as
     * boundaries: "don" matches inside "don't".
     */
    private static boolean isAz(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    String audioPath = "";
    /**
     * Merged-audio URL set by uploadAudio's URL-bearing success and sent as audioUrl.
     */
    String audioUrlFinal = "";
    /**
     * Words-file URL set by uploadNestedWords and sent as words.
     */
    String txtUrlFinal = "";

    /**
     * Merges the per-paragraph recordings with WavMergeUtil in listRecord's iteration order and
     * uploads the result. A merge IOException is only printed and the upload is still attempted.
     * Both success forms fill the progress bar, close it and save the learning record; failure
     * closes the dialogs and stops.
     */
    public void uploadAudio(){
        // 把多段录音拼成一个完整文件再上传
        int total = listRecord.size();
        List<File> pieces = new ArrayList<>();
        for (Map.Entry<Integer, String> e : listRecord.entrySet()) {
            pieces.add(new java.io.File(e.getValue()));
        }
        String mergedPath = ObsUpLoadUtils.getUniqueAudioPath();
        try {
            WavMergeUtil.mergeWav(pieces, new java.io.File(mergedPath));
            Log.d("OralLanguageDetail", "uploadAudio merge " + pieces.size() + " segments into " + mergedPath);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }

        String uniqueAudioPath = ObsUpLoadUtils.MOKAO_OBJECT_USERID
                + GlobalVariable.getLoginUser().getId() + "/spoken/audio/"
                + System.currentTimeMillis() + ".mp3";

        ObsMgr.getInstance().uploadPresigned(
                OralLanguageDetailActivity.this,
                "taskID",
                mergedPath,
                "SPOKEN",
                "COVER",
                String.valueOf(GlobalVariable.getLoginUser().getId()),
                uniqueAudioPath,
                new OnUploadListener() {
                    @Override
                    public void onSuccess(String url) {
                        audioUrlFinal = url;
                        mUploadDialog.updateProgress(total);
                        mUploadDialog.dismiss();

                        saveSpokenLearning();

                    }

                    @Override
                    public void onSuccess() {
                        mUploadDialog.updateProgress(total);
                        mUploadDialog.dismiss();

                        saveSpokenLearning();

                    }

                    @Override
                    public void onFailed() {
                        mUploadDialog.dismiss();
                        dismissDialog();
                    }

                    @Override
                    public void onProgress(int progress) {


                    }
                });

    }

    /**
     * Loads the page by id; its response sets pageData and builds the screen through setData.
     */
    public void getById(String id) {


        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        request(ApiProvider.getInstance(OralLanguageDetailActivity.this).DFService.getById
                        (SetParamsUtil.getRequestBodyfromParam(this, map)),
                new BaseSubscriber<PageDataResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(PageDataResponse courseCategoryTypesResponse) {
                        super.onNext(courseCategoryTypesResponse);

                        pageData = courseCategoryTypesResponse.getRows();
                        setData();
                    }
                });
    }
    /**
     * Full-height popup below the top bar with the total score; its button opens
     * ReportDetailActivity for the saved report and finishes this activity.
     */
    public void showPopSeeReport(final String id,String totalscore){

        View contentView = getLayoutInflater().inflate(R.layout.pop_see_report, null);
        TextView tv_see_report = contentView.findViewById(R.id.tv_see_report);
        TextView tv_score = contentView.findViewById(R.id.tv_score);
        tv_score.setText("朗读总得分："+totalscore+"分");
        tv_see_report.setText("查看点评指导报告");

        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        tv_see_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OralLanguageDetailActivity.this, ReportDetailActivity.class);
                intent.putExtra("_id", id);
                startActivity(intent);
                OralLanguageDetailActivity.this.finish();

                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setTouchable(true);
        showAsDropDown(popupWindow, ll_top, 0, 0);
    }
/**
 * true applies the highlighted style, the pause label and the frame animation. false picks
 * "continue" when the page has server audio or the player is past 1 ms, otherwise the default
 * label, then restores the plain style and stops the animation.
 */
public void isPlayVoice(boolean play) {
    if (play == true) {
        if (isTeacher()) {
            ll_voice.setBackgroundResource(R.drawable.bg_oral_read_teacher);
            img_voice.setImageResource(R.mipmap.ic_voice_read);
            tv_voice.setTextColor(Color.WHITE);

        } else {
            ll_voice.setBackgroundResource(R.drawable.bg_oral_read);
            img_voice.setImageResource(R.mipmap.ic_voice_read);
            tv_voice.setTextColor(Color.WHITE);

        }
        tv_voice.setText("暂停");
        showPlayVoice();
    } else {
        boolean flag = false;
        if(pageData==null || TextUtils.isEmpty(pageData.getSound())){
            if(PlayMgr.getInstance().getMediaPlayer().getCurrentPosition()>1){
                flag = true;
            }
        }else{
            flag = true;
        }

        if (flag) {
            img_voice.setImageResource(R.mipmap.ic_voice_play);
            tv_voice.setText("继续");

        } else {
            img_voice.setImageResource(R.mipmap.ic_voice);
            tv_voice.setText("原音");

        }


            ll_voice.setBackgroundResource(R.drawable.bg_oral);
            tv_voice.setTextColor(getResources().getColor(R.color.black_333));

        if (animationDrawable1 != null)
            animationDrawable1.stop();


    }

}
    /**
     * Ignored while reading. When not playing: with server audio the JSON sound list is parsed and
     * the entry for selectPos, clamped to the last one, is prepared and started, so 5 paragraphs
     * with 3 sounds play entry 2 for selectPos 4. Without server audio synthesis starts. A paused
     * player just resumes. When playing, the press pauses and marks voicePause.
     */
    public void playVoiceClick(){
        if(isOnread){
            return;
        }
        finishVoice = false;
        if (!isPlay) {

            if(pageData!=null && !TextUtils.isEmpty(pageData.getSound())) {
                if (!voicePause) {
                    try {
                        Gson gson = new Gson();
                        List<SoundUrl> list = gson.fromJson(pageData.getSound(), new TypeToken<List<SoundUrl>>() {
                        }.getType());
                        // An empty sound list returns before any flag changes, so the button stays
                        // idle.
                        if(list==null || list.isEmpty()) return;
                        PlayMgr.getInstance().getMediaPlayer().reset();
                        int playPos = selectPos>=list.size()?list.size()-1:selectPos;
                        PlayMgr.getInstance().getMediaPlayer().setDataSource(list.get(playPos).getValue());
                        // prepare is synchronous here; an IOException shows a toast and leaves
                        // isPlay false.
                        PlayMgr.getInstance().getMediaPlayer().prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("播放原音失败");
                        return;
                    }
                    PlayMgr.getInstance().getMediaPlayer().start();
                    showDialogPlayVoice();
                } else {
                    PlayMgr.getInstance().getMediaPlayer().start();
                }
                isPlayVoice(true);

            }else{
                if (!voicePause) {
                    // Synthesis is asynchronous; the audio starts in the listener's onResult,
                    // while the loading dialog shows meanwhile.
                    synthesizecache();
                    showDialogPlayVoice();
                } else {
                    PlayMgr.getInstance().getMediaPlayer().start();
                }
                isPlayVoice(true);
            }
            isPlay = true;
            voicePause = false;
        } else {
            if (!voicePause) {
                PlayMgr.getInstance().getMediaPlayer().pause();
                isPlay = false;
                voicePause = true;
                isPlayVoice(false);
            }
        }

    }

    /**
     * 播放声音的动画
     */
    public void showPlayVoice() {

        animationDrawable1 = new AnimationDrawable();

        if(isTeacher()){
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read_t), 500);
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read_t1), 500);
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read_t2), 500);

        }else{
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read), 500);
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read1), 500);
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read2), 500);
        }


        animationDrawable1.setOneShot(false);
        ll_voice.setBackgroundDrawable(animationDrawable1);
        animationDrawable1.start();

    }

    /**
     * Reports task completion with the report id wrapped as JSON detail, 100 as the maximum score
     * and the isPass from the submission check. The request runs on the io scheduler and every
     * callback is empty, so the outcome is not shown.
     */
    public void completeRecord(String score,String reportId) {

            TaskRecordDetailBean taskRecordDetailBean = new TaskRecordDetailBean();
            taskRecordDetailBean.setReportId(reportId);

            Map<String, String> map = new HashMap<>();
            map.put("taskId", taskId);
            map.put("taskContentId", contentId);
            map.put("completionMethod", completionMethod);
            map.put("type", "0");
            map.put("isPass", isPass + "");
            map.put("score", score);
            map.put("totalScore", "100");
            Gson gson = new Gson();
            String json = gson.toJson(taskRecordDetailBean);

            map.put("detail", json);
            ApiProvider.getInstance(OralLanguageDetailActivity.this).DFService.complete(map, SetParamsUtil.getRequestBodyfromParam(this, map))
                    .subscribeOn(Schedulers.io()).
                    subscribe(new BaseSubscriber<BaseResponse>(OralLanguageDetailActivity.this) {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                        }
                    });

    }
    /**
     * MediaPlayer.isPlaying throws IllegalStateException in some player states, so the stop is
     * wrapped and that exception ignored. Timers, queued handler work, any recording and the
     * evaluation callback are then released, and the player listeners detached because the shared
     * player outlives this activity.
     */
    @Override
    public void onDestroy() {
        try {
            if(PlayMgr.getInstance().getMediaPlayer().isPlaying()){
                PlayMgr.getInstance().getMediaPlayer().stop();
                PlayMgr.getInstance().getMediaPlayer().reset();
            }
        }catch (IllegalStateException e){
        }

        if (disposable != null)
            disposable.dispose();
        if (timeDisposable != null)
            timeDisposable.dispose();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        startStopRecord("");
        SpeechProxy.getInstance(OralLanguageDetailActivity.this).unRegisterEvalCallback();
        PlayMgr.getInstance().getMediaPlayer().setOnCompletionListener(null);
        PlayMgr.getInstance().getMediaPlayer().setOnPreparedListener(null);
        super.onDestroy();
    }

    /** 在锚点下方展示PopupWindow，高度铺满剩余屏幕 **/

    public void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {

        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        int height = anchor.getResources().getDisplayMetrics().heightPixels - 44 - visibleFrame.bottom;
        int resourceId = anchor.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        height = height + anchor.getResources().getDimensionPixelSize(resourceId);
        popupWindow.setHeight(height);
        popupWindow.showAsDropDown(anchor, xoff, yoff);
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2] ;
            anchor.getLocationInWindow(location) ;
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1]+anchor.getHeight()) ;
        }
    }

    /**
     * Toggles recording. If recording, it stops, and the score arrives later through the callback.
     * Otherwise an empty content does nothing, which is how callers request "stop only". A start
     * ensures the folder, creates the callback once, records contentNow and builds a new fail
     * dialog whose retry-read cancels and runs evealut again and whose retry-evaluate re-scores
     * with the same callback. It then starts a chapter-reading evaluation with a random sound id
     * and a timestamped mp3 path; a refused start shows a toast.
     */
    public void startStopRecord(String content) {
        Log.e("OralLanguageDetail", "startStopRecord isRecording=" + SpeechProxy.getInstance(this).isRecording());
        if (SpeechProxy.getInstance(this).isRecording()) {
            SpeechProxy.getInstance(this).stopRecord();
            setResponse("stopRecord");
        } else {
            if (TextUtils.isEmpty(content)) return;
            if (!com.blankj.utilcode.util.FileUtils.isFileExists(rootPath)) {
                com.blankj.utilcode.util.FileUtils.createOrExistsDir(rootPath);
            }
            initXfEvalCallback();
            contentNow = content;
            mEvalFailDialog = new EvalFailDialog(this, new EvalFailDialog.Callback() {
                @Override
                public void onRetryRead() {
                    SpeechProxy.getInstance(OralLanguageDetailActivity.this).cancel();
                    evealut();
                }
                @Override
                public boolean onRetryEvaluate() {
                    return SpeechProxy.getInstance(OralLanguageDetailActivity.this).retryEvaluate(mXfEvalCallback);
                }
            });
            mEvalFailDialog.reset();
            SpeechProxy sp = SpeechProxy.getInstance(this);
            sp.registerEvalCallback(mXfEvalCallback);
            EvalParam params = new EvalParam();
            params.evalType = EvalType.read_chapter;
            params.soundID = UUID.randomUUID().toString();
            audioPath = rootPath + System.currentTimeMillis() + ".mp3";
            params.recordMp3File = audioPath;

            Log.e("OralLanguageDetail", "startRecord contentLen=" + content.length() + " audioPath=" + audioPath);
            boolean ok = sp.startRecord(params, content);
            if (!ok) showToast("评测进行中，请稍候结果");
        }
    }


    private static final String TAG = "OralLanguageDetail";

    private IEvalCallback mXfEvalCallback;


    private EvalFailDialog mEvalFailDialog;

    /**
     * Created once and reused for every recording; each callback that touches views moves onto the
     * UI thread through runOnUiThread.
     */
    private void initXfEvalCallback() {
        if (mXfEvalCallback != null) return;

        mXfEvalCallback = new IEvalCallback() {
            @Override
            public void onVolumeChanged(final int volume) {
                OralLanguageDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "onVolumeChanged level=" + volume);
                        if (voicewave_right != null && voicewave_left != null) {
                            voicewave_right.addElement(volume, false);
                            voicewave_left.addElement(volume, true);
                        }
                    }
                });
            }

            @Override
            public void onEvalResult(final EvalResult result) {
                OralLanguageDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            dismissDialog();
                            return;
                        }
                        if (result.isRejected) {
                            dismissDialog();
                            if (mEvalFailDialog != null) {
                                mEvalFailDialog.reset();
                                mEvalFailDialog.show("评测未通过", result.getRejectTip(), false);
                            } else {
                                showToast(result.getRejectTip());
                            }
                            return;
                        }
                        RecordScore recordScore = xfToRecordScore(result);
                        recordResult(contentNow, recordScore);
                        listRecordMap.put(selectPos, recordScore);
                        if (!com.blankj.utilcode.util.FileUtils.isFileExists(audioPath)) {
                            listRecord.put(selectPos, audioPath);
                            showPopFinishRead(recordScore);
                            dismissDialog();
                        } else {
                            listRecord.put(selectPos, audioPath);
                            showPopFinishRead(recordScore);
                            dismissDialog();
                        }
                    }
                });
            }

            @Override
            public void onMp3Saved(String path) {
                audioPath = path;
            }

            @Override
            public void onError(final int errorCode, final String message) {
                OralLanguageDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResponse("onError: " + errorCode + " " + message);
                        dismissDialog();
                        // Reset to pre-evaluation state so user can re-take or move on
                        isOnread = false;
                        if (viewpager != null) viewpager.setScroll(true);
                        if (timeDisposable != null && !timeDisposable.isDisposed())
                            timeDisposable.dispose();
                        ll_evaluat.setVisibility(View.VISIBLE);
                        rl_start.setVisibility(View.GONE);
                        blurring_view.setVisibility(View.GONE);
                        if (OralLanguageDetailActivity.this.isTeacher()) {
                            tv_commit.setTextColor(getResources().getColor(R.color.teacher_blue));
                        } else {
                            tv_commit.setTextColor(getResources().getColor(R.color.text_new_red));
                        }
                        if (errorCode == -103 || errorCode == -110 || errorCode == -111) {
                            if (mEvalFailDialog != null) {
                                if (errorCode == -103) {
                                    mEvalFailDialog.show("评测未通过", message, false);
                                } else {
                                    mEvalFailDialog.show();
                                }
                            } else {
                                showToast(message);
                            }
                        } else {
                            if (mEvalFailDialog != null) {
                                mEvalFailDialog.show("评测失败", "评分服务异常，请重新朗读", false, "重新朗读");
                            } else {
                                showToast(message);
                            }
                        }
                    }
                });
            }

            @Override
            public void onStart() {
            }
        };
    }

    /**
     * Casts the float scores to int, dropping fractions (87.9 becomes 87), and puts every word
     * detail into a single sentence, which recordResult flattens again anyway. Null readDetails
     * give an empty word list; a null result gives null.
     */
    static RecordScore xfToRecordScore(EvalResult result) {
        if (result == null) return null;
        RecordScore rs = new RecordScore();
        RecordScore.Result r = new RecordScore.Result();
        r.setOverall((int) result.score);
        r.setFluency((int) result.fluencyScore);
        r.setIntegrity((int) result.integrityScore);
        r.setPronunciation((int) result.accuracyScore);
        List<RecordScore.Sentences> sentences = new ArrayList<>();
        RecordScore.Sentences s = new RecordScore.Sentences();
        List<RecordScore.Sentences.Details> details = new ArrayList<>();
        if (result.readDetails != null) {
            for (EvalResult.WordResult wr : result.readDetails) {
                RecordScore.Sentences.Details d = new RecordScore.Sentences.Details();
                d.setWord(wr.content);
                d.setOverall((int) wr.score);
                details.add(d);
            }
        }
        s.setDetails(details);
        sentences.add(s);
        r.setSentences(sentences);
        rs.setResult(r);
        return rs;
    }

    /**
     * Debug log line with a millisecond timestamp; "hh" is the 12-hour clock, so morning and
     * evening times look the same.
     */
    private void setResponse(String s) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss:SSS");
        String time = format.format(new Date(System.currentTimeMillis()));
        Log.i("zgjtest", String.format("%s %s", time, s));
    }



    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_oral_language_detail;
    }
}
