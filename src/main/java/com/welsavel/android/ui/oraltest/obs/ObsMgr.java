/*
 * Uploads a local file through a presigned URL and checks that it arrived. uploadPresigned checks
 * that the file exists. presignAndPut then asks the backend for an upload URL and a final server
 * URL, and putWithUrl PUTs the bytes on a new thread. It then sends a HEAD to the server URL and
 * compares the Content-Length with the local file size. The listener hears onSuccess(serverUrl) or
 * onFailed on the main thread. A failed PUT or HEAD restarts from presignAndPut with a higher
 * retry count, while a failed presign call fails at once.
 */
package com.welsavel.android.ui.oraltest.obs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.PresignUploadResponse;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.SetParamsUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.hz.framework.http.BaseSubscriber;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObsMgr {

    private static ObsMgr mInstance;

    private ObsMgr() {}

    /**
     * Creates the instance lazily on the first call, with no locking.
     */
    public static ObsMgr getInstance() {
        if (mInstance == null) {
            mInstance = new ObsMgr();
        }
        return mInstance;
    }

    /**
     * Holds one Disposable per taskId while its PUT and HEAD run; the entry is removed when they end.
     */
    private HashMap<String, Disposable> mUploadDisposables = new HashMap<>();
    /**
     * Retries allowed after the first PUT: retryCount 0 to 2 may retry, so a file gets up to four
     * PUT attempts before onFailed.
     */
    static final int MAX_UPLOAD_RETRY = 3;

    /**
     * Only an existing file is uploaded; otherwise onFailed fires on the caller's thread before
     * any network call. The upload starts at retryCount 0.
     */
    public void uploadPresigned(Context context, String taskId, String filePath,
                                String bucket, String type, String value,
                                String quesId, OnUploadListener listener) {
        LogUtil.d("ObsMgr", "uploadPresigned enter: " + filePath + " bucket=" + bucket + " type=" + type);
        if (!FileUtils.isFileExists(filePath)) {
            LogUtil.e("ObsMgr", "uploadPresigned file not exists: " + filePath);
            listener.onFailed();
            return;
        }
        presignAndPut(context, taskId, filePath, bucket, type, value, 0, listener);
    }

    /** OkHttp HEAD verify, 15s timeout, single attempt */
    public static boolean headVerify(String serverUrl) {
        // Blocks the calling thread and returns true only for a 2xx status. A null or empty URL
        // returns false with no request. Any exception is logged and turned into false, including
        // Android's refusal of network calls on the main thread.
        if (TextUtils.isEmpty(serverUrl)) return false;
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder().url(serverUrl).head().build();
            Response response = client.newCall(request).execute();
            if (response != null) {
                boolean ok = response.isSuccessful();
                response.close();
                return ok;
            }
        } catch (Exception e) {
            LogUtil.e("ObsMgr", "headVerify exception: " + serverUrl + " " + e.getMessage());
        }
        return false;
    }

    /** Backoff delay: retry=0->1s, retry=1->2s, retry=2->4s */
    static long backoffDelayMillis(int retry) {
        // retry is clamped to 0..2 before shifting, so a negative value gives 1000 ms and 5 gives
        // 1000 * 4 = 4000 ms.
        return 1000L * (1 << Math.max(0, Math.min(retry, 2)));
    }

    private void presignAndPut(Context context, String taskId, String localPath,
                               String bucket, String type, String value, int retryCount,
                               OnUploadListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("bucket", bucket);
        params.put("type", type);
        // A null value is sent as an empty string, and only the file's name, not its path, goes to
        // the backend.
        params.put("value", value != null ? value : "");
        params.put("fileName", new File(localPath).getName());
        LogUtil.d("ObsMgr", "presignAndPut retry=" + retryCount + " file=" + localPath);
        try {
            // The presign request runs on the io scheduler and its callbacks run on the main
            // thread, so putWithUrl starts from the main thread.
            ApiProvider.getInstance(context).DFService.presignUpload(SetParamsUtil.getRequestBodyfromParam(context, params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<PresignUploadResponse>(context) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            LogUtil.e("ObsMgr", "presignUpload onError: " + e.getMessage());
                            // A failed presign request ends the upload with no retry, whatever
                            // retryCount is.
                            if (listener != null) listener.onFailed();
                        }

                        @Override
                        public void onNext(PresignUploadResponse result) {
                            super.onNext(result);
                            LogUtil.d("ObsMgr", "presignUpload onNext");
                            if (result == null || result.getRows() == null
                                    || TextUtils.isEmpty(result.getRows().getUploadUrl())) {
                                LogUtil.e("ObsMgr", "presignUpload rows empty");
                                if (listener != null) listener.onFailed();
                                return;
                            }
                            // uploadUrl is the PUT target; getUrl is the address later checked by
                            // HEAD and handed to onSuccess.
                            putWithUrl(context, taskId, localPath, result.getRows().getUploadUrl(),
                                    result.getRows().getUrl(), bucket, type, value,
                                    retryCount, listener);
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("ObsMgr", "presignAndPut exception: " + e.getMessage());
            // Catches exceptions thrown synchronously while building or subscribing to the
            // request; errors after that arrive in onError.
            if (listener != null) listener.onFailed();
        }
    }


    private void putWithUrl(Context context, String taskId, String localPath,
                            String uploadUrl, String serverUrl,
                            String bucket, String type, String value,
                            int retryCount, OnUploadListener listener) {
        // Each path through subscribe ends in exactly one onComplete or onError, emitted on a
        // fresh thread. The observer runs on the main thread, so the disposable map and listener
        // are touched only there.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                try {
                    // The body is the file itself as application/octet-stream. putClient's 100 s
                    // connect and 300 s read timeouts also govern the HEAD below, which reuses
                    // this client.
                    Request putRequest = new Request.Builder()
                            .url(uploadUrl)
                            .put(RequestBody.create(MediaType.parse("application/octet-stream"), new File(localPath)))
                            .build();

                    OkHttpClient putClient = new OkHttpClient.Builder()
                            .connectTimeout(100, TimeUnit.SECONDS)
                            .readTimeout(300, TimeUnit.SECONDS)
                            .build();

                    Response putResponse = putClient.newCall(putRequest).execute();

                    if (putResponse != null && putResponse.isSuccessful()) {
                        putResponse.close();
                        LogUtil.d("ObsMgr", "PUT success: " + uploadUrl);
                        // Size is read after a successful PUT and compared with the server's
                        // Content-Length. For example, 20480 local bytes against a header of 20479
                        // emits HEAD_SIZE_MISMATCH_20479_20480.
                        long localFileSize = new File(localPath).length();

                        Request headRequest = new Request.Builder()
                                .url(serverUrl)
                                .head()
                                .build();
                        Response headResponse = putClient.newCall(headRequest).execute();
                        try {
                            if (headResponse != null && headResponse.isSuccessful()) {
                                String contentLength = headResponse.header("Content-Length");
                                // Without a Content-Length header the size check is skipped and
                                // any 2xx HEAD counts as success. A header that is not a number
                                // makes parseLong throw, which the outer catch reports as
                                // PUT_EXCEPTION, and that leads to a retry.
                                if (contentLength != null) {
                                    long serverSize = Long.parseLong(contentLength);
                                    if (serverSize != localFileSize) {
                                        LogUtil.e("ObsMgr", "HEAD size mismatch: obs=" + contentLength + " local=" + localFileSize);
                                        emitter.onError(new Throwable("HEAD_SIZE_MISMATCH_" + contentLength + "_" + localFileSize));
                                        return;
                                    }
                                }
                                LogUtil.d("ObsMgr", "HEAD verify ok: " + serverUrl);
                                emitter.onComplete();
                            } else {
                                LogUtil.e("ObsMgr", "HEAD failed code=" + (headResponse != null ? headResponse.code() : "null"));
                                emitter.onError(new Throwable("HEAD_FAILED_" + (headResponse != null ? headResponse.code() : "null")));
                            }
                        } finally {
                            // Runs on every path out of the try, including the early return after
                            // a size mismatch, so the HEAD response is closed each time.
                            if (headResponse != null) headResponse.close();
                        }
                    } else {
                        LogUtil.e("ObsMgr", "PUT failed code=" + (putResponse != null ? putResponse.code() : "null"));
                        if (putResponse != null) putResponse.close();
                        emitter.onError(new Throwable("PUT_FAILED_" + (putResponse != null ? putResponse.code() : "null")));
                    }
                } catch (Exception e) {
                    // Network and file errors from either request end up here and go to onError,
                    // so they are retried like a bad status code.
                    LogUtil.e("ObsMgr", "PUT exception: " + e.getMessage());
                    emitter.onError(new Throwable("PUT_EXCEPTION_" + e.getMessage()));
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Records the subscription under taskId; a second upload with the same
                        // taskId replaces the earlier entry.
                        mUploadDisposables.put(taskId, d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (listener != null) listener.onProgress(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The entry is dropped before any retry; the retry's own subscription adds
                        // a new one.
                        mUploadDisposables.remove(taskId);
                        LogUtil.e("ObsMgr", "PUT onError retry=" + retryCount + " msg=" + e.getMessage());
                        // Trace: retryCount 0 waits 1 s and retries with 1, 1 waits 2 s, and 2
                        // waits 4 s and retries with 3. A failure at 3 calls onFailed.
                        if (retryCount < MAX_UPLOAD_RETRY) {
                            long delayMs = backoffDelayMillis(retryCount);
                            // The delayed retry is posted to the main looper and requests a fresh
                            // presigned URL rather than reusing uploadUrl.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                presignAndPut(context, taskId, localPath, bucket, type, value, retryCount + 1, listener);
                            }, delayMs);
                        } else if (listener != null) {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onComplete() {
                        mUploadDisposables.remove(taskId);
                        LogUtil.d("ObsMgr", "PUT complete, onSuccess(serverUrl)");
                        // The listener receives serverUrl, the address that passed the HEAD check,
                        // not uploadUrl.
                        if (listener != null) listener.onSuccess(serverUrl);
                    }
                });
    }

}
