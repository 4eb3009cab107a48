/*
 * Wraps the item_schoolshare_tag layout, a LinearLayout root with one required TextView,
 * tv_content. inflate builds the tree and bind resolves that view, throwing if it is missing.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemSchoolshareTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    private ItemSchoolshareTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSchoolshareTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the result anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSchoolshareTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here so that attaching happens only through the explicit addView
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_schoolshare_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSchoolshareTagBinding bind(@NonNull View rootView) {
        TextView tvContent;
        int id = R.id.tv_content;
        // The single lookup needs no labelled block; on null the id is converted to its resource
        // name so the NullPointerException names tv_content.
        tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Only reached with tvContent non-null; a root that is not a LinearLayout fails this cast.
        return new ItemSchoolshareTagBinding((LinearLayout) rootView, tvContent);
    }
}
