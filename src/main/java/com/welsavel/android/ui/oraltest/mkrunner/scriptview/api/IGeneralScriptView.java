/*
 * Combines playback, prepare and recording calls with display calls for content, sub-content, an
 * image, fill-in blanks and the user's filled answers.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.api;

public interface IGeneralScriptView extends API_PlayAudio, API_Prepare, API_Record {

    void showContent(String json);

    void showSubContent(String json);

    void showImage(String url);

    void showFillBlank(String json, String pattern, String options);

    void showMyFilled(String json, String result, String options);
}
