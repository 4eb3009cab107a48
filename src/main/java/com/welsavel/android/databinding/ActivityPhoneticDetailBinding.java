/*
 * Binds the phonetic course detail layout to typed view references. inflate expands
 * R.layout.activity_phonetic_detail and passes the root to bind. bind resolves eight child views
 * by ID and hands them, with the RelativeLayout root, to the private constructor. Callers reach
 * the views only through the public final fields and getRoot, and none of them change after
 * construction. bind fails fast, so a layout missing any of the eight IDs produces no binding at
 * all.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * 音标课程详情
 */

public final class ActivityPhoneticDetailBinding implements ViewBinding {
    /**
     * Top view of the inflated layout; it stays private and is exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView btnCommit;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llReport;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView recyview;

    @NonNull
    public final TextView titleIv;

    /**
     * Private, so every instance comes from bind, which has already checked that none of these
     * views is null.
     */
    private ActivityPhoneticDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
            @NonNull TextView btnCommit, @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llReport, @NonNull LinearLayout llTop, @NonNull RecyclerView recyview,
            @NonNull TextView titleIv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.btnCommit = btnCommit;
        this.llBack = llBack;
        this.llBottom = llBottom;
        this.llReport = llReport;
        this.llTop = llTop;
        this.recyview = recyview;
        this.titleIv = titleIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is left detached and gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent is still passed so that the root's
        // layout params are built for that container, and attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_phonetic_detail, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must be non-null; otherwise this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneticDetailBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, report its resource name.
        int id;
        // id is set before each lookup, so a break leaves it holding the ID that just failed. If
        // both backIv and btn_commit are absent, only backIv is reported, because lookups stop at
        // the first gap.
        missingId: {
            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.btn_commit;
            TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_report;
            LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
            if (llReport == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.recyview;
            RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
            if (recyview == null) {
                break missingId;
            }

            id = R.id.titleIv;
            TextView titleIv = ViewBindings.findChildViewById(rootView, id);
            if (titleIv == null) {
                break missingId;
            }

            // Requires the passed view to be a RelativeLayout. Any other root throws
            // ClassCastException here, even though every child was already found.
            return new ActivityPhoneticDetailBinding((RelativeLayout) rootView, backIv, btnCommit, llBack, llBottom,
                    llReport, llTop, recyview, titleIv);
        }
        // Reached only through a break. getResourceName turns the int ID into a readable name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
