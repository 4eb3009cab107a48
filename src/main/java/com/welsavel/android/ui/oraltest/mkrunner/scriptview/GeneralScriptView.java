/*
 * Drives one exam page from script calls: play and playBeep start audio, prepare starts a
 * countdown, the read, expression and retell calls all pass through record into startSpeaking, and
 * the show calls fill the text, image and blank areas. Speech callbacks toggle the recording panel
 * through showRecording, whose mRecording flag also gates volume updates and endRecord. record
 * moves curQuesResult to the spoken question before recording, while the blank grid reads and
 * writes results through quesResult without moving it. Each showBlanks call builds a fresh
 * BlankAdapter, which scores every typed answer and reports once when all blanks are filled.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.Director;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.api.IGeneralScriptView;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.NoScrollGridView;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.RecordImageView;
import com.welsavel.android.ui.oraltest.speech.model.EvalType;
import com.welsavel.android.widget.HorVoiceView;

/**
 * Script view for speaking pages (read word/sentence/passage, simple expression, retell) and
 * fill-in pages. As in the other script views the first argument names the question:
 * readXxx(quesNo, refText, seconds[, statusText]) — an empty refText falls back to the question's
 * standard answer; showFillBlank / showMyFilled(firstQuesNo, count, tip) like ChooseScriptView.sort.
 */
public class GeneralScriptView extends BaseScriptView implements IGeneralScriptView {

    @BindView(R.id.content_image)
    ImageView mImageView;
    @BindView(R.id.fillblank_view)
    NoScrollGridView mFillBlankView;
    @BindView(R.id.content_txt)
    TextView mContentTxt;
    @BindView(R.id.sub_content_txt)
    TextView mSubContentTxt;
    @BindView(R.id.write_answer_tip)
    TextView mFillBlankTipTxt;
    @BindView(R.id.record_icon_layout)
    RelativeLayout mRecordLayout;
    @BindView(R.id.read_record_image)
    RecordImageView recordImage;
    @BindView(R.id.voicewave_left)
    HorVoiceView voicewave_left;
    @BindView(R.id.voicewave_right)
    HorVoiceView voicewave_right;
    @BindView(R.id.img_circle)
    ImageView img_circle;

    // No initialisers: the views are bound in the super constructor, before field initialisers run.
    private boolean mRecording;

