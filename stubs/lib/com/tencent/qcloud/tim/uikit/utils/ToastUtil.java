// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.utils.ToastUtil (not served here): a short
// toast on the main thread with the application context.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    public static void toastShortMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Context app = (Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null);
                    if (app != null) Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
                } catch (ReflectiveOperationException ignored) {
                }
            }
        });
    }
}
