/*
 * Serializable record of one answered question: answer text, audio paths, speech evaluation and
 * scores. The chapter, option and listening fields apply only to those test kinds. ResultStore
 * creates these by quesNo and sums their scores into sections.
 */
package com.welsavel.android.ui.oraltest.mkrunner.mkresult.model;

import com.welsavel.android.ui.oraltest.speech.model.EvalResult;

import java.io.Serializable;
import java.util.List;

/*题目结果*/
public class QuestionResult implements Serializable {
    /**
     * Used as the key in SectionResult.quesResults. Changing it after storage leaves the map key
     * stale.
     */
    public int quesNo = 0;
    public String recordObsPath;
    public String userAnswer;
    public String standardAnswer;
    public String quesAudio;
    public String quesContent;

    public float fullScore = 0.0f;
    /**
     * Rounded to one decimal when ResultStore totals a section.
     */
    public float userScore = 0.0f;

    public EvalResult evalResult;

    // for Chapter test
    public ChapterInfo chapter;
    public List<OptionInfo> options;
    public static class ChapterInfo implements Serializable {
        public ChapterInfo(){}
        public ChapterInfo(int index, String name){
            this.index = index;
            this.name = name;
        }
        public int index;
        public String name;
    }

    public static class OptionInfo implements Serializable {
        public String option;
        public String content;
    }

    // for Listening test
    public String listeningAudio;

    public String listeningTxt;

    public List<String> referenceAnswer;
}
