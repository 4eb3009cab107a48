package com.welsavel.android.utils;

import android.content.Context;

import com.welsavel.android.greendao.DaoMaster;
import com.welsavel.android.greendao.DaoSession;
import com.welsavel.android.greendao.SQLiteOpenHelper;

/**
 * Opens the app's greenDAO database ("recluse-db", the one the home screens open at start).
 */
public class GreenDaoHelper {

    private static final String DB_NAME = "recluse-db";
    private DaoSession daoSession;
    private final Context context;

    public GreenDaoHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Returns this helper's session, opening the database on first use. */
    public synchronized DaoSession initDao() {
        if (daoSession == null) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
