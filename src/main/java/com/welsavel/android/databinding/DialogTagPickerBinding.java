/*
 * Binds the dialog_tag_picker layout: a LinearLayout root holding a RecyclerView, an ImageView and
 * a TextView. inflate builds the tree and passes the root to bind, which resolves each id and
 * throws as soon as one is missing. The finished binding exposes the three views as public final
 * fields plus the root through getRoot.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTagPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * The binding sets no adapter or layout manager on this RecyclerView; the caller must supply
     * them before any items can be shown.
     */
    @NonNull
    public final RecyclerView rvTags;
    
    @NonNull
    public final ImageView btnClose;
    
    @NonNull
    public final TextView tvDialogTitle;

    /**
     * Parameter order is btnClose, rvTags, tvDialogTitle, which differs from the field declaration
     * order; bind passes its arguments in parameter order, so the two must change together.
     */
    private DialogTagPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
            @NonNull RecyclerView rvTags, @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.rvTags = rvTags;
        this.btnClose = btnClose;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTagPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTagPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params; with attachToParent true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(com.welsavel.android.R.layout.dialog_tag_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTagPickerBinding bind(@NonNull View rootView) {
        int id;
        
        // Each lookup reassigns id and checks its result at once; the throw reads id, so the
        // message names exactly the view that failed, and lookups after it never run.
        id = com.welsavel.android.R.id.btn_close;
        ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
            String missingIdName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
        }
        
        id = com.welsavel.android.R.id.rv_tags;
        RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
        if (rvTags == null) {
            String missingIdName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
        }
        
        id = com.welsavel.android.R.id.tv_dialog_title;
        TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvDialogTitle == null) {
            String missingIdName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
        }
        
        // All three children were found by this point; the cast still requires the root to be a
        // LinearLayout.
        return new DialogTagPickerBinding((LinearLayout) rootView, btnClose, rvTags, tvDialogTitle);
    }
}
