package com.welsavel.android.utils;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

public class TypefaceUtil {

    /**
     * Sets a font weight (100..900, 400 regular, 700 bold) on the text view, keeping its family
     * and italic style. Before Android 9 weights of 600 and more fall back to bold.
     */
    public static void apply(TextView textView, int weight) {
        if (textView == null) return;
        Typeface base = textView.getTypeface() != null ? textView.getTypeface() : Typeface.DEFAULT;
        boolean italic = base.isItalic();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textView.setTypeface(Typeface.create(base, Math.max(1, Math.min(1000, weight)), italic));
        } else {
            int style = (weight >= 600 ? Typeface.BOLD : Typeface.NORMAL) | (italic ? Typeface.ITALIC : 0);
            textView.setTypeface(Typeface.create(base, style));
        }
    }
}
