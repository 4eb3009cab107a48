/*
 * Holds a whole listening test: its time, title, rate, total and user score, tips, audio and the
 * Sections in it.
 */
package com.welsavel.android.ui.listentest.model;

import java.io.Serializable;
import java.util.List;

public class ListenInfo implements Serializable {
    private static final long serialVersionUID=1l;
    public String time;
    public String title;
    public String rate;
    public String totalScore;
    public String userScore;
    public String tips;
    public String audio;
    public List<Sections> sections;

}
