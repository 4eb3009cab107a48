package com.welsavel.android.ui.listentest.model;

import java.util.List;

/**
 * Test section holding groups of questions with scores.
 */
public class Sections {
    public String title;
    public String userScore;
    public String totalScore;
    public String tips;
    public List<Groups> groups;
}
