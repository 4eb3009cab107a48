/*
 * Declares a prepare step that takes a callback string and an optional extra string.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.api;

public interface API_Prepare {
    void prepare(String callback);

    void prepare(String callback, String extra);
}
