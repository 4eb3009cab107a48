// Stand-in for the Youdao TTS SDK's com.youdao.speechsynthesizer.online.TTSResult (not served here).
package com.youdao.speechsynthesizer.online;

public class TTSResult {
    private final String speechFilePath;

    TTSResult(String speechFilePath) {
        this.speechFilePath = speechFilePath;
    }

    public String getSpeechFilePath() {
        return speechFilePath;
    }
}
