/*
 * Binds R.layout.fragment_school, whose only bound view is its LinearLayout root. Unlike the other
 * bindings here, bind looks up no children and only checks the root for null before casting it.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsavel.android.R;

@SuppressWarnings("all")
public final class FragmentSchoolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentSchoolBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchoolBinding bind(@NonNull View rootView) {
        // An explicit check gives a NullPointerException with the message "rootView"; with no
        // children to find, this is the only check bind makes.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout throws ClassCastException.
        return new FragmentSchoolBinding((LinearLayout) rootView);
    }
}
