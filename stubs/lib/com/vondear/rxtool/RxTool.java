// Stand-in for RxTool's com.vondear.rxtool.RxTool (not served here): keeps the application context
// for the other Rx* tools.
package com.vondear.rxtool;

import android.content.Context;

public class RxTool {
    private static Context context;

    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    public static Context getContext() {
        if (context == null) throw new NullPointerException("RxTool.init(context) was not called");
        return context;
    }
}
