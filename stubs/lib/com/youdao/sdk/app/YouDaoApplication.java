// Stand-in for the Youdao SDK's com.youdao.sdk.app.YouDaoApplication (not served here): keeps the
// context and app key given to init; the stand-in services need no key.
package com.youdao.sdk.app;

import android.content.Context;

import java.io.File;

public class YouDaoApplication {
    private static Context context;
    private static String appKey;

    public static void init(Context ctx, String key) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appKey = key;
    }

    /** The context given to init, else the running application's. */
    public static Context getApplicationContext() {
        if (context != null) return context;
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Where the stand-in writes its speech files. */
    public static File cacheDir() {
        Context c = getApplicationContext();
        File dir = new File(c != null ? c.getCacheDir() : new File(System.getProperty("java.io.tmpdir")), "youdao");
        dir.mkdirs();
        return dir;
    }
}
