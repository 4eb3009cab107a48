/*
 * Serializable submit-side section holding its type, title, id, scores and question results as a
 * list, which Convertor maps to and from a quesNo-keyed map.
 */
package com.welsavel.android.ui.oraltest.mkrunner.submit.model;

import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.xml.model.SectionType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitSectionResult implements Serializable{
    public SectionType type;
    public String title;

    public String sectionID;

    public float  userScore;
    public float  fullScore;

    public List<QuestionResult> quesResults = new ArrayList<QuestionResult>();
}
