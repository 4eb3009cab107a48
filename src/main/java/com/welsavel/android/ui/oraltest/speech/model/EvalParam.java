/*
 * Plain holder for one evaluation request's settings, recording file and sound ID.
 */
package com.welsavel.android.ui.oraltest.speech.model;

public class EvalParam {
    public String group;
    public String language;
    public String checkType;
    public EvalType evalType;
    public String recordMp3File;
    public String soundID;
}
