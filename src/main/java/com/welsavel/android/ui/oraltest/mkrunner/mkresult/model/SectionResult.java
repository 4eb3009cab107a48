/*
 * Serializable per-section score record. quesResults keeps questions in insertion order by quesNo,
 * and ResultStore recomputes fullScore and userScore from them.
 */
package com.welsavel.android.ui.oraltest.mkrunner.mkresult.model;

import com.welsavel.android.ui.oraltest.xml.model.SectionType;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class SectionResult implements Serializable {

    public String sectionID;
    public String title;

    public SectionType type;
    public float    fullScore;
    public float    userScore;

    public LinkedHashMap<Integer ,QuestionResult> quesResults = new LinkedHashMap<>();

}
