/*
 * Creates bindings for the activity_no_task layout. Both inflate overloads inflate the layout and
 * pass its root to bind, which wraps that root in a new instance; getRoot then returns it.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the root LinearLayout of activity_no_task. No child views are required.
 */
public final class ActivityNoTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityNoTaskBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the inflater creates no layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view by hand means the returned view is the layout's
        // own root, not the parent. The cast in bind relies on that.
        View root = inflater.inflate(com.welsavel.android.R.layout.activity_no_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoTaskBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the given view is not a LinearLayout.
        return new ActivityNoTaskBinding((LinearLayout) rootView);
    }
}
