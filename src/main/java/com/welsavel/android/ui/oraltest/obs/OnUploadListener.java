/*
 * Upload callbacks; the default onSuccess(String) drops the URL and calls onSuccess().
 */
package com.welsavel.android.ui.oraltest.obs;

public interface OnUploadListener {

    default void onSuccess(String serverUrl) {
        onSuccess();
    }

    void onSuccess();

    void onProgress(int progress);

    void onFailed();
}
