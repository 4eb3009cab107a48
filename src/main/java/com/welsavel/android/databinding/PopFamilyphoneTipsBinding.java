/*
 * Wraps the pop_familyphone_tips layout, whose LinearLayout root has no child views bound by id,
 * so the binding holds only the root. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsavel.android.R;

public final class PopFamilyphoneTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private PopFamilyphoneTipsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFamilyphoneTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFamilyphoneTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is left to the next step. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.pop_familyphone_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFamilyphoneTipsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PopFamilyphoneTipsBinding((LinearLayout) rootView);
    }
}
