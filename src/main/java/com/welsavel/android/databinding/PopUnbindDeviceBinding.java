/*
 * Binds the pop_unbind_device layout to three TextViews (tv_cancel, tv_tips and tv_unbind) under a
 * LinearLayout root. Both inflate overloads route through bind, which resolves the views in that
 * order and throws at the first one it cannot find. The ids tv_cancel and tv_tips also appear in
 * other layouts. Each lookup searches only below the root passed in, so the views come from this
 * inflated layout alone.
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

public final class PopUnbindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnbind;

  /**
   * The three TextView parameters share one type and follow the lookup order. Reordering arguments
   * at the call site would compile but assign the wrong views.
   */
  private PopUnbindDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvTips, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTips = tvTips;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attachment is done explicitly with addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pop_unbind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUnbindDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break on any null skips the remaining lookups. For example, if tv_tips is missing, id
    // equals R.id.tv_tips and tv_unbind is never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      return new PopUnbindDeviceBinding((LinearLayout) rootView, tvCancel, tvTips, tvUnbind);
    }
    // The message reports only the first unresolved id, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
