/*
 * Binds the activity_phone_record layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout, looked up by the ids recyview_phone and refreshLayout. inflate creates the
 * tree and calls bind. bind checks both ids in that order and throws a NullPointerException with
 * the resource name of the first one missing.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPhoneRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyviewPhone;

  /**
   * SmartRefreshLayout comes from a separate refresh library; bind needs the refreshLayout id to
   * resolve to that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityPhoneRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyviewPhone, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyviewPhone = recyviewPhone;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below, with its id in "id".
    int id;
    missingId: {
      id = R.id.recyview_phone;
      RecyclerView recyviewPhone = ViewBindings.findChildViewById(rootView, id);
      if (recyviewPhone == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout here, or the cast throws
      // ClassCastException.
      return new ActivityPhoneRecordBinding((LinearLayout) rootView, recyviewPhone, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
