/*
 * Wraps the item_ry_word layout, a RelativeLayout root with a single required TextView. inflate
 * creates the tree and bind looks up that TextView, so a binding exists only when the view was
 * found.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemRyWordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemRvTvWord;

    private ItemRyWordBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemRvTvWord) {
        this.rootView = rootView;
        this.itemRvTvWord = itemRvTvWord;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRyWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRyWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; the root is added to parent below only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ry_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRyWordBinding bind(@NonNull View rootView) {
        TextView itemRvTvWord;
        int id = R.id.item_rv_tv_word;
        itemRvTvWord = ViewBindings.findChildViewById(rootView, id);
        // With a single lookup there is no labelled block; a null result is reported directly,
        // using the resource name of item_rv_tv_word in the NullPointerException message.
        if (itemRvTvWord == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemRyWordBinding((RelativeLayout) rootView, itemRvTvWord);
    }
}
