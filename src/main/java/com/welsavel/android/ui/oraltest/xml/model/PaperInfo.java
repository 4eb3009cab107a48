/*
 * Serializable description of one test paper, holding its ids, names, download URL, raw data and
 * an ordered list of sections, each of which holds pages.
 */
package com.welsavel.android.ui.oraltest.xml.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaperInfo implements Serializable {
    public String paperID;
    public String paperName;
    public String bookID;
    public String bookName;
    public String downloadUrl;
    public String data;
    public String usingSection = "paper";
    /**
     * Defaults to -1 when no limit is set; as an Integer, it can also be set to null.
     */
    public Integer scoreLimit = -1;
    public List<PaperSectionInfo> sectionList = new ArrayList<>();

    public Integer getScoreLimit() {
        return scoreLimit;
    }

    public void setScoreLimit(Integer scoreLimit) {
        this.scoreLimit = scoreLimit;
    }
}
