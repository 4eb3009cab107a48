/*
 * Serializable submit-side result holding paper and book identifiers, scores and a list of
 * sections, the shape Convertor builds from and turns into the local result.
 */
package com.welsavel.android.ui.oraltest.mkrunner.submit.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitOralTestResult implements Serializable{
    public String paperID;
    public String paperName;
    public String bookID;
    public String bookName;
    public String usingSection;

    public String practiseID;

    public float userScore;
    public float fullScore;

    public List<SubmitSectionResult> sectionResultList = new ArrayList<SubmitSectionResult>();

    public String device = "ANDROID";
    public String txtUrl = "";
}
