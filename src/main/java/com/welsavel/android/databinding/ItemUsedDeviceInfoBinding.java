/*
 * Binds the item_used_device_info layout, whose root is a RelativeLayout, to its ImageView and
 * TextView children. The inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, and then call bind. bind checks that both children exist before building the
 * instance and otherwise throws a NullPointerException naming the absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemUsedDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightarrow;

  @NonNull
  public final TextView tvSsid;

  private ItemUsedDeviceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightarrow, @NonNull TextView tvSsid) {
    this.rootView = rootView;
    this.ivRightarrow = ivRightarrow;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsedDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsedDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root; attaching is done separately
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_used_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsedDeviceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_rightarrow;
      // iv_rightarrow is checked first, so when both ids are absent the message names it rather
      // than tv_ssid.
      ImageView ivRightarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightarrow == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemUsedDeviceInfoBinding((RelativeLayout) rootView, ivRightarrow, tvSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
