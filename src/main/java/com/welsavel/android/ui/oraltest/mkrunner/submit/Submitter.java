/*
 * Submits a finished oral test in a chain of three stages: recordings go through RecordUploader,
 * then the report text through ReportTxtUploader, then the result is posted to the server. Each
 * stage starts only from the previous stage's success callback, and a failure at any stage ends
 * the chain with OnSubmitCallback.onFailed. The last stage reads the report file path stored under
 * "reportUrl" in shared preferences. It also builds an AnswerJsonBean of section and question
 * scores and sends it with the user, album and paper IDs. On a server reply it reports success and
 * then calls completeRecord, which posts task completion only when the entrance paper's task data
 * names a matching completion method.
 */
package com.welsavel.android.ui.oraltest.mkrunner.submit;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.TaskRecordDetailBean;
import com.welsavel.android.api.response.SpokenCurriculumStudentSaveResponse;
import com.welsavel.android.bean.EvaluatTaskBean;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.model.AnswerJsonBean;
import com.welsavel.android.ui.oraltest.entrance.EntranceHelper;
import com.welsavel.android.ui.oraltest.mkrunner.Director;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.OralTestResult;
import com.welsavel.android.ui.oraltest.mkrunner.submit.model.SubmitOralTestResult;
import com.welsavel.android.ui.oraltest.xml.model.SectionType;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Submitter {

    /**
     * Each submit call overwrites mode and sectionMode; the shown code only stores them.
     */
    int mode = -1;
    int sectionMode = -1;
    /**
     * Both uploaders belong to this instance and are reused by every submit made on it.
     */
    private RecordUploader mRecordUploader = new RecordUploader();
    private ReportTxtUploader mReportTxtUploader = new ReportTxtUploader();

    /**
     * Same as the full overload, passing null, so no upload-done notification is sent.
     */
    public void submit(Context context, SectionType sectionType, OralTestResult oralTestResult,
                       OnSubmitCallback onSubmitCallback, int sectionMode, int mode) {
        submit(context, sectionType, oralTestResult, onSubmitCallback, sectionMode, mode, null);
    }

    /**
     * onUploadDoneCallback may be null. It fires after the recordings upload succeeds and before
     * the report text upload starts, so it does not mean the whole submission succeeded.
     */
    public void submit(Context context, SectionType sectionType, OralTestResult oralTestResult,
                       OnSubmitCallback onSubmitCallback, int sectionMode, int mode,
                       OnUploadDoneCallback onUploadDoneCallback) {
        this.sectionMode = sectionMode;
        this.mode = mode;
        mRecordUploader.upload(context, oralTestResult, new RecordUploader.OnResultCallback() {
            @Override
            public void onSuccess(SubmitOralTestResult submitOralTestResult) {
                if (onUploadDoneCallback != null) {
                    onUploadDoneCallback.onUploadDone();
                }
                // The SubmitOralTestResult returned by the recording upload carries the IDs and
                // scores used by both later stages.
                uploadReportTxt(context, sectionType, submitOralTestResult, onSubmitCallback);
            }

            @Override
            public void onFailed() {
                onSubmitCallback.onFailed();
            }
        });
    }

    /**
     * Second stage: only a successful report text upload moves on to the server call; its failure
     * goes straight to onFailed.
     */
    private void uploadReportTxt(Context context, SectionType sectionType, SubmitOralTestResult oralTestResult, OnSubmitCallback onSubmitCallback) {
        mReportTxtUploader.upload(context, oralTestResult, new ReportTxtUploader.OnResultCallback() {
            @Override
            public void onSuccess() {
                invokeApi(context, sectionType, oralTestResult, onSubmitCallback);
            }

            @Override
            public void onFailed() {
                onSubmitCallback.onFailed();
            }
        });
    }

    private void invokeApi(Context context, SectionType sectionType, SubmitOralTestResult oralTestResult, OnSubmitCallback onSubmitCallback) {
        // An empty or missing path means no report file was produced. The user sees a short toast
        // and onFailed is called without any request being made.
        String submitJsonStoreFilePath = RxSPTool.getString(context, "reportUrl");
        if (TextUtils.isEmpty(submitJsonStoreFilePath)) {
            ToastUtils.showShort("报告生成失败,请重新作答后提交");
            onSubmitCallback.onFailed();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Every value in params is a String, so numbers such as the user id and score are turned
        // into text by concatenating them with "".
        params.put("studentId", GlobalVariable.getLoginUser().getId() + "");
        params.put("albumId", oralTestResult.bookID);
        params.put("curriculumId", oralTestResult.paperID);
        params.put("score", oralTestResult.userScore + "");
        params.put("report", oralTestResult.practiseID);
        params.put("reportUrl", submitJsonStoreFilePath);
        // StringUtils.equals returns false for a null usingSection, so null and any value other
        // than "paper" both give "2".
        params.put("type", StringUtils.equals(oralTestResult.usingSection, "paper")
                ? "1" : "2");

        // Mirrors the result as nested JSON: the totals at the top, one Answerlist per section and
        // one QuestionResult per question, each in list order. An empty section list gives an
        // empty answerList, not null.
        AnswerJsonBean answerJsonBean = new AnswerJsonBean();
        answerJsonBean.bookID = oralTestResult.bookID;
        answerJsonBean.bookName = oralTestResult.bookName;
        answerJsonBean.fullScore = oralTestResult.fullScore;
        answerJsonBean.practiseID = oralTestResult.practiseID;
        answerJsonBean.userScore = oralTestResult.userScore;
        answerJsonBean.txtUrl = submitJsonStoreFilePath;
        List<AnswerJsonBean.Answerlist> answerlists = new ArrayList<>();
        for (int i = 0; i < oralTestResult.sectionResultList.size(); i++) {
            AnswerJsonBean.Answerlist answerlist = new AnswerJsonBean.Answerlist();
            answerlist.fullScore = oralTestResult.sectionResultList.get(i).fullScore;
            answerlist.userScore = oralTestResult.sectionResultList.get(i).userScore;
            answerlist.type = oralTestResult.sectionResultList.get(i).type;
            answerlist.sectionID = oralTestResult.sectionResultList.get(i).sectionID;
            answerlist.title = oralTestResult.sectionResultList.get(i).title;
            List<AnswerJsonBean.Answerlist.QuestionResult> questionLists = new ArrayList<>();
            for (int j = 0; j < oralTestResult.sectionResultList.get(i).quesResults.size(); j++) {
                AnswerJsonBean.Answerlist.QuestionResult questionResult = new AnswerJsonBean.Answerlist.QuestionResult();
                questionResult.fullScore = oralTestResult.sectionResultList.get(i).quesResults.get(j).fullScore;
                questionResult.userScore = oralTestResult.sectionResultList.get(i).quesResults.get(j).userScore;
                questionResult.quesNo = oralTestResult.sectionResultList.get(i).quesResults.get(j).quesNo;
                questionLists.add(questionResult);
            }
            answerlist.questionList = questionLists;
            answerlists.add(answerlist);
        }
        answerJsonBean.answerList = answerlists;

        // The same serialized answer JSON goes into the request body params and is also passed as
        // the last argument of the request.
        params.put("answerJson", new Gson().toJson(answerJsonBean));

        // Only these five section types map to a name. Any other value leaves bizType as "", which
        // is sent as an empty sectionType.
        String bizType = "";
        switch (sectionType) {
            case RPG:
                bizType = "RPG";
                break;
            case SOA:
                bizType = "SOA";
                break;
            case RTL:
                bizType = "RTL";
                break;
            case CAL:
                bizType = "CAL";
                break;
            case SAC:
                bizType = "SAC";
                break;
        }
        params.put("sectionType", bizType);

        // Long.valueOf throws NumberFormatException when bookID or paperID is not a plain integer.
        // That happens before the request is made, and neither callback runs. The call is made on
        // the IO scheduler and its results are delivered on the main thread.
        ApiProvider.getInstance(context).DFService.submitOralTestReport(
                Long.valueOf(GlobalVariable.getLoginUser().getId() + ""),
                Long.valueOf(oralTestResult.bookID),
                Long.valueOf(oralTestResult.paperID),
                bizType,
                oralTestResult.userScore + "",
                oralTestResult.practiseID,
                StringUtils.equals(oralTestResult.usingSection, "paper") ? 1 : 2,
                submitJsonStoreFilePath,
                SetParamsUtil.getRequestBodyfromParam(context, params),
                new Gson().toJson(answerJsonBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SpokenCurriculumStudentSaveResponse>(context) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request or response error ends the submission as a failure.
                        onSubmitCallback.onFailed();
                    }

                    @Override
                    public void onNext(SpokenCurriculumStudentSaveResponse response) {
                        // Success is reported before the completion record is sent. The completion
                        // request's outcome never reaches onSubmitCallback.
                        onSubmitCallback.onSuccess();
                        TaskRecordDetailBean taskRecordDetailBean = new TaskRecordDetailBean();
                        taskRecordDetailBean.setAlbumId(Long.valueOf(oralTestResult.bookID));
                        taskRecordDetailBean.setCourseId(Long.valueOf(oralTestResult.paperID));
                        taskRecordDetailBean.setReport(oralTestResult.practiseID);
                        // The curriculum URL and report id come from the server's save response,
                        // tying the completion record to the saved report.
                        taskRecordDetailBean.setCurriculumUrl(response.getRows().getCurriculumUrl());
                        taskRecordDetailBean.setReportId(response.getRows().getId());
                        taskRecordDetailBean.setReportUrl(submitJsonStoreFilePath);

                        // The score comes from the Director's result store rather than from
                        // oralTestResult. It is rounded to one decimal with HALF_UP, so 86.25
                        // becomes 86.3 and 86.24 becomes 86.2.
                        BigDecimal bigDecimal = new BigDecimal(Director.getInstance().getResultStore().getResult().userScore).setScale(1,
                                RoundingMode.HALF_UP);
                        // usingSection is passed as completeRecord's bizType, not the section-type
                        // name built above.
                        completeRecord(context, bigDecimal.toString(), oralTestResult.usingSection, taskRecordDetailBean, new Gson().toJson(answerJsonBean));
                    }
                });
    }

    /**
     * Receives the outcome of submit; onFailed can come from any of the three stages.
     */
    public interface OnSubmitCallback {
        void onSuccess();

        void onFailed();

    }

    /**
     * Fires once the recordings are uploaded, before the report text and server stages.
     */
    public interface OnUploadDoneCallback {
        void onUploadDone();
    }

    /**
     * 上报任务完成情况
     */
    public void completeRecord(Context context, String score, String bizType, TaskRecordDetailBean taskRecordDetailBean, String answerJson) {
        // Nothing is sent unless the entrance paper's data string is non-empty. That string is
        // parsed as EvaluatTaskBean JSON, and an empty completion method also ends the call.
        if (!TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)) {
            EvaluatTaskBean evaluatTaskBean = new Gson().fromJson(EntranceHelper.getOriginalPaper().data, EvaluatTaskBean.class);
            if (TextUtils.isEmpty(evaluatTaskBean.getCompletionMethod())) {
                return;
            }
            String completionMethod = evaluatTaskBean.getCompletionMethod();
            if (TextUtils.isEmpty(completionMethod)) {
                return;
            }
            // The completion method is lowercased and checked in order. One containing "test" sets
            // sectionType "0". Otherwise one containing "exercise" sets "1". Otherwise one
            // containing bizType, matched exactly as given, sets bizType itself. Anything else
            // returns with no request. For example, "Unit Test" gives "0" and "exercise" gives
            // "1".
            if (!completionMethod.toLowerCase().contains("test") && (bizType == null || !completionMethod.toLowerCase().contains(bizType)) && !completionMethod.toLowerCase().contains("exercise")) {
                return;
            } else if (completionMethod.toLowerCase().contains("test")) {
                taskRecordDetailBean.setSectionType("0");
            } else if (completionMethod.toLowerCase().contains("exercise")) {
                taskRecordDetailBean.setSectionType("1");
            } else {
                taskRecordDetailBean.setSectionType(bizType);
            }

            // The untyped map holds mixed values: task ids as returned by the bean, and strings
            // for the score fields.
            Map params = new HashMap<>();
            params.put("taskId", evaluatTaskBean.getTaskId());
            params.put("taskContentId", evaluatTaskBean.getTaskContentId());
            params.put("completionMethod", evaluatTaskBean.getCompletionMethod());
            params.put("type", evaluatTaskBean.getType() + "");
            params.put("score", score);
            params.put("answerJson", answerJson);
            params.put("isPass", evaluatTaskBean.getIsPass() + "");
            // The full score is rounded to one decimal with HALF_DOWN, unlike the HALF_UP user
            // score. So 99.25 becomes 99.2 here, while the same value as a user score would become
            // 99.3.
            params.put("totalScore", new BigDecimal(Director.getInstance().getResultStore().getResult().fullScore)
                    .setScale(1, RoundingMode.HALF_DOWN)
                    + "");
            // detail carries the TaskRecordDetailBean filled in by invokeApi, including the
            // sectionType chosen above.
            params.put("detail", new Gson().toJson(taskRecordDetailBean));

            // The completion request is not observed: its subscriber ignores both the response and
            // any error.
            ApiProvider.getInstance(context).DFService.complete(params, SetParamsUtil.getRequestBodyfromParam(context, params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseResponse>(context) {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(BaseResponse response) {

                        }
                    });
        }
    }
}
