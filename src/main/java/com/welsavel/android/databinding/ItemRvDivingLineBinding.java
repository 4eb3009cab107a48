/*
 * Wraps the item_rv_diving_line layout, whose root is a RelativeLayout holding a plain View, an
 * ImageView and a TextView. inflate produces the view tree and bind resolves the three children by
 * id into final public fields, failing fast if any is absent.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemRvDivingLineBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View divideLine;

    @NonNull
    public final ImageView itemPlayHere;

    @NonNull
    public final TextView time;

    private ItemRvDivingLineBinding(@NonNull RelativeLayout rootView, @NonNull View divideLine,
            @NonNull ImageView itemPlayHere, @NonNull TextView time) {
        this.rootView = rootView;
        this.divideLine = divideLine;
        this.itemPlayHere = itemPlayHere;
        this.time = time;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvDivingLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvDivingLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from
        // parent without adding the view; attaching, when asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.item_rv_diving_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvDivingLineBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order divide_line, item_play_here, time; the first that returns null
        // breaks out with id still set to it, and the error path turns that id into its resource
        // name for the message.
        missingId: {
            id = R.id.divide_line;
            View divideLine = ViewBindings.findChildViewById(rootView, id);
            if (divideLine == null) {
                break missingId;
            }

            id = R.id.item_play_here;
            ImageView itemPlayHere = ViewBindings.findChildViewById(rootView, id);
            if (itemPlayHere == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Only reached when all three views exist, so every field of the binding is non-null.
            return new ItemRvDivingLineBinding((RelativeLayout) rootView, divideLine, itemPlayHere,
                    time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
