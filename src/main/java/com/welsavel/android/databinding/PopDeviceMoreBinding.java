/*
 * Binds pop_device_more, a LinearLayout holding three row containers (family, unbind, usetime) and
 * three text views for family phone, unbind device and device use time. inflate produces the tree
 * and bind locates all six children, so the rows can be given click handlers and the texts set
 * through the public fields. Children are checked rows first, then texts, and construction halts
 * at the first one that is missing.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class PopDeviceMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemFamily;

  @NonNull
  public final LinearLayout llItemUnbind;

  @NonNull
  public final LinearLayout llItemUsetime;

  @NonNull
  public final TextView tvDeviceUsetime;

  @NonNull
  public final TextView tvFamilyPhone;

  @NonNull
  public final TextView tvUnbindDevice;

  private PopDeviceMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemFamily,
      @NonNull LinearLayout llItemUnbind, @NonNull LinearLayout llItemUsetime,
      @NonNull TextView tvDeviceUsetime, @NonNull TextView tvFamilyPhone,
      @NonNull TextView tvUnbindDevice) {
    this.rootView = rootView;
    this.llItemFamily = llItemFamily;
    this.llItemUnbind = llItemUnbind;
    this.llItemUsetime = llItemUsetime;
    this.tvDeviceUsetime = tvDeviceUsetime;
    this.tvFamilyPhone = tvFamilyPhone;
    this.tvUnbindDevice = tvUnbindDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeviceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given but attachToRoot is false. The parent only shapes LayoutParams, and inflate
    // returns the layout root that bind expects. Adding to parent is a separate step gated by
    // attachToParent.
    View root = inflater.inflate(R.layout.pop_device_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeviceMoreBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id set to that child's id.
    int id;
    missingId: {
      // Three of the six lookups return LinearLayout containers rather than text views. The
      // declared type on each line must match the layout's element type, or the assignment throws
      // ClassCastException.
      id = R.id.ll_item_family;
      LinearLayout llItemFamily = ViewBindings.findChildViewById(rootView, id);
      if (llItemFamily == null) {
        break missingId;
      }

      id = R.id.ll_item_unbind;
      LinearLayout llItemUnbind = ViewBindings.findChildViewById(rootView, id);
      if (llItemUnbind == null) {
        break missingId;
      }

      id = R.id.ll_item_usetime;
      LinearLayout llItemUsetime = ViewBindings.findChildViewById(rootView, id);
      if (llItemUsetime == null) {
        break missingId;
      }

      id = R.id.tv_device_usetime;
      TextView tvDeviceUsetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUsetime == null) {
        break missingId;
      }

      id = R.id.tv_family_phone;
      TextView tvFamilyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyPhone == null) {
        break missingId;
      }

      // Worked case: if only tv_unbind_device is absent, the first five lookups succeed and id
      // ends as R.id.tv_unbind_device. The thrown message names that id, and the views already
      // found are discarded.
      id = R.id.tv_unbind_device;
      TextView tvUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindDevice == null) {
        break missingId;
      }

      return new PopDeviceMoreBinding((LinearLayout) rootView, llItemFamily, llItemUnbind,
          llItemUsetime, tvDeviceUsetime, tvFamilyPhone, tvUnbindDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
