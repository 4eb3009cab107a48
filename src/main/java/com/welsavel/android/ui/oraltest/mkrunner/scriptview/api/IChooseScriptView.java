package com.welsavel.android.ui.oraltest.mkrunner.scriptview.api;

/**
 * Script view for choice questions. It also takes the preparation and audio playback calls.
 */
public interface IChooseScriptView extends API_Prepare, API_PlayAudio {

    /**
     * @param json [] 选项、音频路径
     */
    void showChoiceQuesList(String json);

    void showChoiceQuesList(String json, String callback);

    /**
     * @param pattern [A,C] 选项
     */
    void sort(String pattern, String next, String prev);

    /**
     * @param json [] 选项、选中态
     */
    void showMyChoice(String json);

    /**
     * 选择
     *
     * @param answer 选项
     */
    void choose(String answer);
}
