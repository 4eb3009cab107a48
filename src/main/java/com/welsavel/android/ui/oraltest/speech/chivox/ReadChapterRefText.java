/*
 * Holds one reference text in lm; each addAnswerText call replaces the last.
 */
package com.welsavel.android.ui.oraltest.speech.chivox;

class ReadChapterRefText {
    private String lm ;
    void addAnswerText(String s) {
        lm = s ;
    }
}
