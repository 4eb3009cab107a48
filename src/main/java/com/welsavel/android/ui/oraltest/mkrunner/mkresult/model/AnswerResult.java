/*
 * Holds a list of answer strings; setAnswers stores the given list itself, and getAnswers returns
 * null until it is set.
 */
package com.welsavel.android.ui.oraltest.mkrunner.mkresult.model;

import java.util.List;

public class AnswerResult {
    private List<String> answers;

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }
}
