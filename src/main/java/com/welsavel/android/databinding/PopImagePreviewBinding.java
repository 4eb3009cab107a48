/*
 * Binds the pop_image_preview layout, whose root is a FrameLayout holding imgClose and ivPreview.
 * bind finds the two ImageViews by id, then exposes the root a second time as previewRoot, so
 * previewRoot and getRoot return the same object. inflate builds the view and hands it to bind,
 * and a missing child stops binding with its resource name.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class PopImagePreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView ivPreview;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it always refers to the
     * same FrameLayout as rootView.
     */
    @NonNull
    public final FrameLayout previewRoot;

    private PopImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
            @NonNull ImageView ivPreview, @NonNull FrameLayout previewRoot) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.ivPreview = ivPreview;
        this.previewRoot = previewRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the caller must pass a non-null parent, since addView is called
        // on it after a detached inflate.
        View root = inflater.inflate(R.layout.pop_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopImagePreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            // Reached only after both ImageViews are found. The cast throws a ClassCastException
            // if the root is not a FrameLayout, before the constructor runs.
            FrameLayout previewRoot = (FrameLayout) rootView;

            return new PopImagePreviewBinding((FrameLayout) rootView, imgClose, ivPreview,
                    previewRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
