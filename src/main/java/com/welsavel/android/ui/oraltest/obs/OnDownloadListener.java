/*
 * Callbacks for a download's success, integer progress and failure.
 */
package com.welsavel.android.ui.oraltest.obs;

public interface OnDownloadListener {

    void onSuccess();

    void onProgress(int progress);

    void onFailed();
}
