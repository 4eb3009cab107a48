/*
 * Records speech and has it scored through SkEgnManager, behind the IEvalInput interface. The
 * constructor sets the engine type to "multi" and starts the cloud engine. startRecord picks a
 * RecordSetting by eval type and starts recording with mOnRecordListener. The listener forwards
 * start and volume events to the stored callback, then turns the engine's JSON into an EvalResult
 * or an error. cancel sets isCanceled so that a later end result is dropped.
 */
package com.welsavel.android.ui.oraltest.speech.chivox;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.welsavel.android.api.model.RecordScore;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.AnswerResult;
import com.welsavel.android.ui.oraltest.speech.IEvalCallback;
import com.welsavel.android.ui.oraltest.speech.IEvalInput;
import com.welsavel.android.ui.oraltest.speech.model.EvalEngineType;
import com.welsavel.android.ui.oraltest.speech.model.EvalParam;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.ui.oraltest.speech.model.EvalType;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;
import com.google.gson.Gson;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChivoxEvalImpl implements IEvalInput {

    private static final String TAG = "ChivoxEvalImpl";

    private Context mContext;

    /**
     * Engine handle; 0 means no engine, and release deletes the handle only when it is nonzero.
     */
    private long mChivoxEngine = 0;
    private IEvalCallback mCallback;
    private EngineSetting setting;

    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    private EvalParam mInputEvalParams;
    private ChivoxEvalParam mChivoxParams;

    private ExecutorService workerThread;

    private AIRecorder mRecorder = null;
    /**
     * Set by cancel and cleared by startRecord; while true, onRecordEnd returns without calling
     * the callback.
     */
    private boolean isCanceled = false;

    private static final int MSG_INIT_ENGINE_FAIL = 1;
    private static final int MSG_EVAL_FAILED = 2;
    private static final int MSG_VOLUME_CHANGED = 3;
    private static final int MSG_EVAL_SUCCESS = 4;
    private static final int MSG_WAV_TO_MP3_END = 5;
    /**
     * Overall score of the last parsed result, written by onRecordEnd and read by parseResult for
     * its score field.
     */
    float overAll = 0;

    public ChivoxEvalImpl(Context context) {
        mContext = context;
        workerThread = Executors.newFixedThreadPool(1);
        setting = EngineSetting.getInstance(mContext);
        setting.setEngineType("multi");
        SkEgnManager.getInstance(mContext).initCloudEngine("YOUR_CLOUD_APP_KEY", "YOUR_CLOUD_SECRET_KEY", "userId", setting);
    }

    @Override
    public boolean startRecord(final EvalParam param, String answer, IEvalCallback cb) {
        // Apart from read_chapter and retell, the answer arrives as AnswerResult JSON and is
        // flattened into one string, each answer followed by "|". For example, answers "yes" and
        // "sure" give "yes|sure|". If parsing yields null, the answer becomes the empty string.
        if (param.evalType != EvalType.read_chapter && param.evalType != EvalType.retell) {
            AnswerResult answerResult = new Gson().fromJson(answer
                    , AnswerResult.class);
            String answerStr = "";
            for (int i = 0; answerResult != null && i < answerResult.getAnswers().size(); i++) {
                answerStr += answerResult.getAnswers().get(i) + "|";
            }
            answer = answerStr;
        }
        this.mInputEvalParams = param;
        RecordSetting recordSetting;
        // read_chapter, retell and simple_expression pass the answer with mode numbers 0, 7 and 6.
        // Every other type uses the "open.eval" form with the answer as its second argument.
        if (param.evalType == EvalType.read_chapter) {
            recordSetting = new RecordSetting(answer, 0);
        } else if (param.evalType == EvalType.retell) {
            recordSetting = new RecordSetting(answer, 7);
        } else if (param.evalType == EvalType.simple_expression) {
            recordSetting = new RecordSetting(answer, 6);
        } else {
            recordSetting = new RecordSetting("open.eval", answer);
        }
        recordSetting.setNeedWordScoreInParagraph(true);
        recordSetting.setNeedSoundIntensity(true);
        // The recording is saved under the app root in "mkrecord/", named by soundID plus ".mp3",
        // so a new recording with the same soundID uses the same name.
        recordSetting.setRecordFilePath(MKPathUtil.getAppRootPath() + File.separator + "mkrecord/");
        recordSetting.setRecordName(mInputEvalParams.soundID + ".mp3");

        SkEgnManager.getInstance(mContext).startRecord(recordSetting, mOnRecordListener);
        isCanceled = false;

        // Removes any wav left at the temporary path before the new recording.
        FileUtils.delete(tempWavPath());

        mCallback = cb;
        return true;
    }

    @Override
    public boolean stopRecord() {
        SkEgnManager.getInstance(mContext).stopRecord();
        return true;
    }


    /**
     * Every callback here goes through mCallback, so events only reach the caller after
     * startRecord has stored it.
     */
    OnRecordListener mOnRecordListener = new OnRecordListener() {

        @Override
        public void onRecordStart() {
            mCallback.onStart();
        }

        @Override
        public void onRecording(int progress, int volume) {
            mCallback.onVolumeChanged(volume);
        }

        @Override
        public void onRecordEnd(String result) {
            if (isCanceled) {
                return;
            }
            // Scores default to 0 until the engine's "result" object fills them in.
            EvalResult evalResult = new EvalResult();
            evalResult.score = 0;
            evalResult.integrityScore = 0;
            evalResult.fluencyScore = 0;
            evalResult.accuracyScore = 0;

            // The engine's JSON is read into RecordScore. The word details of all sentences are
            // joined into one list, in sentence order, and each becomes a WordResult holding the
            // word and its overall score.
            RecordScore record = new Gson().fromJson(result, RecordScore.class);
            List<RecordScore.Sentences.Details> details = new ArrayList<>();
            if (record != null && record.getResult() != null && record.getResult().getSentences() != null && record.getResult().getSentences().size() > 0) {
                for (int i = 0; i < record.getResult().getSentences().size(); i++) {
                    details.addAll(record.getResult().getSentences().get(i).getDetails());
                }
                List<EvalResult.WordResult> wordResults = new ArrayList<>();
                for (int i = 0; i < details.size(); i++) {
                    EvalResult.WordResult wordResult = new EvalResult.WordResult(details.get(i).getWord(),
                            details.get(i).getOverall()
                    );
                    wordResults.add(wordResult);
                }
                evalResult.readDetails.addAll(wordResults);
            }
            // With a result object present, scores come from overall, integrity, fluency and
            // pronunciation; pronunciation fills accuracyScore.
            if (record != null && record.getResult() != null) {
                overAll = record.getResult().getOverall();
                evalResult.engineType = EvalEngineType.CHIVOX;
                evalResult.evalType = mInputEvalParams.evalType;
                evalResult.soundID = mInputEvalParams.soundID;
                evalResult.score = overAll;
                evalResult.integrityScore = record.getResult().getIntegrity();
                evalResult.fluencyScore = record.getResult().getFluency();
                evalResult.accuracyScore = record.getResult().getPronunciation();

            } else {
                // An error result carries no "result" object: it is reported as an error, not as
                // a zero score.
                mCallback.onError(-102, "评测失败");
                return;
            }
            mCallback.onEvalResult(evalResult);
        }
    };

    @Override
    public boolean cancel() {
        // The flag is set before stopping, so an onRecordEnd that arrives after stopRecord is
        // ignored instead of reported.
        isCanceled = true;
        if (mRecorder != null) {
            mRecorder.stop();
        }
        SkEgnManager.getInstance(mContext).stopRecord();
        return true;
    }

    @Override
    public void release() {
        // Deletes the engine handle and resets it to 0, so a second release call skips the
        // deletion. The recorder is then stopped and cleared.
        if (mChivoxEngine != 0) {
            AIEngine.aiengine_delete(mChivoxEngine);
            mChivoxEngine = 0;
            LogUtils.d(TAG, "mChivoxEngine deleted: " + mChivoxEngine);
        }
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder = null;
        }
    }

    private String tempWavPath() {
        return MKPathUtil.getRecordFilePath("this.wav");
    }

    /**
     * Builds an EvalResult from the input params and overAll. An empty string returns just those
     * fields. Otherwise the JSON fields read depend on evalType: read_chapter collects per-word
     * text and score from details[].words[]; sentence reads accuracy, integrity and
     * fluency.overall; retell reads details.fluency.score.
     */
    private EvalResult parseResult(String result) throws JSONException {
        EvalResult chivoxResult = new EvalResult();
        chivoxResult.engineType = EvalEngineType.CHIVOX;
        chivoxResult.evalType = mInputEvalParams.evalType;
        chivoxResult.soundID = mInputEvalParams.soundID;
        chivoxResult.score = overAll;
        if (TextUtils.isEmpty(result)) {
            return chivoxResult;
        }

        JSONObject jsonObject = new JSONObject(result);

        switch (chivoxResult.evalType) {
            case read_chapter:
                chivoxResult.fluencyScore = (float) jsonObject.optDouble("fluency", 0);
                chivoxResult.integrityScore = (float) jsonObject.optDouble("integrity", 0);

                JSONArray detailsArray = jsonObject.optJSONArray("details");
                for (int i = 0; i < detailsArray.length(); i++) {
                    JSONObject detailObject = detailsArray.getJSONObject(i);
                    JSONArray wordArray = detailObject.getJSONArray("words");
                    for (int j = 0; j < wordArray.length(); j++) {
                        JSONObject wordObject = wordArray.getJSONObject(j);
                        EvalResult.WordResult wordResult = new EvalResult.WordResult(
                                wordObject.optString("text"),
                                wordObject.optInt("score")
                        );
                        chivoxResult.readDetails.add(wordResult);
                    }
                }
                break;
            case sentence:
                chivoxResult.accuracyScore = (float) jsonObject.optDouble("accuracy", 0);

                chivoxResult.integrityScore = (float) jsonObject.optDouble("integrity", 0);

                JSONObject fluencyObject = jsonObject.optJSONObject("fluency");
                if (fluencyObject != null) {
                    chivoxResult.fluencyScore = (float) fluencyObject.optDouble("overall", 0);
                }
                break;

            case retell:
                JSONObject details = new JSONObject(jsonObject.optString("details"));
                JSONObject fluency = new JSONObject(details.optString("fluency"));
                // The retell fluency score is multiplied by 25; for example, a score of 3 becomes
                // 75.
                chivoxResult.fluencyScore = (float) fluency.optDouble("score", 0) * 25;
                break;
            default:
                break;
        }
        return chivoxResult;
    }

    private boolean initEngine() {
        return true;
    }
}
