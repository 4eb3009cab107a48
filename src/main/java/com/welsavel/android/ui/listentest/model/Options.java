/*
 * One answer choice, made of its option label and its content.
 */
package com.welsavel.android.ui.listentest.model;

import java.io.Serializable;

public class Options implements Serializable {
    public String option;
    public String content;
}
