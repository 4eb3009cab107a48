/*
 * Builds a dialogue reference text as an ordered lm list, in call order. Asks get role "a";
 * answers get role "b" and answer 1. Every entry has active "1", and the top level role is "b".
 */
package com.welsavel.android.ui.oraltest.speech.chivox;

import java.util.ArrayList;
import java.util.List;

class SimpleExpressionRefText {
    private String role = "b" ;
    private List<LM> lm = new ArrayList<>();

    void addAsk(String s) {
        LM askLm = new LM();
        askLm.text = s ;
        lm.add(askLm);
    }

    void addAnswer(String s) {
        AnswerLM answerLm = new AnswerLM();
        answerLm.text = s ;
        lm.add(answerLm);
    }

    private static class LM {
        String text ;
        String active = "1" ;
        String role = "a" ;
    }

    private static class AnswerLM extends LM {
        /**
         * The role is set after LM's field initializers have run, so answer entries end up with
         * "b" instead of "a".
         */
        AnswerLM() {
            super();
            this.role = "b" ;
        }

        private int answer = 1 ;
    }
}
