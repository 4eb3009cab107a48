/*
 * Binds R.layout.fragment_task_uncomplete, a RelativeLayout root holding one RecyclerView. It
 * exposes the root twice, privately as rootView through getRoot and publicly as the field root,
 * and both refer to the same object. bind finds home_student_task_lv by id or throws a
 * NullPointerException naming it.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

@SuppressWarnings("all")
public final class FragmentTaskUncompleteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView homeStudentTaskLv;

    /**
     * Set in bind from the same cast of rootView, so root == getRoot() for every binding.
     */
    @NonNull
    public final RelativeLayout root;

    private FragmentTaskUncompleteBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView homeStudentTaskLv, @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.homeStudentTaskLv = homeStudentTaskLv;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskUncompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskUncompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root; attaching is done below only when
        // asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_task_uncomplete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskUncompleteBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            id = R.id.home_student_task_lv;
            RecyclerView homeStudentTaskLv = ViewBindings.findChildViewById(rootView, id);
            if (homeStudentTaskLv == null) {
                break missingId;
            }

            // No lookup is needed for root, since it is the passed-in view itself; the cast throws
            // ClassCastException for any root that is not a RelativeLayout.
            RelativeLayout root = (RelativeLayout) rootView;

            return new FragmentTaskUncompleteBinding((RelativeLayout) rootView, homeStudentTaskLv,
                    root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
