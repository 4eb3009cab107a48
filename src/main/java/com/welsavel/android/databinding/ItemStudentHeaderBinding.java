/*
 * Wraps the item_student_header layout: a LinearLayout root with four required TextViews,
 * tv_classname, tv_name, tv_phone and tv_status. inflate builds the view tree and bind finds the
 * four views by id, storing them with the root in final fields; callers read the fields directly
 * and use getRoot for the root.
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

public final class ItemStudentHeaderBinding implements ViewBinding {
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

    private ItemStudentHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvClassname, @NonNull TextView tvName, @NonNull TextView tvPhone,
            @NonNull TextView tvStatus) {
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
    public static ItemStudentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no container supplies layout params for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build the root's layout params for
        // parent; adding it is left to the check below.
        View root = inflater.inflate(R.layout.item_student_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudentHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in a fixed order, and any null breaks out of this block with id set
        // to the failing lookup; for example, if only tv_phone is absent, tv_classname and tv_name
        // are found and the message names tv_phone.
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

            // Every field passed here is non-null; a root of a type other than LinearLayout makes
            // the cast throw ClassCastException.
            return new ItemStudentHeaderBinding((LinearLayout) rootView, tvClassname, tvName,
                    tvPhone, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
