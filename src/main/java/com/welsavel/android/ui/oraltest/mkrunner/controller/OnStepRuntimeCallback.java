package com.welsavel.android.ui.oraltest.mkrunner.controller;

/**
 * A script view uses these to report that its step ended or that all choices and blanks are
 * filled.
 */
public interface OnStepRuntimeCallback {

    void onStepEnd();

    void onAllChosenOrFilledInOneStep();
}
