/*
 * One section of the test, with its title, user and total score, tips and its question Groups.
 */
package com.welsavel.android.ui.listentest.model;

import java.io.Serializable;
import java.util.List;

public class Sections implements Serializable {
    public String title;
    public String userScore;
    public String totalScore;
    public String tips;
    public List<Groups> groups;
}
