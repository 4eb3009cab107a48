// Stand-in for the Youdao SDK's com.youdao.sdk.ydtranslate.TranslateErrorCode (not served here).
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    INPUT_PARAM_ILLEGAL, NOT_SUPPORT_LANGUAGE, OCR_ERROR, UN_SPECIFIC_ERROR
}
