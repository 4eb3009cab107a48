/*
 * Holds one question: its number, type, scores, tips, source, options and answers, plus the user's
 * answer. The views store userAnswer as a JSON array string.
 */
package com.welsavel.android.ui.listentest.model;

import java.io.Serializable;
import java.util.List;

public class Questions implements Serializable {
    public String title;
    public String userScore;
    public String tips;
    public String type;
    public String score;
    public SourceObj source;
    public List<Options> options;
    public Float userSource;
    public List<String> userAnswerArray;
    public String questionNum;
    public String userAnswer;
    public List<String> answers;

    /**
     * Wraps a single string value so that it can be serialized along with the question.
     */
    public static class SourceObj implements Serializable {
        public String value;

        public SourceObj(String value) {
            this.value = value;
        }
    }

}
