package com.welsavel.android.ui.listentest.model;

/**
 * A choice shown by QuestionMOAView; content may be rich HTML.
 */
public class Options {
    public String option;
    /**
     * Empty content hides the content view.
     */
    public String content;
}
