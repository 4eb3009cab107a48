// Stand-in for the Youdao TTS SDK's com.youdao.speechsynthesizer.online.TTSErrorCode (not served here).
package com.youdao.speechsynthesizer.online;

public enum TTSErrorCode {
    INPUT_PARAM_ILLEGAL, SAVE_FILE_ERROR
}
