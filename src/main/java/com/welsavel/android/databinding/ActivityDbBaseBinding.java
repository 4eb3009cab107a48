/*
 * Gives a screen layout with a title bar and a content area typed access to its title bar views
 * and its content RelativeLayout, under a LinearLayout root. Both inflate overloads defer to bind,
 * which checks nine ids in a fixed order. bind either builds the binding from all of them or
 * throws for the first one missing. Fields are final and point into the root's tree, so the
 * binding holds only for the tree it was bound from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * View binding for {@code activity_db_base.xml}: LinearLayout root with the title bar
 * views and the content container.
 */
public final class ActivityDbBaseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to R.id.btnRight, a different id from R.id.tvBtnRight, though both fields are
     * TextViews.
     */
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView imageBtnRight;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RelativeLayout rlBtnRight;
    @NonNull
    public final RelativeLayout rlTitlebar;
    @NonNull
    public final TextView tvBtnRight;
    @NonNull
    public final TextView tvCenter;

    /**
     * The arguments include three TextViews, three RelativeLayouts and three ImageViews, so the
     * order here must match bind's return exactly. A swap compiles but binds the wrong view.
     */
    private ActivityDbBaseBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnRight,
            @NonNull RelativeLayout container,
            @NonNull ImageView imageBtnRight,
            @NonNull ImageView img,
            @NonNull ImageView imgBack,
            @NonNull RelativeLayout rlBtnRight,
            @NonNull RelativeLayout rlTitlebar,
            @NonNull TextView tvBtnRight,
            @NonNull TextView tvCenter) {
        this.rootView = rootView;
        this.btnRight = btnRight;
        this.container = container;
        this.imageBtnRight = imageBtnRight;
        this.img = img;
        this.imgBack = imgBack;
        this.rlBtnRight = rlBtnRight;
        this.rlTitlebar = rlTitlebar;
        this.tvBtnRight = tvBtnRight;
        this.tvCenter = tvCenter;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the top LinearLayout given to bind, not container, which is a RelativeLayout
        // inside it.
        return rootView;
    }

    @NonNull
    public static ActivityDbBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDbBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only, and the root is attached afterwards. With
        // attachToParent true the parent must therefore be non-null.
        View root = inflater.inflate(R.layout.activity_db_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDbBaseBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break it identifies the missing view.
        int id;
        // The order decides which id is reported when several are missing. For example, a layout
        // lacking both container and tv_center reports container.
        ID_MISSING: {
            id = R.id.btnRight;
            TextView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break ID_MISSING;
            }
            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break ID_MISSING;
            }
            id = R.id.imageBtnRight;
            ImageView imageBtnRight = ViewBindings.findChildViewById(rootView, id);
            if (imageBtnRight == null) {
                break ID_MISSING;
            }
            // Each lookup narrows its result to the declared type at assignment. A view with this
            // id but another type therefore throws ClassCastException rather than breaking out.
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break ID_MISSING;
            }
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break ID_MISSING;
            }
            id = R.id.rl_BtnRight;
            RelativeLayout rlBtnRight = ViewBindings.findChildViewById(rootView, id);
            if (rlBtnRight == null) {
                break ID_MISSING;
            }
            id = R.id.rl_titlebar;
            RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitlebar == null) {
                break ID_MISSING;
            }
            id = R.id.tvBtnRight;
            TextView tvBtnRight = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnRight == null) {
                break ID_MISSING;
            }
            id = R.id.tv_center;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break ID_MISSING;
            }
            // The cast assumes a LinearLayout root. A tree with another root type throws
            // ClassCastException even after all nine lookups succeed.
            return new ActivityDbBaseBinding((LinearLayout) rootView, btnRight, container, imageBtnRight, img,
                    imgBack, rlBtnRight, rlTitlebar, tvBtnRight, tvCenter);
        }
        // The message gives the full resource name, e.g.
        // "com.welsavel.android:id/rl_BtnRight".
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
