/*
 * Binds R.layout.activity_pictran to fifteen typed child views plus its RelativeLayout root.
 * inflate expands the layout and defers to bind. bind checks each ID in field order, from ed_tran
 * through tv_tran, and constructs the binding only when all fifteen are found. The fields are
 * public and final, so code using the binding reads views directly, and getRoot returns the root
 * for display or attachment. A layout that lacks any of these IDs, or whose root is not a
 * RelativeLayout, yields an exception instead of a binding.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityPictranBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only editable field; all text fields after it are typed as plain TextView.
     */
    @NonNull
    public final EditText edTran;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgExchange;

    @NonNull
    public final ImageView imgPlayvoice;

    @NonNull
    public final LinearLayout llCareamTran;

    @NonNull
    public final LinearLayout llQuery;

    @NonNull
    public final LinearLayout llTranResult;

    @NonNull
    public final RelativeLayout rlTran;

    @NonNull
    public final TextView tvBottomTip;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvQuery;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTo;

    @NonNull
    public final TextView tvTran;

    /**
     * Private, so instances come only from bind. The argument order must match bind's call,
     * because many arguments share the TextView type and a swap would compile silently.
     */
    private ActivityPictranBinding(@NonNull RelativeLayout rootView, @NonNull EditText edTran,
            @NonNull ImageView imgClose, @NonNull ImageView imgExchange, @NonNull ImageView imgPlayvoice,
            @NonNull LinearLayout llCareamTran, @NonNull LinearLayout llQuery, @NonNull LinearLayout llTranResult,
            @NonNull RelativeLayout rlTran, @NonNull TextView tvBottomTip, @NonNull TextView tvFrom,
            @NonNull TextView tvQuery, @NonNull TextView tvResult, @NonNull TextView tvTips, @NonNull TextView tvTo,
            @NonNull TextView tvTran) {
        this.rootView = rootView;
        this.edTran = edTran;
        this.imgClose = imgClose;
        this.imgExchange = imgExchange;
        this.imgPlayvoice = imgPlayvoice;
        this.llCareamTran = llCareamTran;
        this.llQuery = llQuery;
        this.llTranResult = llTranResult;
        this.rlTran = rlTran;
        this.tvBottomTip = tvBottomTip;
        this.tvFrom = tvFrom;
        this.tvQuery = tvQuery;
        this.tvResult = tvResult;
        this.tvTips = tvTips;
        this.tvTo = tvTo;
        this.tvTran = tvTran;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPictranBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no container-specific
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictranBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always false for the inflater. The parent only supplies layout params,
        // and attachment happens in the step below.
        View root = inflater.inflate(R.layout.activity_pictran, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPictranBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, report its resource name.
        int id;
        // id tracks the lookup in progress, so the failing ID is the one still stored when a break
        // exits the block. For example, if ed_tran and img_close are found but img_exchange is
        // absent, id holds R.id.img_exchange and the later IDs are never checked.
        missingId: {
            id = R.id.ed_tran;
            EditText edTran = ViewBindings.findChildViewById(rootView, id);
            if (edTran == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_exchange;
            ImageView imgExchange = ViewBindings.findChildViewById(rootView, id);
            if (imgExchange == null) {
                break missingId;
            }

            id = R.id.img_playvoice;
            ImageView imgPlayvoice = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayvoice == null) {
                break missingId;
            }

            id = R.id.ll_caream_tran;
            LinearLayout llCareamTran = ViewBindings.findChildViewById(rootView, id);
            if (llCareamTran == null) {
                break missingId;
            }

            id = R.id.ll_query;
            LinearLayout llQuery = ViewBindings.findChildViewById(rootView, id);
            if (llQuery == null) {
                break missingId;
            }

            id = R.id.ll_tran_result;
            LinearLayout llTranResult = ViewBindings.findChildViewById(rootView, id);
            if (llTranResult == null) {
                break missingId;
            }

            id = R.id.rl_tran;
            RelativeLayout rlTran = ViewBindings.findChildViewById(rootView, id);
            if (rlTran == null) {
                break missingId;
            }

            id = R.id.tv_bottom_tip;
            TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTip == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tv_query;
            TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
            if (tvQuery == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_to;
            TextView tvTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTo == null) {
                break missingId;
            }

            id = R.id.tv_tran;
            TextView tvTran = ViewBindings.findChildViewById(rootView, id);
            if (tvTran == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The cast still throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ActivityPictranBinding((RelativeLayout) rootView, edTran, imgClose, imgExchange, imgPlayvoice,
                    llCareamTran, llQuery, llTranResult, rlTran, tvBottomTip, tvFrom, tvQuery, tvResult, tvTips, tvTo,
                    tvTran);
        }
        // Runs only after a break. getResourceName turns the stored int ID into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
