/*
 * Binds one row of the layout R.layout.adapter_alumb_oral_list: a RelativeLayout root with a
 * divider View and the TextViews index, res_name, tv_moni and tv_zhuanxiang. inflate creates the
 * row and passes it to bind. bind looks up the five children in that order and throws a
 * NullPointerException naming the first missing one, so each field of a returned binding is
 * non-null. getRoot returns the RelativeLayout.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class AdapterAlumbOralListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so bind only requires that a view with the id divider is present.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView resName;

  @NonNull
  public final TextView tvMoni;

  @NonNull
  public final TextView tvZhuanxiang;

  private AdapterAlumbOralListBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView index, @NonNull TextView resName, @NonNull TextView tvMoni,
      @NonNull TextView tvZhuanxiang) {
    this.rootView = rootView;
    this.divider = divider;
    this.index = index;
    this.resName = resName;
    this.tvMoni = tvMoni;
    this.tvZhuanxiang = tvZhuanxiang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlumbOralListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlumbOralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent supplies layout params while the returned view is
    // still the row root that bind casts.
    View root = inflater.inflate(R.layout.adapter_alumb_oral_list, parent, false);
    // Attaching calls addView on parent directly and so needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlumbOralListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of this block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.res_name;
      TextView resName = ViewBindings.findChildViewById(rootView, id);
      if (resName == null) {
        break missingId;
      }

      id = R.id.tv_moni;
      TextView tvMoni = ViewBindings.findChildViewById(rootView, id);
      if (tvMoni == null) {
        break missingId;
      }

      // For example, if tv_moni is found but tv_zhuanxiang is not, id holds R.id.tv_zhuanxiang
      // when the block is left, and the message names it.
      id = R.id.tv_zhuanxiang;
      TextView tvZhuanxiang = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanxiang == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A non-RelativeLayout root throws a
      // ClassCastException here instead of the missing-view error.
      return new AdapterAlumbOralListBinding((RelativeLayout) rootView, divider, index, resName,
          tvMoni, tvZhuanxiang);
    }
    // The numeric id is turned into its resource name so that the exception identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
