/*
 * Wraps the item_study_complete_detail layout: a LinearLayout root with five required TextViews,
 * tv_complete, tv_rate, tv_send_message, tv_student_name and tv_time. inflate builds the tree and
 * bind finds each view by id, keeping them with the root in final fields, so an instance only ever
 * holds a complete set of views.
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

public final class ItemStudyCompleteDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvSendMessage;

    @NonNull
    public final TextView tvStudentName;

    @NonNull
    public final TextView tvTime;

    private ItemStudyCompleteDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvComplete, @NonNull TextView tvRate,
            @NonNull TextView tvSendMessage, @NonNull TextView tvStudentName,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvComplete = tvComplete;
        this.tvRate = tvRate;
        this.tvSendMessage = tvSendMessage;
        this.tvStudentName = tvStudentName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStudyCompleteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached root that no parent has supplied layout params for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudyCompleteDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets layout params be built for it even when the root is not attached;
        // addView below runs only for attachToParent true and needs parent non-null.
        View root = inflater.inflate(R.layout.item_study_complete_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudyCompleteDetailBinding bind(@NonNull View rootView) {
        int id;
        // The lookups stop at the first missing view: id is set before each search, so the break
        // carries that id out, and for a layout lacking tv_send_message the message names it while
        // tv_student_name and tv_time are never searched.
        missingId: {
            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tv_send_message;
            TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvSendMessage == null) {
                break missingId;
            }

            id = R.id.tv_student_name;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // All five views exist by this point; a root that is not a LinearLayout makes the cast
            // throw ClassCastException.
            return new ItemStudyCompleteDetailBinding((LinearLayout) rootView, tvComplete, tvRate,
                    tvSendMessage, tvStudentName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
