/*
 * Callbacks an exam sends its host about loading, score limits and closing.
 */
package com.welsavel.android.ui.oraltest.mkrunner.protocol;

public interface IExamHost {

    void onShowLoading(String str);
    void onDismissLoading();

    void onCommitScoreLimit(float cur, float max);

    void onClosed();

}
