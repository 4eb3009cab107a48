/*
 * Section-level events, with each step change reporting both the page index and the step index.
 */
package com.welsavel.android.ui.oraltest.mkrunner.controller;

interface OnSectionRuntimeCallback {

    void onSectionEnd();

    void onAllChosenOrFilledInOneStep();

    void onStepChange(int pageIndex, int stepIndex);

    void onLoadError();
}
