/*
 * Binds the pop_font_size layout, a LinearLayout root with three RelativeLayout rows and three
 * ImageViews paired by the suffixes bigger, normal and small. inflate creates the tree and calls
 * bind, which resolves all six children by id before building the binding, so every public field
 * is non-null. bind checks the three ImageViews first and then the three rows, and that order
 * decides which id is named when several are missing.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * 字体大小
 */
public final class PopFontSizeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBigger;

    @NonNull
    public final ImageView imgNormal;

    @NonNull
    public final ImageView imgSmall;

    @NonNull
    public final RelativeLayout rlBigger;

    @NonNull
    public final RelativeLayout rlNormal;

    @NonNull
    public final RelativeLayout rlSmall;

    /**
     * Parameters follow the same order as the lookups in bind: images bigger, normal, small, then
     * rows bigger, normal, small. Swapping two arguments of the same type would still compile.
     */
    private PopFontSizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBigger,
            @NonNull ImageView imgNormal, @NonNull ImageView imgSmall,
            @NonNull RelativeLayout rlBigger, @NonNull RelativeLayout rlNormal,
            @NonNull RelativeLayout rlSmall) {
        this.rootView = rootView;
        this.imgBigger = imgBigger;
        this.imgNormal = imgNormal;
        this.imgSmall = imgSmall;
        this.rlBigger = rlBigger;
        this.rlNormal = rlNormal;
        this.rlSmall = rlSmall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFontSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attaching happens afterwards so that bind
        // receives the inflated root rather than parent.
        View root = inflater.inflate(R.layout.pop_font_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFontSizeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If both img_normal and rl_bigger are missing, the block breaks at img_normal, so only
        // that name appears in the message. Adding it and binding again would then report
        // rl_bigger.
        missingId: {
            id = R.id.img_bigger;
            ImageView imgBigger = ViewBindings.findChildViewById(rootView, id);
            if (imgBigger == null) {
                break missingId;
            }

            id = R.id.img_normal;
            ImageView imgNormal = ViewBindings.findChildViewById(rootView, id);
            if (imgNormal == null) {
                break missingId;
            }

            id = R.id.img_small;
            ImageView imgSmall = ViewBindings.findChildViewById(rootView, id);
            if (imgSmall == null) {
                break missingId;
            }

            id = R.id.rl_bigger;
            RelativeLayout rlBigger = ViewBindings.findChildViewById(rootView, id);
            if (rlBigger == null) {
                break missingId;
            }

            id = R.id.rl_normal;
            RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
            if (rlNormal == null) {
                break missingId;
            }

            id = R.id.rl_small;
            RelativeLayout rlSmall = ViewBindings.findChildViewById(rootView, id);
            if (rlSmall == null) {
                break missingId;
            }

            return new PopFontSizeBinding((LinearLayout) rootView, imgBigger, imgNormal, imgSmall,
                    rlBigger, rlNormal, rlSmall);
        }
        // getResourceName turns the numeric id back into its package:type/entry form, so the
        // message points at the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
