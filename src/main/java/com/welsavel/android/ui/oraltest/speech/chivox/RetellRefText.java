/*
 * Collects reference answers as a list under lm. Each addAnswerText call appends one entry with
 * its text and the answer flag set to 1.
 */
package com.welsavel.android.ui.oraltest.speech.chivox;

import java.util.ArrayList;
import java.util.List;

class RetellRefText {
    private List<LM> lm= new ArrayList<>();

    void addAnswerText(String s) {
        LM lm = new LM();
        lm.text = s ;
        this.lm.add(lm);
    }


    private static class LM {
        private String text ;
        private int answer = 1 ;
    }
}
