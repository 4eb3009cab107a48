/*
 * Binds the phonetic report detail layout. inflate expands
 * R.layout.activity_phonetic_report_detail, and bind resolves fourteen child views by ID, in field
 * order, before building the binding through the private constructor. Unlike the other fields,
 * llBg is never searched for: it is the root view itself, cast to RelativeLayout, so llBg and
 * getRoot() return the same object. The first missing ID stops binding with a NullPointerException
 * that names that ID.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityPhoneticReportDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView img4;

    @NonNull
    public final ImageView img5;

    @NonNull
    public final ImageView imgLevel;

    @NonNull
    public final ImageView imgReportBg;

    /**
     * Holds the same RelativeLayout as rootView; bind sets it from the root rather than by an ID
     * lookup.
     */
    @NonNull
    public final RelativeLayout llBg;

    @NonNull
    public final RecyclerView recyview;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTips;

    /**
     * Typed only as View, so it may be any widget carrying R.id.view; subclass methods need a
     * cast.
     */
    @NonNull
    public final View view;

    /**
     * Parameter order must match the call at the end of bind, since many of these arguments share
     * a type and a swap would still compile.
     */
    private ActivityPhoneticReportDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
            @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
            @NonNull ImageView imgLevel, @NonNull ImageView imgReportBg, @NonNull RelativeLayout llBg,
            @NonNull RecyclerView recyview, @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTop,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvScore, @NonNull TextView tvTips,
            @NonNull View view) {
        this.rootView = rootView;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.imgLevel = imgLevel;
        this.imgReportBg = imgReportBg;
        this.llBg = llBg;
        this.recyview = recyview;
        this.rlBottom = rlBottom;
        this.rlTop = rlTop;
        this.scrollView = scrollView;
        this.tvScore = tvScore;
        this.tvTips = tvTips;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneticReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneticReportDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent, if given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_phonetic_report_detail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneticReportDetailBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, report its resource name.
        int id;
        // Each lookup first stores its ID in id, so a break reports exactly the view that failed.
        // If img3 and tv_score are both missing, img1 and img2 are found, the break comes at img3,
        // and tv_score is never checked.
        missingId: {
            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img4;
            ImageView img4 = ViewBindings.findChildViewById(rootView, id);
            if (img4 == null) {
                break missingId;
            }

            id = R.id.img5;
            ImageView img5 = ViewBindings.findChildViewById(rootView, id);
            if (img5 == null) {
                break missingId;
            }

            id = R.id.img_level;
            ImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
            if (imgLevel == null) {
                break missingId;
            }

            id = R.id.img_report_bg;
            ImageView imgReportBg = ViewBindings.findChildViewById(rootView, id);
            if (imgReportBg == null) {
                break missingId;
            }

            // No lookup and no null check. The root itself is cast here, so a non-RelativeLayout
            // root throws ClassCastException before recyview and the later lookups run.
            RelativeLayout llBg = (RelativeLayout) rootView;

            id = R.id.recyview;
            RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
            if (recyview == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // This cast repeats the one made for llBg, so it cannot fail once that one has
            // succeeded.
            return new ActivityPhoneticReportDetailBinding((RelativeLayout) rootView, img1, img2, img3, img4, img5,
                    imgLevel, imgReportBg, llBg, recyview, rlBottom, rlTop, scrollView, tvScore, tvTips, view);
        }
        // Reached only through a break. The readable resource name of the failed ID goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
