/*
 * Events PageDirector raises: page finished, step shown, all answered, load failed.
 */
package com.welsavel.android.ui.oraltest.mkrunner.controller;

interface OnPageRuntimeCallback {

    void onPageEnd();

    void onAllChosenOrFilledInOneStep();

    void onStepChange(int stepIndex);

    void onLoadError();
}
