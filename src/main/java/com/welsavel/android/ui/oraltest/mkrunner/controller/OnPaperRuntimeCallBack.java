/*
 * Paper-level events, with each step change reporting the section, page and step indices together.
 */
package com.welsavel.android.ui.oraltest.mkrunner.controller;

public interface OnPaperRuntimeCallBack {

    void onEnd();

    void onAllQuesDoneInAdvance();

    void onStepChange(int sectionIndex,int pageIndex, int stepIndex);

    void onLoadError();
}
