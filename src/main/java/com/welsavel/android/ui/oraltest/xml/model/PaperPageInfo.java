/*
 * Serializable page of a paper section, with its index, names and owning section id stored as
 * strings, plus an ordered list of steps.
 */
package com.welsavel.android.ui.oraltest.xml.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaperPageInfo implements Serializable {
    public String pageIndex;
    public String pageName;
    public String scriptName;
    public String sectionID;
    public String isLast;
    public String questionIndex;

    public List<StepInfo> stepList = new ArrayList<>();
}
