/*
 * Reports resource check outcomes: ready, unzipping, unzip result, download progress or failure.
 */
package com.welsavel.android.ui.oraltest.entrance.load;

public interface OnLoadResultCallback {
    void onHasResource();

    void onNeedUnZip();

    void onUnZipSuccess();

    void onUnZipFailed();

    void onProgress(int p);

    void onDownloadFailed();
}
