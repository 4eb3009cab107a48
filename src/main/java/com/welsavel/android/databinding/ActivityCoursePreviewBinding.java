/*
 * Gives the course preview screen typed access to its preview list and two text views under a
 * LinearLayout root. Both inflate overloads defer to bind, which checks the three ids in order and
 * builds the binding only when all are present. Otherwise bind throws, naming the first missing
 * id. The fields are final and set once, so the binding reflects the tree it was built from.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * View binding for {@code activity_course_preview.xml}.
 * Root is a LinearLayout; bound @+id: RecyclerView rv_preview_list, TextView tv_course_meta,
 * TextView tv_course_title.
 */
public final class ActivityCoursePreviewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvPreviewList;
    @NonNull
    public final TextView tvCourseMeta;
    @NonNull
    public final TextView tvCourseTitle;

    /**
     * Private: instances come only from bind, after each view has been checked for null.
     */
    private ActivityCoursePreviewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvPreviewList,
            @NonNull TextView tvCourseMeta,
            @NonNull TextView tvCourseTitle) {
        this.rootView = rootView;
        this.rvPreviewList = rvPreviewList;
        this.tvCourseMeta = tvCourseMeta;
        this.tvCourseTitle = tvCourseTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoursePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoursePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and the root is added below. With
        // attachToParent true the parent must therefore be non-null.
        View root = inflater.inflate(R.layout.activity_course_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoursePreviewBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out while id still holds that lookup's id. Both TextViews share a
        // type, so the order checked here is the order reported: tv_course_meta before
        // tv_course_title.
        ID_MISSING: {
            id = R.id.rv_preview_list;
            RecyclerView rvPreviewList = ViewBindings.findChildViewById(rootView, id);
            if (rvPreviewList == null) {
                break ID_MISSING;
            }
            id = R.id.tv_course_meta;
            TextView tvCourseMeta = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseMeta == null) {
                break ID_MISSING;
            }
            id = R.id.tv_course_title;
            TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break ID_MISSING;
            }
            // Casting to LinearLayout throws ClassCastException if bind is handed a tree with
            // another root type.
            return new ActivityCoursePreviewBinding((LinearLayout) rootView, rvPreviewList, tvCourseMeta, tvCourseTitle);
        }
        // The message names the id in package:type/entry form, e.g.
        // "com.welsavel.android:id/tv_course_meta".
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
