/*
 * Serializable record of one practice run. It holds paper and book identity, paper-wide score
 * totals, and an insertion-ordered map of section results keyed by section ID.
 */
package com.welsavel.android.ui.oraltest.mkrunner.mkresult.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class OralTestResult implements Serializable {
    public String practiseID;           // 练习ID
    public String paperID;              // 试卷ID
    public String paperName;
    public String bookID;               // 书本ID
    public String bookName;

    public float fullScore;             // 总满分
    public float userScore;             // 用户总分
    public String usingSection;

    public LinkedHashMap<String, SectionResult> sectionResultList = new LinkedHashMap<>(); // 各模块结果, K = SectionResult.sectionID
    public String device = "ANDROID";
}
