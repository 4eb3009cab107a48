/*
 * Binds the dialog_student_list layout, a LinearLayout root with eleven required child views: four
 * LinearLayouts and seven TextViews. inflate builds the tree and delegates to bind, which resolves
 * every id once and stores the results in public final fields, so later code reads views without
 * repeated lookups. A binding is either complete or bind throws; nothing in it changes after
 * construction.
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

public final class DialogStudentListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Declared as TextView, so the view with id btn_dialog_close must be a TextView or a subclass;
     * the generic lookup result is cast to this type at assignment in bind.
     */
    @NonNull
    public final TextView btnDialogClose;
    
    /**
     * Typed as LinearLayout, so callers can add or remove children through ViewGroup methods on
     * this field without casting.
     */
    @NonNull
    public final LinearLayout containerComplete;
    
    @NonNull
    public final LinearLayout containerUncomplete;
    
    @NonNull
    public final LinearLayout layoutSectionComplete;
    
    @NonNull
    public final LinearLayout layoutSectionUncomplete;
    
    /**
     * This and the other TextView fields are set only by the constructor; the binding itself never
     * writes text into them.
     */
    @NonNull
    public final TextView tvDialogSummary;
    
    @NonNull
    public final TextView tvDialogTitle;
    
    @NonNull
    public final TextView tvSectionComplete;
    
    @NonNull
    public final TextView tvSectionCompleteCount;
    
    @NonNull
    public final TextView tvSectionUncomplete;
    
    @NonNull
    public final TextView tvSectionUncompleteCount;

    /**
     * bind calls this constructor with positional arguments in this exact order; many parameters
     * share a type, so reordering one side without the other would compile and silently swap
     * views, for example tvSectionComplete and tvSectionCompleteCount.
     */
    private DialogStudentListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnDialogClose, @NonNull LinearLayout containerComplete,
            @NonNull LinearLayout containerUncomplete,
            @NonNull LinearLayout layoutSectionComplete, @NonNull LinearLayout layoutSectionUncomplete,
            @NonNull TextView tvDialogSummary, @NonNull TextView tvDialogTitle,
            @NonNull TextView tvSectionComplete, @NonNull TextView tvSectionCompleteCount,
            @NonNull TextView tvSectionUncomplete, @NonNull TextView tvSectionUncompleteCount) {
        this.rootView = rootView;
        this.btnDialogClose = btnDialogClose;
        this.containerComplete = containerComplete;
        this.containerUncomplete = containerUncomplete;
        this.layoutSectionComplete = layoutSectionComplete;
        this.layoutSectionUncomplete = layoutSectionUncomplete;
        this.tvDialogSummary = tvDialogSummary;
        this.tvDialogTitle = tvDialogTitle;
        this.tvSectionComplete = tvSectionComplete;
        this.tvSectionCompleteCount = tvSectionCompleteCount;
        this.tvSectionUncomplete = tvSectionUncomplete;
        this.tvSectionUncompleteCount = tvSectionUncompleteCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout instance that bind received, not a copy or a new lookup.
        return rootView;
    }

    @NonNull
    public static DialogStudentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStudentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; when attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(com.welsavel.android.R.layout.dialog_student_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStudentListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the shared throw below, leaving id set to
        // the id just tried. Lookups run in alphabetical order of id name, so if
        // container_complete and tv_dialog_title are both missing, the message names
        // container_complete.
        missingId: {
            id = com.welsavel.android.R.id.btn_dialog_close;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup, which sends control to the missing-id
            // path on this first lookup.
            TextView btnDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogClose == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.container_complete;
            // If a view with this id exists but is not a LinearLayout, the assignment throws
            // ClassCastException rather than taking the missing-id path.
            LinearLayout containerComplete = ViewBindings.findChildViewById(rootView, id);
            if (containerComplete == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.container_uncomplete;
            LinearLayout containerUncomplete = ViewBindings.findChildViewById(rootView, id);
            if (containerUncomplete == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.layout_section_complete;
            LinearLayout layoutSectionComplete = ViewBindings.findChildViewById(rootView, id);
            if (layoutSectionComplete == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.layout_section_uncomplete;
            LinearLayout layoutSectionUncomplete = ViewBindings.findChildViewById(rootView, id);
            if (layoutSectionUncomplete == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.tv_dialog_summary;
            TextView tvDialogSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogSummary == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.tv_section_complete;
            TextView tvSectionComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionComplete == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.tv_section_complete_count;
            TextView tvSectionCompleteCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionCompleteCount == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.tv_section_uncomplete;
            TextView tvSectionUncomplete = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionUncomplete == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.tv_section_uncomplete_count;
            TextView tvSectionUncompleteCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionUncompleteCount == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast then requires the root
            // itself to be a LinearLayout.
            return new DialogStudentListBinding((LinearLayout) rootView, btnDialogClose,
                    containerComplete, containerUncomplete, layoutSectionComplete, layoutSectionUncomplete,
                    tvDialogSummary, tvDialogTitle, tvSectionComplete, tvSectionCompleteCount,
                    tvSectionUncomplete, tvSectionUncompleteCount);
        }
        // getResourceName turns the int id into its package:type/entry form, for example
        // com.welsavel.android:id/tv_dialog_title, so the message names the layout id instead of a
        // raw number.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
