/*
 * Binds the written-off screen's layout. inflate loads R.layout.activity_written_off, and bind
 * finds the Button btn_written_off and the ImageView iv under a RelativeLayout root. bind throws a
 * NullPointerException naming the first missing id, so an instance always holds both views.
 * getRoot returns the RelativeLayout.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityWrittenOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWrittenOff;

  @NonNull
  public final ImageView iv;

  private ActivityWrittenOffBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnWrittenOff, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.btnWrittenOff = btnWrittenOff;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrittenOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrittenOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's root, not parent, is returned and bound.
    // Attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_written_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrittenOffBinding bind(@NonNull View rootView) {
    // A missing child breaks out of this block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.btn_written_off;
      Button btnWrittenOff = ViewBindings.findChildViewById(rootView, id);
      if (btnWrittenOff == null) {
        break missingId;
      }

      // For example, if btn_written_off is present but iv is not, id holds R.id.iv when the block
      // is left, and the message names iv.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once both children are found. A different root
      // type throws a ClassCastException here.
      return new ActivityWrittenOffBinding((RelativeLayout) rootView, btnWrittenOff, iv);
    }
    // The resource name of the id that was looked up last, and not found, goes into the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
