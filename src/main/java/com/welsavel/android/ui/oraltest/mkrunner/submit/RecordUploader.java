/*
 * Uploads the local recordings for a test result and reports one overall outcome. upload first
 * converts the result into its submit form and builds one UploadTask per question whose recording
 * file exists. It then starts every upload and shows a progress dialog. Each listener callback
 * updates counters shared by all tasks; the callback that brings the done count up to the task
 * count dismisses the dialog and decides between success and failure. On a failure finish it logs
 * task ids and paths, marking those that a head check cannot find.
 */
package com.welsavel.android.ui.oraltest.mkrunner.submit;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.welsavel.android.ui.common.UploadProgressDialog;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.OralTestResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.submit.model.Convertor;
import com.welsavel.android.ui.oraltest.mkrunner.submit.model.SubmitOralTestResult;
import com.welsavel.android.ui.oraltest.mkrunner.submit.model.SubmitSectionResult;
import com.welsavel.android.ui.oraltest.obs.ObsMgr;
import com.welsavel.android.ui.oraltest.obs.OnUploadListener;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 录音上传
 *
 */
class RecordUploader {

    /**
     * Called once per upload call, either when every task has finished or at once when there is
     * nothing to upload.
     */
    public interface OnResultCallback {
        void onSuccess(SubmitOralTestResult result);

        void onFailed();
    }

    /**
     * doneCount counts finished uploads of either outcome and successCount only the successful
     * ones; both are changed only while synchronized on this object.
     */
    private int doneCount = 0;
    private int successCount = 0;
    /**
     * Tasks of the latest upload call; its size is the finish mark for the counters.
     */
    private List<UploadTask> tasks = new ArrayList<>();
    private UploadProgressDialog mDialog;

    void upload(final Context context, OralTestResult oralResult, final OnResultCallback cb) {
        // reset
        doneCount = 0;
        successCount = 0;
        tasks.clear();

        final SubmitOralTestResult result = Convertor.toRemoteResult(oralResult);

        for (SubmitSectionResult sectionResult : result.sectionResultList) {
            for (QuestionResult qResult : sectionResult.quesResults) {
                if (qResult.evalResult != null) {
                    // Looks for an .mp3 named after the sound id first and falls back to .wav. A
                    // question with neither file gets no task and keeps its recordObsPath
                    // unchanged.
                    String recordPath = MKPathUtil.getRecordFilePath(qResult.evalResult.soundID + ".mp3");
                    if (FileUtils.isFileExists(recordPath)) {
                        // The planned remote path is stored on the question before the upload
                        // starts; a path returned by a successful upload may replace it.
                        qResult.recordObsPath = MKPathUtil.getRecordFileOBSPath(result.bookID, result.paperID, result.practiseID, qResult.evalResult.soundID);
                        tasks.add(new UploadTask(qResult.evalResult.soundID, recordPath, qResult.recordObsPath, qResult));
                    } else {
                        recordPath = MKPathUtil.getRecordFilePath(qResult.evalResult.soundID + ".wav");
                        if (FileUtils.isFileExists(recordPath)) {
                            qResult.recordObsPath = MKPathUtil.getRecordFileOBSPath(result.bookID, result.paperID, result.practiseID, qResult.evalResult.soundID);
                            tasks.add(new UploadTask(qResult.evalResult.soundID, recordPath, qResult.recordObsPath, qResult));
                        }
                    }
                }
            }
        }

        // With no recordings, success is reported right away and no dialog is shown.
        if (tasks.size() == 0) {
            cb.onSuccess(result);
            return;
        }

        mDialog = new UploadProgressDialog(context);
        mDialog.show(tasks.size());

        // All uploads are started in this loop; their callbacks may finish in any order.
        for (final UploadTask task : tasks) {
            ObsMgr.getInstance().uploadPresigned(Utils.getApp(),
                    task.taskID,
                    task.localPath,
                    "SPOKEN",
                    "COVER",
                    result.practiseID,
                    task.obsPath,
                    new OnUploadListener() {
                        @Override
                        public void onSuccess() {
                            // Counter updates and the finish check run under one lock, so exactly
                            // one callback sees doneCount reach tasks.size().
                            synchronized (RecordUploader.this) {
                                doneCount++;
                                successCount++;
                                if (mDialog != null) {
                                    mDialog.updateProgress(doneCount);
                                }
                                if (doneCount == tasks.size()) {
                                    if (mDialog != null) {
                                        mDialog.dismiss();
                                    }

                                    // Reached when the last task to finish succeeded. If an
                                    // earlier task failed, e.g. 3 tasks with successCount 2, this
                                    // branch reports failure without the fail log that onFailed
                                    // writes.
                                    if (successCount == doneCount) {
                                        cb.onSuccess(result);
                                    } else {
                                        cb.onFailed();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onSuccess(String takeEffectPath) {
                            // 上传成功后更新一次服务器录音地址
                            if (task.qResult != null && takeEffectPath != null && !takeEffectPath.isEmpty()) {
                                // Keeps the planned path when the server returns a null or empty
                                // path.
                                task.qResult.recordObsPath = takeEffectPath;
                            }
                            // Delegates so that counting happens in one place.
                            onSuccess();
                        }

                        @Override
                        public void onFailed() {
                            synchronized (RecordUploader.this) {
                                doneCount++;
                                // Mirrors the finish check in onSuccess, but only here does a
                                // failed finish also write the fail log.
                                if (doneCount == tasks.size()) {
                                    if (mDialog != null) {
                                        mDialog.dismiss();
                                    }

                                    if (successCount == doneCount) {
                                        cb.onSuccess(result);
                                    } else {
                                        // The lists cover every task, not just the failed ones:
                                        // ids and paths for all of them, plus the paths the head
                                        // check reports as missing.
                                        List<String> taskIds = new ArrayList<>();
                                        List<String> obsPaths = new ArrayList<>();
                                        List<String> failObsPaths = new ArrayList<>();
                                        for (UploadTask tt : tasks) {
                                            taskIds.add(tt.taskID);
                                            // prefer the path returned by the upload, else the planned one
                                            String obsPath = tt.qResult != null
                                                    && tt.qResult.recordObsPath != null
                                                    && !tt.qResult.recordObsPath.isEmpty()
                                                    ? tt.qResult.recordObsPath
                                                    : tt.obsPath;
                                            obsPaths.add(obsPath);
                                            // obs has no record for this path
                                            if (!ObsMgr.headVerify(MKPathUtil.getRecordUrl(obsPath))) {
                                                failObsPaths.add(obsPath);
                                            }
                                        }
                                        // Logged under the fixed code before the callback is told
                                        // of the failure.
                                        UploadFailRecorder.record(
                                                context,
                                                "RECORD_UPLOAD_FAIL",
                                                taskIds,
                                                obsPaths,
                                                failObsPaths
                                        );
                                        cb.onFailed();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onProgress(int currentSize) {
                        }
                    }
            );
        }

    }

    /**
     * One recording to upload: the sound id as task id, the local file, the planned remote path,
     * and the question whose path may be updated.
     */
    private class UploadTask {
        String taskID;
        String localPath;
        String obsPath;
        QuestionResult qResult;

        UploadTask(String taskID, String localPath, String obsPath, QuestionResult qResult) {
            this.taskID = taskID;
            this.localPath = localPath;
            this.obsPath = obsPath;
            this.qResult = qResult;
        }
    }
}
