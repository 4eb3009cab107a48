/*
 * Serializable paper section with its id, title, score text, SectionType, parsed item data and
 * ordered pages.
 */
package com.welsavel.android.ui.oraltest.xml.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaperSectionInfo implements Serializable {
    public String id;
    public String title;
    public String score;
    public SectionType type;
    public PaperItemXmlInfo itemXmlData;

    public List<PaperPageInfo> pageList = new ArrayList<>();
}
