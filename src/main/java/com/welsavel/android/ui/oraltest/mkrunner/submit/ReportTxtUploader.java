/*
 * Writes a submit result to a local report file as JSON, checks that each recording path it names
 * exists remotely, and then uploads the report. The file write and head checks run on the io
 * scheduler. The report upload is started on the main thread once a file path is emitted. A write
 * failure or any missing recording ends in onError, which logs a REPORT_ code and reports failure;
 * upload outcomes go straight to the callback.
 */
package com.welsavel.android.ui.oraltest.mkrunner.submit;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.submit.model.SubmitOralTestResult;
import com.welsavel.android.ui.oraltest.mkrunner.submit.model.SubmitSectionResult;
import com.welsavel.android.ui.oraltest.obs.ObsMgr;
import com.welsavel.android.ui.oraltest.obs.OnUploadListener;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告上传
 *
 */
class ReportTxtUploader {

    public interface OnResultCallback {
        void onSuccess();

        void onFailed();
    }

    void upload(final Context context, final SubmitOralTestResult result, final OnResultCallback cb) {
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The report file path is derived from the practise id, so runs for the same
                // practise write to the same path.
                String filePath = MKPathUtil.getReportFilePath(result.practiseID);
                boolean succ = FileIOUtils.writeFileFromString(filePath, new Gson().toJson(result));
                if (!succ) {
                    emitter.onError(new Throwable("WRITE_REPORT_FAILED"));
                    return;
                }

                // Only questions with a non-empty recordObsPath are checked, with one head request
                // per such question.
                List<String> missingRecordObsPaths = new ArrayList<>();
                for (SubmitSectionResult sectionResult : result.sectionResultList) {
                    for (QuestionResult qResult : sectionResult.quesResults) {
                        if (qResult.recordObsPath != null && !qResult.recordObsPath.isEmpty()
                                && !ObsMgr.headVerify(MKPathUtil.getRecordUrl(qResult.recordObsPath))) {
                            missingRecordObsPaths.add(qResult.recordObsPath);
                        }
                    }
                }
                // Any miss fails the whole report; e.g. two missing paths a and b give the message
                // RECORD_MISSING:a,b.
                if (!missingRecordObsPaths.isEmpty()) {
                    emitter.onError(new Throwable("RECORD_MISSING"
                            + ":"
                            + TextUtils.join(",", missingRecordObsPaths)));
                    return;
                }

                // Emits exactly one value, the local file path, which onNext uploads.
                emitter.onNext(filePath);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // The Disposable is not kept, so the chain runs to its end.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String filePath) {
                        // The report's remote path is built from the book, paper and practise ids;
                        // the practise id is also passed as the task id.
                        String obsPath = MKPathUtil.getReportFileOBSPath(result.bookID, result.paperID, result.practiseID);
                        ObsMgr.getInstance().uploadPresigned(context,
                                result.practiseID,
                                filePath,
                                "OTHER",
                                "EXAM_PAPER",
                                result.practiseID,
                                obsPath,
                                new OnUploadListener() {
                                    @Override
                                    public void onSuccess() {
                                        cb.onSuccess();
                                    }

                                    @Override
                                    public void onSuccess(String reportObsPath) {
                                        // A non-empty returned path is saved under reportUrl in
                                        // shared preferences; otherwise nothing is stored.
                                        if (!TextUtils.isEmpty(reportObsPath)) {
                                            RxSPTool.putString(context, "reportUrl", reportObsPath);
                                        }
                                        // Delegates so that the callback fires once per success.
                                        onSuccess();
                                    }

                                    @Override
                                    public void onFailed() {
                                        // Upload failures skip UploadFailRecorder and only notify
                                        // the callback.
                                        cb.onFailed();
                                    }

                                    @Override
                                    public void onProgress(int currentSize) {
                                    }
                                }
                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Prefixes the error message: e.g. RECORD_MISSING:a,b becomes
                        // REPORT_RECORD_MISSING:a,b, and a failed write becomes
                        // REPORT_WRITE_REPORT_FAILED.
                        String reportFailCode = "REPORT_" + (e != null ? e.getMessage() : "UNKNOWN");
                        UploadFailRecorder.record(
                                context,
                                reportFailCode,
                                null,
                                null,
                                null
                        );
                        cb.onFailed();
                    }

                    // Nothing to do here, since all work after the check happens in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
