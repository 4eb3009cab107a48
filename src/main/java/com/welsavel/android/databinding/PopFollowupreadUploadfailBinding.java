/*
 * Binds the pop_followupread_uploadfail layout, a LinearLayout root with three TextViews:
 * tvCancle, tvCommit and tvTips. inflate creates the views and passes the root to bind. bind finds
 * each child by id in that order and either returns a fully populated binding or throws naming the
 * first id it could not resolve.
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

public final class PopFollowupreadUploadfailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Matches the R.id.tv_cancle id looked up in bind, not the tv_cancel id used by the other
     * commit and back layouts.
     */
    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvTips;

    private PopFollowupreadUploadfailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCancle, @NonNull TextView tvCommit, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.tvCancle = tvCancle;
        this.tvCommit = tvCommit;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFollowupreadUploadfailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFollowupreadUploadfailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding the view by hand after a detached inflate means bind always gets the inflated
        // root. A null parent with attachToParent true would fail at addView.
        View root = inflater.inflate(R.layout.pop_followupread_uploadfail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFollowupreadUploadfailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The cast to LinearLayout comes last, after all three lookups succeed. A missing child is
        // reported as a NullPointerException with the resource name, while a root of the wrong
        // type surfaces as a ClassCastException instead.
        missingId: {
            id = R.id.tv_cancle;
            TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancle == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            return new PopFollowupreadUploadfailBinding((LinearLayout) rootView, tvCancle, tvCommit,
                    tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
