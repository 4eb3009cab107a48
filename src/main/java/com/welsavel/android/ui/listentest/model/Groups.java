/*
 * Holds one group of questions: its title, its scores as strings, tips, analysis, type, the
 * Questions in it and a list of remarkAnswer strings.
 */
package com.welsavel.android.ui.listentest.model;

import java.io.Serializable;
import java.util.List;

public class Groups implements Serializable {
    public String title;
    public String totalScore;
    public String userScore;
    public String score;
    public String tips;
    public String analysis;
    public String type;
    public List<Questions> questions;
    public List<String> remarkAnswer;

}
