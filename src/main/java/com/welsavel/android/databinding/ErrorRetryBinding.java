/*
 * Binds the error_retry layout, whose root is a LinearLayout with no child views exposed. inflate
 * builds the tree and passes it to bind, which does no lookups and only checks and casts the root,
 * so getRoot is the only way to reach the views.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ErrorRetryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ErrorRetryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorRetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorRetryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params; with attachToParent true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(com.welsavel.android.R.layout.error_retry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorRetryBinding bind(@NonNull View rootView) {
        // A null root throws here with the message rootView; a non-null root that is not a
        // LinearLayout fails at the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ErrorRetryBinding((LinearLayout) rootView);
    }
}
