/*
 * Nests score results in three levels: a book-level total holds a list of sections, and each
 * section holds a list of per-question scores, all as public mutable fields with no accessors.
 */
package com.welsavel.android.model;

import com.welsavel.android.ui.oraltest.xml.model.SectionType;

import java.util.ArrayList;
import java.util.List;

public class AnswerJsonBean {
    public String bookID;
    public String bookName;
    public float fullScore;
    public float userScore;
    /**
     * Starts as an empty list, so callers can add sections without a null check.
     */
    public List<Answerlist> answerList = new ArrayList<>();
    public String device = "ANDROID";
    public String practiseID;
    public String txtUrl = "";

    public static class Answerlist {

        public float fullScore;
        public float userScore;
        public SectionType type;
        public String title;
        public String sectionID;
        public List<QuestionResult> questionList = new ArrayList<>();

        public static class QuestionResult {

            public int quesNo = 0;
            public float fullScore = 0;
            public float userScore = 0;

        }
    }
}
