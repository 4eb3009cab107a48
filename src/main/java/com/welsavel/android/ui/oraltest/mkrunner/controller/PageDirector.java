/*
 * Runs one test page: it creates the script view named by the page through reflection, shows the
 * page's steps one at a time, and reports progress to an OnPageRuntimeCallback. It is made with
 * Builder and setters; root view, media, section info and callback should be set before doWork,
 * because loadScriptView hands them to the new view. The director registers itself as the view's
 * OnStepRuntimeCallback, so a finished step either loads the next one or ends the page. doWork
 * resets mCurStepIndex and mSteps, while mCurPage can carry over between pages.
 */
package com.welsavel.android.ui.oraltest.mkrunner.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.ui.oraltest.mkrunner.mkmedia.IMKMediaView;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.BaseScriptView;
import com.welsavel.android.ui.oraltest.xml.model.PaperPageInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperSectionInfo;
import com.welsavel.android.ui.oraltest.xml.model.StepInfo;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

class PageDirector implements OnStepRuntimeCallback {

    private Context mContext;
    /**
     * Index into mSteps of the step on screen; nextStep and previousStep keep it inside 0 to size
     * minus one.
     */
    private int mCurStepIndex = 0;
    private List<StepInfo> mSteps = new ArrayList<StepInfo>();
    private ViewGroup mRootView;
    private BaseScriptView mCurPage;
    private OnPageRuntimeCallback mOnPageRuntimeCallback;
    private PaperSectionInfo mSectionInfo;
    private IMKMediaView mkMedia;

    /**
     * Joined with pageName to form a class name; a pageName of Foo loads the class Foo in this
     * package.
     */
    private final String SCRIPT_VIEW_PACKAGE_NAME = "com.welsavel.android.ui.oraltest.mkrunner.scriptview.";

    private PageDirector(Context context) {
        this.mContext = context;
    }

    static PageDirector Builder(Context context) {
        return new PageDirector(context);
    }

    PageDirector setRootView(ViewGroup rootView) {
        this.mRootView = rootView;
        return this;
    }

    PageDirector setPageRuntimeCallback(OnPageRuntimeCallback pageRuntimeCallback) {
        this.mOnPageRuntimeCallback = pageRuntimeCallback;
        return this;
    }

    PageDirector setUcMedia(IMKMediaView ucMediaCall) {
        // A null argument keeps any media view set earlier.
        if (ucMediaCall != null) {
            this.mkMedia = ucMediaCall;
        }
        return this;
    }

    PageDirector setSectionInfo(PaperSectionInfo sectionInfo) {
        this.mSectionInfo = sectionInfo;
        return this;
    }

    void doWork(PaperPageInfo pageInfo) {

        // The index is reset before loading so the new page starts at its first step.
        mCurStepIndex = 0;
        mSteps = pageInfo.stepList;

        loadScriptView(pageInfo);
        if (mCurPage != null) {
            if (pageInfo.stepList != null && pageInfo.stepList.size() > 0) {
                loadStep(0);
            } else {
                // A null or empty step list ends the page at once.
                jumpOut();
            }
        } else {
            if (mOnPageRuntimeCallback != null) {
                // A view that could not be created is reported as a load error, not as a page end.
                mOnPageRuntimeCallback.onLoadError();
            }
        }
    }

    private void loadScriptView(PaperPageInfo pageInfo) {
        // With an empty pageName no view is created, and any view kept from an earlier page is
        // re-initialised with this page.
        if (!StringUtils.isEmpty(pageInfo.pageName)) {

            Class<?> scriptViewC = null;
            try {
                scriptViewC = Class.forName(SCRIPT_VIEW_PACKAGE_NAME + pageInfo.pageName);
            } catch (ClassNotFoundException e) {
                LogUtils.e("[PageDirector] loadScriptView=>can't not find " + pageInfo.pageName);
                e.printStackTrace();
                // Clearing the view makes doWork report onLoadError.
                mCurPage = null;
                return;
            }

            try {
                // Every script view class needs a public constructor taking a Context and a
                // ViewGroup.
                Constructor constructor = scriptViewC.getConstructor(Context.class, ViewGroup.class);
                // the last page keeps reusing the script view that is already shown
                if (!TextUtils.isEmpty(pageInfo.isLast) &&    Integer.parseInt(pageInfo.isLast) == 1) {
                    if (mCurPage == null) {
                        mCurPage = (BaseScriptView) constructor.newInstance(mContext, mRootView);
                    }
                } else {
                    mCurPage = (BaseScriptView) constructor.newInstance(mContext, mRootView);
                }
                // Media and section info are handed over again, even to a reused view.
                mCurPage.setUcMedia(mkMedia);
                mCurPage.setSectionInfo(mSectionInfo);
            } catch (Exception e) {
                e.printStackTrace();
                mCurPage = null;
            }

        }

        if (mCurPage != null) {
            mCurPage.setPageInfo(pageInfo);
            // Registering here is what lets onStepEnd drive the page forward.
            mCurPage.setStepRuntimeCallback(this);
            mCurPage.init();
        }
    }

    void pauseWork() {
        if (mCurPage != null) {
            mCurPage.pauseWork();
        }
    }

    void resumeWork() {
        if (mCurPage != null) {
            mCurPage.resumeWork();
        }
    }

    void finishWork() {
        if (mCurPage != null) {
            mCurPage.finishWork();
        }
    }

    private void loadStep(int index) {

        // A missing view or an index past the end ends the page instead of throwing.
        if (mCurPage == null || mSteps.size() <= index) {
            jumpOut();
        } else {

            mCurPage.loadStep(mSteps.get(index));
            if (mOnPageRuntimeCallback != null) {
                // Listeners hear the index only after the step has been loaded.
                mOnPageRuntimeCallback.onStepChange(index);
            }
        }

    }

    void nextStep() {
        if (canNextStep()) {
            // Pre-increment keeps mCurStepIndex equal to the loaded step; with 3 steps at index 1
            // it loads step 2, and at index 2 it does nothing.
            loadStep(++mCurStepIndex);
        }
    }

    void previousStep() {
        if (canPreviousStep()) {
            loadStep(--mCurStepIndex);
        }
    }

    boolean canNextStep() {
        // True only below the last index, so with 3 steps it is true at indices 0 and 1.
        if (mCurStepIndex < mSteps.size() - 1) {
            return true;
        }
        return false;
    }

    boolean canPreviousStep() {
        if (mCurStepIndex > 0) {
            return true;
        }
        return false;
    }

    private void jumpOut() {
        if (mOnPageRuntimeCallback != null) {
            mOnPageRuntimeCallback.onPageEnd();
        }
    }

    /////////////////////////////////// Implement  OnStepRuntimeCallback///////////////////////////////////

    @Override
    public void onStepEnd() {
        // Unlike nextStep, finishing the final step ends the page through jumpOut.
        if (canNextStep()) {
            loadStep(++mCurStepIndex);
        } else {
            jumpOut();
        }
    }

    @Override
    public void onAllChosenOrFilledInOneStep() {
        if (mOnPageRuntimeCallback != null) {
            mOnPageRuntimeCallback.onAllChosenOrFilledInOneStep();
        }
    }
}
