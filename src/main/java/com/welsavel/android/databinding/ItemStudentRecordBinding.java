/*
 * Wraps the item_student_record layout: a LinearLayout root holding an ImageView, iv_student_head,
 * and four TextViews, tv_book_count, tv_detail, tv_last_record_time and tv_student_name. inflate
 * creates the view tree and passes its root to bind, which resolves all five children by id and
 * stores them in final public fields; getRoot hands back the root.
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

public final class ItemStudentRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStudentHead;

    @NonNull
    public final TextView tvBookCount;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvLastRecordTime;

    @NonNull
    public final TextView tvStudentName;

    private ItemStudentRecordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivStudentHead, @NonNull TextView tvBookCount,
            @NonNull TextView tvDetail, @NonNull TextView tvLastRecordTime,
            @NonNull TextView tvStudentName) {
        this.rootView = rootView;
        this.ivStudentHead = ivStudentHead;
        this.tvBookCount = tvBookCount;
        this.tvDetail = tvDetail;
        this.tvLastRecordTime = tvLastRecordTime;
        this.tvStudentName = tvStudentName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStudentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudentRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; with attachToParent true the root is added to parent here, so
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.item_student_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudentRecordBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups run in order and the first null breaks out with id still holding its id;
        // for example, if tv_detail is absent, iv_student_head and tv_book_count are found, the
        // break skips the last two lookups, and the message names tv_detail.
        missingId: {
            id = R.id.iv_student_head;
            ImageView ivStudentHead = ViewBindings.findChildViewById(rootView, id);
            if (ivStudentHead == null) {
                break missingId;
            }

            id = R.id.tv_book_count;
            TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBookCount == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_last_record_time;
            TextView tvLastRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLastRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_student_name;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            // Reached only after all five views were found, so no field of the binding is null.
            return new ItemStudentRecordBinding((LinearLayout) rootView, ivStudentHead, tvBookCount,
                    tvDetail, tvLastRecordTime, tvStudentName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
