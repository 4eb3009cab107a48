/*
 * Binds R.layout.fragment_teacher_home, a LinearLayout root with a RecyclerView and an androidx
 * SwipeRefreshLayout exposed as fields. inflate builds the tree and calls bind. bind looks up
 * rv_teacher_home and then swipe_refresh, and throws a NullPointerException naming the first one
 * missing.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

@SuppressWarnings("all")
public final class FragmentTeacherHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvTeacherHome;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentTeacherHomeBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvTeacherHome, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.rvTeacherHome = rvTeacherHome;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeacherHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind receives the layout root; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_teacher_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeacherHomeBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // If rv_teacher_home is missing, the block exits with id still set to it, so
            // swipe_refresh is not searched and the message names rv_teacher_home.
            id = R.id.rv_teacher_home;
            RecyclerView rvTeacherHome = ViewBindings.findChildViewById(rootView, id);
            if (rvTeacherHome == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            // Declared as SwipeRefreshLayout, so a view with id swipe_refresh of another class
            // throws ClassCastException here rather than reaching the missing-id error.
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            return new FragmentTeacherHomeBinding((LinearLayout) rootView, rvTeacherHome,
                    swipeRefresh);
        }
        // Converts the int id into its package:id/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
