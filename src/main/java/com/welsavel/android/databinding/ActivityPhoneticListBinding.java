/*
 * Wraps R.layout.activity_phonetic_list the same way ActivityPhoneticLearnBinding wraps its
 * layout. It holds a LinearLayout root with one required RecyclerView, found by bind and kept in
 * final fields. inflate always routes through bind, so both entry points enforce the same check.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * 音标列表
 */

public final class ActivityPhoneticListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyview;

    private ActivityPhoneticListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyview) {
        this.rootView = rootView;
        this.recyview = recyview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneticListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneticListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to the code below so that inflate and bind return the same kind of
        // binding either way. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_phonetic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneticListBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, report its resource name.
        int id;
        // Only R.id.recyview is checked, so a failure here always reports that ID.
        missingId: {
            id = R.id.recyview;
            RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
            if (recyview == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityPhoneticListBinding((LinearLayout) rootView, recyview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
