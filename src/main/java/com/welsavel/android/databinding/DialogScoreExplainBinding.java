/*
 * Binds the dialog_score_explain layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up two TextViews by id and stores them, with the
 * LinearLayout root, in public final fields. Callers keep the binding, read views through those
 * fields, and pass getRoot to whatever displays the dialog.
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

public final class DialogScoreExplainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView tvIKnow;
    
    @NonNull
    public final TextView tvScoreExplain;

    private DialogScoreExplainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIKnow,
            @NonNull TextView tvScoreExplain) {
        this.rootView = rootView;
        this.tvIKnow = tvIKnow;
        this.tvScoreExplain = tvScoreExplain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScoreExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScoreExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater build the root's layout params
        // from the parent, and leaves attaching to the step below; when attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(com.welsavel.android.R.layout.dialog_score_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScoreExplainBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block skips the return and falls to the throw, with id still
        // holding the id that failed, so the message names the first missing view in lookup order;
        // if both views are absent, tv_i_know is reported.
        missingId: {
            id = com.welsavel.android.R.id.tv_i_know;
            TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvIKnow == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.tv_score_explain;
            TextView tvScoreExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreExplain == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other ViewGroup root
            // makes this line throw ClassCastException even when both children were found.
            return new DialogScoreExplainBinding((LinearLayout) rootView, tvIKnow, tvScoreExplain);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
