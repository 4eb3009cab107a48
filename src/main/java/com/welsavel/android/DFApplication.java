package com.welsavel.android;

import android.content.Context;

import com.welsavel.android.common.GlobalVariable;
import com.liulishuo.filedownloader.FileDownloader;

import me.hz.framework.base.BaseApplication;
import me.hz.framework.base.BaseData;

/**
 * The application: keeps static handles to itself for code without a Context, and sets up the
 * downloader that album downloads use.
 */
public class DFApplication extends BaseApplication {

    /**
     * Set in onCreate; typed as this class so Kotlin callers can reach it as DFApplication.app.
     */
    public static DFApplication app;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        mContext = getApplicationContext();
        FileDownloader.setup(this);
        knick();
    }

    @Override
    public BaseData getBaseData() {
        return GlobalVariable.getInstance();
    }

    /**
     * No crash-report id is configured; crashes go to CrashHandler instead.
     */
    @Override
    protected String getBuglyId() {
        return "";
    }

    /**
     * Creates the global data holder ahead of first use.
     */
    @Override
    public void knick() {
        getBaseData();
    }
}
