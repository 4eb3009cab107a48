/*
 * Downloads a URL into a local file with OkHttp and reports progress, success or failure to an
 * OnDownloadListener. If the file already exists, download sends an HTTP Range header to resume
 * from the file's current length. The request is enqueued, so the callback runs on an OkHttp
 * worker thread rather than the caller's. The callback reads the status code and either appends to
 * the file, overwrites it, fails, or starts over by calling download again with the same
 * arguments. A restart measures the file afresh, so the new request matches what is on disk.
 */
package com.welsavel.android.ui.oraltest.utils;

import com.welsavel.android.ui.oraltest.obs.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    /**
     * The shared instance, created lazily by get().
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * The constructor is public, so callers may also build separate instances, each with its own
     * client. Timeouts are 15 s to connect and 30 s to read and write.
     */
    public DownloadUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * @param url      下载连接
     * @param path     储存下载文件的路径
     * @param listener 下载监听
     */
    public void download(final String url, final String path, final OnDownloadListener listener) {
        final File file = new File(path);
        long downloadedLength = 0;//已经下载的长度
        // A missing file leaves the offset at 0, so no Range header is sent and the full body is
        // requested.
        if (file.exists()) {
            downloadedLength = file.length();
        }
        Request.Builder builder = new Request.Builder().url(url);
        if (downloadedLength > 0) {
            // Requests everything from the offset to the end. For example, a 4096-byte partial
            // file sends "bytes=4096-".
            builder.header("Range", "bytes=" + downloadedLength + "-");
        }

        Request request = builder.build();
        // The offset is copied into a final variable so the anonymous callback can capture it.
        final long finalDownloadedLength = downloadedLength;
        okHttpClient.newCall(request).enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //如果链接已经下载完成，那么重新下载
                if (response.code() == 416) {
                    // A 416 means the requested range cannot be served. Deleting the file first
                    // makes the retry send no Range header and fetch the whole resource.
                    response.close();
                    file.delete();
                    download(url, path, listener);
                    return;
                }
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // Data is copied in 2 KB chunks.
                    byte[] buf = new byte[2 * 1024];


                    long totalLength = 0;
                    int len = 0;
                    long currentLength = 0;

                    boolean append = false;

                    // This local copy lets the non-206 branch reset progress to zero without
                    // touching the captured offset.
                    long downloadedLength = finalDownloadedLength;

                    // A 206 means the server honoured the Range header and the body holds only the
                    // remaining bytes.
                    if (response.code() == 206) {
                        if (!file.exists()) {
                            //本地文件已不存在，重新下载
                            response.close();
                            // The file is gone, so the retry finds no file and requests the whole
                            // resource.
                            download(url, path, listener);
                            return;
                        }
                        //如果本地文件长度不等于已经下载的长度，那么重新下载
                        if (file.length() != downloadedLength) {
                            response.close();
                            // The file changed after the request was sent. The retry re-measures
                            // it, so the Range header matches the bytes now on disk.
                            download(url, path, listener);
                            return;
                        }
                        // This is the only path where new bytes are appended to the existing file.
                        // Every other success overwrites it.
                        append = true;
                    } else {
                        // Any code outside 200–299 ends the download with onFailed and writes
                        // nothing.
                        if (!response.isSuccessful()) {
                            response.close();
                            listener.onFailed();
                            return;
                        }
                        // Any other successful status carries the whole body, so the file is
                        // overwritten and progress counts from zero.
                        downloadedLength = 0;
                    }
                    inputStream = response.body().byteStream();
                    long contentLength = response.body().contentLength();
                    // For a 206, contentLength covers only the remainder, so the offset is added.
                    // For example, 4096 bytes on disk plus 6144 remaining gives 10240. An unknown
                    // length (-1) disables progress reports.
                    totalLength = contentLength < 0 ? -1 : downloadedLength + contentLength;
                    fileOutputStream = new FileOutputStream(file, append);

                    while ((len = inputStream.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, len);
                        currentLength += len;
                        if (totalLength > 0) {
                            // The percentage covers the whole file, including bytes already on
                            // disk. For example, (4096 + 2048) / 10240 * 100 gives 60.
                            listener.onProgress((int) ((downloadedLength + currentLength) * 1.0f / totalLength * 100));
                        }
                    }
                    fileOutputStream.flush();
                    // Success is reported after the flush but before the streams are closed in the
                    // finally block.
                    listener.onSuccess();
                } catch (Exception e) {
                    // Any exception while reading or writing reports failure. Bytes already
                    // written stay on disk, so a later call resumes from them.
                    listener.onFailed();
                } finally {
                    // Errors while closing are ignored, so they never produce a second listener
                    // call.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e) {

                    }
                }
            }
        });
    }
}
