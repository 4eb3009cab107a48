/*
 * Declares a single callback that reports a yes-or-no commit state to whoever implements it.
 */
package com.welsavel.android.ui.common.auth;

public interface TextListener {
    void CanCommit(boolean can);
}
