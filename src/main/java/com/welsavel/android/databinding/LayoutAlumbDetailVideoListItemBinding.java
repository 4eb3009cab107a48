/*
 * Binds the layout_alumb_detail_video_list_item layout to a RelativeLayout root, a divider view
 * and four TextViews. Both inflate overloads end in bind, which looks up the five children by id
 * in order and builds the binding only if all exist. Otherwise it throws a NullPointerException
 * naming the first missing id, so a returned binding has no null fields.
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

public final class LayoutAlumbDetailVideoListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View, so any view type with the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView downloadStatus;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView resName;

  @NonNull
  public final TextView transStatus;

  private LayoutAlumbDetailVideoListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull TextView downloadStatus, @NonNull TextView index,
      @NonNull TextView resName, @NonNull TextView transStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.downloadStatus = downloadStatus;
    this.index = index;
    this.resName = resName;
    this.transStatus = transStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlumbDetailVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlumbDetailVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachment is deferred to addView; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_alumb_detail_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlumbDetailVideoListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      // Order matters for the message: with download_status and trans_status both absent, the
      // exception names download_status.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.download_status;
      TextView downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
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

      id = R.id.trans_status;
      TextView transStatus = ViewBindings.findChildViewById(rootView, id);
      if (transStatus == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all five
      // children were found.
      return new LayoutAlumbDetailVideoListItemBinding((RelativeLayout) rootView, divider,
          downloadStatus, index, resName, transStatus);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
