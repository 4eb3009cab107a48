/*
 * Holds shared constants for the oral-test code: resource file names, integer mode values and
 * string keys named as bundle keys.
 */
package com.welsavel.android.ui.oraltest;

public interface MKConstants {
    String COMMON = "common";
    String ITEM_XML = "item.xml";
    String PAPER_ZIP = "paper.zip";
    String PAPER_XML = "paper.xml";
    String PAPER = "paper";
    String ENGINE_CONFIG_FILE = "speech.cfg";
    /**
     * EXAM_MODE and SECTION_MODE both equal 1, so a comparison against the value 1 matches either
     * name.
     */
    int EXAM_MODE = 1;
    int EXERCISE_MODE = 0;

    String BUNDLE_KEY_BOOK_ID = "mkBookID";
    String BUNDLE_KEY_PAPER_ID = "mkPaperID";
    String BUNDLE_KEY_PRACTISE_ID = "mkPractiseID";
    String BUNDLE_KEY_MODE = "mkMode";
    String BUNDLE_KEY_PAPER = "mkPaper";
    String BUNDLE_KEY_IS_ZHUANXIANG = "isZXLX";
    String BUNDLE_KEY_PRACTISE_RESULT = "mkPractiseResult";
    String BUNDLE_KEY_SECTIONMODE = "mkSectionMode";
    int SECTION_MODE = 1;
    String BUNDLE_KEY_REPORT_URL = "mkReportUrl";
}
