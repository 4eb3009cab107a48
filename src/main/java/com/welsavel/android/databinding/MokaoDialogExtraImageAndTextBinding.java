/*
 * Wraps the mokao_dialog_extra_image_and_text layout, a LinearLayout root with one ImageView and
 * one TextView. inflate builds the layout and passes the root to bind. bind finds extra_image and
 * then extra_text by id, and either returns the binding or throws naming the first absent id.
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

public final class MokaoDialogExtraImageAndTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView extraImage;

  @NonNull
  public final TextView extraText;

  private MokaoDialogExtraImageAndTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView extraImage, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.extraImage = extraImage;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoDialogExtraImageAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps no container layout params and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoDialogExtraImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mokao_dialog_extra_image_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoDialogExtraImageAndTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extra_image;
      ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      return new MokaoDialogExtraImageAndTextBinding((LinearLayout) rootView, extraImage, extraText);
    }
    // Only reached through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
