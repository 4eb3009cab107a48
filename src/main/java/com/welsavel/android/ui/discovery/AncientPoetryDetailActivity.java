/*
 * Shows one text from a course album (a poem or a passage) with its notes, and lets the user play
 * its original audio, read it aloud or recite it for speech evaluation. initViewAndData reads the
 * course id and fetches the page data through getById. Its onNext stores pageData and calls
 * setData, which fills the views and builds the evaluation parameters and callbacks in record();
 * read and recite clicks therefore rely on that request having finished. A click runs a
 * three-second countdown popup, then readVoice starts a 120-second timer whose first tick starts
 * recording. Stopping by button, by timer completion or by error ends the recording, and a result
 * passes through handlerRecord to uploadTxt, uploadAudio, saveSpokenLearning and possibly
 * completeRecord. The readRecite, isPlay, voicePause and upload URL fields carry state between
 * these steps.
 */
package com.welsavel.android.ui.discovery;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.ReportScore;
import com.welsavel.android.api.model.TaskRecordDetailBean;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.api.response.PageDataResponse;
import com.welsavel.android.api.response.SoundUrl;
import com.welsavel.android.api.response.StudyReportResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.model.StudentTaskListDetailBean;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.oraltest.obs.ObsMgr;
import com.welsavel.android.ui.oraltest.obs.OnUploadListener;
import com.welsavel.android.ui.oraltest.speech.EvalFailDialog;
import com.welsavel.android.ui.oraltest.speech.IEvalCallback;
import com.welsavel.android.ui.oraltest.speech.SpeechProxy;
import com.welsavel.android.ui.oraltest.speech.model.EvalParam;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.ui.oraltest.speech.model.EvalType;
import com.welsavel.android.utils.FileUtils;
import com.welsavel.android.utils.ObsUpLoadUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.widget.BlurringView;
import com.welsavel.android.widget.record.VoiceWaveView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtool.RxSPTool;
import com.youdao.AudioMgr;
import com.youdao.PlayMgr;
import com.youdao.sdk.app.Language;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONException;

import rx.schedulers.Schedulers;

/**
 * Methods called here but not declared, such as request, dismissDialog, showToast,
 * showDialogRecord, showDialogPlayVoice, isTeacher and inVisableDbTitleBar, come from
 * BaseDbActivity. getLayoutId and initViewAndData are its overridden hooks.
 */
public class AncientPoetryDetailActivity extends BaseDbActivity {

