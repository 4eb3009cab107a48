/*
 * Gives the course study record screen typed access to a back image, a list, and time and title
 * text under a LinearLayout root. The inflate overloads build the tree and pass it to bind. bind
 * checks four ids in order and either builds the binding from all of them or throws for the first
 * one missing. Each field is final and refers into the root's tree.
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

import com.welsavel.android.R;

/**
 * View binding for {@code activity_course_study_record.xml}.
 * Root is a LinearLayout; bound @+id: img_back_black, recycler_view, tv_time, tv_title.
 */
public final class ActivityCourseStudyRecordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBackBlack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments arrive in bind's lookup order. tvTime and tvTitle share a type, so swapping them
     * would compile and silently mislabel the views.
     */
    private ActivityCourseStudyRecordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgBackBlack,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBackBlack = imgBackBlack;
        this.recyclerView = recyclerView;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true the parent must
        // therefore be non-null.
        View root = inflater.inflate(R.layout.activity_course_study_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseStudyRecordBinding bind(@NonNull View rootView) {
        // Kept outside the block so the failing id is still known after a break.
        int id;
        ID_MISSING: {
            id = R.id.img_back_black;
            // The generic lookup result is narrowed to ImageView here. A view with this id but
            // another type therefore throws ClassCastException instead of breaking out.
            ImageView imgBackBlack = ViewBindings.findChildViewById(rootView, id);
            if (imgBackBlack == null) {
                break ID_MISSING;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break ID_MISSING;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break ID_MISSING;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break ID_MISSING;
            }
            return new ActivityCourseStudyRecordBinding((LinearLayout) rootView, imgBackBlack, recyclerView, tvTime, tvTitle);
        }
        // Reached only through a break. getResourceName turns the failing id into its full name,
        // so a missing time view is reported by its tv_time entry.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
