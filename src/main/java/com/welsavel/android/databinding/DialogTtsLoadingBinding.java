/*
 * Binds the dialog_tts_loading layout: a LinearLayout root with a ProgressBar and two TextViews.
 * inflate builds the tree and passes the root to bind, which looks up each id and throws at the
 * first one that is missing, then wraps the three views and the root in public final fields.
 * Nothing is configured here; progress state and text are set by the caller.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTtsLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView tvCancel;
    
    @NonNull
    public final TextView tvMessage;
    
    @NonNull
    public final ProgressBar progressBar;

    /**
     * progressBar comes first in this parameter list but last among the fields; bind passes
     * arguments in parameter order, and the two TextViews could be swapped without a compile
     * error.
     */
    private DialogTtsLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView tvCancel, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTtsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTtsLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; when attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(com.welsavel.android.R.layout.dialog_tts_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTtsLoadingBinding bind(@NonNull View rootView) {
        int id;
        
        // Each lookup reassigns id and checks it at once, so the message names the exact view that
        // failed and later lookups are skipped; a missing progress_bar is reported even if
        // tv_message is missing too.
        id = com.welsavel.android.R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            String missingIdName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
        }
        
        id = com.welsavel.android.R.id.tv_cancel;
        TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) {
            String missingIdName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
        }
        
        id = com.welsavel.android.R.id.tv_message;
        TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) {
            String missingIdName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
        }
        
        // The cast requires the inflated root to be a LinearLayout; another ViewGroup root throws
        // ClassCastException here after all three lookups succeed.
        return new DialogTtsLoadingBinding((LinearLayout) rootView, progressBar, tvCancel, tvMessage);
    }
}
