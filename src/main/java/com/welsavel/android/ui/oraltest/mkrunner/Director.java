/*
 * Keeps, in one process-wide instance, the exam client with its root path, the result store and a
 * lazily created Submitter. submit reads the current result from the store and hands it to the
 * Submitter along with the section type, paper type, mode and callbacks, so setResultStorage must
 * be called before submit. release releases the client and drops the instance, so the next
 * getInstance builds a fresh one with nothing registered.
 */
package com.welsavel.android.ui.oraltest.mkrunner;

import android.content.Context;

import com.welsavel.android.ui.oraltest.mkrunner.mkresult.ResultStore;
import com.welsavel.android.ui.oraltest.mkrunner.protocol.IExamClient;
import com.welsavel.android.ui.oraltest.mkrunner.submit.Submitter;
import com.welsavel.android.ui.oraltest.xml.model.SectionType;

public class Director {

    private static Director mDirector;
    private static final Object lock = new Object();

    private String mRootPath;
    private IExamClient mExamClient;
    private ResultStore mResultStore;
    private Submitter mSubmitter;

    /**
     * Creation happens under lock, so concurrent first calls get the same instance.
     */
    public static Director getInstance() {
        synchronized (lock) {
            if(mDirector == null) {
                mDirector = new Director();
            }
        }
        return mDirector;
    }

    public static void release() {
        if(mDirector != null) {
            mDirector.unRegisterClient();
            mDirector = null;
        }
    }

    void registerClient(String root, IExamClient client) {
        this.mRootPath = root;
        this.mExamClient = client;
    }

    public IExamClient getExamClient() {
        return mExamClient;
    }

    private void unRegisterClient() {
        if(mExamClient != null) {
            mExamClient.release();
            mExamClient = null;
        }
    }

    public void setResultStorage(ResultStore storage) {
        this.mResultStore = storage;
    }

    public ResultStore getResultStore() {
        return mResultStore;
    }

    void submit(Context context, SectionType sectionType, int paperType, int paperMode, Submitter.OnSubmitCallback submitCallback) {
        // Same as the six-argument form, with no upload-done callback.
        this.submit(context, sectionType, paperType, paperMode, submitCallback, null);
    }

    void submit(Context context, SectionType sectionType, int paperType, int paperMode, Submitter.OnSubmitCallback submitCallback, Submitter.OnUploadDoneCallback onUploadDoneCallback) {
        // One Submitter is created on the first submit and reused for later ones until release
        // discards this instance.
        if(mSubmitter == null) {
            mSubmitter = new Submitter();
        }
        mSubmitter.submit(context, sectionType, getResultStore().getResult(), submitCallback, paperType, paperMode, onUploadDoneCallback);
    }

    public String getRootPath() {
        return mRootPath;
    }
}