    @BindView(R.id.titleIv)
    TextView titleIv;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    /**
     * The two voicewave views without "recite" in their names animate while reading; the
     * voicewave_recite pair animates while reciting. onVolumeChanged feeds only the pair that
     * matches readRecite.
     */
    @BindView(R.id.voicewave_left)
    VoiceWaveView voicewave_left;
    @BindView(R.id.voicewave_right)
    VoiceWaveView voicewave_right;
    @BindView(R.id.img_voice)
    ImageView img_voice;
    /**
     * rl_finish is the stop control shown while reading, in place of ll_menu. rl_blurring_view
     * plays the same role while reciting and hides rl_bottom and ll_bottom.
     */
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_seconds)
    TextView tv_seconds;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_blurring_view)
    RelativeLayout rl_blurring_view;
    @BindView(R.id.blurring_view)
    BlurringView blurring_view;
    @BindView(R.id.tv_content_word)
    TextView tv_content_word;
    /**
     * The text container is bound under the generic name view. The recite click passes it to
     * blurring_view so the text is blurred while the user recites.
     */
    @BindView(R.id.ll_content)
    View view;
    @BindView(R.id.tv_translation)
    TextView tv_translation;
    @BindView(R.id.img_font)
    ImageView img_font;
    @BindView(R.id.tv_recite_seconds)
    TextView tv_recite_seconds;
    @BindView(R.id.voicewave_recite_left)
    VoiceWaveView voicewave_recite_left;
    @BindView(R.id.voicewave_recite_right)
    VoiceWaveView voicewave_recite_right;
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.ll_recite_finish)
    LinearLayout ll_recite_finish;
    @BindView(R.id.ll_notes)
    LinearLayout ll_notes;
    @BindView(R.id.tv_translationinfo)
    TextView tv_translationinfo;
    @BindView(R.id.img_recite_mic)
    ImageView img_recite_mic;
    @BindView(R.id.img_mic)
    ImageView img_mic;

    /**
     * Tracks whether the notes panel ll_notes is showing; each click on tv_translation flips it
     * and swaps the button label.
     */
    boolean showT = false;
    /**
     * Holds the course id, taken from the "_id" extra or, when that is empty, from the task bean.
     * It is sent to getById, to the study record screen and as courseId when saving.
     */
    String id = "";
    /**
     * Created while the activity is constructed on the main thread. The synthesizer listener posts
     * to it so its view changes run on that thread, and onDestroy clears what is still pending.
     */
    Handler handler = new Handler();
    /**
     * disposable holds the three-second countdown of showCountDown. timeDisposable holds the
     * 120-second recording timer of readVoice. The finish buttons, onError, showPopFinishRead and
     * onDestroy dispose them.
     */
    Disposable disposable;
    Disposable timeDisposable;
    /**
     * Stays null until getById succeeds. playVoiceClick checks for null, but the report click,
     * startEvaluate, recordResult and saveSpokenLearning read it directly.
     */
    CourseAlumbResponse.PageData pageData;
    /**
     * Set only when the screen was opened with a serializable "course" extra instead of "_id".
     * saveSpokenLearning calls completeRecord only when it is non-null.
     */
    StudentTaskListDetailBean studentTaskListDetailBean;
    /**
     * mEvalParam, mXfEvalCallback and mEvalFailDialog are built in record(), so startEvaluate
     * needs setData to have run first.
     */
    private EvalParam mEvalParam;
    private IEvalCallback mXfEvalCallback;
    private EvalFailDialog mEvalFailDialog;
    /**
     * startEvaluate sets it to ObsUpLoadUtils.audioPath and onMp3Saved overwrites it with the
     * saved path. uploadAudio reads ObsUpLoadUtils.audioPath itself rather than this field.
     */
    private String mAudioPath = "";
    /**
     * true selects read mode and false selects recite mode. It chooses which views the countdown,
     * timer, finish and error paths toggle, which wave views get volume, and whether "subscript"
     * is saved as "0" or "1".
     */
    boolean readRecite = true;
    /**
     * Set to false once the original-audio button is used and back to true when reading starts.
     * onDestroy stops the shared player only while it is false.
     */
    private boolean finishVoice = true;
    /**
     * Either "READ" or "RECITE". saveSpokenLearning compares it with the task's completion method
     * to decide whether to report the task as complete.
     */
    private String taskType = "";

    /**
     * Together with isPlay this forms the playback state. Both false means idle, isPlay alone
     * means playing, and voicePause alone means paused, so the next click resumes instead of
     * restarting.
     */
    boolean voicePause = false;
    boolean isPlay = false;
    /**
     * Taken from the "_courseType" extra and sent unchanged as courseType when saving. It stays
     * null when the extra is absent.
     */
    String courseType = "";

    /**
     * The pass mark from the task extras. It defaults to 0, so with no task any non-negative score
     * counts as a pass.
     */
    private int scoreLimit = 0;
    /**
     * With 0, a score below scoreLimit only shows the limit popup and nothing is uploaded. Any
     * other value submits the attempt and marks it failed.
     */
    private int enableSubmit = 0;
    /**
     * -1 until handlerRecord classifies a score, then 1 for a pass or 0 for a fail. completeRecord
     * sends it as "isPass".
     */
    private int isPass = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ancientpoetry_detail;
    }

    /**
     * Reads the extras, starts the page request, draws the idle waveforms and applies the teacher
     * colour scheme. It also hooks the shared player so the loading dialog closes once audio is
     * prepared.
     */
    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        id = getIntent().getStringExtra("_id");
        courseType = getIntent().getStringExtra("_courseType");
        // With no "_id" extra, the course comes as a StudentTaskListDetailBean. That also supplies
        // the score limit and submit mode, which otherwise keep their defaults of 0.
        if (TextUtils.isEmpty(id)) {
            studentTaskListDetailBean = (StudentTaskListDetailBean) getIntent().getSerializableExtra("course");
            id = studentTaskListDetailBean.getCourseId();
            scoreLimit = getIntent().getIntExtra("scoreLimit", 0);
            enableSubmit = getIntent().getIntExtra("enableSubmit", 0);
        }
        // The request is asynchronous; the views are filled in setData when onNext arrives, after
        // this method has returned.
        getById(id);
        recordAnim();
        if (isTeacher()) {
            tv_translation.setBackgroundResource(R.drawable.bg_alumb_detail_teacher);
            img_font.setImageResource(R.mipmap.ic_font_teacher);
            tv_translation.setTextColor(getResources().getColor(R.color.teacher_blue));
            tv_seconds.setTextColor(getResources().getColor(R.color.teacher_blue));
            tv_recite_seconds.setTextColor(getResources().getColor(R.color.teacher_blue));
        }

        // The player comes from PlayMgr.getInstance(), so it can outlive this screen. onDestroy
        // sets this listener back to null for that reason.
        PlayMgr.getInstance().getMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissDialog();
            }
        });

        // 16f matches the "normal" choice (type 2) of showSetFontSize, which is the choice marked
        // as current when that popup first opens.
        tv_content.setTextSize(16f);
        tv_content_word.setTextSize(16f);
    }

    /**
     * Calls record() before touching any view so the evaluation parameters, callback and fail
     * dialog exist before a read or recite can start.
     */
    public void setData() {
        record();
        titleIv.setText(pageData.getAlbumName());
        subTitleTv.setText(pageData.getTitle());
        tv_title.setText(pageData.getTitle());
        tv_author.setText(pageData.getAuthor());
        // Type 3 shows the text in tv_content and hides tv_content_word; any other type does the
        // reverse. Both use the same text, in which literal backslash-n pairs become real line
        // breaks.
        if (Integer.parseInt(pageData.getType()) == 3) {
            tv_content.setText((listToStr(pageData.getOriginal())).replace("\\n", "\n"));
            tv_content_word.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.GONE);
            tv_content_word.setVisibility(View.VISIBLE);
            tv_content_word.setText((listToStr(pageData.getOriginal())).replace("\\n", "\n"));
        }
        // With no translation, only the button label changes and tv_translationinfo keeps its
        // layout text.
        if (TextUtils.isEmpty(listToStr(pageData.getTranslation()))) {
            tv_translation.setText("暂无注释");
        } else {
            tv_translationinfo.setText((listToStr(pageData.getTranslation())).replace("\\n", "\n"));
        }
    }

    /**
     * Parses json as a JSON array and joins its elements with no separator; for example
     * ["ab","c\\nd"] gives "abc\nd" with the backslash pair still literal. If parsing fails the
     * stack trace is printed and whatever was joined so far is returned, which is "" when the
     * array itself cannot be parsed.
     */
    public String listToStr(String json) {
        String str = "";
        JSONArray arr = null;
        try {
            arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                str += arr.getString(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Handles every clickable control of the layout with one switch on the view id.
     */
    @OnClick({R.id.ll_back, R.id.ll_voice, R.id.ll_report, R.id.tv_translation, R.id.rl_finish, R.id.ll_read, R.id.ll_recite, R.id.ll_recite_finish, R.id.img_font})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_translation:
                showT = !showT;
                if (showT) {
                    tv_translation.setText("隐藏注释");
                    ll_notes.setVisibility(View.VISIBLE);
                } else {
                    tv_translation.setText("显示注释");
                    ll_notes.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_voice:
                playVoiceClick();
                break;
            case R.id.ll_report:
                // Opens the study record list for this course and needs pageData to be loaded for
                // the title.
                Intent intent = new Intent(AncientPoetryDetailActivity.this, CourseStudyRecordActivity.class);
                intent.putExtra("_title", pageData.getTitle());
                intent.putExtra("_id", id);
                startActivity(intent);
                break;
            case R.id.rl_finish:
                // Stops a reading by hand. It shows the record dialog while the result is pending,
                // swaps the stop control back for the menu and ends recording, after which the
                // evaluation callback delivers a result or an error.
                dismissDialog();
                showDialogRecord();
                rl_finish.setVisibility(View.GONE);
                ll_menu.setVisibility(View.VISIBLE);
                SpeechProxy.getInstance(AncientPoetryDetailActivity.this).stopRecord();
                voicewave_left.stop();
                voicewave_right.stop();
                // Disposing here keeps the 120-second timer from reaching doOnComplete and
                // stopping a second time. Both counters return to "120s" for the next attempt.
                if (timeDisposable != null && !timeDisposable.isDisposed()) {
                    timeDisposable.dispose();
                }
                tv_seconds.setText("120s");
                tv_recite_seconds.setText("120s");
                break;
            case R.id.ll_recite_finish:
                // Stops a recitation by hand. It mirrors the reading case but restores the
                // recite-mode layout: the blur overlay hides and the bottom bars return.
                dismissDialog();
                showDialogRecord();
                rl_blurring_view.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                SpeechProxy.getInstance(AncientPoetryDetailActivity.this).stopRecord();
                voicewave_recite_left.stop();
                voicewave_recite_right.stop();
                if (timeDisposable != null && !timeDisposable.isDisposed()) {
                    timeDisposable.dispose();
                }
                tv_seconds.setText("120s");
                tv_recite_seconds.setText("120s");
                break;
            case R.id.ll_read:
                // finishVoice returns to true so onDestroy no longer stops the player. The voice
                // button is reset before the countdown begins.
                dismissDialog();
                finishVoice = true;
                isPlayVoice(false);
                // readRecite is set after this call but still takes effect, because the countdown
                // reads it only in doOnComplete, about three seconds later.
                showCountDown();
                readRecite = true;
                // Stops and resets the shared player and returns the playback flags to idle, so
                // the next original-audio click starts from the beginning.
                if (PlayMgr.getInstance().getMediaPlayer().isPlaying()) {
                    PlayMgr.getInstance().getMediaPlayer().stop();
                    PlayMgr.getInstance().getMediaPlayer().reset();
                    isPlayVoice(false);
                    isPlay = false;
                    voicePause = false;
                }
                taskType = "READ";
                break;
            case R.id.ll_recite:
                taskType = "RECITE";
                dismissDialog();
                showCountDown();
                // Blurs the text container so the passage cannot be read while reciting. The
                // overlay becomes visible when the countdown completes.
                blurring_view.setBlurredView(this.view);
                readRecite = false;
                if (PlayMgr.getInstance().getMediaPlayer().isPlaying()) {
                    PlayMgr.getInstance().getMediaPlayer().stop();
                    PlayMgr.getInstance().getMediaPlayer().reset();
                    isPlayVoice(false);
                    isPlay = false;
                    voicePause = false;
                }
                break;
            case R.id.img_font:
                showSetFontSize();
                break;
            default:
                break;
        }
    }

    /**
     * Cycles between start, pause and resume. Starting uses the sound URL if pageData has one, and
     * otherwise synthesizes title, author and text with the speech synthesizer. Returns at once
     * while pageData is still null.
     */
    public void playVoiceClick() {
        if (pageData == null) {
            return;
        }
        finishVoice = false;
        if (!isPlay) {
            // With no sound URL, the first press synthesizes speech from the displayed title and
            // author plus the original text with its literal line-break markers removed. A press
            // while paused resumes the PlayMgr player.
            if (TextUtils.isEmpty(pageData.getSound())) {
                if (!voicePause) {
                    synthesizecache((tv_title.getText().toString()) + (tv_author.getText().toString()) +
                            (listToStr(pageData.getOriginal())).replace("\\n", ""));
                    showDialogPlayVoice();
                } else {
                    PlayMgr.getInstance().getMediaPlayer().start();
                }
                isPlayVoice(true);
            } else {
                if (!voicePause) {
                    try {
                        // The sound field is a JSON list of SoundUrl, and only the value of its
                        // first entry is played. prepare() is synchronous, so start() follows only
                        // after preparation returns.
                        List<SoundUrl> list = new Gson().fromJson(pageData.getSound(),
                                new TypeToken<List<SoundUrl>>() {
                                }.getType());
                        PlayMgr.getInstance().getMediaPlayer().reset();
                        PlayMgr.getInstance().getMediaPlayer().setDataSource(list.get(0).getValue());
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
            }
            // Both start and resume end in the playing state: isPlay true and voicePause false.
            isPlay = true;
            voicePause = false;
        } else {
            // The voicePause check means only the playing state pauses; the player is paused and
            // the button shows its resume look.
            if (!voicePause) {
                PlayMgr.getInstance().getMediaPlayer().pause();
                isPlay = false;
                voicePause = true;
                isPlayVoice(false);
            }
        }
    }

    /**
     * Starts all four wave views and a timer that emits 0 to 119 at one-second steps with no
     * initial delay. The counters show 120 minus the tick, so "120s" first and "1s" last.
     */
    public void readVoice() {
        voicewave_left.start();
        voicewave_right.start();
        voicewave_recite_left.start();
        voicewave_recite_right.start();
        timeDisposable = Observable.intervalRange(0, 120, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tv_seconds.setText(120 - aLong + "s");
                        tv_recite_seconds.setText(120 - aLong + "s");
                        // Recording starts on the first tick, so the display and the recording
                        // begin together.
                        if (aLong == 0) {
                            startEvaluate();
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (readRecite) {
                            rl_finish.setVisibility(View.GONE);
                            ll_menu.setVisibility(View.VISIBLE);
                        } else {
                            rl_blurring_view.setVisibility(View.GONE);
                            rl_bottom.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                        }
                        showDialogRecord();
                        SpeechProxy.getInstance(AncientPoetryDetailActivity.this).stopRecord();
                        voicewave_left.stop();
                        voicewave_right.stop();
                        voicewave_recite_left.stop();
                        voicewave_recite_right.stop();
                    }
                }).subscribe();
    }

    /**
     * Configures chapter-level evaluation in Chinese and builds the callback that routes
     * microphone volume, results, the saved MP3 path and errors back into this screen. It also
     * builds the fail dialog, whose retry actions restart reading or re-run evaluation.
     */
    public void record() {
        mEvalParam = new EvalParam();
        mEvalParam.evalType = EvalType.read_chapter;
        mEvalParam.language = "cn";
        mEvalParam.group = "youth";

        mXfEvalCallback = new IEvalCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onVolumeChanged(int volume) {
                // Volume feeds only the wave pair of the current mode. The null checks let a late
                // callback pass once the views are gone.
                if (readRecite) {
                    if (voicewave_left != null) {
                        voicewave_left.addElement(volume);
                    }
                    if (voicewave_right != null) {
                        voicewave_right.addElement(volume);
                    }
                } else {
                    if (voicewave_recite_left != null) {
                        voicewave_recite_left.addElement(volume);
                    }
                    if (voicewave_recite_right != null) {
                        voicewave_recite_right.addElement(volume);
                    }
                }
            }

            // Results may arrive off the main thread, so handling is posted to the UI thread.
            // Rejected results show the reject tip, empty word details show an error toast, and
            // only a result with words reaches handlerRecord as message 1.
            @Override
            public void onEvalResult(final EvalResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mEvalFailDialog != null) {
                            mEvalFailDialog.dismiss();
                        }

                        if (result != null && result.isRejected) {
                            showToast(result.getRejectTip());
                            return;
                        }

                        if (result == null || result.readDetails == null ||
                                result.readDetails.size() <= 0) {
                            showToast("口语评测异常");
                            return;
                        }
                        Message message = new Message();
                        message.what = 1;
                        message.obj = result;
                        handlerRecord.sendMessage(message);
                    }
                });
            }

            @Override
            public void onMp3Saved(String path) {
                // Records where the speech SDK saved the MP3 of this attempt.
                mAudioPath = path;
            }

            // Tears the attempt down like timer completion: it disposes the timer, stops recording
            // and the wave views, and restores the layout of the current mode.
            @Override
            public void onError(final int errorCode, final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        if (timeDisposable != null && !timeDisposable.isDisposed()) {
                            timeDisposable.dispose();
                        }
                        SpeechProxy.getInstance(AncientPoetryDetailActivity.this).stopRecord();
                        voicewave_left.stop();
                        voicewave_right.stop();
                        voicewave_recite_left.stop();
                        voicewave_recite_right.stop();
                        if (readRecite) {
                            rl_finish.setVisibility(View.GONE);
                            ll_menu.setVisibility(View.VISIBLE);
                        } else {
                            rl_blurring_view.setVisibility(View.GONE);
                            rl_bottom.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                        }
                        // Codes -103, -110 and -111 go to the fail dialog: -103 with a title and
                        // the SDK message, the other two with the dialog's default content. A
                        // toast is used instead when the dialog is missing. Any other code only
                        // shows its message.
                        if (errorCode == -103 || errorCode == -110 || errorCode == -111) {
                            if (mEvalFailDialog != null) {
                                if (errorCode == -103) {
                                    mEvalFailDialog.show("评测未通过", errorMsg, false);
                                } else {
                                    mEvalFailDialog.show();
                                }
                            } else {
                                showToast(errorMsg);
                            }
                            return;
                        }
                        showToast(errorMsg);
                    }
                });
            }
        };
        mEvalFailDialog = new EvalFailDialog(this, new EvalFailDialog.Callback() {
            @Override
            public void onRetryRead() {
                SpeechProxy.getInstance(AncientPoetryDetailActivity.this).stopRecord();
                finishVoice = true;
                readRecite = true;
                taskType = "READ";
                showCountDown();
            }

            @Override
            public boolean onRetryEvaluate() {
                SpeechProxy speechProxy = SpeechProxy.getInstance(AncientPoetryDetailActivity.this);
                return speechProxy.retryEvaluate(mXfEvalCallback);
            }
        });
    }

    /**
     * Registers the callback on the shared SpeechProxy, points MP3 output at
     * ObsUpLoadUtils.audioPath, resets the fail dialog and starts recording against the expected
     * text.
     */
    private void startEvaluate() {
        SpeechProxy speechProxy = SpeechProxy.getInstance(this);
        speechProxy.registerEvalCallback(mXfEvalCallback);
        mAudioPath = ObsUpLoadUtils.audioPath;
        mEvalParam.recordMp3File = mAudioPath;
        // The reference text is title, author and original text with real line breaks.
        // recordResult rebuilds exactly this string, so the word offsets it saves index into the
        // same text that was evaluated.
        String text = (pageData.getTitle()) + (pageData.getAuthor()) + (listToStr(pageData.getOriginal())).replace("\\n", "\n");
        mEvalFailDialog.reset();
        speechProxy.startRecord(mEvalParam, text);
    }

    /**
     * Created on the main thread, so results posted from onEvalResult are handled there.
     */
    Handler handlerRecord = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The score is truncated, then checked. Example with scoreLimit 60: a score of
                // 59.8 becomes 59. With enableSubmit 0 the limit popup shows 59 against 60 and
                // nothing is saved; otherwise isPass becomes 0 and uploading continues. A score of
                // 60 gives isPass 1 in both modes.
                int score = (int) ((EvalResult) msg.obj).score;
                if (enableSubmit == 0) {
                    if (score < scoreLimit) {
                        showReportScoreLimit(score);
                        return;
                    } else {
                        isPass = 1;
                    }
                } else {
                    if (score < scoreLimit) {
                        isPass = 0;
                    } else {
                        isPass = 1;
                    }
                }
                uploadTxt((EvalResult) msg.obj);
            }
        }
    };

    YoudaoSpeechSynthesizerParameters tps;
    YoudaoSpeechSynthesizer youdaoSpeechSynthesizer;
    /**
     * Blocks a second synthesis request while one is running. Both listener callbacks clear it.
     */
    boolean isSynthesizing = false;

    /**
     * Builds synthesizer parameters (speed 0.7, full volume, voice "1") that cache the result
     * under a youdao folder in external storage with the file name "abc". It then synthesizes text
     * and reports to listener.
     */
    private void synthesizecache(String text) {
        if (isSynthesizing) return;
        isSynthesizing = true;
        tps = new YoudaoSpeechSynthesizerParameters.Builder()
                .source("youdaotts")
                .timeout(12000)
                .lanType(Language.getLanguageByName("中文").getCode())
                .voice("1")
                .speed(0.7f)
                .volume(1.0f)
                .filePath(Environment.getExternalStorageDirectory().toString() + "/youdao/")
                .fileName("abc")
                .build();
        youdaoSpeechSynthesizer = YoudaoSpeechSynthesizer.getInstance(tps);
        youdaoSpeechSynthesizer.synthesizeAndCache(text, listener, "requestid");
    }

    private String speakUrl = null;

    /**
     * Both callbacks post to handler before touching views or flags. On error the playback flags
     * return to idle, the button resets and a toast reports that the original audio could not
     * play.
     */
    YoudaoSpeechSynthesizerListener listener = new YoudaoSpeechSynthesizerListener() {
        @Override
        public void onError(TTSErrorCode error, String reason, int taskid, String lastResultId) {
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
        public void onResult(final TTSResult result, String resultId, int taskid, String lastResultId) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Turns the cached file path into a file URL and plays it at once; isPlay
                    // stays true from playVoiceClick while it plays.
                    speakUrl = "file://" + result.getSpeechFilePath();
                    isSynthesizing = false;
                    playVoice();
                }
            });
        }
    };

    /**
     * Plays speakUrl through AudioMgr rather than PlayMgr. When playback ends, only the button
     * look is reset through isPlayVoice(false).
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
     * The current font-size choice: 1 small, 2 normal, 3 bigger. It starts at 2 to match the 16f
     * set in initViewAndData.
     */
    int type = 2;

    /**
     * Shows a centered popup with a tick on the current size. Each choice sets both text views and
     * the notes, with notes 2 sp smaller: 12/10 for small, 16/14 for normal, 20/18 for bigger.
     */
    public void showSetFontSize() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_font_size, null);
        final RelativeLayout rl_small = (RelativeLayout) contentView.findViewById(R.id.rl_small);
        final ImageView img_small = (ImageView) contentView.findViewById(R.id.img_small);
        final RelativeLayout rl_normal = (RelativeLayout) contentView.findViewById(R.id.rl_normal);
        final ImageView img_normal = (ImageView) contentView.findViewById(R.id.img_normal);
        final RelativeLayout rl_bigger = (RelativeLayout) contentView.findViewById(R.id.rl_bigger);
        final ImageView img_bigger = (ImageView) contentView.findViewById(R.id.img_bigger);

        switch (type) {
            case 1:
                img_small.setVisibility(View.VISIBLE);
                img_normal.setVisibility(View.GONE);
                img_bigger.setVisibility(View.GONE);
                break;
            case 2:
                img_small.setVisibility(View.GONE);
                img_normal.setVisibility(View.VISIBLE);
                img_bigger.setVisibility(View.GONE);
                break;
            case 3:
                img_small.setVisibility(View.GONE);
                img_normal.setVisibility(View.GONE);
                img_bigger.setVisibility(View.VISIBLE);
                break;
        }
        // A new popup is inflated on each call. It is focusable so it takes input, and any choice
        // dismisses it after updating type.
        final PopupWindow popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        rl_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_small.setVisibility(View.VISIBLE);
                img_normal.setVisibility(View.GONE);
                img_bigger.setVisibility(View.GONE);
                popupWindow.dismiss();
                type = 1;
                tv_content_word.setTextSize(12f);
                tv_content.setTextSize(12f);
                tv_translationinfo.setTextSize(10f);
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
                tv_content_word.setTextSize(16f);
                tv_content.setTextSize(16f);
                tv_translationinfo.setTextSize(14f);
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
                tv_content_word.setTextSize(20f);
                tv_content.setTextSize(20f);
                tv_translationinfo.setTextSize(18f);
            }
        });
        popupWindow.setOutsideTouchable(false);
        // The transparent ColorDrawable gives the popup a background, so it has no visible frame
        // of its own.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.showAtLocation(tv_content, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends the id inside a request body built by SetParamsUtil. On success the rows become
     * pageData and setData fills the screen; failures are left to BaseSubscriber.
     */
    public void getById(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        request(ApiProvider.getInstance(this).DFService.getById(SetParamsUtil.getRequestBodyfromParam(this, map)),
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
                    public void onNext(PageDataResponse response) {
                        super.onNext(response);
                        pageData = response.getRows();
                        setData();
                    }
                });
    }

    /**
     * Covers the screen with a countdown. intervalRange emits 0 to 3 one second apart, shown as
     * "3", "2", "1", "0". Completion follows tick 3 at once, sets "1", dismisses the popup, shows
     * the stop controls of the current mode and calls readVoice.
     */
    public void showCountDown() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_count_down, null);
        ImageView imgbg1 = (ImageView) contentView.findViewById(R.id.imgbg1);
        ImageView imgbg2 = (ImageView) contentView.findViewById(R.id.imgbg2);
        if (isTeacher()) {
            imgbg1.setImageResource(R.drawable.bg_count_down_teacher);
            imgbg2.setImageResource(R.drawable.bg_count_down_shadow_teacher);
        }
        final PopupWindow popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT, true);
        final TextView tv_time = (TextView) contentView.findViewById(R.id.tv_time);
        disposable = Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tv_time.setText(3 - aLong + "");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tv_time.setText("1");
                        popupWindow.dismiss();
                        if (readRecite) {
                            rl_finish.setVisibility(View.VISIBLE);
                            ll_menu.setVisibility(View.GONE);
                        } else {
                            rl_blurring_view.setVisibility(View.VISIBLE);
                            rl_bottom.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        }
                        readVoice();
                    }
                }).subscribe();
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        // If the popup is dismissed before completion, the countdown is disposed and recording
        // does not start.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        });
        popupWindow.showAtLocation(tv_time, Gravity.CENTER, 0, 0);
    }

    /**
     * Shown after a successful save. It puts the read menu back, stops the recording timer and
     * offers a button that opens the report detail for this attempt and finishes this screen.
     */
    public void showPopFinishRead(String score, final String id) {
        rl_finish.setVisibility(View.GONE);
        ll_menu.setVisibility(View.VISIBLE);
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        View contentView = getLayoutInflater().inflate(R.layout.pop_read_finish, null);
        TextView tv_see_report = contentView.findViewById(R.id.tv_see_report);
        TextView tv_score = contentView.findViewById(R.id.tv_score);
        tv_see_report.setText("查看点评指导报告");
        tv_score.setText("朗读得分:" + score + "分");
        final PopupWindow popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT, true);
        tv_see_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AncientPoetryDetailActivity.this, ReportDetailActivity.class)
                        .putExtra("_id", id));
                finish();
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        showAsDropDown(popupWindow, ll_top, 0, 0);
    }

    /**
     * Sizes the popup to fill the screen below the anchor. Example: heightPixels 1920, anchor
     * bottom 200 and a navigation bar dimen of 126 px give 1920 - 200 - 44 + 126 = 1802 px.
     */
    public void showAsDropDown(PopupWindow popupWindow, View anchorView, int xoff, int yoff) {
        Rect rect = new Rect();
        anchorView.getGlobalVisibleRect(rect);
        int h = anchorView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
        popupWindow.setHeight(h - 44 + anchorView.getResources().getDimensionPixelSize(
                anchorView.getResources().getIdentifier("navigation_bar_height", "dimen", "android")));
        popupWindow.showAsDropDown(anchorView, xoff, yoff);
        // Only on API level 24, the popup is shown a second time with showAtLocation at the
        // anchor's bottom edge in window coordinates.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                    0, location[1] + anchorView.getHeight());
        }
    }

    /**
     * Stops the shared player only if playback started on this screen and is still playing. It
     * disposes both timers, ends recording and unregisters the callback, clears the prepared
     * listener, and drops pending runnables and result messages so none reach destroyed views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!finishVoice) {
            if (PlayMgr.getInstance().getMediaPlayer().isPlaying()) {
                PlayMgr.getInstance().getMediaPlayer().stop();
                PlayMgr.getInstance().getMediaPlayer().reset();
            }
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        SpeechProxy.getInstance(AncientPoetryDetailActivity.this).stopRecord();
        SpeechProxy.getInstance(AncientPoetryDetailActivity.this).unRegisterEvalCallback();
        PlayMgr.getInstance().getMediaPlayer().setOnPreparedListener(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handlerRecord != null) {
            handlerRecord.removeCallbacksAndMessages(null);
        }
    }

    /**
     * First of three chained steps: per-word positions are written as JSON to
     * ObsUpLoadUtils.txtPath and uploaded under the user's "spoken/words" key, named by the
     * current millisecond time. Either success variant continues to uploadAudio.
     */
    public void uploadTxt(EvalResult evalResult) {
        if (evalResult == null || evalResult.readDetails == null || evalResult.readDetails.size() == 0) {
            return;
        }
        String writeStr = new Gson().toJson(recordResult(evalResult.readDetails));
        FileUtils.writeText(ObsUpLoadUtils.txtPath, writeStr);
        String objectKey = ObsUpLoadUtils.MOKAO_OBJECT_USERID + GlobalVariable.getLoginUser().getId() +
                "/spoken/words/" + System.currentTimeMillis() + ".txt";
        ObsMgr.getInstance().uploadPresigned(AncientPoetryDetailActivity.this, "taskID",
                ObsUpLoadUtils.txtPath, "SPOKEN", "COVER",
                String.valueOf(GlobalVariable.getLoginUser().getId()), objectKey, new OnUploadListener() {
                    @Override
                    public void onProgress(int currentSize) {

                    }

                    @Override
                    public void onSuccess(String url) {
                        // Only the URL success variant updates txtUrlFinal; the other leaves it at
                        // "" or at an earlier attempt's value.
                        txtUrlFinal = url;
                        uploadAudio(evalResult);
                    }

                    @Override
                    public void onSuccess() {
                        uploadAudio(evalResult);
                    }

                    @Override
                    public void onFailed() {
                        // A failed upload dismisses the dialog and ends the chain, so neither the
                        // audio nor the study record is saved.
                        dismissDialog();
                        showToast("上传失败");
                    }
                });
    }

    /**
     * Finds every offset of each evaluated word in the reference text, overlapping matches
     * included, then gives each word in order the first unused entry with the same content.
     * Example: text "ABA", words A, B, A first yields A@0, A@2, B@1, A@0, A@2, and the second pass
     * keeps A@0, B@1, A@2.
     */
    public List<ReportScore> recordResult(List<EvalResult.WordResult> words) {
        String text = (pageData.getTitle()) + (pageData.getAuthor()) + (listToStr(pageData.getOriginal())).replace("\\n", "\n");
        List<ReportScore> list = new ArrayList<>();
        List<ReportScore> lastList = new ArrayList<>();
        for (int i = 0; i < words.size(); i++) {
            int n = text.indexOf(words.get(i).content);
            ReportScore reportScore = new ReportScore();
            // A word missing from the text gets no entries at all, so it is dropped from the
            // result.
            if (n != -1) {
                reportScore.setL(n + "");
                reportScore.setP((int) words.get(i).score);
                reportScore.setW(words.get(i).content);
                list.add(reportScore);
            }
            while (n != -1) {
                n = text.indexOf(words.get(i).content, n + 1);
                reportScore = new ReportScore();
                if (n != -1) {
                    reportScore.setL(n + "");
                    reportScore.setP((int) words.get(i).score);
                    reportScore.setW(words.get(i).content);
                    list.add(reportScore);
                }
            }
        }
        for (int i = 0; i < words.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (words.get(i).content.equals(list.get(j).getW())) {
                    lastList.add(list.get(j));
                    // Removing the matched entry lets the next equal word take the following
                    // occurrence. Entries left over after all words are matched are discarded.
                    list.remove(j);
                    break;
                }
            }
        }
        return lastList;
    }

    /**
     * Set by the URL success callbacks and sent as "words" and "audioUrl" in saveSpokenLearning.
     * Both start as "" and keep their last values across attempts.
     */
    String txtUrlFinal = "";
    String audioUrlFinal = "";

    /**
     * Uploads the MP3 at ObsUpLoadUtils.audioPath, the file startEvaluate chose as the recording
     * target, under the user's "spoken/audio" key. Either success variant then saves the study
     * record.
     */
    public void uploadAudio(EvalResult evalResult) {
        String objectKey = ObsUpLoadUtils.MOKAO_OBJECT_USERID + GlobalVariable.getLoginUser().getId() +
                "/spoken/audio/" + System.currentTimeMillis() + ".mp3";
        ObsMgr.getInstance().uploadPresigned(AncientPoetryDetailActivity.this, "taskID",
                ObsUpLoadUtils.audioPath, "SPOKEN", "COVER",
                String.valueOf(GlobalVariable.getLoginUser().getId()), objectKey, new OnUploadListener() {
                    @Override
                    public void onProgress(int currentSize) {

                    }

                    @Override
                    public void onSuccess(String url) {
                        audioUrlFinal = url;
                        saveSpokenLearning(evalResult);
                    }

                    @Override
                    public void onSuccess() {
                        saveSpokenLearning(evalResult);
                    }

                    @Override
                    public void onFailed() {
                        dismissDialog();
                        showToast("上传音频失败");
                    }
                });
    }

    /**
     * Shown instead of saving when the score is below scoreLimit and submission is not allowed. It
     * dims the activity window to half alpha until the popup is dismissed by its button.
     */
    public void showReportScoreLimit(final int score) {
        View view = getLayoutInflater().inflate(R.layout.pop_report_task_commit, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_score = view.findViewById(R.id.tv_score);
        TextView tv_scorelimit = view.findViewById(R.id.tv_scorelimit);
        tv_score.setText(score + "分");
        tv_scorelimit.setText(scoreLimit + "分");
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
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
     * 设置屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // The popup is a separate window, so lowering the activity window's alpha dims the screen
        // behind it but not the popup itself.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Saves the attempt with its scores truncated to whole numbers, integrity sent as "doneScore",
     * a mode flag and the two uploaded URLs. On success it shows the finish popup with the new
     * report id.
     */
    public void saveSpokenLearning(EvalResult evalResult) {
        final String score = (int) evalResult.score + "";
        Map<String, String> map = new HashMap<>();

        map.put("albumId", pageData.getAlbumId());
        map.put("albumName", pageData.getAlbumName());
        map.put("authorId", "" + GlobalVariable.getLoginUser().getId());
        map.put("courseId", id);
        map.put("courseName", pageData.getTitle());
        map.put("courseType", courseType);
        map.put("accuracyScore", "" + (int) evalResult.accuracyScore);
        map.put("doneScore", "" + (int) evalResult.integrityScore);
        map.put("fluentScore", "" + (int) evalResult.fluencyScore);
        if (readRecite) {
            map.put("subscript", "0");
        } else {
            map.put("subscript", "1");
        }
        map.put("totalScore", "" + score);
        map.put("audioUrl", audioUrlFinal);
        map.put("words", txtUrlFinal);

        request(ApiProvider.getInstance(this).DFService.saveSpokenLearning(SetParamsUtil.getRequestBodyfromParam(AncientPoetryDetailActivity.this, map)),
                new BaseSubscriber<StudyReportResponse>(this) {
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
                    public void onNext(StudyReportResponse response) {
                        super.onNext(response);
                        dismissDialog();
                        showPopFinishRead(score, response.getRows().getId());
                        String task_upload = RxSPTool.getString(AncientPoetryDetailActivity.this, "task_upload");
                        // The task is reported as complete only when the "task_upload" preference
                        // is "true", the screen came from a task, and the task's completion method
                        // equals taskType. Example: a task requiring "RECITE" is not completed by
                        // a reading.
                        if (!TextUtils.isEmpty(task_upload) && task_upload.equals("true")) {
                            if (studentTaskListDetailBean != null) {
                                if (!TextUtils.isEmpty(studentTaskListDetailBean.getCompletionMethod()) && taskType.equals(studentTaskListDetailBean.getCompletionMethod())) {
                                    completeRecord(score, response.getRows().getId());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Draws the idle waveform for all four wave views: five header bars of 3 and one of 4, 25
     * random bodies from 0 to 99, then a footer of 4 and four of 3. It also applies the teacher
     * colours and microphone icons first.
     */
    public void recordAnim() {
        if (isTeacher()) {
            voicewave_left.setLineColor(getResources().getColor(R.color.teacher_blue));
            voicewave_right.setLineColor(getResources().getColor(R.color.teacher_blue));
            voicewave_recite_left.setLineColor(getResources().getColor(R.color.teacher_blue));
            voicewave_recite_right.setLineColor(getResources().getColor(R.color.teacher_blue));
            img_mic.setImageResource(R.drawable.ic_voice_mic_teacher);
            img_recite_mic.setImageResource(R.drawable.ic_voice_mic_teacher);
        }
        voicewave_left.addHeader(3);
        voicewave_left.addHeader(3);
        voicewave_left.addHeader(3);
        voicewave_left.addHeader(3);
        voicewave_left.addHeader(3);
        voicewave_left.addHeader(4);
        voicewave_recite_left.addHeader(3);
        voicewave_recite_left.addHeader(3);
        voicewave_recite_left.addHeader(3);
        voicewave_recite_left.addHeader(3);
        voicewave_recite_left.addHeader(3);
        voicewave_recite_left.addHeader(4);

        voicewave_right.addHeader(3);
        voicewave_right.addHeader(3);
        voicewave_right.addHeader(3);
        voicewave_right.addHeader(3);
        voicewave_right.addHeader(3);
        voicewave_right.addHeader(4);
        voicewave_recite_right.addHeader(3);
        voicewave_recite_right.addHeader(3);
        voicewave_recite_right.addHeader(3);
        voicewave_recite_right.addHeader(3);
        voicewave_recite_right.addHeader(3);
        voicewave_recite_right.addHeader(4);

        // Each random value goes to all four views, so the four idle waveforms are identical.
        for (int i = 0; i < 25; i++) {
            int n = new Random().nextInt(100);
            voicewave_left.addBody(n);
            voicewave_right.addBody(n);
            voicewave_recite_left.addBody(n);
            voicewave_recite_right.addBody(n);
        }

        voicewave_left.addFooter(4);
        voicewave_left.addFooter(3);
        voicewave_left.addFooter(3);
        voicewave_left.addFooter(3);
        voicewave_left.addFooter(3);
        voicewave_recite_left.addFooter(4);
        voicewave_recite_left.addFooter(3);
        voicewave_recite_left.addFooter(3);
        voicewave_recite_left.addFooter(3);
        voicewave_recite_left.addFooter(3);
        voicewave_recite_right.addFooter(4);
        voicewave_recite_right.addFooter(3);
        voicewave_recite_right.addFooter(3);
        voicewave_recite_right.addFooter(3);
        voicewave_recite_right.addFooter(3);
        voicewave_right.addFooter(4);
        voicewave_right.addFooter(3);
        voicewave_right.addFooter(3);
        voicewave_right.addFooter(3);
        voicewave_right.addFooter(3);
    }

    /**
     * The looping button animation from the last showPlayVoice call. It is stopped when playback
     * shows as paused or idle.
     */
    AnimationDrawable animationDrawable1;

    /**
     * The parameter shadows the isPlay field and only changes visuals. true shows the pause label
     * on a highlighted, animated button; false restores the plain background and stops the
     * animation.
     */
    public void isPlayVoice(boolean isPlay) {
        if (isPlay) {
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
            boolean flag = true;
            // With no sound URL, or before pageData loads, a PlayMgr position of at most 1 ms
            // counts as never started. The button then shows the initial original-audio label
            // instead of the continue label.
            if (pageData == null || TextUtils.isEmpty(pageData.getSound())) {
                if (PlayMgr.getInstance().getMediaPlayer().getCurrentPosition() <= 1) {
                    flag = false;
                }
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
            if (animationDrawable1 != null) {
                animationDrawable1.stop();
            }
        }
    }

    /**
     * Builds a new three-frame animation at 500 ms per frame that loops every 1.5 s. It uses the
     * teacher frames for teachers, and replaces the button background with it.
     */
    public void showPlayVoice() {
        animationDrawable1 = new AnimationDrawable();
        if (isTeacher()) {
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read_t), 500);
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read_t1), 500);
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read_t2), 500);
        } else {
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read), 500);
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read1), 500);
            animationDrawable1.addFrame(getResources().getDrawable(R.drawable.bg_oral_read2), 500);
        }
        animationDrawable1.setOneShot(false);
        ll_voice.setBackgroundDrawable(animationDrawable1);
        animationDrawable1.start();
    }

    /**
     * Reports the task as complete with the truncated score, the pass flag and a fixed total of
     * "100". The detail field is the JSON of a bean carrying the report id.
     */
    public void completeRecord(String score, String reportId) {
        TaskRecordDetailBean taskRecordDetailBean = new TaskRecordDetailBean();
        taskRecordDetailBean.setReportId(reportId);
        Map<String, String> map = new HashMap<>();
        map.put("taskId", studentTaskListDetailBean.getTaskId());
        map.put("taskContentId", studentTaskListDetailBean.getTaskContentId());
        map.put("completionMethod", studentTaskListDetailBean.getCompletionMethod());
        map.put("type", studentTaskListDetailBean.getType() + "");
        map.put("score", score);
        map.put("isPass", "" + isPass);
        map.put("totalScore", "100");
        map.put("detail", new Gson().toJson(taskRecordDetailBean));
        // Runs on the io scheduler; a failure is told to the user on the UI thread.
        ApiProvider.getInstance(this).DFService.complete(map,
                SetParamsUtil.getRequestBodyfromParam(this, map))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseResponse>(this) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("提交失败");
                            }
                        });
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }
}
