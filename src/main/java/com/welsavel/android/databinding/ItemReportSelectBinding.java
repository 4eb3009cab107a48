/*
 * Wraps the item_report_select layout: inflate builds the view tree and passes its root to bind,
 * which finds the three required TextViews by id and stores them with the root in final fields.
 * Callers get the root from getRoot and the children from the public fields.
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

public final class ItemReportSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvReportNo;

    @NonNull
    public final TextView tvReportScore;

    @NonNull
    public final TextView tvReportTime;

    private ItemReportSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReportNo,
            @NonNull TextView tvReportScore, @NonNull TextView tvReportTime) {
        this.rootView = rootView;
        this.tvReportNo = tvReportNo;
        this.tvReportScore = tvReportScore;
        this.tvReportTime = tvReportTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; when attachToParent is true it is added
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_report_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportSelectBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to one shared error path, and id holds the id just tried, so
        // the exception names the first missing view in the order tv_report_no, tv_report_score,
        // tv_report_time.
        missingId: {
            id = R.id.tv_report_no;
            TextView tvReportNo = ViewBindings.findChildViewById(rootView, id);
            if (tvReportNo == null) {
                break missingId;
            }

            id = R.id.tv_report_score;
            TextView tvReportScore = ViewBindings.findChildViewById(rootView, id);
            if (tvReportScore == null) {
                break missingId;
            }

            id = R.id.tv_report_time;
            TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReportTime == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast fails with ClassCastException
            // if the root is not a LinearLayout.
            return new ItemReportSelectBinding((LinearLayout) rootView, tvReportNo, tvReportScore,
                    tvReportTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
