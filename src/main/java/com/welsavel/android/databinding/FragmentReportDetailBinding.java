/*
 * Binds R.layout.fragment_report_detail, whose LinearLayout root contains a LinearLayout, a
 * RelativeLayout and a TextView, each kept as a final field. inflate builds the view tree and
 * passes it to bind. bind searches for ll_voice, rl_bottom and tv_content in that order and throws
 * a NullPointerException naming the first one absent, so no field of a returned binding is null.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

@SuppressWarnings("all")
public final class FragmentReportDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llVoice;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TextView tvContent;

    private FragmentReportDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llVoice, @NonNull RelativeLayout rlBottom,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.llVoice = llVoice;
        this.rlBottom = rlBottom;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root, which bind expects; attaching,
        // when asked, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_report_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportDetailBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // findChildViewById is generic and the local's declared type fixes the result type, so
            // a view with this id but a different class throws ClassCastException here rather than
            // reaching the missing-id error.
            id = R.id.ll_voice;
            LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
            if (llVoice == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout top element.
            return new FragmentReportDetailBinding((LinearLayout) rootView, llVoice, rlBottom,
                    tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
