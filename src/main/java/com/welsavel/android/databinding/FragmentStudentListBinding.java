/*
 * Binds R.layout.fragment_student_list: a LinearLayout root with a RelativeLayout, a RecyclerView
 * and a TextView held as fields. inflate inflates the layout and passes it to bind. bind resolves
 * rl_titlebar, rv_my_student and tv_center in that order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

@SuppressWarnings("all")
public final class FragmentStudentListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlTitlebar;

    @NonNull
    public final RecyclerView rvMyStudent;

    @NonNull
    public final TextView tvCenter;

    private FragmentStudentListBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlTitlebar, @NonNull RecyclerView rvMyStudent,
            @NonNull TextView tvCenter) {
        this.rootView = rootView;
        this.rlTitlebar = rlTitlebar;
        this.rvMyStudent = rvMyStudent;
        this.tvCenter = tvCenter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static FragmentStudentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only contributes layout params here; attaching is left to the addView below, so
        // bind receives the layout's root.
        View root = inflater.inflate(R.layout.fragment_student_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudentListBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // Breaking out with id set lets the error name the exact view; if rv_my_student is
            // missing, the message names rv_my_student and tv_center is never looked up.
            id = R.id.rl_titlebar;
            RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitlebar == null) {
                break missingId;
            }

            id = R.id.rv_my_student;
            RecyclerView rvMyStudent = ViewBindings.findChildViewById(rootView, id);
            if (rvMyStudent == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new FragmentStudentListBinding((LinearLayout) rootView, rlTitlebar, rvMyStudent,
                    tvCenter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
