/*
 * Wraps the item_student_info layout: a LinearLayout root with the TextViews tv_classname,
 * tv_name, tv_phone and tv_status. bind checks that all four exist under the root and builds a
 * holder whose fields are final, and inflate gets there from a LayoutInflater.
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

import com.welsavel.android.R;

public final class ItemStudentInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClassname;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvStatus;

    private ItemStudentInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClassname,
            @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvClassname = tvClassname;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_student_info, parent, false);
        // The inflater is told not to attach so attaching stays under this method's control;
        // addView needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudentInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id before searching, so a break leaves the failing id behind; if
        // tv_name and tv_status were both absent, the break at tv_name means only tv_name is
        // reported.
        missingId: {
            id = R.id.tv_classname;
            TextView tvClassname = ViewBindings.findChildViewById(rootView, id);
            if (tvClassname == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Runs only when the four lookups all returned views.
            return new ItemStudentInfoBinding((LinearLayout) rootView, tvClassname, tvName, tvPhone,
                    tvStatus);
        }
        // getResourceName turns the numeric id into a readable resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
