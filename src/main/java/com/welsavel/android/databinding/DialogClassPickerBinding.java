/*
 * Ties the dialog_class_picker layout to typed fields. Either inflate method builds the view tree
 * and passes its root to bind, which looks up each required child by id. bind then returns a
 * holder whose fields never change, or throws if a child is missing. Callers reach the views only
 * through the public final fields and getRoot.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class DialogClassPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llClasses;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so bind is the only way to get an instance; each field is assigned once here and is
   * non-null from then on.
   */
  private DialogClassPickerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llClasses,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llClasses = llClasses;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the XML root's layout params are built against it; attaching
    // happens in the next step, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_class_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassPickerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_classes;
      LinearLayout llClasses = ViewBindings.findChildViewById(rootView, id);
      if (llClasses == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new DialogClassPickerBinding((FrameLayout) rootView, llClasses, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
