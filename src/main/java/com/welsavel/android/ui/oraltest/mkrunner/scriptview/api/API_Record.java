/*
 * Declares recording tasks by question kind: passage, word, sentence, simple expression and
 * retell. Each takes audio, answer and standard strings, and most have an overload that adds an
 * extra string.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.api;

public interface API_Record {
    void readPassage(String audio, String answer, String standard);

    void readPassage(String audio, String answer, String standard, String extra);

    void readWord(String audio, String answer, String standard);

    void readWord(String audio, String answer, String standard, String extra);

    void readSentence(String audio, String answer, String standard);

    void readSentence(String audio, String answer, String standard, String extra);

    void simpleExpression(String audio, String answer, String standard);

    void simpleExpression(String audio, String answer, String standard, String extra);

    void retell(String audio, String answer, String standard);

    void retell(String audio, String answer, String standard, String extra);

    /**
     * retell_new has only the three-argument form, with no extra overload.
     */
    void retell_new(String audio, String answer, String standard);
}
