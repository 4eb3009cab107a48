/*
 * Gives typed access to the views of the home search bar layout, whose root is a RelativeLayout.
 * Both inflate overloads end in bind, and bind calls the private constructor only after every
 * required child is found, so no field of an instance is null. The root is exposed twice: through
 * getRoot and through rlMessage.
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

public final class LayoutHomeSearchBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final RelativeLayout message;

  /**
   * This is the root view, the same object that getRoot returns, and is not looked up by ID;
   * message is a separate child that is found by its own ID.
   */
  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TextView tvMessageRedDot;

  private LayoutHomeSearchBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMessage, @NonNull RelativeLayout message,
      @NonNull RelativeLayout rlMessage, @NonNull ImageView scan, @NonNull LinearLayout search,
      @NonNull TextView tvMessageRedDot) {
    this.rootView = rootView;
    this.imgMessage = imgMessage;
    this.message = message;
    this.rlMessage = rlMessage;
    this.scan = scan;
    this.search = search;
    this.tvMessageRedDot = tvMessageRedDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSearchBarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_message;
      // ViewBindings.findChildViewById searches only inside rootView and returns null when nothing
      // matches, which sends control to the throw after the block.
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.message;
      RelativeLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is used directly, so no ID is checked and id keeps its last value; the cast
      // throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout rlMessage = (RelativeLayout) rootView;

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_message_red_dot;
      TextView tvMessageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRedDot == null) {
        break missingId;
      }

      return new LayoutHomeSearchBarBinding((RelativeLayout) rootView, imgMessage, message,
          rlMessage, scan, search, tvMessageRedDot);
    }
    // For example, if img_message and message are found but scan is not, id still holds R.id.scan,
    // and getResourceName returns a name of the form package:id/scan, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
