// Stand-in for RxTool's com.vondear.rxtool.view.RxToast (not served here): a short system Toast on
// the main thread, with the context given to RxTool.init.
package com.vondear.rxtool.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;

public class RxToast {
    public static void showToast(final String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(RxTool.getContext(), message, Toast.LENGTH_SHORT).show());
    }
}
