/*
 * Wraps the item_student_name layout: a LinearLayout root with an ImageView, iv_check, and a
 * TextView, tv_student_name. inflate builds the tree and bind resolves both children by id, so a
 * binding exists only when both views are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemStudentNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvStudentName;

    private ItemStudentNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
            @NonNull TextView tvStudentName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvStudentName = tvStudentName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStudentNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudentNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the root is added below only when
        // attachToParent is true, and parent must be non-null then.
        View root = inflater.inflate(R.layout.item_student_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudentNameBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go iv_check then tv_student_name; a null result breaks out with id set to that
        // view, which the code after the block names in the exception.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tv_student_name;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root passed to bind is not a
            // LinearLayout.
            return new ItemStudentNameBinding((LinearLayout) rootView, ivCheck, tvStudentName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
