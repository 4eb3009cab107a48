// Stand-in for the Youdao TTS SDK's com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerListener
// (not served here). The stand-in passes (result, text, duration in ms, requestId).
package com.youdao.speechsynthesizer.online;

public interface YoudaoSpeechSynthesizerListener {
    void onResult(TTSResult result, String text, int durationMs, String requestId);

    void onError(TTSErrorCode code, String text, int durationMs, String requestId);
}