    public GeneralScriptView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.mokao_general_scriptview;
    }

    /**
     * The page starts with the recording panel hidden and mRecording false.
     */
    @Override
    public void init() {
        showRecording(false);
    }

    /**
     * Ends the page: hides the recording panel and disables the blank grid; a later showBlanks
     * enables the grid again.
     */
    @Override
    public void finishWork() {
        showRecording(false);
        mFillBlankView.setEnabled(false);
    }

    /** 点击录音图标提前结束录音 */
    void endRecord() {
        // Speaking is only ended while a recording is shown, so a tap on the idle icon does
        // nothing.
        if (mRecording) {
            endSpeaking();
        }
    }

    /**
     * The single switch for recording state. It sets mRecording, which onVolumeChanged and
     * endRecord check, shows or hides the panel, and clears both waves so each recording starts
     * from empty waves. The record image animation starts only when recording turns on.
     */
    private void showRecording(boolean recording) {
        mRecording = recording;
        mRecordLayout.setVisibility(recording ? View.VISIBLE : View.GONE);
        voicewave_left.clear();
        voicewave_right.clear();
        if (recording) {
            recordImage.startRecord();
        }
    }

    //#region MKMediaListener
    @Override
    public void onStart() {
    }

    @Override
    public void onBeginOfSpeech(String tag) {
        showRecording(true);
    }

    @Override
    public void onVolumeChanged(int volume) {
        // Volume arriving outside a recording is dropped so the hidden panel is not drawn into.
        if (!mRecording) {
            return;
        }
        // Integer division picks the image level; for example, a volume of 23 gives level 4.
        recordImage.setImage(volume / 5);
        voicewave_left.addElement(volume, true);
        voicewave_right.addElement(volume, false);
    }

    @Override
    public void onEndOfSpeech() {
        showRecording(false);
    }

    @Override
    public void onEvalError(int errorCode, String msg) {
        // The panel is hidden before the base class handles the error.
        showRecording(false);
        super.onEvalError(errorCode, msg);
    }
    //#endregion

    //#region API_PlayAudio / API_Prepare
    @Override
    public void play(String mp3FileName) {
        this.play(mp3FileName, "");
    }

    /**
     * Item audio: absoluteItemFilePath resolves the name. playBeep instead passes its name
     * straight to playCommonAudio.
     */
    @Override
    public void play(String mp3FileName, String message) {
        LogUtils.d(String.format("[%s]play(%s, %s) ", this.getClass().getSimpleName(), mp3FileName, message));
        super.startAudio(absoluteItemFilePath(mp3FileName), message);
    }

    @Override
    public void playBeep(String mp3FileName) {
        super.playCommonAudio(mp3FileName);
    }

    @Override
    public void playBeep(String mp3FileName, String message) {
        super.playCommonAudio(mp3FileName, message);
    }

    @Override
    public void prepare(String seconds) {
        this.prepare(seconds, "");
    }

    /**
     * seconds is trimmed and parsed as a long, so " 30 " gives 30, and non-numeric text throws
     * NumberFormatException.
     */
    @Override
    public void prepare(String seconds, String message) {
        LogUtils.d(String.format("[%s]prepare(%s, %s) ", this.getClass().getSimpleName(), seconds, message));
        super.startTimer(Long.parseLong(seconds.trim()), message);
    }
    //#endregion

    //#region API_Record
    @Override
    public void readPassage(String quesNo, String refText, String seconds) {
        record(EvalType.read_chapter, quesNo, refText, seconds, "");
    }

    @Override
    public void readPassage(String quesNo, String refText, String seconds, String message) {
        record(EvalType.read_chapter, quesNo, refText, seconds, message);
    }

    @Override
    public void readWord(String quesNo, String refText, String seconds) {
        record(EvalType.word, quesNo, refText, seconds, "");
    }

    @Override
    public void readWord(String quesNo, String refText, String seconds, String message) {
        record(EvalType.word, quesNo, refText, seconds, message);
    }

    @Override
    public void readSentence(String quesNo, String refText, String seconds) {
        record(EvalType.sentence, quesNo, refText, seconds, "");
    }

    @Override
    public void readSentence(String quesNo, String refText, String seconds, String message) {
        record(EvalType.sentence, quesNo, refText, seconds, message);
    }

    @Override
    public void simpleExpression(String quesNo, String refText, String seconds) {
        record(EvalType.simple_expression, quesNo, refText, seconds, "");
    }

    @Override
    public void simpleExpression(String quesNo, String refText, String seconds, String message) {
        record(EvalType.simple_expression, quesNo, refText, seconds, message);
    }

    @Override
    public void retell(String quesNo, String refText, String seconds) {
        record(EvalType.retell, quesNo, refText, seconds, "");
    }

    @Override
    public void retell(String quesNo, String refText, String seconds, String message) {
        record(EvalType.retell, quesNo, refText, seconds, message);
    }

    /**
     * Same as the three-argument retell; there is no overload that takes a message.
     */
    @Override
    public void retell_new(String quesNo, String refText, String seconds) {
        record(EvalType.retell, quesNo, refText, seconds, "");
    }

    /**
     * quesNo and seconds are trimmed and parsed, so non-numeric text throws NumberFormatException
     * before anything starts.
     */
    private void record(EvalType type, String quesNo, String refText, String seconds, String message) {
        LogUtils.d(String.format("[%s]%s(%s, %s, %s, %s) ", this.getClass().getSimpleName(), type, quesNo, refText, seconds, message));
        // curQuesResult must be set before recording: saveSpeakingResult writes the score into it.
        getCurQuesResult(Integer.parseInt(quesNo.trim()));
        // Whitespace-only refText is not empty and is used as given. The fallback answer may be
        // null, which skips the replacement below.
        String text = StringUtils.isEmpty(refText) ? curQuesResult.standardAnswer : refText;
        if (text != null) {
            // Markup breaks become newlines; for example, "Good</br>morning" gives two lines.
            text = text.replaceAll("</br>", "\n");
        }
        startSpeaking(type, text, Long.parseLong(seconds.trim()), message);
    }
    //#endregion

    //#region content
    @Override
    public void showContent(String text) {
        showText(mContentTxt, text);
    }

    @Override
    public void showSubContent(String text) {
        showText(mSubContentTxt, text);
    }

    /**
     * Shared by both content views and the fill-blank tip. Null or empty text hides the view
     * instead of leaving a blank line; otherwise each </br> becomes a newline.
     */
    private void showText(TextView view, String text) {
        if (StringUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(text.replaceAll("</br>", "\n"));
    }

    @Override
    public void showImage(String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            mImageView.setVisibility(View.GONE);
            return;
        }
        String name = fileName.startsWith("img://") ? fileName.substring(6) : fileName;
        Bitmap bitmap = BitmapFactory.decodeFile(absoluteItemFilePath(name));
        // A missing or undecodable file gives a null bitmap, which hides the view and clears any
        // earlier image.
        mImageView.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
        mImageView.setImageBitmap(bitmap);
    }

    @Override
    public void showFillBlank(String firstQuesNo, String count, String tip) {
        showBlanks(firstQuesNo, count, tip, true);
    }

    @Override
    public void showMyFilled(String firstQuesNo, String count, String tip) {
        showBlanks(firstQuesNo, count, tip, false);
    }

    /**
     * The numbers are trimmed and parsed, so firstQuesNo "3" with count "4" gives rows for
     * questions 3 to 6. The grid is re-enabled after finishWork. The new adapter starts with
     * allFilled false, so a completed set reports again when it is shown anew.
     */
    private void showBlanks(String firstQuesNo, String count, String tip, boolean editable) {
        LogUtils.d(String.format("[%s]showBlanks(%s, %s, %s, %s) ", this.getClass().getSimpleName(), firstQuesNo, count, tip, editable));
        showText(mFillBlankTipTxt, tip);
        mFillBlankView.setVisibility(View.VISIBLE);
        mFillBlankView.setEnabled(true);
        mFillBlankView.setAdapter(new BlankAdapter(Integer.parseInt(firstQuesNo.trim()), Integer.parseInt(count.trim()), editable));
    }

    // Looked up without moving curQuesResult, which a pending speaking result still needs.
    private QuestionResult quesResult(int quesNo) {
        // getSectionID limits the lookup to the current section.
        return Director.getInstance().getResultStore().getQuestionResult(getSectionID(), quesNo);
    }

    /**
     * One row per question: typing stores the answer and scores it (trimmed, case ignored) against
     * the standard answer; once every blank holds text the step is told all are filled.
     */
    private class BlankAdapter extends BaseAdapter {
        private final int first;
        private final int count;
        private final boolean editable;
        /**
         * The fill state after the previous edit, so allChosenOrFilled fires only when the set
         * goes from incomplete to complete.
         */
        private boolean allFilled;

        BlankAdapter(int first, int count, boolean editable) {
            this.first = first;
            this.count = count;
            this.editable = editable;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Items are question numbers, and position 0 is the first question.
            return first + position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final int quesNo = first + position;
            // The grid recycles rows, so the steps below reset the row for this question.
            View item = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.mokao_fillblank_item, parent, false);
            TextView index = item.findViewById(R.id.ques_index);
            EditText input = item.findViewById(R.id.user_answer_input);
            TextView show = item.findViewById(R.id.user_answer_show);
            QuestionResult result = quesResult(quesNo);
            // A null stored answer is shown as empty text.
            String answer = result.userAnswer == null ? "" : result.userAnswer;
            index.setText(quesNo + ".");
            input.setVisibility(editable ? View.VISIBLE : View.GONE);
            show.setVisibility(editable ? View.GONE : View.VISIBLE);
            show.setText(answer);
            // A recycled row still carries the watcher of the question it showed before. Removing
            // that watcher before setText stops it from storing this question's text under the old
            // number.
            if (input.getTag() instanceof TextWatcher) {
                input.removeTextChangedListener((TextWatcher) input.getTag());
            }
            // Set before the new watcher is attached, so loading a saved answer does not count as
            // an edit.
            input.setText(answer);
            if (editable) {
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        onFilled(quesNo, s.toString().trim());
                    }
                };
                // Kept in the tag so that the next reuse of this row can remove it.
                input.setTag(watcher);
                input.addTextChangedListener(watcher);
            }
            return item;
        }

        /**
         * Runs on every keystroke: stores the trimmed text and rescores it at once. With standard
         * answer "Apple", typing " apple " scores fullScore, while empty text scores 0.
         */
        private void onFilled(int quesNo, String answer) {
            QuestionResult result = quesResult(quesNo);
            result.userAnswer = answer;
            boolean right = !TextUtils.isEmpty(answer) && result.standardAnswer != null
                    && answer.equalsIgnoreCase(result.standardAnswer.trim());
            result.userScore = right ? result.fullScore : 0;
            boolean filled = true;
            // Scans every blank of this set and stops at the first without an answer; an answer of
            // only spaces was trimmed to empty and counts as unfilled.
            for (int i = 0; i < count; i++) {
                if (StringUtils.isEmpty(quesResult(first + i).userAnswer)) {
                    filled = false;
                    break;
                }
            }
            // Reports only on the change to complete. Clearing a blank resets allFilled, so
            // filling it again reports once more.
            if (filled && !allFilled) {
                allChosenOrFilled();
            }
            allFilled = filled;
        }
    }
    //#endregion
}
