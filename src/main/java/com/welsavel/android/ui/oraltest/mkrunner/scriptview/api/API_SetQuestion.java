/*
 * Declares calls that push question data as strings: chapter headings, full score and marking
 * rule, question and listening audio, standard answer, content and listening text. Several take an
 * optional callback string.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.api;

public interface API_SetQuestion {
    void setQuestionChapter(String nubmer, String title, String chapterType);
    void setQuestionChapter(String nubmer, String title, String chapterType, String callback);
    void setQuestionChapter(String nubmer, String title, String chapterType, String callback, String extra);

    void setQuestionFullScore(String fullScore, String markRule);
    void setQuestionFullScore(String fullScore, String markRule, String callback);

    void setQuestionAudio(String url, String txt);

    void setQuestionStandardAnswer(String json, String isSaveResult );

    void setQuestionStandardAnswer(String json, String isSaveResult, String callback);

    /**
     * The two-argument form takes an answer and a callback. The three-argument form takes json
     * plus an isSaveResult string, like setQuestionStandardAnswer.
     */
    void setQuestionContent(String answer, String callback);

    void setQuestionContent(String json, String isSaveResult, String callback);

    void setQuestionListeningAudio(String url, String txt);

    void setQuestionListeningTxt(String txt, String callback);
}
