/*
 * Declares showing title content and playing from a json string.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.api;

public interface ITitleScriptView {
    void showContent(String json);

    void play(String json);
}
