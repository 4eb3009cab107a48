// Stand-in for the Youdao SDK's com.youdao.sdk.ydonlinetranslate.OcrTranslateListener (not served
// here). The stand-in passes (result, recognised text, requestId).
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.ydtranslate.TranslateErrorCode;

public interface OcrTranslateListener {
    void onError(TranslateErrorCode error, String requestId);

    void onResult(OCRTranslateResult result, String text, String requestId);
}
