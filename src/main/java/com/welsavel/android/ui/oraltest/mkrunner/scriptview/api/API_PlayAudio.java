/*
 * Declares audio playback calls, plain and beep, each with an optional callback string.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.api;

public interface API_PlayAudio {
    void play(String url);

    void play(String url, String callBack);

    void playBeep(String url);

    void playBeep(String url, String callBack);
}
